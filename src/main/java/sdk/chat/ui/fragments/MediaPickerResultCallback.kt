/*
 * Handles the media picker's result by opening the chat preview screen with the picked media and
 * the current thread's entity ID.
 */
package sdk.chat.ui.fragments

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import sdk.chat.ui.activities.preview.ChatPreviewActivity

class MediaPickerResultCallback(private val fragment: ChatFragment): ActivityResultCallback<Any>
{
    override fun onActivityResult(result: Any) {
        val resut = result as ActivityResult
        // A cancelled pick, a missing intent, a detached fragment or an absent "selected_media"
        // extra each ends without starting anything.
        if (resut.resultCode == Activity.RESULT_OK) {
            resut.data.apply {
                if (this != null && fragment.activity != null) {
                    getSerializableExtra("selected_media")?.let {
                        val intent = Intent(fragment.activity, ChatPreviewActivity::class.java).apply {
                            // The serializable media is passed on unchanged under the same key.
                            putExtra("selected_media", it)
                            putExtra("thread-entity-id", fragment.thread.entityID)
                        }
                        fragment.activity!!.startActivity(intent)
                    }
                }
            }
        }
    }
}
