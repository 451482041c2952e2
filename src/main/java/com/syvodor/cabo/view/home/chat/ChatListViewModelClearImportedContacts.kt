/*
 * Clears imported contacts by delegating to the view model's repository.
 */
package com.syvodor.cabo.view.home.chat

suspend fun ChatListViewModel.clearImportedContacts() {
    caboRepository.clearImportedContacts()
}
