/*
 * On every text edit, removes the fragment's tooltip and clears needToShowPopup, leaving the other
 * controls untouched; the before and on-change callbacks do nothing.
 */
package com.syvodor.cabo.view.home.friendlist

import android.text.Editable
import android.text.TextWatcher

class ToolTipResetWatcher(private val fragment: SendChatFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.removeToolTip()
        fragment.needToShowPopup = false
    }
}
