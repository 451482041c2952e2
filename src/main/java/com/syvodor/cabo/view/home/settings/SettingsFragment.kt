/*
 * Wires the settings screen's switches directly to settingsRepository and MainActivity, with no
 * round trip through state. Log out and delete both go through LogoutDialog, then a view model
 * call, then logoutViewState, which this screen observes to show progress and either leave for
 * login or report the failure. rootNavController is resolved from the activity on view creation,
 * so navigateToLoginScreen can reset the top-level graph.
 */
package com.syvodor.cabo.view.home.settings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentSettingsBinding
import com.syvodor.cabo.view.CheckLocationPermissionListener
import com.syvodor.cabo.view.MainActivity
import com.syvodor.cabo.view.home.HomeViewModel
import com.syvodor.cabo.view.home.settings.profile.ProfileViewState
import com.karumi.dexter.Dexter
import dagger.hilt.android.AndroidEntryPoint

/**
 * Settings menu. The page rows (feedback, privacy, community guidelines, terms, profile, blocked
 * users, change password) are wired by the binding; this screen handles the biometric-login,
 * remember-me and share-location switches, the update check, log out and account deletion.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings, false) {

    /**
     * Scoped to the activity, so logoutViewState is shared with the activity's other fragments.
     */
    val viewModel: SettingsViewModel by activityViewModels()

    // The home screen holds this tab; its view model offers to save the login (initStuffLogin)
    val homeViewModel by viewModels<HomeViewModel>({requireParentFragment()})

    var binding: FragmentSettingsBinding? = null

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        logFBScreenView("Settings page", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up once from the activity's nav host, so navigation to login replaces the
        // top-level graph rather than a nested one.
        if (isAdded && rootNavController == null) {
            requireActivity().findViewById<View>(R.id.nav_host_fragment)?.let {
                rootNavController = Navigation.findNavController(it)
            }
        }
        binding?.viewModel = viewModel
        binding?.fragment = this

        binding?.apply {
            // Inside binding.apply, a bare viewModel would mean the binding's property, so the
            // fragment's is named explicitly. Each switch is set before its listener, so the
            // initial state writes nothing.
            swBiometric.isChecked = this@SettingsFragment.viewModel.settingsRepository.isBiometricEnabled
            swBiometric.setOnCheckedChangeListener { _, isChecked ->
                this@SettingsFragment.viewModel.settingsRepository.isBiometricEnabled = isChecked
            }
            // A tap on the row toggles the switch, which runs the listener just like a direct tap.
            rlBiometric.setOnClickListener { swBiometric.toggle() }

            // "true" is a saved login. On clears the stored answer so the password manager is
            // offered the login again; off is "none", the answer that stops the offer.
            swRememberMe.isChecked = this@SettingsFragment.viewModel.settingsRepository.rememberMe == "true"
            swRememberMe.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    this@SettingsFragment.viewModel.settingsRepository.rememberMe = "false"
                    homeViewModel.initStuffLogin(requireActivity())
                } else {
                    this@SettingsFragment.viewModel.settingsRepository.rememberMe = "none"
                }
            }
            rlRememberMe.setOnClickListener { swRememberMe.toggle() }

            // MainActivity asks for the location and pushes it to the chat profile on every resume
            // until isDenied is set.
            val mainActivity = requireActivity() as MainActivity
            // On only when not opted out and the permission is granted. For example, permission
            // granted with isDenied true shows off.
            swLocation.isChecked = !mainActivity.isDenied && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            swLocation.setOnCheckedChangeListener { _, isChecked ->
                mainActivity.isDenied = !isChecked
                if (isChecked) {
                    // Turning it on asks for the permission again, with MainActivity handling the
                    // outcome.
                    Dexter.withContext(mainActivity).withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .withListener(CheckLocationPermissionListener(mainActivity, mainActivity)).check()
                }
            }
            rlLocation.setOnClickListener { swLocation.toggle() }

            // The remote config's app_update, shown in a dialog whether or not an update exists
            rlCheckForUpdate.setOnClickListener { mainActivity.callFBRemoteConfig(true) }

            // Both use the same dialog, and the screen string picks the action.
            logout.setOnClickListener { showLogoutDialog("logoutDB") }
            deleteUser.setOnClickListener { showLogoutDialog("deleteDB") }
        }

        viewModel.logoutViewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ProfileViewState.Loading -> showLoadingProgress(R.id.progressLoader)
                is ProfileViewState.Logout -> {
                    hideLoadingProgress(R.id.progressLoader)
                    if (state.isSuccess) {
                        navigateToLoginScreen()
                    } else {
                        showSimpleAlert(getString(R.string.logout), getString(R.string.logout_failed_desc))
                    }
                }
                is ProfileViewState.DeleteUser -> {
                    hideLoadingProgress(R.id.progressLoader)
                    if (state.isSuccess) {
                        navigateToLoginScreen()
                    } else {
                        showToast(getString(R.string.msg_unknown_error))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Asks before logging out ("logoutDB") or deleting the account ("deleteDB").
     */
    private fun showLogoutDialog(screen: String) {
        val logoutDialog = LogoutDialog(requireContext(), screen)
        // Back or an outside tap closes it without acting.
        logoutDialog.cancelable = true
        logoutDialog.closeIconClickListener(null)
        logoutDialog.noButtonClickListener(null)
        logoutDialog.yesButtonClickListener {
            // Only "deleteDB" deletes the account; any other screen value logs out.
            if (screen == "deleteDB") viewModel.deleteUser() else viewModel.logout()
        }
        logoutDialog.create().show()
    }

    /**
     * The whole back stack goes, so back from the login screen leaves the app.
     */
    private fun navigateToLoginScreen() {
        // Falls back to this fragment's own controller when no root controller was found.
        val controller = rootNavController ?: findNavController()
        // Popping up to the graph id, inclusively, removes every destination. For example, home
        // and settings are both cleared, leaving only login.
        val options = NavOptions.Builder().setPopUpTo(controller.graph.id, true).build()
        controller.navigate(R.id.loginFragment, null, options)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the view hierarchy is not held after the view is destroyed.
        binding = null
    }
}
