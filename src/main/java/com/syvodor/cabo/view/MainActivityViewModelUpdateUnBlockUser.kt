/*
 * Unblocks a friend in local storage, passing the repository the friend's user ID as a string.
 */
package com.syvodor.cabo.view

import com.syvodor.cabo.data.entities.Friend

suspend fun MainActivityViewModel.updateUnBlockUser(friend: Friend) {
        caboRepository.unblockLocalFriend(friend.userID.toString())
}
