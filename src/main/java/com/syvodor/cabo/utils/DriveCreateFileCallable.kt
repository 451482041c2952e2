/*
 * Wraps createFile as a Callable so it can run on an executor.
 */
package com.syvodor.cabo.utils

import java.util.concurrent.Callable

/**
 * Creates the backup file; the result is its id.
 */
class DriveCreateFileCallable(private val helper: DriveServiceHelper) : Callable<String> {
    override fun call(): String = helper.createFile()
}
