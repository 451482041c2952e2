/*
 * Handles the result of a multiple-permission request for the media folder screen: it either loads
 * photo-picker data into the database or shows the permission-disabled alert.
 */
package com.syvodor.cabo.view.home.chat

import androidx.activity.result.ActivityResultCallback
import com.melvora.presentation.mediadirectory.FolderFragment
import com.melvora.presentation.mediadirectory.FolderViewModel

/**
 * The photo-permission result of the media folder screen, which the compiler had merged into
 * PublicPrivateThreadListSource (the chat list's thread source). Kept apart because
 * com.melvora.presentation.mediadirectory is not in the tree.
 */
class MediaFolderPermissionCallback(
    private val target: Any?
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // The target must be a FolderFragment; any other value, or null, makes the cast throw.
        val fragment = target as FolderFragment
        // A missing key counts as not granted and shows the alert.
        if (result["android.permission.READ_MEDIA_VISUAL_USER_SELECTED"] == true) {
            val viewModel = fragment.viewModel as FolderViewModel
            viewModel.addPhotoPickerDataInDatabase()
        } else {
            fragment.showPermissionDisableAlert()
        }
    }
}
