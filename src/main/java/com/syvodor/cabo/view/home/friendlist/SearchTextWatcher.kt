/*
 * Filters the invite-selection list as the user types and keeps the empty-state and select-all
 * views in step with the result. Non-empty text filters the adapter's mFriends into
 * filteredFriendList, refreshes the adapter and sets the empty view from the match count. Cleared
 * text instead reapplies the view model's selections to sortedLocalFriend by chatID, then shows
 * the empty view only if that list is empty.
 */
package com.syvodor.cabo.view.home.friendlist

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import java.util.Locale

class SearchTextWatcher(
    private val fragment: InviteSelectionFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Only an exactly empty string takes the restore branch; text made only of spaces goes to
        // the filter branch and trims to empty there.
        val isTextEmpty = s.toString() == ""
        if (!isTextEmpty) {
            val searchText = s?.toString()?.trim() ?: ""
            val adapter = fragment.contactsFriendsListAdapter
            // For a whitespace-only query filteredFriendList is left unchanged, so the count check
            // below reads the previous filter result.
            if (searchText.isEmpty()) {
                adapter.mFriends?.toMutableList()
            } else {
                // match on name, e-mail, phone number ending or full name without spaces
                val filteredList = ArrayList<Friend>()
                for (friend in adapter.mFriends!!) {
                    val locale = Locale.getDefault()
                    // Query "annal" matches Anna Lee through the joined lowercase names "annalee";
                    // query "234" matches phone "+49 151 234" because spaces are stripped from the
                    // phone number only, and it must end with the query exactly as typed.
                    if (friend.firstName.lowercase(locale).contains(searchText.lowercase(locale)) ||
                        friend.lastName.lowercase(locale).contains(searchText.lowercase(locale)) ||
                        friend.emailAddress.lowercase(locale).contains(searchText.lowercase(locale)) ||
                        friend.phoneNumber.replace(" ", "").endsWith(searchText) ||
                        (friend.firstName.lowercase(locale) + friend.lastName.lowercase(locale))
                            .replace(" ", "")
                            .contains(searchText.replace(" ", "").trim().lowercase(locale))
                    ) {
                        filteredList.add(friend)
                    }
                }
                adapter.filteredFriendList = filteredList
            }

            fragment.contactsFriendsListAdapter.notifyDataSetChanged()

            // At least one match hides the empty view and shows the select-all controls; zero
            // matches shows the import-contact prompt and hides select-all.
            if ((fragment.contactsFriendsListAdapter.filteredFriendList?.toList()?.size
                    ?: 0) > 0
            ) {
                fragment.binding?.list?.emptyView?.visibility = View.GONE
                fragment.binding?.list?.emptyView?.findViewById<TextView>(R.id.tvAddContacts)?.visibility =
                    View.GONE
                fragment.binding?.list?.emptyView?.findViewById<AppCompatImageView>(R.id.ivTutorialView)?.visibility = View.GONE

                fragment.binding?.list?.tvSelectAll?.visibility = View.VISIBLE
                fragment.binding?.list?.ivSelectAll?.visibility = View.VISIBLE
            } else {
                fragment.binding?.list?.emptyView?.findViewById<TextView>(R.id.tvAddContacts)?.text =
                    fragment.getString(R.string.txt_import_contact)
                fragment.binding?.list?.emptyView?.findViewById<AppCompatImageView>(R.id.ivTutorialView)
                    ?.setImageResource(R.drawable.ic_add_contacts)
                fragment.binding?.list?.emptyView?.findViewById<RelativeLayout>(R.id.rlLogout)?.visibility =
                    View.VISIBLE
                fragment.binding?.list?.emptyView?.findViewById<ImageView>(R.id.ivTutorialView)?.visibility =
                    View.VISIBLE
                fragment.binding?.list?.emptyView?.findViewById<TextView>(R.id.tvAddContacts)?.visibility =
                    View.VISIBLE
                fragment.binding?.list?.tvSelectAll?.visibility = View.GONE
                fragment.binding?.list?.ivSelectAll?.visibility = View.GONE
            }
        } else {
            // Each selected entry sets isSelected to the string "true" on every local friend with
            // the same chatID.
            fragment.viewModel.mSelectedList?.forEach { friendSelected ->
                var isFriendFound = false
                fragment.sortedLocalFriend?.forEach { friend ->
                    if (friend.chatID == friendSelected.chatID) {
                        friend.isSelected = "true"
                        isFriendFound = true
                    }
                }
                if (isFriendFound) {
                    // indexOf matches by Friend equality, not by chatID, so this extra step finds
                    // an entry only if an equal object is in sortedLocalFriend.
                    val index = fragment.sortedLocalFriend?.indexOf(friendSelected) ?: -1
                    if (index != -1) {
                        fragment.sortedLocalFriend?.get(index)?.isSelected = "true"
                    }
                }
            }
            // Here the empty view depends only on whether sortedLocalFriend is empty; a null list
            // fails the size check and hides it.
            if (fragment.sortedLocalFriend?.size == 0) {
                fragment.binding?.list?.emptyView?.visibility = View.VISIBLE
                fragment.binding?.clParent?.findViewById<TextView>(R.id.tvAddContacts)?.visibility =
                    View.VISIBLE
            } else {
                fragment.binding?.list?.emptyView?.visibility = View.GONE
                fragment.binding?.clParent?.findViewById<TextView>(R.id.tvAddContacts)?.visibility =
                    View.GONE
            }
        }

    }
}
