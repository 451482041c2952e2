/*
 * Suspends to fetch a user's connection request list from the repository.
 */
package com.syvodor.cabo.view

suspend fun MainActivityViewModel.getFriendRequestList(userId: String) =
    caboRepository.getConnectionRequestList(userId)
