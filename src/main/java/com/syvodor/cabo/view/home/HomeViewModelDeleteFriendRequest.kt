/*
 * Deletes a friend connection request by user id through the repository.
 */
package com.syvodor.cabo.view.home

suspend fun HomeViewModel.deleteFriendRequest(userId: Long) =
    caboRepository.deleteFriendConnectionRequestByUserId(userId)
