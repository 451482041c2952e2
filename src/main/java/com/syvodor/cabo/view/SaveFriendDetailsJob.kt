/*
 * Saves a friend: sets relation to 2, deletes their chat user, inserts the friend, then deletes
 * their friend connection request.
 */
package com.syvodor.cabo.view

import com.syvodor.cabo.data.entities.Friend

suspend fun MainActivityViewModel.saveFriendDetailsJob(friend: Friend) {
    friend.relation = 2
    caboRepository.deleteChatUser(friend.chatID ?: "")
    caboRepository.insertFriendDetails(friend)
    //Also delete the connection request
    caboRepository.deleteFriendConnectionRequestByUserId(friend.userID)
}
