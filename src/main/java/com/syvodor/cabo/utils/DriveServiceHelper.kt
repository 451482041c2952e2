/*
 * Wraps a Drive client for the backup flow. A document picked through createFilePickerIntent is
 * read by openFileUsingStorageAccessFramework into pendingName and pendingContent, which
 * createFile and uploadFile then use to name and fill a Drive file. readFile and driveCall fetch a
 * backup by its id. The pending pair is state shared between calls, so the picker read must finish
 * before createFile or uploadFile runs if they are to see it.
 */
package com.syvodor.cabo.utils

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.http.ByteArrayContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Reads and writes the user's backup files on Google Drive (the files this app created, scope
 * drive.file). Every call blocks, so callers run them on mExecutor through Tasks.call.
 */
class DriveServiceHelper(private val mDriveService: Drive) {
    /**
     * A single worker thread runs the submitted tasks one at a time, in the order they were
     * submitted. A picker read queued before an upload therefore completes first.
     */
    val mExecutor: Executor = Executors.newSingleThreadExecutor()

    // The document picked last through the file picker: its name and text
    var pendingName: String = ""
    var pendingContent: String = ""

    /** Creates an empty text file named after the picked document in the Drive root and returns its id. */
    fun createFile(): String {
        val metadata = File()
            .setParents(listOf("root"))
            .setMimeType("text/plain")
            .setName(pendingName.ifEmpty { "Untitled file" })
        // A null response becomes an IOException, so callers always get either a non-null id or an
        // exception.
        return mDriveService.files().create(metadata).execute()?.id
            ?: throw java.io.IOException("Null result when requesting file creation.")
    }

    /** The name and text of a Drive file. */
    fun readFile(fileId: String): Pair<String, String> {
        val name = mDriveService.files().get(fileId).execute().name ?: ""
        // Metadata and content come from two separate requests. The name falls back to empty when
        // Drive reports none, and use closes the stream once all of it has been read as text.
        val content = mDriveService.files().get(fileId).executeMediaAsInputStream().bufferedReader().use { it.readText() }
        return Pair(name, content)
    }

    /** Writes the picked document's text into the Drive file; returns that name and text. */
    fun uploadFile(fileId: String): android.util.Pair<String, String> {
        val metadata = File().setName(pendingName)
        val content = ByteArrayContent.fromString("text/plain", pendingContent)
        mDriveService.files().update(fileId, metadata, content).execute()
        return android.util.Pair(pendingName, pendingContent)
    }

    /** The backup kept under this id, or null when Drive has none. */
    fun driveCall(fileId: String): Pair<String, String>? {
        if (fileId.isEmpty()) return null
        // For example, an empty id returns null at once with no request, a deleted id gives a 404
        // and so null, and a 403 is rethrown to the caller.
        return try {
            readFile(fileId)
        } catch (e: com.google.api.client.http.HttpResponseException) {
            if (e.statusCode == 404) null else throw e
        }
    }

    /** Reads the document the picker returned; the result is its name and text. */
    fun openFileUsingStorageAccessFramework(contentResolver: ContentResolver, uri: Uri): Task<android.util.Pair<String, String>> {
        return Tasks.call(mExecutor) {
            var name = ""
            // The display name comes from the DISPLAY_NAME column of the first row. A missing row,
            // column or value leaves name empty, and a null cursor or stream yields empty strings
            // rather than an error.
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index >= 0) name = cursor.getString(index) ?: ""
                }
            }
            val content = contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() } ?: ""
            // Both fields are stored only after both reads succeed, so a failed read leaves the
            // earlier pending values in place.
            pendingName = name
            pendingContent = content
            android.util.Pair(name, content)
        }
    }

    companion object {
        /** Lets the user pick a text document to restore. */
        @JvmStatic
        fun createFilePickerIntent(): Intent {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "text/plain"
            return intent
        }
    }
}
