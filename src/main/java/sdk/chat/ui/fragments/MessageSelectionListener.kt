/*
 * Forwards the message adapter's selected-message count to the chat fragment's selectionChanged
 * handler.
 */
package sdk.chat.ui.fragments

import com.stfalcon.chatkit.messages.MessagesListAdapter

class MessageSelectionListener(private val fragment: ChatFragment): MessagesListAdapter.SelectionListener
{
    override fun onSelectionChanged(count: Int) {
        fragment.selectionChanged(count)
    }
}
