/*
 * Stores a thread report by handing it straight to the repository's insertReportMessage.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.data.entities.ThreadDetailsReport

suspend fun ChatListViewModel.saveReportMessage(
    reportData: ThreadDetailsReport
){
    caboRepository.insertReportMessage(reportData)
}
