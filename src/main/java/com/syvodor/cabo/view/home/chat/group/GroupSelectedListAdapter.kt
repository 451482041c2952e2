/*
 * Backs a RecyclerView of selected group members. Each row is bound through data binding to its
 * Friend, the shared click callback and its position. isFrom picks the mode. With "groupDetails",
 * rows show role labels and hide the remove control. With any other value, only the logged-in
 * user's row shows the label and every other row shows remove. setAdapterData swaps the backing
 * list in place, so rows only change once the adapter is notified.
 */
package com.syvodor.cabo.view.home.chat.group

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.databinding.RowGroupListSelectedBinding
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.R

class GroupSelectedListAdapter(
    public val filteredFriendList:ArrayList<Friend>, public val onClick:OnListItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**Binding view holder with item view*/
    class FriendsViewHolder(itemBinding:RowGroupListSelectedBinding):RecyclerView.ViewHolder(itemBinding.getRoot()) {
        val rowBinding: RowGroupListSelectedBinding =itemBinding
    }

    var loggedUser:User?=null
    var isFrom = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates without attaching to the parent; the cast assumes this layout generates
        // RowGroupListSelectedBinding.
        return FriendsViewHolder( DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), com.syvodor.cabo.R.layout.row_group_list_selected, parent, false)as RowGroupListSelectedBinding)
    }

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position:Int) {
        val itemHolder: FriendsViewHolder = holder as FriendsViewHolder
        val currentPosition = itemHolder.absoluteAdapterPosition
        // The index comes from the holder's absolute adapter position, not from the position
        // argument.
        val currentUser:Friend = filteredFriendList[currentPosition]
        val from = isFrom
        val loggedUser = this.loggedUser
        val onClick = this.onClick
        val binding:RowGroupListSelectedBinding=itemHolder.rowBinding
        binding.friend = currentUser
        binding.callBack = onClick
        binding.position = itemHolder.absoluteAdapterPosition
            // Only relations 2 and 5 respect the private last-name flag. For example, relation 5
            // with "true" shows just the first name, while relation 3 with "true" still shows both
            // names.
            binding.tvFriendName.text = if (currentUser.relation==2 || currentUser.relation==5) {
                if (currentUser.isLastNamePrivate == "true") {
                    currentUser.firstName
                } else {
                    "${currentUser.firstName} ${currentUser.lastName}"
                }
            } else {
                "${currentUser.firstName} ${currentUser.lastName}"
            }
        if (from == "groupDetails") {
            binding.removeUser.visibility = GONE
            // The role check ignores case. A null isSelected is neither role, so the label is
            // hidden. Visibility changes go through post, so they apply after this bind returns.
            if (currentUser.isSelected?.lowercase() != "admin" && currentUser.isSelected?.lowercase() != "owner") {
                // If the current user is neither an admin nor an owner
                binding.adminTitle.post { binding.adminTitle.visibility = GONE}
            } else {
                binding.adminTitle.post { binding.adminTitle.visibility = VISIBLE}
            }
            // A stored "owner" displays the admin string and "admin" displays the moderator
            // string; any other value is shown as it is.
            when (currentUser.isSelected?.lowercase()) {
                "owner" -> {
                    binding.adminTitle.text = binding.adminTitle.context.getString(R.string.admin)
                }

                "admin" -> {
                    binding.adminTitle.text = binding.adminTitle.context.getString(R.string.moderator)
                }

                else -> {
                    binding.adminTitle.text = currentUser.isSelected
                }
            }
        }else
        {
            // Group List Selected Details
            /**Show admin title to logged In user, remove option to others*/
            if (loggedUser != null && loggedUser.chatID == currentUser.chatID.toString()) {
                // The friend's chatID is converted to a string before it is compared. When there
                // is no logged user, every row gets the remove control.
                binding.adminTitle.visibility = VISIBLE
                binding.removeUser.visibility = GONE
            } else {
                binding.adminTitle.visibility = GONE
                binding.removeUser.visibility = VISIBLE
            }
        }
    }

    override fun getItemCount():Int {
        return filteredFriendList.size
    }

    /**update the entire list*/
    fun setAdapterData(items:List<Friend>) {
        // This clears and refills the same list instance the constructor received, so the caller's
        // list changes too.
        this.filteredFriendList.clear()
        this.filteredFriendList.addAll(items)
    }

}
