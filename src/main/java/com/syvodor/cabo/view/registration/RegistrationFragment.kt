package com.syvodor.cabo.view.registration

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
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

    val viewModel: RegistrationViewModel by viewModels()
    var binding: FragmentRegistrationBinding? = null
    var isScreenNameGenerated = false
    private var lastEditedName = ""
    private  var lastEditedScreenName = ""


    override fun getViewModelClass(): ViewModel {
        return viewModel
    }

    /**
     * Values come from PhoneVerifyBottomSheet, and any other string is ignored.
     */
    override fun callbackMethod(value: String) {
        when (value) {
            "verified" -> {
                // Verification is stored as the string "1", not a boolean.
                viewModel.registrationData?.phoneNumberVerified = "1"
            }
            "closed_verification" -> {
                hideLoadingProgress(R.id.progressBar)
            }
            "update_profile" -> {
                viewModelChatList.initStuffRegister(requireActivity(), viewModel.registrationData)
                // This re-runs the same field, spinner and gender checks as a user tap, then
                // reopens the verification sheet.
                binding?.btnRegister?.performClick()
            }
            "edit" -> {
                hideLoadingProgress(R.id.progressBar)
                binding?.editTextPhoneNumber?.apply {
                    // Focus and keyboard are requested on the next main-loop pass, after the
                    // current event finishes.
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
        // This is set on the activity window, so it stays in effect after this fragment is left.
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

        // The layout's binding expressions read viewModel and fragment, so both are set before the
        // view is returned.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration, container, false)

        binding?.viewModel = viewModel
        binding?.fragment = this
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is released here; every access uses ?.
        // for that reason.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        logFBScreenView("Registration page",requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData hands its current value to every new observer, so the value is replaced before
        // observing; otherwise an earlier SUCCESS would replay and jump straight to welcomeScreen.
        viewModel.chatRepository.userRegistrationLiveData.value =
            Resource.error("", null)

        viewModel.viewState.observe(viewLifecycleOwner, {
            binding?.editTextFirstName?.setText(UserManager.userName)
            binding?.editTextSecondName?.setText(UserManager.lastName)

            // One leading "+" is dropped if present; the number is otherwise unchanged.
            binding?.editTextPhoneNumber?.setText(UserManager.userNumber.removePrefix(("+")))
            binding?.tvDate?.setText("Day")
            binding?.tvMonth?.setText("Month")
            binding?.tvYear?.setText("Year")
        })

        viewModel.chatRepository.userRegistrationLiveData.observe(viewLifecycleOwner, {
            it?.let { resource ->
                hideLoadingProgress(R.id.progressBar)
                when (resource.status) {

                    Resource.Status.SUCCESS -> {
                        viewModel.chatRepository.userRegistrationLiveData.value =
                            Resource.error("", null)
                        binding?.screenNameError?.visibility = View.GONE
                        binding?.textError?.visibility = View.GONE
                        viewModel.chatRepository.userRegistrationLiveData.value =
                            Resource.success("", null)
                        welcomeScreen()

                    }
                    Resource.Status.ERROR -> {

                        when (resource.key) {
                            ApiHelper.DUPLICATE_USERNAME_KEY -> {
                                binding?.screenNameError?.visibility = View.VISIBLE
                                binding?.screenNameError?.setText(ApiHelper.ERR_DUPLICATE_USER_NAME)
                                // Clearing this lets the next blur of the first-name field propose
                                // a fresh screen name.
                                isScreenNameGenerated = false
                                Toast.makeText(
                                    requireActivity(),
                                    ApiHelper.ERR_DUPLICATE_USER_NAME,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            ApiHelper.DUPLICATE_EMAIL_KEY -> {
                                Toast.makeText(
                                    requireActivity(),
                                    ApiHelper.ERR_DUPLICATE_EMAIL,
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                            ApiHelper.DUPLICATE_PHONE_NUMBER_KEY -> {
                                showSimpleAlert(ApiHelper.ERR_DUPLICATE_PHONE_NUMBER)
                            }
                            else -> {
                                Toast.makeText(
                                    requireActivity(),
                                    it.message,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                    }
                    Resource.Status.LOADING -> {
                        showLoadingProgress(R.id.progressBar)
                    }

                }
            }
        })
        binding?.ivBack?.setOnClickListener {
            findNavController().popBackStack()
        }
        binding?.btnRegister?.setOnClickListener {
            // The checks short-circuit left to right. An empty gender means neither button was
            // tapped, and the tap then does nothing here.
            if (checkIfFieldsAreValid() && viewModel.allSpinersSelected() && viewModel.gender != ""){
                FBAnalyticsHelper.logEvent(requireActivity(),"create_profile_click")
                phoneNumberNotVerified()
            }
        }
        binding?.tvDate?.setOnItemClickListener { adapterView, view, position, id ->
            FBAnalyticsHelper.logEvent(requireActivity(),"dob_date_click")
            // The position indexes dateList directly, so the adapter order must match that list.
            viewModel.selectedDate = viewModel.dateList[position]
        }

        binding?.tvMonth?.setOnItemClickListener { adapterView, view, position, id ->
            FBAnalyticsHelper.logEvent(requireActivity(),"dob_month_click")
            viewModel.selectedMonth = viewModel.monthList[position]

            // The month goes to the repository before updateDate runs. The !! throws if the chosen
            // list entry is null.
            viewModel.chatRepository.setUserDOBMonth(viewModel.selectedMonth!!)
            updateDate()

        }

        binding?.tvYear?.setOnItemClickListener { adapterView, view, position, id ->
            FBAnalyticsHelper.logEvent(requireActivity(),"dob_year_click")
        }

        // These privacy defaults are reapplied every time the view is created; nothing happens if
        // registrationData is null.
        viewModel.registrationData?.isDOBPrivate = true
        viewModel.registrationData?.isPhoneNumberPrivate = true
        viewModel.registrationData?.isGenderPrivate = true

        binding?.textView6?.setOnClickListener {
            showSimpleAlert(getString(R.string.private_info_v2))
            FBAnalyticsHelper.logEvent(requireActivity(),"info_message_click")
        }

        val conf = CountryConfigurator()
        // Numbers without a country code are read as US numbers.
        conf.defaultCountry = "US"
        binding?.editTextPhoneNumber?.setConfig(conf)
        binding?.editTextPhoneNumber?.addValidEntryListener { isValid ->
            if (isValid) {
                // The keyboard is closed as soon as the number becomes valid.
                val imm: InputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                //Find the currently focused view, so we can grab the correct window token from it.
                var view: View? = requireActivity().currentFocus
                //If no view currently has focus, create a new one, just so we can grab a window token from it
                if (view == null) {
                    view = View(requireContext())
                }
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        binding?.male?.setOnClickListener {
            viewModel.gender = "Male"
            binding?.male?.background =
                requireContext().resources.getDrawable(R.drawable.mobile_bg_green)
            binding?.female?.background =
                requireContext().resources.getDrawable(R.drawable.mobile_bg)
        }
        binding?.female?.setOnClickListener {
            viewModel.gender = "Female"
            binding?.male?.background =
                requireContext().resources.getDrawable(R.drawable.mobile_bg)
            binding?.female?.background =
                requireContext().resources.getDrawable(R.drawable.mobile_bg_green)
        }

        // The underline is ORed onto the existing flags rather than replacing them. The !! throws
        // if the view is absent.
        binding?.tvTermsConditions?.paintFlags =
            binding?.tvTermsConditions?.paintFlags!! or Paint.UNDERLINE_TEXT_FLAG

        // updating screen name on main edit text input
        binding?.editTextFirstName?.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    FBAnalyticsHelper.logEvent(requireActivity(),"first_name_click")
                } else if (isScreenNameGenerated.not()) {
                    // A screen name is only proposed once both first and second names are non-null
                    // and non-empty.
                    if (viewModel.registrationData?.userFirstName != null && viewModel.registrationData?.userSecondName != null && viewModel.registrationData?.userFirstName != "" && viewModel.registrationData?.userSecondName != "") {
                        var screenName =
                            viewModel.registrationData?.userFirstName + " " + viewModel.registrationData?.userSecondName
                        val (success, errorMessage) = viewModel.chatRepository.isValidUserName(
                            screenName
                        )
                        if (success.not()) {
                            // play with the screen name to come up with a valid name
                            val filtered =
                                screenName.replace("\\s".toRegex(), "")
                            val (success, _) = viewModel.chatRepository.isValidUserName(
                                filtered
                            )
                            // Validity was checked on the untruncated string, but only the first
                            // 30 characters are shown; for example, "Ann Lee" is tried, then
                            // "AnnLee".
                            screenName = filtered.take(30)

                            if (success) {
                                binding?.screenNameError?.visibility = View.GONE
                                binding?.textError?.visibility = View.GONE

                                binding?.editTextScreenName?.setText(screenName)
                                binding?.screenNameParent?.isEndIconVisible = true
                            } else {
                                binding?.screenNameError?.visibility = View.VISIBLE
                                binding?.textError?.visibility = View.VISIBLE
                            }
                        } else {
                            binding?.editTextScreenName?.setText(screenName)
                            binding?.screenNameParent?.isEndIconVisible = true
                        }
                    }





                }
                // Runs on both gaining and losing focus, so firstNm tracks the field after every
                // focus change.
                lastEditedName= binding?.editTextFirstName?.text.toString()
                viewModel.firstNm = binding?.editTextFirstName?.text.toString()
            }

        binding?.editTextScreenName?.doAfterTextChanged {
            binding?.screenNameError?.visibility = View.GONE
            viewModel.userName = it.toString()
        }

        binding?.editTextScreenName?.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    FBAnalyticsHelper.logEvent(requireActivity(),"ScreenName_click")
                } else {
                    // A space or tab marks the screen name invalid on blur. An empty field falls
                    // back to the first name.
                    if (binding?.editTextScreenName?.text.toString()
                            .contains(" ") || binding?.editTextScreenName?.text.toString()
                            .contains("\t")
                    ) {
                            binding?.screenNameError?.visibility = View.VISIBLE
                            binding?.textError?.visibility = View.VISIBLE
                    } else if (binding?.editTextScreenName?.text.toString().isEmpty()){
                        binding?.editTextFirstName?.text?.let {
                            viewModel.userName = it.toString()
                        }
                    }
                    else {
                        viewModel.userName = binding?.editTextScreenName?.text.toString()
                    }
                }
            }

        viewModel.loadDobLists()

        binding?.editTextSecondName?.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus){
                    FBAnalyticsHelper.logEvent(requireActivity(),"last_name_click")
                }
            }

        binding?.editTextEmail?.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus){
                    FBAnalyticsHelper.logEvent(requireActivity(),"email_click")
                }
            }

        binding?.editTextPassword?.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus){
                    FBAnalyticsHelper.logEvent(requireActivity(),"password_click")
                }
            }

        binding?.editTextConfirmPassword?.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus){
                    FBAnalyticsHelper.logEvent(requireActivity(),"cfrmpassword_click")
                }
            }

        // AutofillManager and importantForAutofill exist only from API 26, and older versions skip
        // this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val afm: AutofillManager? = requireActivity().getSystemService(AutofillManager::class.java)
            afm?.disableAutofillServices()
            binding?.editTextPhoneNumber?.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)
            // IMPORTANT_FOR_AUTOFILL_NO covers the root view itself, not its descendants.
            requireActivity().window.decorView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO)

        }

    }

    fun phoneNumberNotVerified(){

        // Without a formatted number no sheet opens, so registration cannot go further.
        if (binding?.editTextPhoneNumber?.formatedNumber != null && binding?.editTextPhoneNumber?.formatedNumber != ""){
            val number = binding?.editTextPhoneNumber?.formatedNumber
            PhoneVerifyBottomSheet().apply {
                // These are set on the PhoneVerifyBottomSheet class, not on the new instance, so
                // every sheet shares them; they must be assigned before show.
                PhoneVerifyBottomSheet.phoneNumber = number ?: ""
                PhoneVerifyBottomSheet.sendOTPnow = false
                PhoneVerifyBottomSheet.isEmailRegistration = true
                // The sheet reports "verified", "closed_verification", "update_profile" or "edit"
                // back through callbackMethod.
                callback = this@RegistrationFragment
                show(parentFragmentManager, this.tag)
            }
        }



    }

}
