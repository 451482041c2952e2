/*
 * Reacts to edits of the friend search field in AddUserToGroupFragment. Non-empty text filters the
 * adapter's friends on the device and restarts a paged server search from page zero. Emptying the
 * field cancels pending requests and re-marks selected friends in the fragment's sorted local
 * list. It then reloads the adapter with those local friends and toggles the empty view. All
 * state, including the adapter, pageNo, the selection and the binding, is read and written
 * directly on the fragment.
 */
package com.syvodor.cabo.view.home.chat.group

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import java.util.Locale

class SearchTextWatcher(
    private val fragment: AddUserToGroupFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        // Only a completely empty field takes the reset branch. Whitespace-only text goes through
        // the search branch.
        if (s.toString() != "") {
            val adapter = fragment.groupFriendsListAdapter
            val searchText = s?.toString()?.trim() ?: ""
            // A blank search leaves the adapter's filtered list as it is
            if (searchText.isEmpty()) {
                adapter.mFriends.toMutableList()
            } else {
                val filtered = mutableListOf<Friend>()
                for (friend in adapter.mFriends) {
                    // Name, email, scName and screenName are matched case-insensitively as
                    // substrings. The phone number, with its spaces removed, must end with the raw
                    // search text. First and last name are also joined with spaces stripped, so
                    // "ann lee" matches firstName "Ann" with lastName "Lee" through "annlee".
                    if (friend.firstName.lowercase(Locale.getDefault())
                            .contains(searchText.lowercase(Locale.getDefault()))
                        || friend.lastName.lowercase(Locale.getDefault())
                            .contains(searchText.lowercase(Locale.getDefault()))
                        || friend.emailAddress.lowercase(Locale.getDefault())
                            .contains(searchText.lowercase(Locale.getDefault()))
                        || friend.phoneNumber.replace(" ", "").endsWith(searchText)
                        || (friend.scName?.contains(
                            searchText,
                            true
                        ) ?: false)
                        || (friend.screenName?.contains(
                            searchText,
                            true
                        ) ?: false)
                        || "${friend.firstName.lowercase(Locale.getDefault())}${
                            friend.lastName.lowercase(Locale.getDefault())
                        }".replace(" ", "")
                            .contains(searchText.replace(" ", "").trim().lowercase(Locale.getDefault()))
                    ) {
                        filtered.add(friend)
                    }
                }
                // The filter always runs over the full mFriends list, not over the previous
                // result.
                adapter.filteredFriendList = filtered
            }
            // The adapter is refreshed after both the blank and the filtered case.
            adapter.notifyDataSetChanged()
            // This re-reads the field. Text such as "  " trims to empty, so no server search is
            // made.
            if (fragment.binding?.listInclude?.etSearch?.text?.toString()?.trim() != "") {
                // A new query always restarts paging at the first page.
                fragment.pageNo = 0
                fragment.viewModel.searchUserApi(
                    fragment.pageNo,
                    fragment.binding?.listInclude?.etSearch?.text?.toString()?.trim()
                )
            }

        } else {
            // Pending search requests are stopped before the local list is restored.
            fragment.viewModel.cancelApiCalls()
            fragment.mSelectedList?.forEach { friend ->
                var userExist = false
                // Friends are matched by chatID. isSelected is a string flag and is set to "true".
                fragment.sortedLocalFriend?.forEach {
                    if (it.chatID == friend.chatID) {
                        it.isSelected = "true"
                        userExist = true
                    }
                }

                if (userExist){
                    // indexOf uses Friend equality rather than chatID and returns -1 when no equal
                    // entry exists.
                    val f = fragment.sortedLocalFriend?.indexOf(friend)?:-1
                    if (f != -1) {
                        fragment.sortedLocalFriend?.get(f)?.isSelected = "true"
                    }
                }
            }
            // Entries with relation 4 or an empty first name are dropped, and only the first entry
            // per chatID is kept.
            val friendLis =
                fragment.sortedLocalFriend?.filterNot { it.relation == 4 || it.firstName.isEmpty() }
                    ?.distinctBy { it.chatID }?.toMutableList() ?: mutableListOf()
            fragment.groupFriendsListAdapter.setAdapterData(friendLis, false, true)
            // Visibility follows the unfiltered sortedLocalFriend list, not friendLis.
            if (fragment.sortedLocalFriend?.isEmpty() == true) {
                fragment.binding?.listInclude?.emptyView?.visibility = View.VISIBLE
                fragment.binding?.listInclude?.emptyView?.findViewById<TextView>(R.id.tvNoDataMain)?.visibility =
                    View.VISIBLE
            } else {
                fragment.binding?.listInclude?.emptyView?.visibility = View.GONE
                fragment.binding?.listInclude?.emptyView?.findViewById<TextView>(R.id.tvNoDataMain)
                    ?.visibility = View.GONE
            }
        }
    }
}
