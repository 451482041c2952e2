/*
 * Makes the same repository call as deleteReportedMessage and deletes the reported message by id.
 */
package com.syvodor.cabo.view.home.chat

suspend fun ChatListViewModel.deleteReportedMessageFromDb(reportedMessageId: String) {
    caboRepository.deleteReportMessage(reportedMessageId)
}
