/*
 * Holds two captured values used in one of two roles: an image-picker result handler (contract,
 * emitter) that schedules work on the IO scheduler, or a predicate over NetworkEvent (thread,
 * optional user).
 */
package sdk.chat.core.events

import androidx.activity.result.ActivityResult

import io.reactivex.SingleEmitter
import io.reactivex.functions.Predicate

import sdk.chat.core.dao.User
import sdk.chat.core.session.ChatSDK
import sdk.chat.ui.utils.ImagePickerUploader
import sdk.chat.ui.utils.ImagePickerUploaderExternalSyntheticLambda5
import sdk.guru.common.RX

class NetworkEventExternalSyntheticLambda9(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Predicate<Any>, ImagePickerUploader.Result {

    override fun onResult(result: ActivityResult) {
        val contract = first as ImagePickerUploader.Contract
        val emitter = second as SingleEmitter<*>
        RX.io().scheduleDirect(ImagePickerUploaderExternalSyntheticLambda5(0, result, contract, emitter))
    }

    override fun test(o: Any): Boolean {
        val thread = first as sdk.chat.core.dao.Thread
        val user = second as User?
        val event = o as NetworkEvent
        // Matches role updates for this thread; a null user accepts any event user, otherwise the
        // event's user must be that user or the current user.
        return event.typeIs(EventType.ThreadUserRoleUpdated) && event.thread.equalsEntity(thread)
                && (user == null || user.equalsEntity(event.user) || ChatSDK.currentUser().equalsEntity(event.user))
    }
}
