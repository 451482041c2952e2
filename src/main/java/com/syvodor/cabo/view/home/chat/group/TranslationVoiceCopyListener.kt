/*
 * Click handler that copies the translation fragment's target text to the clipboard, confirms with
 * a toast, and logs an analytics event.
 */
package com.syvodor.cabo.view.home.chat.group

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.view.home.translation.TranslationFragment

class TranslationVoiceCopyListener (private val fragment: TranslationFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val text = fragment.binding?.tvResultTarget?.text.toString()
            // Empty text or a detached activity skips the copy and the toast, but not the event
            // below.
            if (text.isNotEmpty()) {
                fragment.activity?.let {
                val clipboardManager =
                    it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clipData = ClipData.newPlainText("Translation", text)
                clipboardManager?.setPrimaryClip(clipData)
                    fragment.showToast(fragment.getString(R.string.text_copied_to_clipboard))
                }
            }
        // Logged on every click; requireActivity throws if the fragment is no longer attached.
        FBAnalyticsHelper.logEvent(fragment.requireActivity(),"translation_voice_copy")

    }
}
