/*
 * Persists a message report through the repository; callers must already be in a coroutine.
 */
package com.syvodor.cabo.view

import com.syvodor.cabo.data.entities.ThreadDetailsReport

suspend fun MainActivityViewModel.saveReportMessageJob(reportData: ThreadDetailsReport) {
    caboRepository.insertReportMessage(reportData)
}
