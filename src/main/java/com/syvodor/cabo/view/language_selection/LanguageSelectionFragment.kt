/*
 * Shows the bundled language list, lets the user pick exactly one language and hands the pick to
 * LanguageSelectionViewModel. onViewCreated first decides whether the screen is needed at all. On
 * a first start with a primary language already stored, it leaves for login before any list is
 * built. Otherwise the JSON list is parsed, sorted by display name and bound to
 * LanguageListAdapter, whose SelectionTracker keys rows by locale string. The Next button sends
 * the selected key to the view model. Only a Success view state moves on: back to the profile, or
 * on to login without a back stack entry.
 */
package com.syvodor.cabo.view.language_selection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.databinding.FragmentLanguageSelectionBinding
import com.syvodor.cabo.utils.OnSingleClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * First start: the user picks the app's primary language. It is saved, the locale is applied,
 * and the app goes on to the login screen.
 */
@AndroidEntryPoint
class LanguageSelectionFragment : Hilt_LanguageSelectionFragment(R.layout.fragment_language_selection, false) {
    /**
     * Cleared in onDestroyView, so it is null between the view's destruction and the next
     * onCreateView; every use goes through safe calls.
     */
    var binding: FragmentLanguageSelectionBinding? = null
    val viewModel: LanguageSelectionViewModel by viewModels()
    var languageListAdapter: LanguageListAdapter? = null
    /**
     * Its keys are the languages' locale strings, as the select call and the Next handler show; it
     * is built in onViewCreated, so it is null before that.
     */
    var tracker: SelectionTracker<String>? = null

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_language_selection, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        logFBScreenView("Language selection page", requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // At the start the screen is only for choosing a first language: with one stored, the app goes on
        // to login. Opened from the profile, it changes the stored language and goes back there.
        val fromProfile = arguments?.getBoolean("isFromProfile") == true
        // The early return also skips the list, listener and observer setup, so nothing on this
        // screen reacts after the navigation.
        if (!fromProfile && viewModel.settingsRepository.primaryLanguage.isNotEmpty()) {
            navigateWithoutBackStack(R.id.loginFragment, null)
            return
        }
        // The whole asset is read on the main thread; use closes the reader even when reading
        // throws.
        val json = requireContext().assets.open("LanguageListMapping.json").bufferedReader().use { it.readText() }
        // The TypeToken carries the element type that the erased List class lacks, so Gson builds
        // LanguageMap objects; sorting makes the list alphabetical by displayName before the
        // adapter sees it.
        val languages: List<LanguageMap> = Gson().fromJson<List<LanguageMap>>(json, object : TypeToken<List<LanguageMap>>() {}.type)
            .sortedBy { it.displayName }
        val adapter = LanguageListAdapter(languages)
        languageListAdapter = adapter
        // With no binding the setup stops here, leaving the adapter created but attached to
        // nothing and no listeners set.
        val recyclerView = binding?.rvLanguages ?: return
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // The single-select predicate makes a new choice replace the old one, so the selection
        // holds at most one locale; string storage lets that key be saved with the instance state
        // under the given id.
        tracker = SelectionTracker.Builder(
            "primary-language-selection",
            recyclerView,
            LanguagesItemKeyProvider(recyclerView),
            LanguageItemDetailsLookup(recyclerView),
            StorageStrategy.createStringStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything()).build()
        // The adapter needs the tracker to draw each row's selected state.
        adapter.tracker = tracker
        // The device's language is offered first
        languages.firstOrNull { it.locale.equals(Locale.getDefault().language, true) }?.let { tracker?.select(it.locale) }

        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Filtering runs asynchronously, and the empty view is updated in the completion
                // callback, after itemCount reflects the filtered list. A null text filters by the
                // empty string. Example: a query that matches no row gives itemCount 0 and shows
                // emptyView.
                adapter.filter.filter(s?.toString() ?: "") {
                    binding?.emptyView?.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
        })
        binding?.ivBack?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // Back finishes the whole activity rather than popping this fragment.
                requireActivity().finish()
            }
        })
        binding?.btnNext?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                // With nothing selected the click does nothing; under the single-select predicate
                // the first element is the only one.
                val selected = tracker?.selection?.firstOrNull() ?: return
                viewModel.selectLanguage(selected)
            }
        })
        // Only Success is acted on; other states cause no navigation here.
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            if (it is LanguageSelectionViewState.Success) {
                // fromProfile was captured when the view was created, so the target follows how
                // the screen was opened.
                if (fromProfile) popBackStack() else navigateWithoutBackStack(R.id.loginFragment, null)
            }
        })
    }
}
