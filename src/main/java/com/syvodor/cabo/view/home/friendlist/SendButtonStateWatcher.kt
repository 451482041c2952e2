/*
 * Reacts to each edit of the message field by updating the translate and send controls of
 * SendChatFragment. The translate button shows only when there is text and the source and target
 * language codes differ. If a translation is on screen, the edit discards it, hides its views and
 * disables both send buttons, since the shown translation no longer matches the text. Otherwise,
 * when the two language codes match, no translation is needed, so the send buttons follow whether
 * text is present.
 */
package com.syvodor.cabo.view.home.friendlist

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible

class SendButtonStateWatcher(private val fragment: SendChatFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.removeToolTip()
        val isText = s.toString().isNotEmpty()
        if (isText && fragment.selectedTargetLanguageCode != fragment.selectedSourceLanguageCode) {
            fragment.binding?.btnTranslate?.visibility = View.VISIBLE
        } else {
            fragment.binding?.btnTranslate?.visibility = View.INVISIBLE
        }

        // The early return means the same-language branch below is skipped on this edit, so the
        // send buttons stay disabled.
        if (fragment.binding?.tvTranslatedText?.isVisible == true) {
            fragment.binding?.tvTranslatedText?.visibility = View.INVISIBLE
            fragment.binding?.etTranslatedTextView?.text = ""
            fragment.binding?.etTranslatedTextView?.visibility = View.INVISIBLE

            fragment.binding?.verifiedImageView2?.visibility = View.INVISIBLE
            fragment.binding?.etTranslatedTextView?.setText("")
            fragment.needToShowPopup = false
            fragment.binding?.btnSend?.isEnabled = false
            // Half alpha shows the disabled buttons as greyed out.
            fragment.binding?.btnSend?.alpha = 0.5f
            fragment.binding?.btnSendSms?.isEnabled = false
            fragment.binding?.btnSendSms?.alpha = 0.5f
            return
        }

        if (fragment.selectedTargetLanguageCode == fragment.selectedSourceLanguageCode) {
            if (isText) {
                fragment.binding?.btnSend?.isEnabled = true
                fragment.binding?.btnSend?.alpha = 1f
                fragment.binding?.btnSendSms?.isEnabled = true
                fragment.binding?.btnSendSms?.alpha = 1f
            } else {
                fragment.binding?.btnSend?.isEnabled = false
                fragment.binding?.btnSend?.alpha = 0.5f
                fragment.binding?.btnSendSms?.isEnabled = false
                fragment.binding?.btnSendSms?.alpha = 0.5f
            }

        }
    }
}
