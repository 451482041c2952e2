/*
 * Saves each given message holder through the activity and keeps every save subscription in the
 * chat fragment's disposable map.
 */
package sdk.chat.ui.fragments

import androidx.fragment.app.FragmentActivity

import io.reactivex.functions.Action

import sdk.chat.ui.chat.model.MessageHolder
import sdk.chat.ui.views.ChatViewSaveCompleteCallback
import sdk.chat.ui.views.ChatViewSaveErrorCallback
import sdk.guru.common.DisposableMap

class SaveMessagesAction(
    private val fragment: ChatFragment,
    private val list: List<MessageHolder>,
    private val activity: FragmentActivity
): Action {
    override fun run() {
        list.forEach { messageHolder ->
            val dm: DisposableMap = fragment.dm
            // Each subscription is added to dm alongside the fragment's other disposables, and
            // every holder gets its own completion and error callbacks.
            dm.add(messageHolder.save(activity).subscribe(
                ChatViewSaveCompleteCallback(activity, 2),
                ChatViewSaveErrorCallback(activity, 2)
            ))
        }
    }
}
