/*
 * Sends the chat session user's entityID and the app user's userID to caboRepository.updateChatID,
 * then reports the outcome through viewState.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.model.ChatIdUpdateGetRequest
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.login.LoginViewState.ChatIdUpdateFailed
import com.syvodor.cabo.view.login.LoginViewState.ChatIdUpdateSuccess

import sdk.chat.core.session.ChatSDK

internal suspend fun LoginViewModel.updateChatID(user: User) {
    try {
        val requestBody = ChatIdUpdateGetRequest().apply {
            this.chatID = ChatSDK.core().currentUser().entityID
            this.userID = user.userID
        }
        
        // The request is skipped without any notice when either ID is null or empty.
        if (
            requestBody.chatID == null
            || requestBody.chatID == ""
            || requestBody.userID == null
            || requestBody.userID == ""
        ) {
            return
        }
        
        val response = caboRepository.updateChatID(requestBody)
        // Only SUCCESS and ERROR change viewState. LOADING only writes a log line.
        when (response.status) {
            Resource.Status.LOADING -> {
                println("Cabo Log Loading")
            }
            Resource.Status.SUCCESS -> {
                println("Cabo Log Update chatID success")
                viewState.postValue(ChatIdUpdateSuccess)
            }
            Resource.Status.ERROR -> {
                println("Cabo Log Update chatID failed with error ${response.message}")
                viewState.postValue(ChatIdUpdateFailed)
            }
            else -> {}
        }
    } catch (e: Exception) {
        // Any exception thrown in the try block is printed and never reaches viewState.
        e.printStackTrace()
    }
}
