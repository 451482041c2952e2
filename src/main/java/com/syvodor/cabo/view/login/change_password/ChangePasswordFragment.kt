/*
 * Runs the change-password screen. It inflates a data-bound layout, gives it the view model, and
 * sends submit clicks to that view model, while view-state changes go to a shared observer. The
 * binding exists only between onCreateView and onDestroyView, so click listeners and the observer
 * are set up in onViewCreated, after inflation. Back pops the stack, and the logo navigates to
 * another destination with a logged-in flag. A screen view is logged on each resume, and events
 * are logged on submit and on logo click.
 */
package com.syvodor.cabo.view.login.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentChangePasswordBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.view.home.friendlist.SendChatFragmentLambda6
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangePasswordFragment :
    // Its Hilt base supplies the view model factory
    Hilt_ChangePasswordFragment(R.layout.fragment_change_password, false) {
    val viewModel: ChangePasswordViewModel by viewModels()
    /**
     * This is null outside the view's lifetime, so every use goes through safe calls and does
     * nothing once the view is gone.
     */
    val binding: FragmentChangePasswordBinding?
        get() = _binding

    private var _binding: FragmentChangePasswordBinding? = null

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false, null)
        // The view model is set before the root is returned, so layout expressions can read it
        // from the first draw.
        _binding?.viewModel = viewModel
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field drops the reference to the view hierarchy while the fragment itself
        // may stay on the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        logFBScreenView("Reset password page", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer with the view, so coming back
        // from the back stack adds no duplicate.
        // The state handling lives in the shared observer (id 1: this screen)
        viewModel.viewState.observe(viewLifecycleOwner, SendChatFragmentLambda6(this, 1))
        binding?.btnResetPassword?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                viewModel.performChangePassword()
                FBAnalyticsHelper.logEvent(requireActivity(), "change_pw_submit")
            }
        })
        binding?.ivBack?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                popBackStack()
            }

        })
        binding?.ivCabo?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // The destination receives isLoggedIn set to true.
                val bundle = bundleOf(
                    "isLoggedIn" to true
                )
                navigateWithBundle(R.id.kotlinFragment, bundle)
                FBAnalyticsHelper.logEvent(requireActivity(), "logo_click")
            }
        })
    }
}
