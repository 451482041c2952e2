/*
 * On every layout pass, flags the keyboard as visible when the root view is more than 500 pixels
 * taller than the visible window frame.
 */
package com.syvodor.cabo.view.home.chat.group

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityListener(private val view: View, private val fragment: ChatSearchFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)

        val heightDiff = view.rootView.height - (r.bottom - r.top)
        fragment.isKeyboardVisible = heightDiff > 500
    }
}
