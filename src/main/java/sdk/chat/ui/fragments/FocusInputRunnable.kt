/*
 * Focuses the given text field and opens the soft keyboard for it through the chat fragment's
 * input method manager.
 */
package sdk.chat.ui.fragments

import android.widget.EditText

class FocusInputRunnable(private val target: Any, private val text: EditText): Runnable
{
    override fun run() {
        val fragment = target as ChatFragment
        text.requestFocus()
        fragment.imm().showSoftInput(text, 0)
    }
}
