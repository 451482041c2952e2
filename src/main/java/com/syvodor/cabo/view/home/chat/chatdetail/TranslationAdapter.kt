/*
 * Lists the translations of one chat message and marks each row as verified when its back
 * translation reads exactly like the message's original text. The host fills mTranslations and
 * notifies the adapter. onCreateViewHolder builds a data-bound row, and onBindViewHolder gives
 * that row its Translation and picks the verified or unverified icon. MessageListDiffUtils lets a
 * caller compute the changes between two translation lists.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.syvodor_api.translation.Translation
import com.syvodor.cabo.databinding.RowTranslationsListBinding
import com.syvodor.cabo.utils.BaseVH
import sdk.chat.core.dao.Message

class TranslationAdapter(
    private val messageDetails: Message
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list. The adapter never notifies itself, so any change needs a notify call
     * or a DiffUtil result dispatched to it.
     */
    val mTranslations = java.util.ArrayList<Translation>()

    override fun getItemCount(): Int {
        return mTranslations.size
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only rebound to the
     * same position and is never shared between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val messageListItemVH: BaseVH = holder as BaseVH

        // The isNotEmpty check guards the index below. Any holder that is not a
        // TranslationsViewHolder is left unbound.
        if (mTranslations.isNotEmpty() && messageListItemVH is TranslationsViewHolder) {

            mTranslations[position]?.let {
                if (messageListItemVH is TranslationsViewHolder) {
                    messageListItemVH.rowBinding.translation = it
                }
            }

            val originalText = messageDetails.text
            val backTranslatedText = mTranslations[position]?.backTranslatedText

            // Mark the row verified when the back translation matches the original text
            (messageListItemVH as TranslationsViewHolder).rowBinding.apply {
                // This is plain string equality, so case, spacing and punctuation must all match:
                // "Hello" against "hello" gets the cancel icon. Two null texts count as equal and
                // get the done icon.
                if (originalText == backTranslatedText) {
                    verifiedImageView.setImageResource(R.drawable.ic_done)
                    verifiedImageView.contentDescription = root.resources.getString(R.string.back_translation_verified)
                } else {
                    verifiedImageView.setImageResource(R.drawable.ic_cancel)
                    verifiedImageView.contentDescription = root.resources.getString(R.string.back_translation_unverified)
                }
            }
        }
    }

    class TranslationsViewHolder(
        itemBinding: RowTranslationsListBinding
    ) : BaseVH(itemBinding) {
        val rowBinding = itemBinding
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)

        val translationsListItem: RowTranslationsListBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.row_translations_list,
                parent,
                false
            )

        return TranslationsViewHolder(
            translationsListItem
        )
    }

    class MessageListDiffUtils(
        private val oldList: java.util.ArrayList<Translation>,
        private val newList: java.util.ArrayList<Translation>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int =
            oldList.size

        override fun getNewListSize(): Int =
            newList.size

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean =
            oldList[oldItemPosition].targetLanguageCode == newList[newItemPosition].targetLanguageCode

        /**
         * Contents are compared by targetLanguageCode only, the same test used for identity. An
         * entry whose text changes under the same code is therefore not reported as changed, and a
         * dispatched diff does not rebind its row.
         */
        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean =
            oldList[oldItemPosition].targetLanguageCode ==
                    newList[newItemPosition].targetLanguageCode
    }

}
