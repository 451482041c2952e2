/*
 * Reacts to paged user-search results for FriendListFragment by merging locally filtered friends,
 * entries with relation 5 and the fetched users into one list that is unique by userID. It reads
 * and writes shared fragment state: pageNo, dFilteredList, mFilteredList, sortedFriend, isLoading
 * and isNextPageCalled. On page 0 it rebuilds dFilteredList from the search text, and later pages
 * append to it. When fewer than ten rows result, it asks the view model once for the next page,
 * whose result comes back into this observer.
 */
package com.syvodor.cabo.view.home.friendlist

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.Resource.Status

import sdk.chat.core.session.ChatSDK

/**
 * Updates the search list page by page. Only the SUCCESS status changes the list, and every status
 * hides the loading view.
 */
class FriendListSearchObserver(private val fragment: FriendListFragment): Observer<Any?> {
    // The null that clears a search (FriendListFragment, CaboContactSelectionFragment) only hides the loader.
    override fun onChanged(dataResponse: Any?) {
        when ((dataResponse as Resource<*>?)?.status){
            Status.SUCCESS ->{
                // Page 0 means a fresh search: when the trimmed text is not blank, the shown list
                // is cleared and mFilteredList is filtered again from sortedLocalFriend.
                if (fragment.pageNo == 0) {
                    if (fragment.binding?.etSearch?.text?.toString()?.trim() != "") {
                        fragment.dFilteredList?.clear()
                        fragment.setAdapterCommon(
                            fragment.dFilteredList ?: ArrayList()
                        )
                        fragment.mFilteredList =
                            fragment.filterList(
                                fragment.binding?.etSearch?.text?.toString()?.trim()?: "",
                                fragment.sortedLocalFriend?: ArrayList()
                            ) as ArrayList<Friend>?
                    }
                }
                // Entries with relation 5 go after the fetched users; entries with relation 2,
                // minus the signed-in chat user, go ahead of them.
                val caboContactsList = fragment.mFilteredList?.filter { it.relation == 5 }
                val friendsList = fragment.mFilteredList?.filter { it.relation == 2 }?.filter { it.chatID != ChatSDK.currentUser().entityID }
                friendsList?.let { fragment.dFilteredList?.addAll(it) }

                // Marker entry placed ahead of the fetched users
                val emptyObj = Friend()
                emptyObj.screenName = "@!%@@!%@@!%@"
                val usersList = ((dataResponse as Resource<*>).data as MutableList<Friend>?)
                // The marker is inserted at most once, and only when fetched users or relation-5
                // entries will follow it.
                if (fragment.dFilteredList?.contains(emptyObj) == false && (!usersList.isNullOrEmpty() || !caboContactsList.isNullOrEmpty()))
                    usersList?.add(0, emptyObj)
                fragment.sortedFriend = usersList
                caboContactsList?.let { it1 -> usersList?.addAll(it1) }
                usersList?.let { fragment.dFilteredList?.addAll(it) }
                // distinctBy keeps the first entry for each userID, so a friend already in the
                // list wins over the same user fetched from the server.
                val distinctList = fragment.dFilteredList?.distinctBy { it.userID } as MutableList<Friend>
                fragment.setAdapterCommon(
                    distinctList
                )
                fragment.isLoading = false
                // pageNo is an offset that steps by ten: a page-0 result with 4 rows requests
                // offset 10, and isNextPageCalled stops any further automatic request.
                if (distinctList.size < 10) {
                    if (!fragment.isNextPageCalled!!) {
                        fragment.isNextPageCalled = true
                        fragment.pageNo = fragment.pageNo + 10
                        fragment.viewModel.searchUserApi(
                            fragment.pageNo,
                            fragment.binding?.etSearch?.text?.toString()?.trim(),
                        )
                    }
                }
                // An empty result shows the empty view's title without its image.
                if (distinctList.size == 0) {
                    fragment.binding?.emptyView?.visibility = View.VISIBLE
                    fragment.binding?.emptyView?.findViewById<TextView>(R.id.tv_error_title)?.visibility =
                        View.VISIBLE
                    fragment.binding?.emptyView?.findViewById<AppCompatImageView>(R.id.iv_error)?.visibility =
                        View.GONE
                } else {
                    fragment.binding?.emptyView?.visibility = View.GONE
                    fragment.binding?.emptyView?.findViewById<TextView>(R.id.tv_error_title)?.visibility =
                        View.GONE
                }
            }
            else ->{

            }
        }
        fragment.hideLoadingProgress(R.id.include_loading)
    }
}
