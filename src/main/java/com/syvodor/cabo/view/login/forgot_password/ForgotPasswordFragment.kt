/*
 * Screen where a user asks for a password-reset mail. The layout is data-bound to
 * ForgotPasswordViewModel, the continue button starts the request, and one LiveData observer turns
 * each ForgotPasswordViewState into a spinner, a field error or an alert. The back arrow and the
 * login link both just pop the back stack. The binding exists only between onCreateView and
 * onDestroyView, so every access goes through a null-safe call.
 */
package com.syvodor.cabo.view.login.forgot_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentForgotPasswordBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the account's email and has the server send a password-reset mail to it.
 */
@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment(R.layout.fragment_forgot_password, false) {
    /**
     * Non-null only while the view exists; it is nulled in onDestroyView so the fragment does not
     * keep the old view tree.
     */
    var binding: FragmentForgotPasswordBinding? = null
    /**
     * Scoped to this fragment by viewModels(), so it survives view recreation but not the
     * fragment's removal.
     */
    val viewModel: ForgotPasswordViewModel by viewModels()

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false)
        binding?.viewModel = viewModel
        // Lets data-bound LiveData expressions update the layout, tied to the view's lifecycle
        // rather than the fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from another screen counts as a new view.
        logFBScreenView("Forgot password page", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnContinue?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // The old error is cleared before the new request, so a stale message does not
                // stay once the input passes.
                binding?.tilEmail?.error = null
                viewModel.forgotPassword()
                FBAnalyticsHelper.logEvent(requireActivity(), "forgot_pw_submit")
            }
        })
        binding?.ivBack?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                popBackStack()
            }
        })
        binding?.tvLogin?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                popBackStack()
            }
        })
        // Observed with viewLifecycleOwner, so the observer is removed with the view and binding
        // access stays within the view's lifetime; any state not listed only hides the spinner.
        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ForgotPasswordViewState.Loading -> showLoadingProgress(R.id.progress)
                is ForgotPasswordViewState.ValidationError -> {
                    hideLoadingProgress(R.id.progress)
                    // Here errorCode is a string resource id, unlike ApiError's code, which goes
                    // through Utils to become a message.
                    binding?.tilEmail?.error = getString(state.errorCode)
                }
                is ForgotPasswordViewState.ApiSuccess -> {
                    hideLoadingProgress(R.id.progress)
                    showSimpleAlert(state.message)
                }
                is ForgotPasswordViewState.ApiError -> {
                    hideLoadingProgress(R.id.progress)
                    // A null server code is passed on as 0.
                    showSimpleAlert(Utils.getErrorMessageFromErrorCode(requireContext(), state.errorCode ?: 0, false))
                }
                else -> hideLoadingProgress(R.id.progress)
            }
        })
    }
}
