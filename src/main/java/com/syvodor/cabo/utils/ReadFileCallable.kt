/*
 * Wraps DriveServiceHelper.readFile in a Callable, so an executor can run the read.
 */
package com.syvodor.cabo.utils

import java.util.concurrent.Callable

/**
 * Reads a Drive file's name and text.
 */
class ReadFileCallable(private val helper: DriveServiceHelper, private val fileId: String) : Callable<Pair<String, String>> {
    override fun call(): Pair<String, String> = helper.readFile(fileId)
}
