/*
 * Reacts to finished edits in FriendListFragment's search box. It works on that fragment's
 * dFilteredList, sortedLocalFriend, pageNo and isNextPageCalled and on its view model's search and
 * cancel calls, so those fields must be set before typing starts.
 */
package com.syvodor.cabo.view.home.friendlist

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.hideKeyboard

/**
 * Drives the list from the search box: non-blank text filters locally and queries the server,
 * while blank text restores the local friend list.
 */
class SetupSearchTextWatcher(private val fragment: FriendListFragment) : TextWatcher {

    /**
     * Only afterTextChanged acts; the other two callbacks are empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Text of only whitespace counts as blank, because both branches compare the trimmed text.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (editable?.trim().toString() != "") {
            // Remove duplicates based on chatID
            val updatedList = fragment.dFilteredList?.distinctBy { it.chatID }?.toMutableList()
            fragment.dFilteredList = updatedList
            updatedList?.let {
                // Local matches are shown at once, before the server search below returns.
                fragment.setAdapterCommon(fragment.filterList(editable?.toString()?.trim() ?: "", it))
            }

            // Progress is shown before the query starts, and the search response path is left to
            // hide it.
            fragment.showLoadingProgress(R.id.include_loading)
            // Rechecks the text through the binding, so the query sent is the field's current
            // trimmed text.
            if (fragment.binding?.etSearch?.text?.toString()?.trim() != "") {
                // A new query restarts paging at page 0 and clears the next-page flag, so earlier
                // pages are not appended to it.
                fragment.isNextPageCalled = false
                fragment.pageNo = 0
                fragment.viewModel.searchUserApi(fragment.pageNo, fragment.binding?.etSearch?.text?.toString()?.trim())
            }
        } else {
            // Cancelling keeps a pending search response from replacing the local list restored
            // below.
            fragment.viewModel.cancelApiCalls()
            if (editable?.trim().toString() != "") {
                fragment.hideKeyboard()
            }

            // A null sortedLocalFriend shows an empty list.
            fragment.setAdapterCommon(fragment.sortedLocalFriend ?: arrayListOf())

            // Adjust empty view visibility
            val emptyText = fragment.binding?.emptyView?.findViewById<TextView>(R.id.emptyText)
            // Only an empty, non-null list shows the empty view; a null sortedLocalFriend hides it
            // even though an empty list is shown.
            if (fragment.sortedLocalFriend?.size == 0) {
                fragment.binding?.emptyView?.visibility = View.VISIBLE
                emptyText?.visibility = View.VISIBLE
            } else {
                fragment.binding?.emptyView?.visibility = View.GONE
                emptyText?.visibility = View.GONE
            }
        }
    }
}
