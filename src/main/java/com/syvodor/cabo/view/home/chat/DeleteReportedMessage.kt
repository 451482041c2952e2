/*
 * Suspends while the repository deletes the reported message with this id.
 */
package com.syvodor.cabo.view.home.chat

suspend fun ChatListViewModel.deleteReportedMessage(reportedMessageId: String) {
    caboRepository.deleteReportMessage(reportedMessageId)
}
