package com.syvodor.cabo.view.home.friendlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.RowCaboInviteListBinding
import com.syvodor.cabo.utils.BaseVH
import com.syvodor.cabo.utils.OnListItemClickListener

/**
 * Holds the unfiltered source list; rows are drawn from filteredFriendList, a separate mutable
 * copy made at construction.
 */
class InviteContactListAdapter(var mFriends: List<Friend>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var onClick: OnListItemClickListener
    var filteredFriendList = mFriends?.toMutableList()
    var addAdmin = false
    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder's !! is only reached while a list
        // is present.
        return filteredFriendList?.size ?: 0
    }

    /**
     * Each position is its own view type, so a holder is never reused for a different position.
     */
    override fun getItemViewType(position: Int) = position

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [RecyclerView.ViewHolder.itemView] to reflect the item at the given
     * position.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BaseVH
        // Rows bind only once onClick has been assigned; binding earlier would leave the row's
        // callback unset.
        if (filteredFriendList!!.isNotEmpty() && ::onClick.isInitialized) {
            if (vh is FriendsViewHolder) {
                vh.setData(filteredFriendList!![position], onClick, addAdmin)
            }
        }
    }

    /**
     * Called when RecyclerView needs a new [RecyclerView.ViewHolder] of the given type to represent
     * an item.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<RowCaboInviteListBinding>(LayoutInflater.from(parent.context),
                R.layout.row_cabo_invite_list,
                parent,
                false)
        return FriendsViewHolder(binding)
    }

    fun setAdapterData(combinedList: List<Friend>?, searched: Boolean, addAdmin: Boolean) {
        // Replaces the contents of the existing filtered list rather than the list object, so
        // friends without a chatID are dropped from what is shown.
        this.addAdmin = true
        mFriends = combinedList?.filter { it.chatID != null }
        filteredFriendList?.clear()
        filteredFriendList?.addAll(mFriends ?: emptyList())
        notifyDataSetChanged()
    }

    class FriendsViewHolder(itemBinding: RowCaboInviteListBinding) : BaseVH(itemBinding) {
        val rowBinding: RowCaboInviteListBinding = itemBinding

        fun setData(userDetails: Friend, onClick: OnListItemClickListener, addAdmin: Boolean) {
            rowBinding.friend = userDetails
            rowBinding.callBack = onClick
            // The position is captured at bind time for the click callback; it is not refreshed if
            // rows move without a rebind.
            rowBinding.position = absoluteAdapterPosition
            if (addAdmin)
                // GONE removes the chat button's space in admin mode; INVISIBLE below keeps the
                // row layout aligned when there is no chatID.
                rowBinding.chatButton.visibility = View.GONE
            else
                rowBinding.chatButton.visibility = if (userDetails.chatID == null) View.INVISIBLE else View.VISIBLE
            // Flags are compared as the string "true"; any other value, including null, shows the
            // full name.
            rowBinding.tvFriendName.text = if (userDetails.isLastNamePrivate == "true") userDetails.firstName else "${userDetails.firstName} ${userDetails.lastName}"
            val isSelected = userDetails.isSelected
            // A value other than "true" or "false" leaves the button's image and visibility as
            // they were.
            if (isSelected == "true") {
                rowBinding.chatOrInviteButton.setImageResource(R.drawable.ic_check)
                rowBinding.chatOrInviteButton.visibility = View.VISIBLE
            } else if (isSelected == "false") {
                rowBinding.chatOrInviteButton.setImageResource(R.drawable.ic_box)
                rowBinding.chatOrInviteButton.visibility = View.VISIBLE
            }
            if (userDetails.primaryLanguage == "") {
            }
        }

    }
}
