/*
 * Wraps driveCall as a Callable. A null result means there is no backup for that id, which
 * includes an empty id.
 */
package com.syvodor.cabo.utils

import java.util.concurrent.Callable

/**
 * Looks for the backup kept under fileId.
 */
class DriveServiceHelperCallable(private val helper: DriveServiceHelper, private val fileId: String) : Callable<Pair<String, String>?> {
    override fun call(): Pair<String, String>? = helper.driveCall(fileId)
}
