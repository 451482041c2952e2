package com.syvodor.cabo.view.home.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentSettingsBinding
import com.syvodor.cabo.view.home.settings.profile.ProfileViewState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Settings menu. The page rows (feedback, privacy, community guidelines, terms, profile, blocked
 * users, change password) are wired by the binding; this screen handles the biometric-login
 * switch, log out and account deletion.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings, false) {

    val viewModel: SettingsViewModel by activityViewModels()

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
        if (isAdded && rootNavController == null) {
            requireActivity().findViewById<View>(R.id.nav_host_fragment)?.let {
                rootNavController = Navigation.findNavController(it)
            }
        }
        binding?.viewModel = viewModel
        binding?.fragment = this

        binding?.apply {
            swBiometric.isChecked = this@SettingsFragment.viewModel.settingsRepository.isBiometricEnabled
            swBiometric.setOnCheckedChangeListener { _, isChecked ->
                this@SettingsFragment.viewModel.settingsRepository.isBiometricEnabled = isChecked
            }
            rlBiometric.setOnClickListener { swBiometric.toggle() }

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
        logoutDialog.cancelable = true
        logoutDialog.closeIconClickListener(null)
        logoutDialog.noButtonClickListener(null)
        logoutDialog.yesButtonClickListener {
            if (screen == "deleteDB") viewModel.deleteUser() else viewModel.logout()
        }
        logoutDialog.create().show()
    }

    /**
     * The whole back stack goes, so back from the login screen leaves the app.
     */
    private fun navigateToLoginScreen() {
        val controller = rootNavController ?: findNavController()
        val options = NavOptions.Builder().setPopUpTo(controller.graph.id, true).build()
        controller.navigate(R.id.loginFragment, null, options)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
