/*
 * Shows the user's profile screen. On view creation it binds the layout to ProfileViewModel, asks
 * the view model to load user details and the primary language, and observes the view model's user
 * data and view state. Click handlers on the language row, back arrow, logo and edit button
 * navigate through the base fragment's helpers, and three of the four also log an analytics event.
 * The binding exists only between onCreateView and onDestroyView.
 */
package com.syvodor.cabo.view.home.settings.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.syvodor.cabo.databinding.FragmentProfileBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.group.ChatSearchFragmentObserver
import com.syvodor.cabo.view.login.FragmentDataObserver
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import dagger.hilt.android.AndroidEntryPoint
import com.syvodor.cabo.R

@AndroidEntryPoint(RegularBaseFragment::class)
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile, false){

    /**
     * viewModels() scopes the view model to this fragment, so its loaded data survives view
     * recreation while the fragment stays alive.
     */
    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Nullable because it is cleared in onDestroyView, which is why every later access uses a safe
     * call.
     */
    var binding: FragmentProfileBinding? = null

    override fun getViewModelClass() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            val gso =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .build()
            // The client is created but not kept
            GoogleSignIn.getClient(it, gso)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        // Exposes the fragment itself to the layout so binding expressions can reach its members.
        binding?.fragment = this@ProfileFragment
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // destroyed view tree.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the language or edit screens logs another screen
        // view.
        logFBScreenView("Profile page", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up the activity's nav host only when attached and no controller is set yet, so the
        // shared controller is assigned once.
        if (isAdded && rootNavController == null) {
            requireActivity().findViewById<View>(R.id.nav_host_fragment)?.let {
                rootNavController = Navigation.findNavController(it)
            }
        }
        viewModel.fetchUserDetails()

        val activity = requireActivity()
        viewModel.fetchPrimaryLanguageAndShow(activity)

        // Both observers use viewLifecycleOwner, so they detach with the view and are not stacked
        // when the view is recreated.
        viewModel.userLD.observe(viewLifecycleOwner, FragmentDataObserver(this, 3))

        viewModel.viewState.observe(viewLifecycleOwner, ChatSearchFragmentObserver(this, 2))

        binding?.apply {

            clLanguage.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick() {
                    // The language destination receives isFromProfile = true in its arguments.
                    val launchLogin = bundleOf("isFromProfile" to true)
                    navigateWithBundle(R.id.action_profileFragment_to_languageFragment, launchLogin)
                    FBAnalyticsHelper.logEvent(requireActivity(), "profile_language_click")
                }
            })

            ivBack.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick() {
                    popBackStack()
                }
            })

            ivCabo.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick() {
                    // Opens the home navigation with isLoggedIn = true in its arguments.
                    val launchHome = bundleOf("isLoggedIn" to true)
                    navigateWithBundle(R.id.action_profileFragment_to_homeNavigation, launchHome)
                    FBAnalyticsHelper.logEvent(requireActivity(), "logo_click")
                }
            })

            btnEditProfile.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick() {
                    navigate(R.id.editProfileFragment)
                    FBAnalyticsHelper.logEvent(requireActivity(), "profile_edit_click")
                }
            })

        }
    }

}
