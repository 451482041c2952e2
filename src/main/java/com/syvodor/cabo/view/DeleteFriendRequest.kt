/*
 * Removes the stored friend connection request for one user through the repository.
 */
package com.syvodor.cabo.view

suspend fun MainActivityViewModel.deleteFriendRequest(userId: Long){
    caboRepository.deleteFriendConnectionRequestByUserId(userId)
}
