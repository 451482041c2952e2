/*
 * Builds the multipart "file" part for a profile image upload. It copies the chosen file into a
 * profilePictures folder under the cache directory, renaming it to the given name's stem plus the
 * source extension, then reads that copy fully into memory.
 */
package com.syvodor.cabo.view.add_profile_picture

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadProfilePicRepository {

    fun getUploadRequest(
        selectedImagePath: String,
        cacheDir: File,
        imageName: String,
        contentResolver: ContentResolver
    ): MultipartBody.Part? {
        val nameParts = imageName.split(".")
        // split always yields at least one element, so this takes the text before the first dot:
        // "avatar.v2.png" gives "avatar".
        val actualImageName = if (nameParts.isNotEmpty()) nameParts[0] else imageName

        val selectedImage = File(selectedImagePath)
        val profilePicturesDirectory = File(cacheDir, "profilePictures")
        if (!profilePicturesDirectory.exists()) {
            profilePicturesDirectory.mkdirs()
        }

        val mappedImage = File(
            profilePicturesDirectory,
            "$actualImageName.${selectedImage.name.substringAfterLast('.', "")}"
        )
        copyFile(selectedImage, mappedImage)

        val uri = Uri.fromFile(mappedImage)
        val inputStream: InputStream? = contentResolver.openInputStream(uri)

        // Returns null when the resolver yields no stream; use closes the stream once the bytes
        // are read.
        return inputStream?.use { input ->
            val part = MultipartBody.Part.createFormData(
                "file",
                mappedImage.name,
                input.readBytes().toRequestBody("*/*".toMediaType())
            )
            part
        }

    }

    private fun copyFile(sourceFile: File, destFile: File) {
        val inStream = FileInputStream(sourceFile)
        val outStream = FileOutputStream(destFile)
        val buffer = ByteArray(1024)
        var length: Int

        while (inStream.read(buffer).also { length = it } > 0) {
            outStream.write(buffer, 0, length)
        }

        inStream.close()
        outStream.close()
    }

}
