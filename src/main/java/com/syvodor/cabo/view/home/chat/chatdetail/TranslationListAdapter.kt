/*
 * Shows back-translations in alternating row colors, each row listing the languages it passed
 * through and the back-translated text. Rows are held as WeakReferences, so a Translation that has
 * been collected leaves its row unbound. TranslationListDiffUtils compares plain Translation lists
 * by language code and by equality.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.syvodor_api.translation.Translation
import com.syvodor.cabo.databinding.TranslationItemBinding
import java.lang.ref.WeakReference

class TranslationListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list and notify the adapter. The adapter keeps no strong reference to the
     * translations.
     */
    val translationsList: ArrayList<WeakReference<Translation>> = ArrayList()

    override fun getItemCount(): Int = translationsList.size

    override fun getItemViewType(position: Int): Int = position

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lastItemVH: TranslationsViewHolder = holder as TranslationsViewHolder
        // get() returns null once the Translation has been collected, and in that case nothing in
        // the row is set.
        val translation = translationsList[position].get()
        translation?.let {
            // Alternate row background colors
            if (lastItemVH.absoluteAdapterPosition % 2 == 0) {
                lastItemVH.rowBinding.topLayer.setBackgroundColor(Color.parseColor("#ebfffa"))
            } else {
                lastItemVH.rowBinding.topLayer.setBackgroundColor(Color.parseColor("#a5f7e1"))
            }
            // joinToString separates entries with a comma and a space, so [en, fr] shows as "en,
            // fr". An empty list leaves the view's existing text in place.
            val language = it.backTranslatedLanguageList.joinToString()
            if (it.backTranslatedLanguageList.isNotEmpty()) {
                lastItemVH.rowBinding.textViewLanguage.text = language
            }
            lastItemVH.rowBinding.textViewText.text = it.backTranslatedText
        }
    }

    class TranslationsViewHolder(itemBinding: TranslationItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val rowBinding: TranslationItemBinding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val translationsListItem: TranslationItemBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.translation_item,
                parent,
                false
            )
        return TranslationsViewHolder(translationsListItem)
    }

    class TranslationListDiffUtils(
        private val oldList: ArrayList<Translation>,
        private val newList: List<Translation>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].targetLanguageCode == newList[newItemPosition].targetLanguageCode

        /**
         * Contents use Translation's own equals, unlike identity, which checks only
         * targetLanguageCode. A changed text under the same code is therefore reported as changed
         * and its row is rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

    }
}
