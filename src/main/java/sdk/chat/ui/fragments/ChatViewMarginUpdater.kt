package sdk.chat.ui.fragments

import androidx.coordinatorlayout.widget.CoordinatorLayout

// Adds the keyboard height to the chat view's bottom margin while the keyboard overlay is shown
class ChatViewMarginUpdater(private val fragment: ChatFragment): Runnable {
    override fun run() {
        val oldBottomMargin = fragment.bottomMargin()
        val bottomMargin =
            if (fragment.koh.keyboardOverlayVisible()) oldBottomMargin + fragment.keyboardAwareView.keyboardHeight
            else oldBottomMargin
        (fragment.chatView.layoutParams as CoordinatorLayout.LayoutParams).apply {
            // Left, top and right margins are kept. Assigning the params back makes the view apply
            // the new bottom margin.
            setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
            fragment.chatView.layoutParams = this
        }
    }
}
