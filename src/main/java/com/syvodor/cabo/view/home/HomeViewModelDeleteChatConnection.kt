/*
 * Deletes a chat connection by id through the repository.
 */
package com.syvodor.cabo.view.home

suspend fun HomeViewModel.deleteChatConnection(id: String) =
    caboRepository.deleteChatConnection(id)
