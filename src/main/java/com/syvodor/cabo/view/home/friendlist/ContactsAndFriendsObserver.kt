/*
 * Turns each emission of the contacts-and-friends list into what the invite screen shows. It keeps
 * the friends whose primaryLanguage is empty, sorts them by first name and stores the result in
 * fragment.sortedLocalFriend, replacing the previous list. Friends already held in
 * viewModel.mSelectedList are then marked as selected again, so earlier picks stay checked when
 * the data re-emits. An empty result switches to the import-contacts empty state and hides the
 * list and its search and select-all controls; otherwise the list goes to the adapter and those
 * controls are shown.
 */
package com.syvodor.cabo.view.home.friendlist

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend

class ContactsAndFriendsObserver(
    private val fragment: InviteSelectionFragment
) : Observer<List<Friend>> {
    override fun onChanged(value: List<Friend>) {
        // keep contacts without a primary language, sorted alphabetically by first name
        val sortedFriend = value.filter {
            it.primaryLanguage!!.isEmpty()
        }
        // A fresh ArrayList is assigned on each emission, so selection flags set on the previous
        // list's Friend objects are not carried over except through mSelectedList.
        fragment.sortedLocalFriend = ArrayList(sortedFriend.sortedBy { it.firstName })

        // Select the selected contacts to show as checked
        fragment.viewModel.mSelectedList?.forEach { friendSelected ->
            var isFriendFound = false
            // Matching is by chatID, so a selected friend is re-checked even when the new emission
            // holds a different Friend instance for the same chat.
            fragment.sortedLocalFriend?.forEach { friend ->
                if (friend.chatID == friendSelected.chatID) {
                    friend.isSelected = "true"
                    isFriendFound = true
                }
            }
            if (isFriendFound) {
                // indexOf depends on Friend's own equality rather than chatID, so this second step
                // marks an entry only when it equals the selected object; a chatID match alone is
                // already handled by the loop above.
                val index = fragment.sortedLocalFriend?.indexOf(friendSelected) ?: -1
                if (index != -1) {
                    fragment.sortedLocalFriend?.get(index)?.isSelected = "true"
                }
            }
        }
        fragment.viewModel.settingsRepository.caboFriendsFromCont
        // The empty state points the user at importing contacts: the tutorial image is swapped to
        // the add-contacts drawable, and tvAddContacts gets the import text.
        if (fragment.sortedLocalFriend?.isEmpty() == true) {
            fragment.binding?.list?.emptyView?.visibility = View.VISIBLE
            fragment.binding?.clParent?.findViewById<TextView>(R.id.tvAddContacts)?.visibility =
                View.VISIBLE
            fragment.binding?.clParent?.findViewById<TextView>(R.id.tvAddContacts)?.text =
                fragment.getString(R.string.txt_import_contact)
            fragment.binding?.list?.emptyView?.findViewById<AppCompatImageView>(R.id.ivTutorialView)
                ?.setImageResource(R.drawable.ic_add_contacts)
            fragment.binding?.list?.emptyView?.findViewById<AppCompatImageView>(R.id.ivTutorialView)
                ?.visibility=View.VISIBLE
            fragment.binding?.list?.testContactsRecyclerView?.visibility = View.GONE
            fragment.binding?.list?.etSearch?.visibility = View.GONE
            fragment.binding?.list?.tvSelectAll?.visibility = View.GONE
            fragment.binding?.list?.ivSelectAll?.visibility = View.GONE
            fragment.binding?.list?.tvSelectedNum?.visibility = View.GONE
            fragment.binding?.list?.ivSearch?.visibility = View.GONE
        } else {
            fragment.binding?.list?.emptyView?.visibility = View.GONE
            fragment.binding?.clParent?.findViewById<TextView>(R.id.tvAddContacts)?.visibility =
                View.GONE
            // searched = false and addAdmin = true are the same arguments handleAllSelect passes
            // when it redraws the full list.
            fragment.contactsFriendsListAdapter.setAdapterData(
                fragment.sortedLocalFriend, searched = false, addAdmin = true
            )
            fragment.binding?.list?.testContactsRecyclerView?.visibility = View.VISIBLE
            fragment.binding?.list?.etSearch?.visibility = View.VISIBLE
            fragment.binding?.list?.tvSelectAll?.visibility = View.VISIBLE
            fragment.binding?.list?.ivSelectAll?.visibility = View.VISIBLE
            fragment.binding?.list?.tvSelectedNum?.visibility = View.VISIBLE
            fragment.binding?.list?.ivSearch?.visibility = View.VISIBLE
        }
    }
}
