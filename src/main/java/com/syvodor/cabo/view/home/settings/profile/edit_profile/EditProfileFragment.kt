/*
 * Binds FragmentEditProfileBinding to a screen-scoped EditProfileViewModel and the activity-scoped
 * SharedViewModel, and feeds edits into them. Phone validity and number go onto the current userLD
 * value, date and gender picks go to sharedViewModel, and a new screen name is sent for checking
 * when its field loses focus. userLD values seed lastEditedScreenName and the shown picture unless
 * an image path is already set. The update tap then passes selectedImagePath and removePic to
 * validateUserDetailsAndUpload. The binding exists only from onCreateView to onDestroyView, so
 * every access goes through ?. and does nothing outside that span.
 */
package com.syvodor.cabo.view.home.settings.profile.edit_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.register_user.GenerateUserCodeData
import com.syvodor.cabo.databinding.FragmentEditProfileBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailFragmentObserver
import com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailProfileObserver
import com.syvodor.cabo.view.home.chat.chatdetail.FragmentObserver
import com.syvodor.cabo.view.login.LoginFragmentV2ExternalSyntheticLambda10
import dagger.hilt.android.AndroidEntryPoint

/**
 * Edit profile: names, screen name, email, phone, date of birth, gender, the privacy flags and the
 * picture. The view states are handled by the shared observers this screen registers.
 */
