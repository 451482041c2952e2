/*
 * Shows contact-synced friends in a RecyclerView, binding each row to a friend, the click listener
 * and a position through data binding. The adapter keeps the source list in mFriends and displays
 * filteredFriendList, which setAdapterData refills. Rows bind only once onClick has been assigned,
 * so the listener must be set before the data is shown.
 */
package com.syvodor.cabo.view.home.friendlist

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.friend_list.ContactSyncFriend
import com.syvodor.cabo.databinding.RowCaboFriendListBinding
import com.syvodor.cabo.utils.BaseVH
import com.syvodor.cabo.utils.OnListItemClickListener

class ContactsFriendsListAdapter(var mFriends: List<ContactSyncFriend>?) :
    RecyclerView.Adapter<BaseVH>() {
    lateinit var onClick: OnListItemClickListener
    /**
     * Starts false; setAdapterData turns it on, and from then on every row hides its chat button.
     */
    var addAdmin = false
    /**
     * This is a copy of mFriends taken at construction. If mFriends was null, it starts empty.
     */
    var filteredFriendList: ArrayList<ContactSyncFriend>? = ArrayList(mFriends ?: emptyList())

    override fun getItemCount(): Int {
        return filteredFriendList?.size ?: 0
    }

    /**
     * Returning the position gives every row its own view type, so holders are not reused across
     * positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.row_cabo_friend_list, parent, false
        )

        return FriendsViewHolder(binding as RowCaboFriendListBinding)
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // A row bound before onClick is assigned keeps its inflated defaults until it is bound
        // again.
        if (filteredFriendList!!.isEmpty() || !::onClick.isInitialized) {
            return
        }
        // The holder's own adapter position goes to bind, while the friend is looked up by the
        // position argument.
        val pos = holder.absoluteAdapterPosition
        if (holder is FriendsViewHolder) {
            val friend = filteredFriendList!![position]
            holder.bind(friend, onClick, pos, addAdmin)
        }
    }

    fun setAdapterData(
        friends: List<ContactSyncFriend>?, isPrivate: Boolean, contactList: Boolean
    ) {
        addAdmin = true
        // Friends with a null chatID are dropped, so three friends with one null chatID give two
        // rows; a null list empties the adapter.
        mFriends = friends?.filter { friend ->
            friend.chatID != null
        }
        filteredFriendList?.clear()
        filteredFriendList?.addAll(mFriends ?: emptyList())
        notifyDataSetChanged()
    }

    class FriendsViewHolder(private val rowBinding: RowCaboFriendListBinding) :
        BaseVH(rowBinding) {
        fun bind(
            friend: ContactSyncFriend,
            onClick: OnListItemClickListener,
            position: Int,
            addAdmin: Boolean
        ) {
            rowBinding.friend = friend
            rowBinding.callBack = onClick
            rowBinding.position = absoluteAdapterPosition
            // With addAdmin set, the button is gone whatever the chatID; otherwise INVISIBLE keeps
            // its space for friends without one.
            if (addAdmin) rowBinding.chatButton.visibility = View.GONE
            else if (friend.chatID == null) rowBinding.chatButton.visibility = View.INVISIBLE
            else rowBinding.chatButton.visibility = View.VISIBLE

            // Only the exact string "true" hides the last name. In the full form, a null part
            // shows as the text null.
            rowBinding.tvFriendName.text =
                if (friend.isLastNamePrivate == "true") friend.firstName ?: "" else {
                    friend.firstName + " " + friend.lastName
                }

            // Both branches show the button; only the image marks whether the friend is selected.
            if (friend.isSelected) {
                rowBinding.chatOrInviteButton.setImageResource(R.drawable.ic_blackbox_select_active)
                rowBinding.chatOrInviteButton.visibility = View.VISIBLE
            } else {
                rowBinding.chatOrInviteButton.setImageResource(R.drawable.ic_black_square_button)
                rowBinding.chatOrInviteButton.visibility = View.VISIBLE
            }

            // Only an empty primaryLanguage hides the label; null leaves its visibility unchanged.
            if (friend.primaryLanguage == "") {
                rowBinding.tvLanguageOrInvite.visibility = View.INVISIBLE
            }


            // A null or empty screenName underlines the label and returns early, so its text is
            // never set here.
            if (friend.screenName == null || friend.screenName == "") {
                if (friend.screenName == null || friend.screenName!!.isEmpty()) {
                    // post runs the flag change later from the view's message queue, not during
                    // this bind.
                    rowBinding.tvScreenName.post {
                        rowBinding.tvScreenName.paintFlags =
                            rowBinding.tvScreenName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                    return
                }
            } else {
                // A non-empty screenName clears only the underline bit and then goes on to set the
                // text.
                rowBinding.tvScreenName.post {
                    rowBinding.tvScreenName.paintFlags =
                        rowBinding.tvScreenName.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                }
            }

            rowBinding.tvScreenName.text = if (friend.screenName == null) {
                ""
            } else {
                friend.screenName
            }
        }
    }
}
