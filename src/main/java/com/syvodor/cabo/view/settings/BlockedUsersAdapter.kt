/*
 * Binds a list of blocked Friend entries into item_blocked_users rows for a RecyclerView. Each row
 * gets its Friend, the shared click listener and its own position through data binding.
 */
package com.syvodor.cabo.view.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.ItemBlockedUsersBinding
import com.syvodor.cabo.utils.OnListItemClickListener

class BlockedUsersAdapter : RecyclerView.Adapter<BlockedUsersAdapter.FriendsViewHolder>() {

    /**
     * Replacing the list does not refresh the view on its own, so callers must trigger a notify
     * after assigning it.
     */
    var data: List<Friend> = arrayListOf()

    /**
     * Must be assigned before the first row is bound, because onBindViewHolder reads it and a
     * lateinit that is not yet set throws.
     */
    lateinit var onClick: OnListItemClickListener

    class FriendsViewHolder(itemBinding: ItemBlockedUsersBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val rowBinding: ItemBlockedUsersBinding = itemBinding
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: FriendsViewHolder, position: Int) {

        // With an empty list getItemCount is 0, so binding is not requested at all.
        if (data.isNotEmpty()) {
            val item = data[position]
            with(holder.rowBinding) {
                setData(item)
                setCallBack(onClick)
                // The position lets the listener tell which row was clicked.
                setIndex(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendsViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_blocked_users, parent, false
        )
        val rowBinding = binding as ItemBlockedUsersBinding
        return FriendsViewHolder(rowBinding)
    }

}
