/*
 * Image upload states: loading, failed with a message, or succeeded with a file name.
 */
package com.syvodor.cabo.view.add_profile_picture

sealed class UploadImageViewState {

    object Loading : UploadImageViewState()

    data class ImageUploadFailed(val message: String) : UploadImageViewState()

    data class ImageUploadSuccess(val fileName: String) : UploadImageViewState()


}
