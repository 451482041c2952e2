/*
 * Wraps DriveServiceHelper.uploadFile in a Callable for an executor. It returns android.util.Pair,
 * unlike the Kotlin Pair of ReadFileCallable.
 */
package com.syvodor.cabo.utils

import java.util.concurrent.Callable

/**
 * Writes the picked document into the Drive file fileId.
 */
class UploadFileCallable(private val helper: DriveServiceHelper, private val fileId: String) : Callable<android.util.Pair<String, String>> {
    override fun call(): android.util.Pair<String, String> = helper.uploadFile(fileId)
}
