package com.syvodor.cabo.view.home.chat.chatdetail

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast

/**
 * Downloads a chat image into the public Pictures folder through the system download manager.
 */
class AddFriendBanner {
    fun downloadImage(url: String, ctx: Context): Long {
        val uri = Uri.parse(url)
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: ("cabo_" + System.currentTimeMillis() + ".jpg")
        val request = DownloadManager.Request(uri)
            .setTitle(name)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, name)
        val manager = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val id = manager.enqueue(request)
        Toast.makeText(ctx, "Image saved successfully", Toast.LENGTH_SHORT).show()
        return id
    }
}
