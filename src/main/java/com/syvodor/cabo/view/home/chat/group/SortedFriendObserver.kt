/*
 * Handles a sorted friend list result; statuses other than SUCCESS are ignored. On the first page
 * with search text entered, it rebuilds the fragment's filtered list from the locally sorted
 * friends that match the query, then appends the delivered friends. Friends already in a selected
 * thread are flagged "hide". The adapter gets the filtered list without relation 4 entries or
 * blank first names, deduplicated by userID, and then the loading flag and empty view are updated.
 */
package com.syvodor.cabo.view.home.chat.group

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import android.widget.TextView
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.Resource
import java.util.Locale

class SortedFriendObserver(
    private val fragment: AddUserToGroupFragment
) : Observer<Resource<java.util.ArrayList<Friend>?>> {

    override fun onChanged(sortedFriend: Resource<java.util.ArrayList<Friend>?>) {
        when (sortedFriend.status) {
            Resource.Status.SUCCESS -> {
                val groupFriendsListAdapter =
                    fragment.groupFriendsListAdapter
                // Local filtering runs only for page 0; later pages just append to the existing
                // filtered list.
                if (fragment.pageNo == 0) {
                    val searchText =
                        fragment.binding?.listInclude?.etSearch?.text?.toString()
                            ?.trim()
                    // A null search text also passes this check: query then becomes empty and the
                    // whole local list is copied unfiltered.
                    if (searchText != "") {
                        groupFriendsListAdapter.filteredFriendList.clear()
                        val query: String =
                            fragment.binding?.listInclude?.etSearch?.text?.toString()
                                ?.trim() ?: ""
                        // A null sortedLocalFriend gives an empty source, so the filtered list
                        // starts empty.
                        val FriendList = fragment.sortedLocalFriend ?: arrayListOf()

                        fragment.mFilteredList = if (query.isEmpty()) {
                            FriendList.toMutableList()
                        } else {
                            val locale = Locale.getDefault()
                            val filteredList = ArrayList<Friend>()
                            for (row in FriendList) {
                                // A friend matches if first name, last name or email contains the
                                // query case-insensitively, if the phone without spaces ends with
                                // it, if scName or screenName contains it case-sensitively, or if
                                // first plus last name without spaces contains the spaceless
                                // query; e.g. "Ann Lee" matches "Ann" and "Lee" through "annlee".
                                if (containsLowercased(query, locale, row.firstName.lowercase(locale), false) ||
                                    containsLowercased(query, locale, row.lastName.lowercase(locale), false) ||
                                    containsLowercased(query, locale, row.emailAddress.lowercase(locale), false) ||
                                    row.phoneNumber.replace(" ", "").endsWith(query, false) ||
                                    row.scName?.contains(query) == true || row.screenName
                                        ?.contains(query) == true ||
                                    (row.firstName.lowercase(locale) + row.lastName.lowercase(locale)).replace(
                                        " ",
                                        ""
                                    ).contains(
                                        query.replace(" ", "").trim().lowercase(locale))
                                ) {
                                    filteredList.add(row)
                                }
                            }
                            filteredList
                        }
                    }
                }
                fragment.sortedFriend = sortedFriend.data
                // The delivered page is appended after any local matches; nothing is added when
                // mFilteredList is null.
                fragment.mFilteredList?.addAll(sortedFriend.data as List<Friend>)
                fragment.mSelectedList?.let { list ->
                    list.map { friend ->
                        val selected = fragment.mFilteredList
                            ?.filter { it.chatID.equals(friend.chatID, false) }?.lastOrNull()
                        if (selected != null) {
                            friend.copy(
                                isSelected = selected.isSelected
                            )
                        } else {
                            friend
                        }
                    }
                }
                fragment.mSelectedThreadList?.let { list ->
                    if (list.isNotEmpty())
                        // For each selected thread, every filtered friend sharing its chatID gets
                        // isSelected set to "hide".
                        list.forEach { thread ->
                            var isUserInGroup = false
                            fragment.mFilteredList?.forEach {
                                if (it.chatID == thread.chatID) {
                                    it.isSelected = "hide"
                                    isUserInGroup = true
                                }
                            }
                            if (isUserInGroup) {
                                val mFilteredListNonNullable =
                                    fragment.mFilteredList
                                // The thread object itself is also looked up by equality and, if
                                // found, flagged the same way.
                                val foundItemIndex =
                                    mFilteredListNonNullable?.indexOf(thread) ?: -1
                                if (foundItemIndex != -1) {
                                    val foundItem =
                                        mFilteredListNonNullable?.get(foundItemIndex)
                                    foundItem?.isSelected = "hide"
                                }
                            }
                        }

                }
                // distinctBy keeps the first entry per userID, so a local match placed before an
                // appended duplicate wins.
                groupFriendsListAdapter.setAdapterData(
                    (fragment.mFilteredList?.filter {
                        it.relation != 4 && it.firstName.isNotEmpty()
                    }?.distinctBy { it.userID } as ArrayList<Friend>?) ?: ArrayList(),
                    false,
                    true,
                )
                fragment.groupSelectedListAdapter?.notifyDataSetChanged()
                // Clearing isLoading lets SearchScrollListener request the next page again.
                fragment.isLoading = false
                // The empty view follows mFilteredList's size before the relation and name
                // filtering.
                if (fragment.mFilteredList?.size == 0) {
                    fragment.binding?.listInclude?.emptyView?.apply {
                        visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_no_data_found)?.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.iv_no_data_found)?.visibility =
                            View.GONE
                    }
                } else {
                    fragment.binding?.listInclude?.emptyView?.apply {
                        visibility = View.GONE
                        findViewById<TextView>(R.id.tv_no_data_found)?.visibility = View.GONE
                    }
                }
            }
            else -> {}
        }
    }
}
