/*
 * Shows ScreenName entries in a RecyclerView. The adapter keeps a mutable list that callers fill,
 * and it inflates one data-bound row per entry. The view holder copies each entry into that row
 * and into a Friend bound to it, along with the click listener given to the adapter. A DiffUtil
 * callback matches entries by screen name and compares their contents with data-class equality.
 */
package com.syvodor.cabo.view.login

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.RowFriendsListBinding
import com.syvodor.cabo.utils.BaseVH
import com.syvodor.cabo.utils.OnListItemClickListener

class ProfileAdapter(val onItemClickListener:OnListItemClickListener):RecyclerView.Adapter<BaseVH>(){
    /**
     * Callers change this list directly and the adapter keeps no copy, so every change must be
     * followed by a notify call or a dispatched diff.
     */
    val screenNames = ArrayList<ScreenName>()

    override fun getItemCount(): Int {
        return screenNames.size
    }

    /**
     * The safe cast skips binding for any holder that is not a FriendsViewHolder;
     * onCreateViewHolder only ever builds that type.
     */
    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        (holder as? FriendsViewHolder)?.bind(screenNames[position], onItemClickListener)
    }

    /**
     * Each position is reported as its own view type, so a holder is never reused at a different
     * position. onCreateViewHolder ignores the value and builds the same row for every type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseVH {
        val binding=DataBindingUtil.inflate<RowFriendsListBinding>(
            LayoutInflater.from(parent.context)
            ,R.layout.row_friends_list
            ,parent
            ,false
        )
        // FriendsViewHolder is a BaseVH.
        return FriendsViewHolder(binding)
    }

    class FriendsViewHolder(private val rowBinding: RowFriendsListBinding):
        BaseVH(rowBinding){
        fun bind(userDetails: ScreenName, onItemClickListener: OnListItemClickListener) {
            rowBinding.apply {

                tvFriendName.text = userDetails.firstName
                tvScreenName.text=userDetails.screenName
                // A new Friend is built on every bind from the entry's image name, screen name and
                // first name, and it is set as the row's friend binding variable.
                rowBinding.friend= Friend().apply {
                    imageName=userDetails.imageName
                    scName=userDetails.screenName
                    name=userDetails.firstName
                }
                callBack=onItemClickListener
            }
        }

    }

    class MessageListDiffUtils(private val oldList: List<ScreenName>?, private val newList: List<ScreenName>?):
        DiffUtil.Callback(){
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Two entries count as the same item only when their screen names are equal; the names
            // and image are compared later in areContentsTheSame.
            return oldList?.get(oldItemPosition)?.screenName==newList?.get(newItemPosition)?.screenName
        }

        override fun getOldListSize(): Int {
            // A null list counts as empty, so a diff from or to null removes or inserts every row.
            return oldList?.size?:0
        }

        override fun getNewListSize(): Int {
            return newList?.size?:0
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Data-class equality compares all three fields, so a changed first name or image name
            // triggers a rebind.
            return oldList?.get(oldItemPosition)==newList?.get(newItemPosition)
        }
    }
}
