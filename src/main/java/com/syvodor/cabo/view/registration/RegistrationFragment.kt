/*
 * Drives the registration form screen. It inflates a data-bound layout tied to
 * RegistrationViewModel and wires each input to helper listener classes or inline lambdas, which
 * either fill the view model's registrationData or log analytics events. It also observes the view
 * model's view state and the repository's registration result. Phone verification runs through
 * PhoneVerifyBottomSheet, which reports back through callbackMethod with string keys. The binding
 * lives only between onCreateView and onDestroyView, so every access uses safe calls and does
 * nothing once the view is gone.
 */
package com.syvodor.cabo.view.registration

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.autofill.AutofillManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentRegistrationBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.showKeyboard
import com.github.pelrarex.phoneinputview.CountryConfigurator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegistrationFragment :  Hilt_RegistrationFragment(R.id.registration, false), PhoneVerifyBottomSheet.VerifyBottomSheetInterface {

    /**
     * viewModels() scopes this instance to the fragment, so it survives configuration changes and
     * is shared by every listener built with this fragment.
     */
    val viewModel: RegistrationViewModel by viewModels()
    /**
     * Null outside the view's lifetime; set in onCreateView and cleared in onDestroyView.
     */
    var binding: FragmentRegistrationBinding? = null
    var isScreenNameGenerated = false
    var lastEditedName = ""
    var lastEditedScreenName = ""


    /**
     * Hands the fragment-scoped view model to the base class instead of letting it create another
     * one.
     */
    override fun getViewModelClass(): ViewModel {
        return viewModel
    }

    /**
     * Keys not matched here fall through with no effect.
     */
    override fun callbackMethod(value: String) {
        when (value) {
            "verified" -> {
                // Verification is kept as the string "1", not a boolean; if registrationData is
                // null the assignment is skipped.
                viewModel.registrationData?.isPhoneNumberVerified = "1"
            }
            "closed_verification" -> {
                hideLoadingProgress(R.id.progressBar)
            }
            "update_profile" -> {
                viewModelChatList.initStuffRegister(requireActivity(), viewModel.registrationData)
                // Simulates a tap, so the RegistrationFragmentClickListener attached in
                // onViewCreated runs again with the updated data.
                binding?.btnRegister?.performClick()
            }
            "edit" -> {
                hideLoadingProgress(R.id.progressBar)
                binding?.editTextPhoneNumber?.apply {
                    // post defers the focus and keyboard request to a later pass of the main
                    // thread, and binding is re-read inside because the view may be destroyed by
                    // then.
                    post {
                        binding?.editTextPhoneNumber?.requestFocus()
                        showKeyboard(this@RegistrationFragment)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ADJUST_RESIZE shrinks the window while the keyboard is open, so lower form fields can
        // still be brought into view.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration, container, false)

        // Both are set so the layout's binding expressions can reach the view model and the
        // fragment.
        binding?.viewModel = viewModel
        binding?.fragment = this
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment, which can outlive its view, does not keep the
        // destroyed hierarchy alive.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen logs another view.
        logFBScreenView("Registration page",requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData hands its current value to every new observer, so the value is replaced before
        // observing; otherwise an earlier SUCCESS would replay and jump straight to the upload screen.
        viewModel.chatRepository.userRegistrationLiveData.value =
            Resource.error("", null)

        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so a re-created view does not stack duplicates.
        viewModel.viewState.observe(viewLifecycleOwner, RegistrationViewStateObserver(this))

        viewModel.chatRepository.userRegistrationLiveData.observe(viewLifecycleOwner, RegistrationResourceObserver(this))
        binding?.ivBack?.setOnClickListener {
            findNavController().popBackStack()
        }
        binding?.btnRegister?.setOnClickListener(RegistrationFragmentClickListener(this))
        binding?.tvDate?.onItemClickListener = DobDayClickListener(this)
        binding?.tvMonth?.onItemClickListener = DobMonthClickListener(this)

        // The year picker only logs an event, while day and month use dedicated listener classes.
        binding?.tvYear?.setOnItemClickListener { adapterView, view, position, id ->
            FBAnalyticsHelper.logEvent(requireActivity(),"dob_year_click")
        }

        // The three privacy flags are forced back to true each time the view is created,
        // overwriting earlier choices.
        viewModel.registrationData?.isDOBPrivate = true
        viewModel.registrationData?.isPhoneNumberPrivate = true
        viewModel.registrationData?.isGenderPrivate = true

        binding?.textView6?.setOnClickListener {
            showSimpleAlert(getString(R.string.private_info_v2))
            FBAnalyticsHelper.logEvent(requireActivity(),"info_message_click")
        }

        val conf = CountryConfigurator()
        conf.defaultCountry = "US"
        binding?.editTextPhoneNumber?.setConfig(conf)
        binding?.editTextPhoneNumber?.addValidEntryListener(RegistrationPhoneValidEntryListener(this))

        // The two gender buttons act as a toggle: the picked one turns green and the other is
        // reset.
        binding?.male?.setOnClickListener {
            viewModel.registrationData?.gender = "male"
            binding?.male?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.mobile_bg_green)
            binding?.female?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.mobile_bg)
        }
        binding?.female?.setOnClickListener {
            viewModel.registrationData?.gender = "female"
            binding?.male?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.mobile_bg)
            binding?.female?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.mobile_bg_green)
        }

        // ORs in the underline flag so the other paint flags already set on the text stay intact.
        binding?.tvTermsConditions?.paintFlags =
            binding?.tvTermsConditions?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG

        // updating screen name on main edit text input
        binding?.editTextFirstName?.onFocusChangeListener = FirstNameFocusChangeListener(this)

        binding?.editTextScreenName?.addTextChangedListener(ScreenNameTextWatcher(this))

        binding?.editTextScreenName?.onFocusChangeListener = ScreenNameFocusChangeListener(this)

        viewModel.loadDobLists()

        binding?.editTextSecondName?.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus){
                    FBAnalyticsHelper.logEvent(requireActivity(),"last_name_click")
                }
            }

        binding?.editTextEmail?.onFocusChangeListener = EmailFocusAnalyticsListener(this)

        binding?.editTextPassword?.onFocusChangeListener = PasswordFocusAnalyticsListener(this)

        binding?.editTextConfirmPassword?.onFocusChangeListener = ConfirmPasswordFocusAnalyticsListener(this)

        // The autofill APIs used below exist only from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val afm: AutofillManager? = requireActivity().getSystemService(AutofillManager::class.java)
            afm?.disableAutofillServices()
            binding?.editTextPhoneNumber?.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)
            requireActivity().window.decorView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)

        }

    }

    /**
     * Opens the verification sheet only when the phone view has a non-empty formatted number;
     * otherwise nothing happens.
     */
    fun phoneNumberNotVerified(){

        if (binding?.editTextPhoneNumber?.formatedNumber != null && binding?.editTextPhoneNumber?.formatedNumber != ""){
            val number = binding?.editTextPhoneNumber?.formatedNumber
            PhoneVerifyBottomSheet().apply {
                // These settings are companion properties, so they are shared by every sheet
                // instance and must be set before show.
                PhoneVerifyBottomSheet.phoneNumber = number ?: ""
                PhoneVerifyBottomSheet.sendOTPnow = false
                PhoneVerifyBottomSheet.isEmailRegistration = true
                // Routes the sheet's results back into callbackMethod.
                callback = this@RegistrationFragment
                show(this@RegistrationFragment.parentFragmentManager, this.tag)
            }
        }



    }

}
