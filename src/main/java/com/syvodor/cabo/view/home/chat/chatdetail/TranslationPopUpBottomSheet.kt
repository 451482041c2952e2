/*
 * Shows the translations of one chat message in a bottom sheet and labels the language the message
 * was written in. The message comes from the shared companion field, which must be set before the
 * sheet is shown. The user's language code comes from the activity-scoped ChatListViewModel.
 * onViewCreated parses the message's stored translation JSON, gives the adapter every translation
 * not aimed at the user's language, and picks the label from a source language code.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.syvodor_api.translation.TranslateTextResponse
import com.syvodor.cabo.data.entities.syvodor_api.translation.Translation
import com.syvodor.cabo.databinding.TranslationPopupBottomsheetLayoutBinding
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import sdk.chat.core.dao.Message

class TranslationPopUpBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * Static, so one value serves every instance: a newly shown sheet displays whatever was
         * last assigned, and null leaves the list without an adapter.
         */
        var messageDetails : Message? = null
    }

    var binding : TranslationPopupBottomsheetLayoutBinding? = null

    val viewModel : ChatListViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set in onCreate so it is already in place when the dialog is built later.
        setStyle(
            STYLE_NORMAL,  R.style.AppBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment adds the returned root to its container
        // itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.translation_popup_bottomsheet_layout, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.messageData = messageDetails
        val gson = Gson()
        // A missing value becomes the string "null", which Gson parses to a null response, so the
        // list and the label both fall back. A direct chat stores the plain translated text, not
        // JSON; that also gives a null response.
        val response = runCatching {
            gson.fromJson(messageDetails?.valueForKey("translated-text").toString().trim(), TranslateTextResponse::class.java)
        }.getOrNull()

        val translation: ArrayList<Translation>? = response?.translations?.let {
            val originalLanguage = it.toMutableList() as ArrayList<Translation>
            val iter = originalLanguage.iterator()
            while (iter.hasNext()) {
                val it = iter.next()
                // Drops entries already in the user's language. With languageCode "en" and targets
                // en and fr, only the fr entry stays.
                if (it.targetLanguageCode == viewModel.languageCode) {
                    iter.remove()
                }
            }
            originalLanguage

        }

        val adapter = messageDetails?.let { TranslationAdapter(it) }
        binding?.translationRecyclerview?.adapter = adapter
        adapter?.let { translationAdapter ->
            val items = translation?.toMutableList() ?: arrayListOf<Translation>()
            val mTranslations = translationAdapter.mTranslations
            // Diff the current items against the new ones before replacing them
            val diffResult = mTranslations?.let {
                DiffUtil.calculateDiff(TranslationAdapter.MessageListDiffUtils(it, ArrayList(items)), true)
            }
            mTranslations?.clear()
            mTranslations?.addAll(items)
            // Dispatched after the list is replaced, so the adapter binds the new items when it is
            // notified.
            diffResult?.dispatchUpdatesTo(translationAdapter)
        }

        val translationSameAsOriginalText: ArrayList<Translation>? = response?.translations?.let {
            val originalLanguage = arrayListOf<Translation>()
            it.forEach { translation ->
                if (translation.targetLanguageCode == viewModel.languageCode) {
                    originalLanguage.add(translation)
                }
            }
            originalLanguage
        }

        if (translationSameAsOriginalText.isNullOrEmpty()) {
            // When no entry targets the user's language, the first translation's source code is
            // used. With no translations at all, an empty code is passed.
            binding?.language = Utils.getLanguageMapWithCode(requireActivity(), response?.translations?.getOrNull(0)?.sourceLanguageCode ?: "")?.displayName
        }else {
            // When entries do target the user's language, the source code of the first such entry
            // is used.
            binding?.language = Utils.getLanguageMapWithCode(requireActivity(), translationSameAsOriginalText[0].sourceLanguageCode ?: "")?.displayName
        }
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
    }
}
