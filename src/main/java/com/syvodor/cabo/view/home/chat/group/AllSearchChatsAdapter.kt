/*
 * Feeds a RecyclerView with one flat list of ThreadModel rows that mixes section headers and chat
 * rows, which are told apart only by each row's name. getItemViewType marks the four title names
 * as view type 6 and every other row as 3. onCreateViewHolder inflates a title layout or a
 * search-chat layout from that type, and onBindViewHolder fills it. The adapter owns the data
 * list, and setAdapterData diffs the old rows against the new ones with SearchListDiffUtils before
 * it swaps the contents. onClick must be assigned before any row binds, because every bind reads
 * it.
 */
package com.syvodor.cabo.view.home.chat.group

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.R
import com.syvodor.cabo.databinding.ItemAllChatsSearchBinding
import com.syvodor.cabo.databinding.ItemAllChatsTitleBinding
import com.syvodor.cabo.utils.BaseVH
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.view.home.chat.ThreadModel
import sdk.chat.core.interfaces.ThreadType

class AllSearchChatsAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list that setAdapterData replaces in place. It is also passed to SearchListDiffUtils
     * as the old list, so its contents must still be the old rows while the diff is computed.
     */
    val data = ArrayList<ThreadModel>()
    /**
     * Passed to every bound row. Binding a row before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClick: OnListItemClickListener
    /**
     * Handed to every title row, but only the public groups title reads it: once it is true, that
     * row's progress bar is hidden.
     */
    var isPublicAdded = false

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * For example, a row named "more_group_title" gets type 6, while a chat row with any other
     * name, or with a null name, gets type 3. A negative position skips the lookup and also
     * returns 3.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= 0) {
            val allChatsModel = data[position]
            return when (allChatsModel.name) {
                "public_group_title", "my_group_title", "more_group_title", "report_group_title" -> {
                    6
                }
                else -> {
                    3
                }
            }
        }
        return 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Picks the binding path from the holder's class rather than from the view type, and
        // returns early when there is no data.
        val myViewHolder = holder as BaseVH
        if (data.isEmpty()) return
        if (myViewHolder is AllChatsTitleViewHolder) {
            // Reads the row through absoluteAdapterPosition rather than through the position
            // argument.
            val allChatsModel = data[myViewHolder.absoluteAdapterPosition]
            val context = myViewHolder.context
            // A title-type row whose name matches none of these branches binds nothing, so the
            // holder keeps whatever it showed before.
            when (allChatsModel.name) {
                "report_group_title" -> {
                    val reported = context.getString(R.string.reported_message_title)
                    myViewHolder.setView(
                        reported,
                        allChatsModel,
                        onClick,
                        isPublicAdded
                    )
                }
                "more_group_title" -> {
                    val more = context.getString(R.string.more)
                    myViewHolder.setView(more, allChatsModel, onClick, isPublicAdded)
                }
                "my_group_title" -> {
                    val my_groups_branches = context.getString(R.string.title_my_groups)
                    myViewHolder.setView(
                        my_groups_branches,
                        allChatsModel,
                        onClick,
                        isPublicAdded
                    )
                }
                "public_group_title" -> {
                    val public_groups_branches =
                        context.getString(R.string.title_public_groups)
                    myViewHolder.setView(
                        public_groups_branches,
                        allChatsModel,
                        onClick,
                        isPublicAdded
                    )
                }
            }

        } else if (myViewHolder is AllChatsViewHolder) {
            val allChatsModel = data[myViewHolder.absoluteAdapterPosition]
            myViewHolder.rowBinding.data = allChatsModel
            myViewHolder.rowBinding.callBack = onClick
            myViewHolder.rowBinding.image = allChatsModel.imageUrl
            // Public and private groups each get their own lock icon. Every other type hides the
            // icon, so a recycled holder does not keep a stale one.
            when (allChatsModel.type) {
                ThreadType.Public -> {
                    myViewHolder.rowBinding.groupTypeImage.visibility = View.VISIBLE
                    myViewHolder.rowBinding.groupTypeImage.setImageResource(R.drawable.green_lock)
                }
                ThreadType.PrivateGroup -> {
                    myViewHolder.rowBinding.groupTypeImage.visibility = View.VISIBLE
                    myViewHolder.rowBinding.groupTypeImage.setImageResource(R.drawable.icon_lock)
                }
                else -> {
                    myViewHolder.rowBinding.groupTypeImage.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only type 3 makes a chat row; any other type makes a title row. The parent's context is
        // passed in so setView can resolve string resources.
        return if (viewType == 3)
            AllChatsViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_all_chats_search,
                    parent,
                    false
                )
            )
        else
            AllChatsTitleViewHolder(
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.item_all_chats_title,
                    parent,
                    false
                ),
                parent.context
            )
    }

    class AllChatsTitleViewHolder(
        itemBinding: ItemAllChatsTitleBinding,
        val context: Context
    ) :
        BaseVH(itemBinding) {
        val rowBinding: ItemAllChatsTitleBinding = itemBinding

        /**
         * Styles a header row. It decides which style to apply by comparing the resolved title
         * text, not the row's name.
         */
        fun setView(
            title: String,
            data: ThreadModel,
            callBack: OnListItemClickListener,
            isPublicAdded: Boolean
        ) {
            rowBinding.data = data
            rowBinding.callBack = callBack
            rowBinding.titleTextView.text = title
            // The spinner shows only on the public groups title, and only when publicLoader is
            // true and isPublicAdded is false. For example, loader true and added false makes it
            // visible; loader true and added true hides it.
            if (title == this.context.getString(R.string.title_public_groups) && data.publicLoader) {
                if (isPublicAdded == false) {
                    rowBinding.progressBar2.visibility = View.VISIBLE
                } else {
                    rowBinding.progressBar2.visibility = View.GONE
                }
            } else {
                rowBinding.progressBar2.visibility = View.GONE
            }
            // On the reported title, an imageUrl of "red" acts as a flag. It switches the title to
            // the alert text color and shows the notification bubble.
            if (title == this.context.getString(R.string.reported_message_title)) {
                if (data.imageUrl == "red") {
                    rowBinding.titleTextView.setTextColor(Color.parseColor("#ff4343"))
                    rowBinding.ivNotificationBubble.visibility = View.VISIBLE
                } else {
                    rowBinding.titleTextView.setTextColor(Color.parseColor("#32353a"))
                    rowBinding.ivNotificationBubble.visibility = View.GONE
                }
            } else if (title == "More") {
                rowBinding.titleTextView.setTextColor(Color.parseColor("#32353a"))
                rowBinding.titleTextView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                rowBinding.titleTextView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                rowBinding.ivNotificationBubble.visibility = View.GONE
            } else {
                rowBinding.titleTextView.setTextColor(Color.parseColor("#32353a"))
                rowBinding.titleTextView.setBackgroundColor(Color.parseColor("#eef2f6"))
                rowBinding.titleTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                rowBinding.ivNotificationBubble.visibility = View.GONE
            }
            // The arrow icon reflects whether the section is expanded.
            if (data.isExpanded) rowBinding.titleImageView.setImageResource(R.drawable.arrow_down_blue)
            else rowBinding.titleImageView.setImageResource(R.drawable.icons8_sort_down)
        }
    }

    class AllChatsViewHolder(itemBinding: ItemAllChatsSearchBinding) :
        BaseVH(itemBinding) {
        val rowBinding: ItemAllChatsSearchBinding = itemBinding
    }

    /**
     * Either list may be null, and a null list counts as size 0.
     */
    class SearchListDiffUtils(
        private val oldList: ArrayList<ThreadModel>?,
        private val newList: List<ThreadModel>?
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldListItem = oldList?.getOrNull(oldItemPosition)
            val newListItem = newList?.getOrNull(newItemPosition)

            // Rows are matched by entityID. Two rows whose IDs are both null count as the same
            // item.
            return oldListItem?.entityID == newListItem?.entityID
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses get rather than getOrNull. DiffUtil only passes positions that are inside both
            // list sizes.
            val oldListItem = oldList?.get(oldItemPosition) ?: return false
            val newListItem = newList?.get(newItemPosition) ?: return false

            // Check individual properties of oldListItem and newListItem
            return oldListItem.type?.let {
                // Items without a name, date or last message count as unchanged
                if (oldListItem.name == null || oldListItem.lastMsgDate == null || oldListItem.lastMessageString == null) {
                    return true
                }
                it == newListItem.type &&
                        oldListItem.name == newListItem.name &&
                        oldListItem.lastMsgDate == newListItem.lastMsgDate &&
                        oldListItem.lastMessageString == newListItem.lastMessageString &&
                        oldListItem.publicLoader == newListItem.publicLoader &&
                        // A title row shows its reported flag (imageUrl) and arrow (isExpanded)
                        oldListItem.imageUrl == newListItem.imageUrl &&
                        oldListItem.isExpanded == newListItem.isExpanded
            } ?: true
        }
    }

    /**
     * A null or empty list is ignored, which leaves the current rows on screen.
     */
    fun setAdapterData(list: List<ThreadModel>?) {
        if (!list.isNullOrEmpty()) {
            val searchListDiffUtils = SearchListDiffUtils(
                data, list
            )
            // The diff must be calculated before data is cleared, because this callback holds the
            // same data list as its old list; clearing first would compare the new rows with
            // themselves. Passing true lets DiffUtil report reordered rows as moves.
            val diffResult = DiffUtil.calculateDiff(searchListDiffUtils, true)
            data.clear()
            data.addAll(list)
            // Updates are dispatched only after the list holds the new rows, so rebinding
            // triggered by the notifications reads the new contents.
            diffResult.dispatchUpdatesTo(this)
        }
    }

}
