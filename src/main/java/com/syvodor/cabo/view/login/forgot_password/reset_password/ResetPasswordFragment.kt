/*
 * Hosts the reset-password screen: it inflates a data-bound layout and copies the serialized
 * "loginData" argument into the view model. The continue button, through a single-click listener,
 * calls performResetPassword, and the view model's viewState LiveData is passed to
 * ResetPasswordViewStateObserver. The binding is kept only between onCreateView and onDestroyView.
 */
package com.syvodor.cabo.view.login.forgot_password.reset_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentResetPasswordBinding
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.view.login.LoginData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment(R.layout.fragment_reset_password, false) {
    var binding: FragmentResetPasswordBinding ? = null
    val viewModel : ResetPasswordViewModel by viewModels()
    override fun getViewModelClass(): ViewModel = viewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, container,false)
        arguments?.let {
            // Runs only when arguments were supplied; otherwise loginData keeps the view model's
            // own value.
            viewModel.loginData = it.getSerializable("loginData") as LoginData
        }
        binding?.viewModel = viewModel
        // Lets LiveData expressions in the layout update and stop with the view's lifecycle.
        binding?.setLifecycleOwner(viewLifecycleOwner)
        binding?.btnContinue?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                viewModel.performResetPassword()
            }
        })
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and is
        // not stacked again when the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner,
            ResetPasswordViewStateObserver(activity = this)
        )
        return binding?.root

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

}
