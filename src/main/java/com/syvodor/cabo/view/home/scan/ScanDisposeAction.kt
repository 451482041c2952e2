/*
 * Runs when the scan stream ends, then clears the stored subscription and posts that scanning
 * stopped.
 */
package com.syvodor.cabo.view.home.scan

import io.reactivex.functions.Action

class ScanDisposeAction(private val model: ScanViewModel) : Action {

    override fun run() {
        model.scanDisposable = null
        model.isScanning.postValue(false)
    }
}