@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment(R.layout.fragment_edit_profile, false) {

    /**
     * Screen-scoped: each instance of this fragment gets its own EditProfileViewModel.
     */
    val viewModel: EditProfileViewModel by viewModels()
    /**
     * Activity-scoped, so the date, gender and image path picks outlive this fragment and are seen
     * by other fragments of the same activity.
     */
    val sharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Null before onCreateView and after onDestroyView.
     */
    var binding: FragmentEditProfileBinding? = null

    /** Opened right after login: a save then goes on to home instead of back. */
    var fromLogin: Boolean = false
    /**
     * The last screen name sent for checking, or the loaded one; leaving the field with that same
     * text sends nothing.
     */
    var lastEditedScreenName: String = ""
    var isUpdated: Boolean = false
    /**
     * A chosen local image to upload; while it is non-empty, userLD values don't replace the shown
     * picture.
     */
    var selectedImagePath: String = ""
    /**
     * Set only by the delete-photo tap and passed to validateUserDetailsAndUpload on update.
     */
    var removePic: Boolean = false

    /** The saved-credential id ("emailAddress=…/phoneNumber=…/screenName=…") from before the edit. */
    var userData: String? = ""

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false)
        binding?.viewModel = viewModel
        // The view's lifecycle owner makes bound LiveData stop updating once the view is
        // destroyed, even while the fragment itself lives on.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from another screen counts as another view.
        logFBScreenView("Edit profile page", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or a missing key both read as false.
        fromLogin = arguments?.getBoolean("fromLogin") ?: false

        // Observers are tied to viewLifecycleOwner, so they detach with the view and are
        // registered again on the next onViewCreated.
        viewModel.viewState.observe(viewLifecycleOwner, ChatDetailFragmentObserver(this, 1))
        viewModel.userLD.observe(viewLifecycleOwner, LoginFragmentV2ExternalSyntheticLambda10(this, 1))
        // Runs for every userLD value the view model posts, not only the first.
        viewModel.userLD.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                // Seeded only while empty, so a later userLD value doesn't overwrite a name
                // already sent for checking.
                if (lastEditedScreenName.isEmpty()) lastEditedScreenName = user.screenName ?: ""
                binding?.eTPhoneNumber?.setPhoneNumber(user.phoneNumber ?: "", null)
                // A picked image takes precedence over the stored one.
                if (selectedImagePath.isEmpty()) showProfileImage(user.imageName ?: "")
            }
        }
        viewModel.updatedUseData.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        sharedViewModel.imagePath.observe(viewLifecycleOwner, ChatDetailProfileObserver(this, 1))

        binding?.eTPhoneNumber?.addValidEntryListener { isValid ->
            viewModel.isValidPhoneNumber = isValid
            // Prefers the formatted number over the raw text. It writes straight into the current
            // User without posting a new value, so no observer reruns; if no User is loaded yet,
            // the number is not stored anywhere.
            viewModel.userLD.value?.phoneNumber = binding?.eTPhoneNumber?.formatedNumber ?: binding?.eTPhoneNumber?.textInput?.text.toString()
        }

        binding?.editTextScreenName?.setOnFocusChangeListener { _, hasFocus ->
            val screenName = binding?.editTextScreenName?.text.toString()
            // Checks only on focus loss, and only for a non-empty name that differs from the last
            // one sent; for example, typing "sam" and leaving the field twice sends one request.
            if (!hasFocus && screenName.isNotEmpty() && screenName != lastEditedScreenName) {
                val generateUserCodeData = GenerateUserCodeData()
                generateUserCodeData.screenName = screenName
                // Recorded before the request is made, so a quick second focus loss doesn't send
                // it again.
                lastEditedScreenName = screenName
                viewModel.executeGenerateScreenName(generateUserCodeData)
                FBAnalyticsHelper.logEvent(requireActivity(), "screen_name_click")
            }
        }

        (binding?.tilMonth?.editText as? AutoCompleteTextView)?.setOnItemClickListener { parent, _, position, _ ->
            sharedViewModel.selectedMonth.value = parent.getItemAtPosition(position).toString()
        }
        (binding?.tilDate?.editText as? AutoCompleteTextView)?.setOnItemClickListener { parent, _, position, _ ->
            sharedViewModel.selectedDay.value = parent.getItemAtPosition(position).toString().toIntOrNull()
        }
        (binding?.tilYear?.editText as? AutoCompleteTextView)?.setOnItemClickListener { parent, _, position, _ ->
            sharedViewModel.selectedYear.value = parent.getItemAtPosition(position).toString().toIntOrNull()
        }

        // Both buttons go through selectGender, which handles the toggle and the radio group.
        binding?.male?.setOnClickListener { selectGender("male") }
        binding?.female?.setOnClickListener { selectGender("female") }

        binding?.ivBack?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                popBackStack()
            }
        })

        binding?.ivCabo?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // Goes to home with isLoggedIn true rather than popping back.
                navigateWithBundle(R.id.action_editProfile_to_homeFragment, bundleOf("isLoggedIn" to true))
                FBAnalyticsHelper.logEvent(requireActivity(), "logo_click")
            }
        })

        binding?.tvChangePhoto?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // userID falls back to an empty string if no User is loaded yet.
                navigateWithBundle(
                    R.id.action_editProfile_to_uploadProfilePicture,
                    bundleOf("isFromProfile" to true, "userID" to (viewModel.userLD.value?.userID ?: ""))
                )
                FBAnalyticsHelper.logEvent(requireActivity(), "editprofile_change_photo_click")
            }
        })

        binding?.ivDeletePhoto?.setOnClickListener {
            // Only local state and the preview change here; removePic reaches the view model with
            // the update tap.
            removePic = true
            selectedImagePath = ""
            binding?.ivDeletePhoto?.visibility = View.GONE
            binding?.ivProfileImage?.let {
                Glide.with(it).load(R.drawable.ic_profile).into(it)
            }
        }

        binding?.btnUpdateProfile?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                hideKeyboard()
                isUpdated = true
                val activity = requireActivity()
                // The image path, cache directory, content resolver and removePic go in one call;
                // its results return through the observers registered above.
                viewModel.validateUserDetailsAndUpload(
                    selectedImagePath,
                    activity.cacheDir,
                    activity.contentResolver,
                    removePic
                )
                FBAnalyticsHelper.logEvent(activity, "editprofile_update_click")
            }
        })
    }

    /**
     * Tapping the chosen gender again clears it.
     */
    private fun selectGender(gender: String) {
        // Clearing first leaves at most one button checked, and the tapped one is rechecked only
        // on a change. For example, with gender "male", tapping male sets "" and leaves both
        // unchecked, while tapping female sets "female" and checks female.
        binding?.rgGender?.clearCheck()
        if (viewModel.gender == gender) {
            viewModel.gender = ""
        } else {
            viewModel.gender = gender
            if (gender == "male") binding?.male?.isChecked = true else binding?.female?.isChecked = true
        }
        // The shared value always mirrors viewModel.gender, including the empty string after
        // toggling off.
        sharedViewModel.selectedGender.value = viewModel.gender
        // The event name comes from the tapped button, so toggling off logs the same event as
        // picking.
        FBAnalyticsHelper.logEvent(requireActivity(), "${gender}_click")
    }

    private fun showProfileImage(imageName: String) {
        binding?.ivProfileImage?.let {
            // An empty name shows the default icon and hides delete, since there is no picture to
            // remove.
            if (imageName.isNotEmpty()) {
                // The stored name goes through Utils.getProperImageUrl before loading; the default
                // icon covers both loading and failure.
                Glide.with(it).load(Utils.getProperImageUrl(imageName))
                    .placeholder(R.drawable.ic_profile).error(R.drawable.ic_profile).into(it)
                binding?.ivDeletePhoto?.visibility = View.VISIBLE
            } else {
                Glide.with(it).load(R.drawable.ic_profile).into(it)
                binding?.ivDeletePhoto?.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view isn't kept; the fragment may be shown again with
        // a new view.
        binding = null
    }
}
