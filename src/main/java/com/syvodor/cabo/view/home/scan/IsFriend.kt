/*
 * Blocks the caller on the repository lookup and returns true when a friend has this chat id.
 */
package com.syvodor.cabo.view.home.scan

import kotlinx.coroutines.runBlocking

fun ScanViewModel.isFriend(id: String): Boolean {
    return runBlocking {
        val friend = caboRepository.getFriendWithChatID(id)
        if (friend == null) {
            false
        } else {
            true
        }
    }
}
