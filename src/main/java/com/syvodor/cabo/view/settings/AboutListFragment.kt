/*
 * Shows the list page reached from the logo, with the app version and a feedback entry whose
 * visibility comes from the fragment arguments. It shares the activity-scoped SettingsViewModel
 * with the other settings screens and puts itself into the binding so the layout can call back
 * into it. The toolbar title is hidden, and the back icon pops the screen through the activity.
 */
package com.syvodor.cabo.view.settings

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentAboutListBinding
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutListFragment : Hilt_AboutListFragment(R.layout.fragment_about_list, false) {

    private val viewModel by activityViewModels<SettingsViewModel>()

    override fun getViewModelClass(): ViewModel = viewModel

    /**
     * Held only while the view exists and released in onDestroyView.
     */
    private var binding: FragmentAboutListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_list, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        RegularBaseFragment.logFBScreenView("Logo click page", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Neither flag ever sets the feedback row to visible on its own: with no arguments, or
        // both flags false, it keeps the visibility from the layout.
        if(arguments?.getBoolean("isLoggedIn") == true)
        {
            binding?.feedback?.visibility = View.VISIBLE
        }
        // Checked after isLoggedIn, so when both flags are true the feedback row ends up GONE.
        if(arguments?.getBoolean("isFromFeedBack") == true)
        {
            binding?.feedback?.visibility = View.GONE
        }
        binding?.viewModel = viewModel
        binding?.fragment = this
        binding?.toolbar?.findViewById<TextView>(R.id.toolbar_title)?.visibility = View.GONE
        binding?.toolbar?.findViewById<View>(R.id.divider)?.visibility = View.VISIBLE
        binding?.toolbar?.findViewById<ImageView>(R.id.optionsIV)?.visibility = View.GONE
        // Reads versionName for this app's own package, so if versionName is "2.1" the text
        // becomes the VERSION string followed by ": 2.1".
        binding?.textView9?.text = getString(R.string.VERSION) + ": ${requireContext().packageManager.getPackageInfo(requireContext().packageName, PackageManager.GET_ACTIVITIES).versionName}"
        binding?.toolbar?.findViewById<View>(R.id.backIV)?.visibility = View.VISIBLE
        binding?.toolbar?.findViewById<View>(R.id.backIV)?.setOnClickListener { requireActivity().onBackPressed() }
    }
}
