/*
 * Marks the friend as blocked by setting isBlocked to 1, then saves the whole record through the
 * repository.
 */
package com.syvodor.cabo.view

import com.syvodor.cabo.data.entities.Friend

suspend fun MainActivityViewModel.updateBlockUser(friend: Friend) {
        friend.isBlocked = 1
        caboRepository.insertFriendDetails(friend)
}
