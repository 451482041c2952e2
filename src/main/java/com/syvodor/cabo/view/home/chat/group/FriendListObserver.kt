/*
 * Rebuilds the add-to-group contact list each time the friend list changes. The list is sorted
 * into sortedLocalFriend, and users in mSelectedList are flagged "true". Friends with relation 4
 * or an empty first name are then dropped, and duplicates by chatID removed, before the list goes
 * to groupFriendsListAdapter. After that, IDs in userEntityIDs are flagged "hide", and the
 * selected-users strip is refreshed.
 */
package com.syvodor.cabo.view.home.chat.group

import com.syvodor.cabo.view.home.chat.ChatListViewModel

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.lifecycle.Observer
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend

class FriendListObserver(private val fragment: AddUserToGroupFragment) : Observer<Any?> {

    override fun onChanged(friends: Any?) {
        // The result of getSortedContacts replaces the fragment's list, so selection is restored
        // below from mSelectedList by matching chatID.
        fragment.sortedLocalFriend = ChatListViewModel.getSortedContacts(friends as List<Friend>)

        // Updating the new list from the existing list
        fragment.mSelectedList?.map { selectedUser ->
            var isSelectedUserFound = false
            // Matching is by chatID, so a selected user is flagged even when the friend object is
            // a different instance; map is used only for its side effects.
            fragment.sortedLocalFriend?.map { existingUser ->
                if (existingUser.chatID == selectedUser.chatID) {
                    existingUser.isSelected = "true"
                    isSelectedUserFound = true
                }
            }

            if (isSelectedUserFound) {
                // Getting the position of the selected user from the list
                val positionOfSelectedUser = fragment.sortedLocalFriend?.indexOf(selectedUser) ?: -1
                if (positionOfSelectedUser != -1) {
                    val sortedFriend = fragment.sortedLocalFriend?.get(positionOfSelectedUser)
                    sortedFriend?.isSelected = "true"
                }
            }
        }

        // Example: [A relation 4, B relation null, C with empty firstName, D, D2 sharing D's
        // chatID] yields [B, D], keeping the first of each chatID.
        val finalAddFriendList: ArrayList<Friend>? = fragment.sortedLocalFriend?.filter { friend ->
            friend.relation == null || friend.relation != 4
        }?.filter { it.firstName.isNotEmpty() }?.distinctBy { it.chatID }?.toCollection(ArrayList())

        fragment.groupFriendsListAdapter.setAdapterData(finalAddFriendList ?: arrayListOf(), false, true)

        // If there are no matching contacts, show relative error message
        if (finalAddFriendList != null && finalAddFriendList.size == 0) {
            // Only a non-null empty list shows the empty view; a null sortedLocalFriend produces a
            // null list and takes the else branch.
            fragment.binding?.listInclude?.emptyView?.visibility = VISIBLE
            fragment.binding?.listInclude?.emptyView?.findViewById<TextView>(R.id.setup)?.visibility = VISIBLE
        } else {
            // If there are matching invitation contacts available it displays the new sorted local friends
            fragment.binding?.listInclude?.root?.visibility = VISIBLE
            fragment.binding?.listInclude?.testContactsRecyclerView?.visibility = VISIBLE

            // If there are matching invitation contacts available it hide the error message
            fragment.binding?.listInclude?.emptyView?.visibility = GONE
            fragment.binding?.listInclude?.emptyView?.findViewById<TextView>(R.id.setup)?.visibility = GONE
            fragment.binding?.chatLoadingAnimation?.visibility = GONE
        }

        // This is also true when sortedLocalFriend is null, because null != true.
        if (fragment.sortedLocalFriend?.isEmpty() != true) {
            // Checking if user has existing group or user ids
            if (fragment.userEntityIDs.isNotEmpty()) {
                fragment.userEntityIDs.map { userIds ->
                    val positionOfSelectedUser = fragment.groupFriendsListAdapter.filteredFriendList.filter { it.chatID == userIds }
                    if (positionOfSelectedUser.isNotEmpty()) {
                        val indexOfPositionOfSelectedUser = fragment.groupFriendsListAdapter.filteredFriendList.indexOf(positionOfSelectedUser?.get(0))
                        if (indexOfPositionOfSelectedUser != -1) {
                            val finalAddFriendItem = fragment.groupFriendsListAdapter.filteredFriendList[indexOfPositionOfSelectedUser]
                            // Set after the "true" pass, so "hide" overrides selection for any
                            // friend whose chatID is in userEntityIDs.
                            finalAddFriendItem.isSelected = "hide"
                        }
                    }
                }
            }

            // Deduplicating by chatID shows one entry even if a user was added to mSelectedList
            // twice.
            fragment.groupSelectedListAdapter?.setAdapterData(fragment.mSelectedList?.distinctBy { it.chatID }?.toCollection(ArrayList()) ?: arrayListOf())
            fragment.groupSelectedListAdapter?.notifyDataSetChanged()
            if (fragment.binding?.selectedContact != null) {
                if ((fragment.mSelectedList?.size ?: 0) == 0) {
                    fragment.binding?.selectedContact?.visibility = GONE
                } else {
                    fragment.binding?.selectedContact?.visibility = VISIBLE
                }
            }
        }
    }
}
