/*
 * Shows chat threads in a RecyclerView and works out which rows changed. The adapter keeps its own
 * thread list. Each row is one data-bound layout, filled with the thread, the click callback, an
 * image URL and a group-type badge. MessageListDiffUtils compares two thread lists for DiffUtil by
 * entity ID and by a few shown fields.
 */
package com.syvodor.cabo.view.home.chat.allchats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.ItemAllChatsBinding
import com.syvodor.cabo.utils.BaseVH
import com.syvodor.cabo.utils.OnListItemClickListener
import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User
import sdk.chat.core.interfaces.ThreadType

class AllChatsAdapter  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned once in init and never reassigned, so it is never null here. Rows change only by
     * mutating this list, and the adapter must then be notified.
     */
    val data: ArrayList<Thread>?
    lateinit var onClick: OnListItemClickListener

    init {
        data = ArrayList(1)
    }

    class AllChatsViewHolder( itemBinding: ItemAllChatsBinding): BaseVH(itemBinding) {
    val rowBinding: ItemAllChatsBinding = itemBinding
    }

    override fun getItemViewType(position: Int): Int {
        // Every row reports the same view type, so onCreateViewHolder ignores viewType.
        return 3
    }

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (!data.isNullOrEmpty()) {

            if (holder is AllChatsViewHolder) {
                // Reads by the bound position. getOrNull gives null instead of
                // throwing if that position is outside data.
                val item: Thread? = data.getOrNull(position)
                // Reading onClick throws if it was never assigned, so it must be set before the
                // first row binds.
                val callBack = onClick
                holder.rowBinding.setData(item)
                holder.rowBinding.setCallBack(callBack)
                var otherUser:User?
                val thread = item

                val isDirectChat = thread?.type != null && thread.type == 2


                  // A null thread or null type fails the type-2 check. For type 2 the image is
                  // otherUser()'s avatarURL, or an empty string if either is null. Otherwise it is
                  // the thread's imageUrl, which may be null.
                  if (isDirectChat) {

                    otherUser=item?.otherUser()
                    holder.rowBinding.setImage(otherUser?.avatarURL ?: "")

                } else {
                    holder.rowBinding.setImage(item?.imageUrl)
                }

                // Every branch sets the badge visibility, so a recycled row that showed a badge
                // hides it again for other types or a null item.
                when (item?.type) {
                    ThreadType.Public -> {
                        holder.rowBinding.groupTypeImage.setVisibility(View.VISIBLE)
                        holder.rowBinding.groupTypeImage.setImageResource(R.drawable.ic_group_type_public)

                    }
                    ThreadType.PrivateGroup -> {
                        holder.rowBinding.groupTypeImage.setVisibility(View.VISIBLE)
                        holder.rowBinding.groupTypeImage.setImageResource(R.drawable.ic_group_type_private)
                    }
                    else -> {

                       holder. rowBinding.groupTypeImage.setVisibility(View.GONE)
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself.
        val rowBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.item_all_chats,
            parent,
            false
        ) as ItemAllChatsBinding
        return AllChatsViewHolder(rowBinding)
    }



    class MessageListDiffUtils(
        private val oldList: ArrayList<Thread>?,
        private val newList: ArrayList<Thread>?
    ) : DiffUtil.Callback() {

        /**
         * Rows match by entityID. For example, old [id 5, id 7] and new [id 7] pair old position 1
         * with new position 0. Two null IDs also match.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldEntityId = oldList?.get(oldItemPosition)?.entityID
            val newEntityId = newList?.get(newItemPosition)?.entityID

            return oldEntityId == newEntityId
        }

        override fun getOldListSize(): Int {
            return oldList?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newList?.size ?: 0
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldMessage = oldList?.get(oldItemPosition) ?: return false
            val newMessage = newList?.get(newItemPosition) ?: return false

            val oldThreadDisplayName=oldMessage.displayName
            val oldLastMessage=oldMessage.lastMessage()?.text
            val oldOtherUserName=oldMessage.otherUser()?.name
            val oldDate=oldMessage.lastMessageAddedDate

            // Contents match only if the other user's name, display name, last message text and
            // last-message date are all equal. Any difference rebinds the row.
            return oldOtherUserName==newMessage.otherUser()?.name
                    && oldThreadDisplayName==newMessage.displayName
                    && oldLastMessage==newMessage.lastMessage()?.text
                    && oldDate==newMessage.lastMessageAddedDate

        }
    }








}
