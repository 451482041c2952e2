/*
 * Serves two separate callbacks from one fragment reference: format builds the copy text for a
 * chat message, and onActivityResult feeds a captured media item into the media picker flow. Each
 * method casts the fragment to its own type, ChatFragment or CameraFragment, so an instance works
 * only for the method that matches its fragment.
 */
package sdk.chat.ui.fragments

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment

import com.melvora.data.media.MiMedia
import com.melvora.domain.media.LassiConfig
import com.melvora.domain.media.LassiOption
import com.melvora.presentation.camera.CameraFragment
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.messages.MessagesListAdapter

import java.text.SimpleDateFormat

import sdk.chat.core.utils.CurrentLocale
import sdk.chat.ui.chat.model.MessageHolder
import sdk.chat.ui.module.UIModule

class FragmentFormatterCallback(private val fragment: Fragment) :
    ActivityResultCallback<Any>,
    MessagesListAdapter.Formatter<IMessage> {

    override fun format(message: IMessage): String =
        fragment.run {
            this as ChatFragment
            message.run {
                this as MessageHolder

                // The date and sender prefix appears only when more than one message is selected
                // and the config flag is on, so copying a single message always gives its bare
                // text.
                if (chatView.selectedMessages.size > 1 && UIModule.config().includeDateAndNameWhenCopyingMessages) {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", CurrentLocale.get()).format(this.createdAt) +
                            ", " +
                            user.name +
                            ": " +
                            text
                } else {
                    text
                }
            }
        }

    override fun onActivityResult(o: Any?) {
        fragment.run {
            this as CameraFragment
            val media = o as MiMedia?
            if (LassiConfig.isSingleMediaSelection()) {
                // In single selection mode a null result is ignored, and otherwise the one item is
                // returned at once.
                media?.let {
                    setResultOk(arrayListOf(it))
                }
            } else {
                LassiConfig.mediaPickerConfig.run {
                    // Multi selection needs a non-null result; it goes into the shared config list
                    // and the view model before the folder check runs.
                    selectedMedias.add(media!!)
                    cameraViewModel.addSelectedMedia(media)
                    folderViewModel.checkInsert()
                    // For options that include the gallery, the picker returns just this item and
                    // pops the back stack, while camera-only stays on this screen.
                    if (lassiOption == LassiOption.CAMERA_AND_GALLERY || lassiOption == LassiOption.GALLERY) {
                        setResultOk(arrayListOf(media))
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }
}
