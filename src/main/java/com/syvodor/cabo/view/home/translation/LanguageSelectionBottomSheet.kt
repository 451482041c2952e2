/*
 * Shows a searchable, alphabetically sorted list of languages, read from a bundled JSON asset,
 * inside a bottom sheet dialog, and reports to a parent through LanguageInterface. The caller sets
 * the hint and title through the companion fields and registers a callback; onViewCreated then
 * reads those values, builds the adapter and a single-choice selection tracker, and wires the
 * search box to the adapter's filter. Collapsing the sheet and destroying its view both send
 * "dismiss" to the callback, so a parent can receive that action twice.
 */
package com.syvodor.cabo.view.home.translation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.databinding.LanguageBottomsheetLayoutBinding
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.utils.showKeyboard
import com.syvodor.cabo.view.language_selection.LanguageItemDetailsLookup
import com.syvodor.cabo.view.language_selection.LanguageListAdapter
import com.syvodor.cabo.view.language_selection.LanguageSelectionViewModel
import com.syvodor.cabo.view.language_selection.LanguagesItemKeyProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class LanguageSelectionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every later use goes through a null
     * check.
     */
    private var binding: LanguageBottomsheetLayoutBinding? = null

    val viewModel: LanguageSelectionViewModel by activityViewModels()
    private var languageListAdapter: LanguageListAdapter? = null
    /**
     * Public and also set through setCallback; the sheet sends each of its callback actions here,
     * and nothing is sent while it is null.
     */
    var callback: LanguageInterface? = null

    /**
     * @param hint to be set in edit text hint.
     */
    fun setRequestedValues(
        hint: String,
        title: String
    ) {
        // The values are stored on the companion, not the instance, so they are shared by every
        // sheet and last after this one closes. Call this before the view is created, because
        // onViewCreated reads them only once.
        Companion.hint = hint
        Companion.title = title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.language_bottomsheet_layout, container, false)
        // Exposes the fragment to the layout's data-binding expressions.
        binding?.fragment = this
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies its style when it creates the dialog, so setting the style in
        // onCreate makes it take effect.
        setStyle(
            STYLE_NO_FRAME,
            R.style.AppBottomSheetDialogTheme
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var behavior: BottomSheetBehavior<FrameLayout>? = null
        // The behavior exists only once the dialog is shown, so it is looked up here. Until then,
        // the layout listener below has nothing to update.
        dialog?.setOnShowListener {
            val dialog = it as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // Throws if the dialog has no view with the design_bottom_sheet id.
            behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    when (newState) {
                        // Collapsing is handled as closing the sheet: the keyboard is hidden and
                        // the parent gets "dismiss" with no language.
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            hideKeyboard()
                            callback?.callbackMethod("dismiss", null)
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            hideKeyboard()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        val vto = view.viewTreeObserver
        vto.addOnGlobalLayoutListener {
            // Sets the peek height to the full height of this view, so a collapsed sheet shows all
            // of its content. This runs again on every layout pass.
            behavior?.peekHeight = view.height
        }

        activity?.let { context ->
            val gson = Gson()
            val listType = object : TypeToken<List<LanguageMap>>() {}.type
            val languageListAssetFile = context.assets.open("LanguageListMapping.json")
            val json = languageListAssetFile.bufferedReader().use { it.readText() }
            // Gson fills the list through the TypeToken, which keeps the LanguageMap element type
            // for deserialization.
            var languagesListMap: List<LanguageMap> = gson.fromJson(json, listType)

            // Sorting language list by its display name.
            languagesListMap = languagesListMap.sortedBy {
                it.displayName
            }
            // Init the adapter here
            languageListAdapter = LanguageListAdapter(languagesListMap)
            languageListAdapter?.needToHideSelectionIcon = true
            languageListAdapter?.mSelectedLanguageCallBack = this
            // End of adapter initialization
            if (languageListAdapter != null) {
                binding?.rvLanguages?.layoutManager = LinearLayoutManager(context)
                binding?.rvLanguages?.adapter = languageListAdapter

            }

            // Selected language tracker
            if (languageListAdapter != null) {
                val mRecyclerView = binding?.rvLanguages
                val tracker =
                    if (binding != null && mRecyclerView != null)
                        // Single selection of any item, with string keys, so the tracker can save
                        // its selection as strings.
                        SelectionTracker.Builder(
                            "language-selection",
                            mRecyclerView,
                            LanguagesItemKeyProvider(mRecyclerView),
                            LanguageItemDetailsLookup(binding?.rvLanguages!!),
                            StorageStrategy.createStringStorage()
                        ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything())
                            .build()
                    else null
                languageListAdapter?.tracker = tracker
            }

            var languageSelected: String? = Locale.getDefault()?.language
            // Use two letter code to find the map
            languageSelected = languageSelected?.substring(0, 2)
            val systemSelected = languagesListMap.filter {
                it.languageCode.equals(languageSelected, ignoreCase = true)
            }

            if(systemSelected.isNotEmpty()) {
                systemSelected.first()
            }
            if(viewModel.settingsRepository.primaryLanguage == "zh-rTW"){
                val chineseSelected = languagesListMap.filter {
                    it.languageCode.equals("zh-TW", ignoreCase = true)
                }
                chineseSelected.first()
            }
        }


//       Set the title hint of search bar is available.
        if (hint == "") binding?.etSearch?.hint = title else
            binding?.etSearch?.hint = hint

//      Close button click listener. hide keyboard on dialog dismiss.
        binding?.closeButton?.setOnClickListener {
            hideKeyboard()
            dismiss()
        }
//      Filter the language as per search keyword.
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                languageListAdapter?.let {
                    // A null or empty text is passed through, and the adapter's filter decides
                    // what to show.
                    it.filter.filter(s?.toString())
                }
                lifecycleScope.launch {
                    // Android's Filter delivers results later, so the item count is checked after
                    // a short wait. If results arrive after 100 ms, the empty view reflects the
                    // previous count.
                    delay(100)
                    //  show empty layout verification.
                    val isEmpty = languageListAdapter?.itemCount == 0
                    if (isEmpty) binding?.emptyViewLanguage?.visibility =
                        View.VISIBLE else binding?.emptyViewLanguage?.visibility =
                        View.GONE
                }
            }
        })
    }

    /**
     * @param callback to be set to set value in parent who has requested bottom sheet.
     */
    @JvmName("setCallbackListener")
    fun setCallback(callback: LanguageInterface?) {
        // @JvmName keeps this method from clashing on the JVM with the setter generated for the
        // public callback property.
        this.callback = callback
    }

    override fun onResume() {
        super.onResume()
        // post back to show keyboard on ETTextView
        binding?.etSearch?.post { showKeyboard() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The parent gets "dismiss" whenever the view is destroyed, including after a collapse
        // that has already sent it.
        callback?.callbackMethod("dismiss", null)
        binding = null
    }

    companion object {
        /**
         * Both fields default to empty, so a sheet shown without setRequestedValues gets an empty
         * hint.
         */
        var hint: String = ""
        var title: String = ""
    }

    /**
     * Callback to the parent that requested the bottom sheet.
     */
    interface LanguageInterface {
        /**
         * The action names the event; the only action sent by this class is "dismiss", always with
         * a null languageMap.
         */
        fun callbackMethod(action: String, languageMap: LanguageMap?)

    }
}
