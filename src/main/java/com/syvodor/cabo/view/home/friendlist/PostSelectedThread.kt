/*
 * Publishes the given chat thread, or null, to currentSelectedThread through postValue, so any
 * thread may call it.
 */
package com.syvodor.cabo.view.home.friendlist

internal fun FriendListFragment.postSelectedThread(thread: sdk.chat.core.dao.Thread?) {
    viewModel.currentSelectedThread.postValue(thread)
}
