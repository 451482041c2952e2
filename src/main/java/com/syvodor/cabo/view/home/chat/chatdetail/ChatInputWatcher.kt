/*
 * Switches the chat screen between voice and text input as the message box changes, writing the
 * chosen mode and back-translation state straight into the ChatDetailFragment it was built with.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailFragment.ChatMode

class ChatInputWatcher(private val fragment:ChatDetailFragment) : TextWatcher{

    override fun afterTextChanged(editable: Editable?) {
        fragment.apply {
            if (editable.toString().isEmpty()) {
                currentChatMode = toggleChatMode(ChatMode.VOICE)
            } else {
                // Any typed text ends a shown back-translation, so the view is hidden, its flag
                // cleared and the list size reset to 1.
                mBackTranslationListSize = 1
                binding?.backTranslationView?.visibility = View.GONE
                isBackTranslationShowing = false
                currentChatMode = toggleChatMode(ChatMode.TEXT)
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
