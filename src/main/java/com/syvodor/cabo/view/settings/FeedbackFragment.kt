/*
 * Feedback screen. It inflates a data-binding layout and hands the binding the activity-scoped
 * SettingsViewModel and this fragment as variables. It sets up the toolbar for this page and holds
 * selectedCategory, which the category popup listener writes and the send handler reads and
 * resets. The binding is nulled when the view or the fragment is destroyed, so every use goes
 * through safe calls.
 */
package com.syvodor.cabo.view.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel

import com.syvodor.cabo.databinding.FragmentFeedbackBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.settings.SettingsViewModel

import dagger.hilt.android.AndroidEntryPoint

import com.syvodor.cabo.R

@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment(R.layout.fragment_feedback, false) {

    /**
     * Other classes reach the layout through this field with ?. calls, and get null once the view
     * is gone.
     */
    var binding: FragmentFeedbackBinding? = null
    /**
     * Scoped to the host activity, so fragments there that also use activityViewModels share this
     * instance.
     */
    val viewModel: SettingsViewModel by activityViewModels()

    /**
     * Empty means no category is picked, and the send handler will not mail while it stays empty.
     */
    var selectedCategory = ""

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        binding?.fragment = this
        // The mail names the sender by the account logged in now (FeedbackSendClickHandler).
        viewModel.loadLoggedUser()

        binding?.toolbar?.findViewById<TextView>(R.id.tv_toolbar_title)?.visibility = View.VISIBLE
        binding?.toolbar?.findViewById<TextView>(R.id.tv_toolbar_title)?.text = getString(R.string.Category)
        binding?.toolbar?.findViewById<View>(R.id.divider)?.visibility = View.VISIBLE
        // The shared toolbar's video button does not apply to this screen.
        binding?.toolbar?.findViewById<ImageView>(R.id.btn_watch_video)?.visibility = View.GONE

        binding?.toolbar?.findViewById<AppCompatImageView>(R.id.iv_back)?.visibility = View.VISIBLE
        binding?.toolbar?.findViewById<AppCompatImageView>(R.id.iv_back)?.setOnClickListener {
            popBackStack()
        }

        binding?.toolbar?.findViewById<ImageView>(R.id.app_icon)?.setOnClickListener {
            // Both flags are passed as true in the bundle handed to the home destination.
            navigateWithBundle(R.id.action_feedbackFragment_to_homeFragment, bundleOf("isLoggedIn" to true,"isFromFeedBack" to true))
            FBAnalyticsHelper.logEvent(requireActivity(), "logo_click")
        }

        (requireActivity()).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another view.
        logFBScreenView("Feedback page",requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here as well as in onDestroy, because the view can be destroyed while the
        // fragment lives on.
        binding = null
    }
}
