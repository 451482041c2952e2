/*
 * Lets one object serve either as an activity-result callback that passes the result to an
 * image-picker contract, or as an RxJava predicate over NetworkEvent objects. For the predicate,
 * classId 0 reads captured as an entity ID string, and any other value reads it as a function that
 * makes the decision.
 */
package sdk.chat.core.events

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import io.reactivex.functions.Predicate

import sdk.chat.ui.utils.ImagePickerUploader

// One class backs several lambdas; classId picks which one test() runs.
class NetworkEventExternalSyntheticLambda8(
    @JvmField val captured: Any?,
    @JvmField val classId: Int
) : Predicate<Any>, ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        (captured as ImagePickerUploader.Contract).setActivityResult(result as ActivityResult)
    }

    override fun test(o: Any): Boolean {
        when (classId) {
            0 -> {
                val entityId = captured as String
                val event = o as NetworkEvent
                // An event with no user never matches the ID.
                return if (event.user != null) event.user.equalsEntityID(entityId) else false
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val function = captured as (NetworkEvent) -> Boolean
                val event = o as NetworkEvent
                return function(event)
            }
        }
    }
}
