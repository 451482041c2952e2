package com.syvodor.cabo.view.home.friendlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.RowMultiUsersListBinding
import com.syvodor.cabo.utils.OnListItemClickListener

class MultipleUsersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var onClick: OnListItemClickListener
    /**
     * Starts empty, so the list shows no rows until data is assigned.
     */
    var data: List<Friend> = ArrayList(1)

    override fun getItemCount(): Int {
        return data.size
    }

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
        val vh = holder as FriendsViewHolder
        // onClick must be assigned before the first bind, or reading the lateinit property throws.
        if (data.isNotEmpty()) vh.setData(data[position], onClick)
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
        val binding = DataBindingUtil.inflate<RowMultiUsersListBinding>(LayoutInflater.from(parent.context), R.layout.row_multi_users_list, parent, false)
        return FriendsViewHolder(binding)
    }

    class FriendsViewHolder(val rowBinding: RowMultiUsersListBinding) : RecyclerView.ViewHolder(rowBinding.root) {
        fun setData(userDetails: Friend, onClick: OnListItemClickListener) {
            rowBinding.friend = userDetails
            rowBinding.callBack = onClick
            // Only relation 2 honours a private last name; every other relation shows first and
            // last name together.
            rowBinding.tvFriendName.text = when (userDetails.relation) {
                2 -> {
                    if (userDetails.isLastNamePrivate == "true") userDetails.firstName
                    else "${userDetails.firstName} ${userDetails.lastName}"
                }
                else -> "${userDetails.firstName} ${userDetails.lastName}"
            }
        }
    }
}
