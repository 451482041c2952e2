/*
 * Adapter that shows a list of Friend rows for group chat screens, each inflated from the
 * row_group_list data-binding layout and filled by FriendsViewHolder.bind. The count and every
 * bind read filteredFriendList, which setAdapterData and filterList replace before calling
 * notifyDataSetChanged. Flags set on the adapter (addAdmin, isFromViewAll, mThreadId,
 * mCurrentUser) are passed into each bind and decide which buttons and labels a row shows. A row
 * tap goes to mListener when mThreadId is non-empty and to onClick otherwise, and onClick must be
 * assigned before any row is bound.
 */
package com.syvodor.cabo.view.home.chat.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.databinding.RowGroupListBinding
import com.syvodor.cabo.utils.BaseVH
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.Utils
import java.util.Locale
import sdk.chat.core.dao.User
import com.syvodor.cabo.R

class GroupFriendsListAdapter(var mFriends: List<Friend>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mCurrentUser: User? = null
    var isFromViewAll: Boolean = false
    var addAdmin: Boolean = false
    var mListener: ItemClickListener? = null
    lateinit var onClick: OnListItemClickListener
    /**
     * Starts as a copy of the constructor list and is the list actually displayed; mFriends itself
     * is not read by binding.
     */
    var filteredFriendList: MutableList<Friend> =  mFriends.toMutableList()
    /**
     * An empty string means no thread: taps then go to onClick and no role label is shown; any
     * other value routes taps to mListener and enables role labels.
     */
    var mThreadId: String = ""


    override fun getItemCount(): Int {
        return filteredFriendList.size
    }

    // Every position gets its own view type
    override fun getItemViewType(viewType: Int): Int {
        // RecyclerView pools recycled holders per view type, so rows at different positions never
        // reuse each other's holder, while onCreateViewHolder ignores the type and builds the same
        // layout for all.
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BaseVH
        if (filteredFriendList.isEmpty()) {
        } else {
            // If onClick was never assigned, rows are left unbound; checking isInitialized avoids
            // the exception a lateinit read would throw.
            if (this::onClick.isInitialized && vh is FriendsViewHolder) {
                val holder = vh as FriendsViewHolder
                val model = filteredFriendList[position]

                holder.bind(model,onClick,mCurrentUser,isFromViewAll,mThreadId,mListener,addAdmin)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FriendsViewHolder(
            DataBindingUtil.inflate<RowGroupListBinding>(
                LayoutInflater.from(parent.context),
                com.syvodor.cabo.R.layout.row_group_list,
                parent,
                false
            )
        )
    }

    class FriendsViewHolder(itemBinding: RowGroupListBinding) :
        BaseVH(itemBinding) {
        val rowBinding: RowGroupListBinding = itemBinding

        fun bind(
            userDetails: Friend,
            onClick: OnListItemClickListener,
            mCurrentUser: User?,
            isFromViewAll: Boolean,
            mThreadId: String,
            mListener: ItemClickListener?,
            addAdmin: Boolean
        ) {

            rowBinding.friend = userDetails
            rowBinding.callBack = onClick
            rowBinding.position = absoluteAdapterPosition

            // INVISIBLE keeps the button's space in the row while GONE removes it. In add-admin
            // mode the button is GONE; otherwise it is hidden but keeps its space on the current
            // user's own row and when relation is 5.
            if (addAdmin) {
                rowBinding.chatButton.visibility = View.GONE
            } else {
                if (userDetails.chatID != mCurrentUser?.entityID) {
                    if (userDetails.relation != null && userDetails.relation == 5) {
                        rowBinding.chatButton.visibility = View.INVISIBLE
                    } else {
                        rowBinding.chatButton.visibility = View.VISIBLE
                    }
                } else {
                    rowBinding.chatButton.visibility = View.INVISIBLE
                }
            }
            // isSelected is a string: "true" and "false" pick the checked or unchecked image, and
            // any other non-empty value is treated as a role name further down.
            if (userDetails.isSelected == "true") {
                rowBinding.chatOrInviteButton.setImageResource(com.syvodor.cabo.R.drawable.selected)
                rowBinding.chatOrInviteButton.visibility = View.VISIBLE
            } else if (userDetails.isSelected == "false") {
                rowBinding.chatOrInviteButton.setImageResource(com.syvodor.cabo.R.drawable.unselected)
                rowBinding.chatOrInviteButton.visibility = View.VISIBLE
            } else {
                if (!userDetails.isSelected.isNullOrEmpty() && isFromViewAll) {
                    rowBinding.changeRole.visibility = View.VISIBLE
                } else {
                    rowBinding.changeRole.visibility = View.GONE
                }
                rowBinding.chatOrInviteButton.visibility = View.GONE
            }

            rowBinding.topContainer.setOnClickListener (object : OnSingleClickListener() {
                override fun onSingleClick() {
                    // In thread mode, tapping the current user's own row does nothing; a null
                    // chatID is passed on as an empty string.
                    if (mThreadId != "") {
                        if (userDetails.chatID != mCurrentUser?.entityID)
                            mListener?.onItemClickDetails(userDetails.chatID ?: "", mThreadId, (userDetails.userID).toString())
                    } else {
                        onClick.onListItemClick(
                            userDetails,
                            rowBinding.topContainer,
                            absoluteAdapterPosition
                        )
                    }
                }
            })

            if (userDetails.primaryLanguage == "") {
                rowBinding.tvLanguageOrInvite.visibility = View.INVISIBLE
            }

            // The last name is left out only when isLastNamePrivate is exactly "true".
            rowBinding.tvFriendName.text = if(!userDetails.isLastNamePrivate.isNullOrEmpty() && userDetails.isLastNamePrivate == "true"){
                "${userDetails.firstName}"
            } else{
                "${userDetails.firstName} ${userDetails.lastName}"
            }
            // For relation 2 or 5 the label shows the language's display name, and other relations
            // show the phone number. The zh_TW code is rewritten to zh-TW in the Friend object
            // itself before lookup, so the change stays on the model.
            if (userDetails.relation == 2 || userDetails.relation == 5) {

                if (userDetails.primaryLanguage == "zh_TW")
                    userDetails.primaryLanguage = "zh-TW"
                rowBinding.tvLanguageOrInvite.text = Utils.getLanguageMapWithCode(
                    rowBinding.tvLanguageOrInvite.context,
                    userDetails.primaryLanguage ?: ""
                ).displayName
            } else {
                rowBinding.tvLanguageOrInvite.text = userDetails.phoneNumber
            }
            // Role labels need both a role value and a thread. Matching ignores case, so "OWNER"
            // maps to R.string.admin, "admin" to R.string.moderator and "banned" to
            // R.string.banned. Any other value, such as "member", is shown as is with its first
            // letter capitalised, giving "Member".
            if(userDetails.isSelected != "" && mThreadId != ""){
                rowBinding.tvLanguageOrInvite.visibility = View.VISIBLE
                var role = if(userDetails.isSelected?.lowercase(Locale.getDefault()) == "owner".lowercase(Locale.getDefault())){
                    rowBinding.changeRole.context.getString(R.string.admin)
                }else if(userDetails.isSelected?.lowercase(Locale.getDefault()) == "admin".lowercase(Locale.getDefault())){
                    rowBinding.changeRole.context.getString(R.string.moderator)
                }else if(userDetails.isSelected?.lowercase(Locale.getDefault()) == "banned".lowercase(Locale.getDefault())){
                    rowBinding.changeRole.context.getString(R.string.banned)
                }else
                    userDetails.isSelected ?: ""
                // Outside view-all mode, changeRole shows the role and tvLanguageOrInvite is
                // overwritten with the raw primaryLanguage code, replacing the display name set
                // above.
                if(!isFromViewAll) {
                    rowBinding.changeRole.text = role.replaceFirstChar {
                        if (it.isLowerCase()) {
                            it.titlecase(Locale.getDefault())
                        } else {
                            it.toString()
                        }
                    }
                    rowBinding.tvLanguageOrInvite.text = userDetails.primaryLanguage
                }else{
                    // In view-all mode the two labels swap roles: changeRole shows the language
                    // code and tvLanguageOrInvite shows the role, with its background and padding
                    // cleared so it reads as plain text. The visibility change is posted, so it
                    // runs after this bind returns.
                    rowBinding.changeRole.post(Runnable {
                        rowBinding.changeRole.visibility = View.VISIBLE
                    })
                    rowBinding.changeRole.text = userDetails.primaryLanguage
                    rowBinding.tvLanguageOrInvite.text = role.replaceFirstChar {
                        if (it.isLowerCase()) {
                            it.titlecase(Locale.getDefault())
                        } else {
                            it.toString()
                        }
                    }
                    rowBinding.tvLanguageOrInvite.visibility = View.VISIBLE
                    rowBinding.tvLanguageOrInvite.setBackgroundResource(0)
                    rowBinding.tvLanguageOrInvite.setPadding(0,0,0,0)
                }
            }


            // A screen-name line is shown when either scName or screenName is a non-empty string.
            // Its visibility is changed through post, so it takes effect after this bind returns.
            if ((userDetails.scName != null && userDetails.scName != "") || (userDetails.screenName != null && userDetails.screenName != "")) {
                rowBinding.tvScreenName.post(Runnable {
                    rowBinding.tvScreenName.visibility = View.VISIBLE

                })


                rowBinding.tvScreenName.text = if (userDetails.scName != "") {

                    if (userDetails.scName != null) {
                        userDetails.scName
                    } else {
                        ""
                    }

                } else {
                    if (userDetails.screenName != null) {
                        userDetails.screenName
                    } else {
                        ""
                    }
                }
            } else {
                rowBinding.tvScreenName.post(Runnable {
                    rowBinding.tvScreenName.visibility = View.GONE
                })
            }
        }

    }

    /**
     * Stores the mode flags for later binds. mFriends keeps only the entries with a non-empty
     * firstName, but the displayed list receives every item, so unnamed entries still appear.
     * notifyDataSetChanged then rebinds all rows.
     */
    fun setAdapterData(items: MutableList<Friend>, isFromViewAll: Boolean = false, addAdmin: Boolean = false) {
        this.isFromViewAll = isFromViewAll
        this.addAdmin = addAdmin
        val filteredModeList = ArrayList<Friend>()
        for (s in items) {
            if (s.firstName.isNotEmpty())
                filteredModeList.add(s)
        }
        mFriends = filteredModeList.toMutableList()
        filteredFriendList = items.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Shows the friends of list whose display or screen name contains text, ignoring case; an
     * empty text shows the whole list.
     */
    fun filterList(text: String, list: List<Friend>) {
        // Filters the list passed in, not mFriends, and copies the result, so later changes to the
        // caller's list do not reach the display until this is called again.
        filteredFriendList = if (text.isEmpty()) list.toMutableList() else list.filter {
            // A null scName counts as no match, because the safe call yields null, which is not
            // equal to true.
            Utils.getDisplayName(it).contains(text, true) || it.scName?.contains(text, true) == true
        }.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Receives thread-mode row taps with the friend's chatID (or an empty string), the current
     * thread id and the friend's userID as a string.
     */
    interface ItemClickListener {
        fun onItemClickDetails(userId: String, threadId: String, senderId: String)
    }



}
