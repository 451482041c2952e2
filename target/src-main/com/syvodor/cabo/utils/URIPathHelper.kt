package com.syvodor.cabo.utils

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity

object URIPathHelper {
    @JvmStatic
    fun getDataColumn(
        activity: FragmentActivity,
        uri: Uri?, selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        if (uri == null) return null
        val projection = arrayOf(MediaStore.Images.Media.DATA)

        // Returns null for a null uri, a null cursor or an empty result; use closes the cursor on
        // each return.
        val cursor: Cursor =
            activity.contentResolver.query(uri, projection, selection, selectionArgs, null)
                ?: return null
        cursor.use {
            if (!it.moveToFirst()) return null
            // Throws if the provider's result lacks the DATA column.
            val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            return it.getString(columnIndex)
        }
    }
}
