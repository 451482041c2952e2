/*
 * Shows one of several bundled HTML documents in a WebView, chosen by the "pagename" argument.
 * Before loading, it applies the stored primary language to the default locale and to the
 * fragment's resource configuration, so the toolbar title strings resolve in that language. The
 * package name then picks which asset files the terms and privacy pages load. The toolbar gets a
 * back button, a visible divider, a hidden right icon and a logo that opens the main activity. The
 * binding lives only between onCreateView and onDestroyView.
 */
package com.syvodor.cabo.view.settings

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.databinding.FragmentTermsConditionsBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.SharedPreferenceStorage
import com.yariksoffice.lingver.Lingver
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class TermsAndConditionsFragment : Hilt_TermsAndConditionsFragment(
    R.layout.fragment_terms_conditions,
    false
) {

    /**
     * Set in onCreateView and cleared in onDestroyView; every later access goes through safe
     * calls, so a missing binding skips that step silently.
     */
    private var binding: FragmentTermsConditionsBinding? = null
    private var pageName: String = ""

    override fun getViewModelClass(): ViewModel {
        return viewModelChatList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_terms_conditions,
            container,
            false,
            null
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        logFBScreenView("Terms and conditions page", requireActivity())
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or missing bundle falls back to the terms page.
        pageName = arguments?.getString("pagename") ?: "terms"
        val local = SharedPreferenceStorage(requireActivity())
        val primaryLocale = SettingsRepository(local).primaryLanguage
        // An empty stored language leaves the current locale untouched.
        if (primaryLocale.isNotEmpty()) {
            // The stored value is read as language and country joined by a hyphen: "en-US" gives
            // Locale("en", "US").
            val list = primaryLocale.split("-")
            val language = list[0]
            val country = list[1]
            val locale = Locale(language, country)
            Locale.setDefault(locale)
            val config: Configuration = resources.configuration
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList.setDefault(LocaleList(locale))
                config.setLocales(LocaleList(locale))
                config.setLocale(locale)
            } else {
                config.setLocale(locale)
            }
            // This updates the configuration of this fragment's resources, which the getString
            // calls for the toolbar title read below.
            resources.updateConfiguration(config, resources.displayMetrics)
            Lingver.getInstance().setLocale(requireActivity(), Locale(primaryLocale))
        }
        val packageName = requireActivity().packageName
        // JavaScript is turned on for the loaded asset pages and may open windows without a user
        // gesture.
        binding?.textViewContent?.settings?.javaScriptEnabled = true
        binding?.textViewContent?.settings?.javaScriptCanOpenWindowsAutomatically = true
        when (pageName) {
            "terms" -> {
                // The two listed package ids load one set of assets; any other package id loads
                // the bali variants.
                if (packageName == "com.syvodor.cabo" || packageName == "com.syvodor.cabo.dev") {
                    binding?.textViewContent?.loadUrl("file:///android_asset/termsHtml.html")
                } else {
                    binding?.textViewContent?.loadUrl("file:///android_asset/baliTermsHtml.html")
                }
                binding?.toolbar?.findViewById<TextView>(R.id.toolbarTitleTV)?.text =
                    getString(R.string.terms_and_conditions)
            }

            "privacy" -> {
                if (packageName == "com.syvodor.cabo" || packageName == "com.syvodor.cabo.dev") {
                    binding?.textViewContent?.loadUrl("file:///android_asset/privacyContent.html")
                } else {
                    binding?.textViewContent?.loadUrl("file:///android_asset/baliPrivacy.html")
                }
                binding?.toolbar?.findViewById<TextView>(R.id.toolbarTitleTV)?.text =
                    getString(R.string.privacy_policy)
            }

            "community_guidelines" -> {
                // The same guidelines asset is used for every package id.
                binding?.textViewContent?.loadUrl("file:///android_asset/communityGuidelines.html")
                binding?.toolbar?.findViewById<TextView>(R.id.toolbarTitleTV)?.text =
                    getString(R.string.community_guidelines)
            }
        }
        // This toolbar setup also runs when pageName matches no branch; in that case nothing is
        // loaded and the title is left as it was.
        binding?.toolbar?.findViewById<View>(R.id.divider)?.visibility = View.VISIBLE
        binding?.toolbar?.findViewById<AppCompatImageView>(R.id.iV_left)?.visibility = View.VISIBLE
        binding?.toolbar?.findViewById<ImageView>(R.id.imgRight)?.visibility = View.GONE
        // The back icon pops this fragment off the back stack.
        binding?.toolbar?.findViewById<AppCompatImageView>(R.id.iV_left)?.setOnClickListener {
            popBackStack()
        }
        binding?.toolbar?.findViewById<ImageView>(R.id.imgLogo)?.setOnClickListener {
            // The current login state from the settings repository is passed to the main activity
            // as "isLoggedIn", and the click is then logged as "logo_click".
            navigateWithBundle(
                R.id.action_to_main_activity,
                bundleOf("isLoggedIn" to viewModelChatList.settingsRepository.isLoggedIn)
            )
            FBAnalyticsHelper.logEvent(requireActivity(), "logo_click")
        }
    }
}
