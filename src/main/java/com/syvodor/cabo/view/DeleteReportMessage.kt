/*
 * Deletes one reported message, identified by its id, through the repository.
 */
package com.syvodor.cabo.view

suspend fun MainActivityViewModel.deleteReportMessage(reportedMessageId: String) {
    caboRepository.deleteReportMessage(reportedMessageId)
}
