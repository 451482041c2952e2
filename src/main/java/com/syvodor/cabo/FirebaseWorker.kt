/*
 * Background job enqueued by FirebaseMessagingService for data messages; it does no work and
 * reports success immediately.
 */
package com.syvodor.cabo

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

class FirebaseWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        return Result.success()
    }
}
