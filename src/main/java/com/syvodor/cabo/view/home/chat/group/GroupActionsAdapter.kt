/*
 * Shows chat messages as rows of item_chat_action_details. setAdapterData sorts the incoming
 * messages by date, diffs them against the current data with MessageListDiffUtils, replaces data
 * and dispatches the changes. onBindViewHolder fills each row. Report and resolved markers take
 * their text and action from a JSON payload, while other messages show their translation when one
 * exists. Each row also gets a relative date and the sender's avatar.
 */
package com.syvodor.cabo.view.home.chat.group

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.ItemChatActionDetailsBinding
import com.syvodor.cabo.utils.BaseVH
import com.syvodor.cabo.utils.Utils
import com.google.gson.Gson
import sdk.chat.core.dao.Message

class GroupActionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The rows on screen, in date order; changed only by setAdapterData.
     */
    val data = ArrayList<Message>(1)

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position is its own view type, so a holder is only recycled for a row at the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseVH = holder as BaseVH

        if (data.isEmpty() || baseVH !is ToChatsViewHolder) return

        // Reads the row through the holder's absoluteAdapterPosition, not the position argument.
        val message = data[baseVH.absoluteAdapterPosition]
        val binding = baseVH.rowBinding

        binding.data = message
        // Messages with these marker texts carry a JSON ThreadDetailsReport in "translated-text"
        // instead of a translation.
        if (message.valueForKey("text") == "@-chat-report-@" || message.valueForKey("text") == "@-chat-resolved-@") {

            val jsonString = message.valueForKey("translated-text").toString()
            val gson = Gson()

            // If this yields null, the message text is set to null and the action line is hidden.
            val threadDetailReport: ThreadDetailsReport? = gson.fromJson(jsonString, ThreadDetailsReport::class.java)

            binding.textViewMsg1.text = threadDetailReport?.reportedMessageText
            // The action line is shown only for a non-null, non-empty actionTaken.
            if (threadDetailReport?.actionTaken != null && threadDetailReport?.actionTaken != "") {
                binding.tvActionTaken.visibility = VISIBLE
                binding.tvActionTaken.text = threadDetailReport?.actionTaken
            } else {
                binding.tvActionTaken.visibility = GONE
            }

        } else {
            // An empty or missing translation (an image) keeps whatever text the binding's data set.
            if (message.valueForKey("translated-text")?.toString()?.isNotEmpty() == true) {
                binding.textViewMsg1.text = message.valueForKey("translated-text").toString()
            }

        }
        // Without a date, the date view keeps its current text.
        if (message.date != null) {
            binding.textViewDate.text =
                Utils.getTimeSpanString(binding.textViewDate.context, message.date)
        }

        // The avatar is loaded only for a non-empty URL; otherwise the image view keeps what it
        // already shows.
        if (!message.sender?.avatarURL.isNullOrEmpty()) {

            Glide.with(binding.imageView16)
                .load(message?.sender?.avatarURL)
                .override(300, 300)
                .placeholder(R.drawable.ic_placeholder)
                .into(binding.imageView16)
        }


    }

    /**
     * Two rows count as the same item when their dates are equal, and as unchanged when their ids
     * are equal.
     */
    class MessageListDiffUtils(
        val oldList: ArrayList<Message>,
        val newList: ArrayList<Message>
    ) :
        DiffUtil.Callback() {
        override fun areContentsTheSame(
            oldItemPosition: Int, newItemPosition: Int
        ): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            return oldList[oldItemPosition].date == newList[newItemPosition].date
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemChatActionDetailsBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_chat_action_details,
            parent,
            false
        )

        return ToChatsViewHolder(binding)
    }

    /**
     * oldList is the same ArrayList object as data, so the diff must be computed before data is
     * cleared. detectMoves is true, so reordered dates come out as moves.
     */
    fun setAdapterData(items: List<Message>) {

        // get the difference using DiffUtil
        val result = DiffUtil.calculateDiff(
            MessageListDiffUtils(
                this.data,
                ArrayList(items.sortedBy { data -> data.date })
            ), true
        )

        // clear the list and add new items
        this.data.clear()
        this.data.addAll(items.sortedBy { data -> data.date })
        // Dispatched after data holds the new list, so the counts the RecyclerView sees match the
        // reported changes.
        result.dispatchUpdatesTo(this)
    }

    /**
     * rowBinding exposes the typed binding that onBindViewHolder fills.
     */
    class ToChatsViewHolder(itemBinding: ItemChatActionDetailsBinding) :
        BaseVH(itemBinding) {
        val rowBinding = itemBinding
    }
}
