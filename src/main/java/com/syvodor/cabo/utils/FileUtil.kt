/*
 * Copies content from a uri into a uniquely named file under the app's cacheDir. getFileName finds
 * the source's name only so that from can keep its extension, and from then streams the content
 * into the new file and returns it.
 */
package com.syvodor.cabo.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Copies picked or photographed content into the cache folder so it can be compressed and
 * uploaded as a file.
 */
object FileUtil {

    /**
     * Copies the content behind the uri into cacheDir under the given name plus a time stamp and
     * a unique suffix, keeping the source's extension, so each copy (and its upload under
     * "images/" + its name) is its own.
     */
    fun from(context: Context, uri: Uri, name: String): File {
        // For example, the display name "archive.tar.gz" gives "gz", while a name with no dot
        // gives "", in which case the copy has no extension.
        val extension = getFileName(context, uri).substringAfterLast('.', "")
        val unique = name + "_" + System.currentTimeMillis() + "_" + java.util.UUID.randomUUID().toString().take(8)
        val file = File(context.cacheDir, if (extension.isEmpty()) unique else "$unique.$extension")
        val input = context.contentResolver.openInputStream(uri)
            ?: throw java.io.FileNotFoundException(uri.toString())
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return file
    }

    /**
     * The display name a content uri reports, else the last path segment.
     */
    fun getFileName(context: Context, uri: Uri): String {
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) {
                    cursor.getString(index)?.let { return it }
                }
            }
        }
        // Reached for non-content uris, or when no display name is found. It yields "" when the
        // uri has no path.
        return uri.lastPathSegment?.substringAfterLast('/') ?: ""
    }
}
