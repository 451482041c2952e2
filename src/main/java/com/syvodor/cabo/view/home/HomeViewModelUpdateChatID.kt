/*
 * Sends the user's chat ID to the server. Only after a SUCCESS result does it store the ID
 * locally, through the repository's single-argument updateChatID.
 */
package com.syvodor.cabo.view.home

import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.model.ChatIdUpdateGetRequest
import com.syvodor.cabo.utils.Resource

internal suspend fun HomeViewModel.updateChatID(user: User) {
    val chatIdRequest = ChatIdUpdateGetRequest()
    chatIdRequest.chatID = user.chatID
    chatIdRequest.userID = user.userID

    // Skips the request when either ID is null or empty, which also keeps the later !! on chatID
    // from failing.
    if (chatIdRequest.chatID.isNullOrEmpty() || chatIdRequest.userID.isNullOrEmpty()) return

    caboRepository.updateChatID(chatIdRequest).run {
        when (status) {
            Resource.Status.SUCCESS -> {
                println("Cabo Log Update chatID success")
                // The local store only happens here, so ERROR or LOADING results change nothing
                // locally.
                caboRepository.updateChatID(user.chatID!!)

            }
            Resource.Status.ERROR -> {
                println("Cabo Log Update chatID failed with error $message")
            }
            Resource.Status.LOADING -> {
                println("Cabo Log Loading")
            }
            else -> {

            }
        }
    }
}
