/*
 * Reports whether a stored friend has the given chat ID.
 */
package com.syvodor.cabo.view.home

internal suspend fun HomeViewModel.isFriend(id: String): Boolean {
    return caboRepository.getFriendWithChatID(id) != null
}
