/*
 * Shows a friend list in a RecyclerView with three kinds of row: import or invite headers, a
 * blocked-contacts title and friend rows, each inflated through data binding. Marker Friend
 * entries sit in the same list as real friends, and their screenName picks the header and title
 * rows. setAdapterData swaps the backing list and lets DiffUtil post item-level updates, while
 * onBindViewHolder fills each row and hands it the shared onClick listener. onClick must be
 * assigned before rows bind, or they are left unfilled.
 */
package com.syvodor.cabo.view.home.friendlist

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.ItemAllChatsTitleBinding
import com.syvodor.cabo.databinding.ItemFriendlistHeaderBinding
import com.syvodor.cabo.databinding.RowFriendsListBinding
import com.syvodor.cabo.utils.BaseVH
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.Utils

/**
 * The view type comes from screenName: exact marker strings select header or title rows, and
 * anything else is a friend row.
 */
class FriendsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for every row, markers included; setAdapterData replaces its contents in place,
     * and the diff callback reads it as the old list.
     */
    val mFriends = ArrayList<Friend>()
    /**
     * TYPE_FRIEND and TYPE_TITLE are view-type codes; the header type uses the literal 0, which
     * must stay distinct from both.
     */
    val TYPE_FRIEND = 1
    val TYPE_TITLE = 2
    /**
     * Listener bound into friend and header rows; while it is unset, onBindViewHolder returns
     * without binding anything.
     */
    lateinit var onClick: OnListItemClickListener

    override fun getItemCount(): Int {
        return mFriends.size
    }

    /**
     * The first two markers share view type 0, the header layout; onBindViewHolder tells them
     * apart by screenName.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mFriends[position].screenName) {
            "@!%@", "@!%@@!%@" -> 0
            "@!%@@!%@@!%@" -> TYPE_TITLE
            else -> TYPE_FRIEND
        }
    }

    override fun onBindViewHolder(holderP: RecyclerView.ViewHolder, position: Int) {
        val holder = holderP as BaseVH
        // Binding is skipped rather than failed when the listener is missing or the holder has no
        // adapter position; such a row keeps whatever it showed until it is bound again.
        if (!::onClick.isInitialized || holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return
        if (holder is FriendsViewHolder) {
            val item = mFriends[holder.absoluteAdapterPosition]
            if (item != null) {
                val onClickNotNull = onClick
                holder.rowBinding.apply {
                    friend = item
                    callBack = onClickNotNull
                    // For relation 2 or 5 with isLastNamePrivate equal to the string "true", only
                    // the first name is shown, e.g. "Anna"; every other case shows "Anna Lee",
                    // joined by one space.
                    tvFriendName.text = if (item.relation == 2 || item.relation == 5) {
                        if (item.isLastNamePrivate == "true") {
                            item.firstName
                        } else {
                            item.firstName + " " + item.lastName
                        }
                    } else {
                        item.firstName + " " + item.lastName
                    }

                    // Relation 2 or 5 shows the display name of the primary language, and any
                    // exception from the lookup is printed and swallowed; other relations show the
                    // phone number in the same view.
                    if (item.relation == 2 || item.relation == 5) {
                        try {
                            if (!item.primaryLanguage.isNullOrEmpty()) {
                                tvLanguageOrInvite.text = Utils.getLanguageMapWithCode(
                                    tvLanguageOrInvite.context,
                                    item.primaryLanguage ?: "en"
                                ).displayName
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        tvLanguageOrInvite.text = item.phoneNumber
                    }

                    // scName wins over screenName when both have text; if neither does, the
                    // screen-name view is hidden. Visibility is changed in a posted runnable, so
                    // it runs on the view's message queue after this bind returns.
                    if ((item.scName != null && item.scName!!.isNotEmpty())
                        || (item.screenName != null && item.screenName!!.isNotEmpty())
                    ) {
                        tvScreenName.post {
                            tvScreenName.visibility = View.VISIBLE
                        }
                        if (item.scName != null && item.scName!!.isNotEmpty()) {
                            tvScreenName.text = item.scName ?: ""
                        } else {
                            tvScreenName.text = item.screenName ?: ""
                        }
                    } else {
                        tvScreenName.post {
                            tvScreenName.visibility = View.GONE
                        }
                    }
                }
            }
        } else if (holder is AllChatsTitleViewHolder) {
            holder.rowBinding.apply {
                // Every title row gets the same blocked-contacts text and fixed styling, with its
                // image hidden, whatever item sits at that position.
                titleTextView.text = titleImageView.context.getString(R.string.blocked_contacts)
                titleTextView.textSize = 15f
                titleTextView.setPadding(0, 0, 0, 0)
                titleTextView.setTextColor(Color.parseColor("#FF03DAC5"))
                titleTextView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                titleImageView.visibility = View.GONE
            }
        } else if (holder is HeaderViewHolder) {
            val item = mFriends[holder.absoluteAdapterPosition]
            if (item != null) {
                val onClickNotNull = onClick
                holder.rowBinding.apply {
                    friend = item
                    callBack = onClickNotNull
                    // Only the first marker gets the import wording; the second falls through to
                    // the invite wording. Both use the same description string.
                    if (item.screenName == "@!%@") {
                        tvImport.text = btnImport.context.getString(R.string.import_contacts)
                        btnImport.text = btnImport.context.getString(R.string.import_rightwards)
                        tvDescription.text =
                            btnImport.context.getString(R.string.jhgfhjvc)
                    } else {
                        tvImport.text = btnImport.context.getString(R.string.invite_friends)
                        btnImport.text = btnImport.context.getString(R.string.invite_leftwards)
                        tvDescription.text =
                            btnImport.context.getString(R.string.jhgfhjvc)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: BaseVH
        // These viewType values must match what getItemViewType returns: 0 for headers, TYPE_TITLE
        // for the title, anything else for friend rows.
        when (viewType) {
            0 -> {
                val itemBinding = DataBindingUtil.inflate<ItemFriendlistHeaderBinding>(
                    inflater,
                    R.layout.item_friendlist_header,
                    parent,
                    false,
                    null
                )
                holder = HeaderViewHolder(itemBinding)
            }

            TYPE_TITLE -> {
                val itemBinding = DataBindingUtil.inflate<ItemAllChatsTitleBinding>(
                    inflater,
                    R.layout.item_all_chats_title,
                    parent,
                    false,
                    null
                )
                holder = AllChatsTitleViewHolder(itemBinding)
            }

            else -> {
                val itemBinding = DataBindingUtil.inflate<RowFriendsListBinding>(
                    inflater,
                    R.layout.row_friends_list,
                    parent,
                    false,
                    null
                )
                holder = FriendsViewHolder(itemBinding)
            }
        }
        return holder
    }

    fun setAdapterData(items: List<Friend>) {
        // The diff is computed before clear() because oldList is mFriends itself; clearing first
        // would compare against an empty list. Moves are not detected, so a reordered item is
        // reported as a removal plus an insertion. Example: old chat IDs [1, 2] and new [2] give
        // one removal at position 0.
        val diffCallBack = MessageListDiffUtils(mFriends, items)
        val result = DiffUtil.calculateDiff(diffCallBack, false)
        mFriends.clear()
        mFriends.addAll(items)
        // Updates are dispatched only after mFriends holds the new items, so the rebinds they
        // trigger read the new contents.
        result.dispatchUpdatesTo(this)
    }

    class FriendsViewHolder(itemBinding: RowFriendsListBinding) : BaseVH(itemBinding) {
        val rowBinding = itemBinding
    }

    class AllChatsTitleViewHolder(itemBinding: ItemAllChatsTitleBinding) : BaseVH(itemBinding) {
        val rowBinding = itemBinding
    }

    class HeaderViewHolder(itemBinding: ItemFriendlistHeaderBinding) : BaseVH(itemBinding) {
        val rowBinding = itemBinding
    }

    /**
     * Two items are the same row when their chatID matches; contents are compared with Friend's
     * equals, so a change in any compared field rebinds that row.
     */
    class MessageListDiffUtils(
        val oldList: ArrayList<Friend>,
        val newList: List<Friend>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].chatID == newList[newItemPosition].chatID
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
