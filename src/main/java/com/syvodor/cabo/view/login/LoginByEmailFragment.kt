/*
 * Shows the email login form bound to the fragment-scoped LoginViewModel, wires its four clickable
 * views and passes the view model's view state to MainActivityObserver. The binding exists only
 * between onCreateView and onDestroyView, so every use goes through a safe call. A login tap
 * decides whether the typed account differs from the stored one and passes that flag to
 * attemptLogin.
 */
package com.syvodor.cabo.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentEmailLoginBinding
import com.syvodor.cabo.utils.DriveServiceHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.view.MainActivityObserver
import dagger.hilt.android.AndroidEntryPoint
import sdk.chat.ui.fragments.ViewClickListener

/**
 * The plain email login screen: email or screen name and password. Its states are shown by
 * MainActivityObserver.
 */
@AndroidEntryPoint
class LoginByEmailFragment : Hilt_LoginByEmailFragment(R.layout.fragment_email_login, false) {
    val viewModel: LoginViewModel by viewModels()
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is null whenever no view exists.
     */
    var binding: FragmentEmailLoginBinding? = null
    /**
     * Recomputed on every login tap.
     */
    var clearData = false
    /**
     * Kept as a string and read from the arguments in onViewCreated, with "false" when the
     * argument is absent.
     */
    var isFromRegister = "false"
    var mDriveServiceHelper: DriveServiceHelper? = null
    var mOpenFileId: String? = null
    val REQUEST_CODE_OPEN_DOCUMENT = 2

    /**
     * Gives the base class the same view model instance that onCreateView binds.
     */
    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email_login, container, false)
        binding?.viewModel = viewModel
        // The view's lifecycle, not the fragment's, so bound LiveData stops updating once the view
        // is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view tree so a fragment kept on the back stack does not hold it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFromRegister = arguments?.getString("isFromRegister") ?: "false"
        // Read once when the view is created, so every later tap compares against the email stored
        // at that moment.
        val loggedInEmail = viewModel.settingsRepository.loggedInEmail
        viewModel.viewState.observe(viewLifecycleOwner, MainActivityObserver(this, 1))
        binding?.btnLogin?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // Another account than the stored one starts from cleared tables and preferences,
                // which the login clears once it succeeds
                clearData = loggedInEmail.isNotEmpty() && viewModel.loginDetails?.emailAddress != loggedInEmail
                viewModel.attemptLogin("1", clearData)
            }
        })
        binding?.tvCreate?.setOnClickListener(ViewClickListener(this, 2))
        binding?.ivBackEmailLogin?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                popBackStack()
            }
        })
        binding?.tvForgotPassword?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
            }
        })
    }
}
