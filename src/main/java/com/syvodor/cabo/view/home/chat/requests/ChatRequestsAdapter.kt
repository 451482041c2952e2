/*
 * Lists connection requests in a RecyclerView, inflating one data-bound item_chats_request row per
 * request. Each bind hands the row its ConnectionRequest and the click listener, then uses the
 * request's type to choose which action buttons show. The caller must set data and onClick before
 * any rows are bound.
 */
package com.syvodor.cabo.view.home.chat.requests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.ConnectionRequest
import com.syvodor.cabo.databinding.ItemChatsRequestBinding
import com.syvodor.cabo.utils.OnListItemClickListener

class ChatRequestsAdapter : RecyclerView.Adapter<ChatRequestsAdapter.ViewHolder>() {

    class ViewHolder(itemBinding: ItemChatsRequestBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val rowBinding: ItemChatsRequestBinding = itemBinding
    }

    /**
     * This is a plain property, so assigning a new list does not notify the adapter; getItemCount
     * reads its size, and an empty list gives zero rows.
     */
    var data: List<ConnectionRequest> = arrayListOf()
    /**
     * This must be assigned before the first bind, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClick: OnListItemClickListener

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (data.isNotEmpty()) {
            holder.rowBinding.data = data[position]
            holder.rowBinding.callBack = onClick
            // Type 4 requests only offer deletion
            if (data[position].type == 4) {
                holder.rowBinding.blockRequestButton.visibility = View.INVISIBLE
                holder.rowBinding.rejectButton.visibility = View.INVISIBLE
                holder.rowBinding.acceptButton.visibility = View.INVISIBLE
                holder.rowBinding.deleteButton.visibility = View.VISIBLE
            } else {
                holder.rowBinding.blockRequestButton.visibility = View.VISIBLE
                holder.rowBinding.rejectButton.visibility = View.VISIBLE
                holder.rowBinding.acceptButton.visibility = View.VISIBLE
                holder.rowBinding.deleteButton.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = DataBindingUtil.inflate<ItemChatsRequestBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_chats_request,
            parent,
            false
        )
        return ViewHolder(view)
    }

}
