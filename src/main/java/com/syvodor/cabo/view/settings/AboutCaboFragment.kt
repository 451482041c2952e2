/*
 * Shows the app's about screen: the fragment inflates a data-bound layout, shares the
 * activity-scoped SettingsViewModel, and sets up the toolbar with a visible back button and a
 * hidden options icon. It then fills one text view with HTML from a string resource, choosing
 * which resource by the running package name. The binding is held only between onCreateView and
 * onDestroyView, so every view access goes through null-safe calls.
 */
package com.syvodor.cabo.view.settings

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.FragmentAboutCaboBinding
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutCaboFragment :
    Hilt_AboutCaboFragment(R.layout.fragment_about_cabo, false) {

    /**
     * Scoped to the host activity, so this fragment and the other settings screens in that
     * activity get the same SettingsViewModel instance.
     */
    val viewModel by activityViewModels<SettingsViewModel>()

    override fun getViewModelClass(): ViewModel = viewModel

    /**
     * Non-null only between onCreateView and onDestroyView, and cleared so the fragment does not
     * keep the old view tree after its view is destroyed.
     */
    private var binding: FragmentAboutCaboBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_cabo, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one logs a new screen
        // view.
        RegularBaseFragment.logFBScreenView("About cabo page", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        binding?.fragment = this
        // The toolbar is an included layout, so its child views are found by id rather than
        // through generated binding fields.
        binding?.toolbar?.findViewById<View>(R.id.divider)?.setVisibility(View.VISIBLE)
        binding?.toolbar?.findViewById<TextView>(R.id.toolbar_title)?.text =
            getString(R.string.about_sparkx)
        binding?.toolbar?.findViewById<AppCompatImageView>(R.id.backIV)?.visibility =
            View.VISIBLE
        binding?.toolbar?.findViewById<ImageView>(R.id.optionsIV)?.visibility = View.GONE
        binding?.toolbar?.findViewById<AppCompatImageView>(R.id.backIV)
            ?.setOnClickListener { requireActivity().onBackPressed() }

        // The package name identifies the build variant, so one fragment class can show different
        // text per build.
        val packageName = requireActivity().packageName
        val aboutTV = binding?.textView13

        // Cabo builds (release and dev) get their own about text
        if (packageName == "com.syvodor.cabo" || packageName == "com.syvodor.cabo.dev") {
            aboutTV?.apply {
                val html = getString(R.string.about_cabo_prod)

                // Html.fromHtml with a flags argument needs API 24 (N), so older devices fall back
                // to the deprecated single-argument form and get the same Spanned text.
                text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(html)
                }
            }

        } else {
            aboutTV?.apply {
                // Any package name other than the two listed above, for example another build
                // flavour, gets this default about text.
                val html = getString(R.string.about_cabo)

                text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(html)
                }
            }
        }
    }
}
