/*
 * Drives the profile picture flow on the IO dispatcher, so results are sent with postValue.
 * uploadProfilePic builds the multipart request, sends it with the user id and posts an
 * UploadImageViewState. updateProfPicName stores the resulting file name locally, pushes the
 * logged-in user through the chat repository and publishes the name.
 */
package com.syvodor.cabo.view.add_profile_picture

import android.content.ContentResolver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.ChatRepository
import com.syvodor.cabo.view.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

class UploadProfilePicViewModel(
    private val caboRepository: CaboRepository,
    private val chatRepository: ChatRepository,
    private val uploadProfilePicRepository: UploadProfilePicRepository
) : BaseViewModel<UploadProfilePicViewModel>() {

    val imageNameLiveData = MutableLiveData<String>()
    val viewState = MutableLiveData<UploadImageViewState>()

    override fun onCleared() {
        super.onCleared()
        // Disposes the chat repository's disposable when this view model is cleared.
        chatRepository.mDisposable.dispose()
    }

    fun updateProfPicName(fileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            caboRepository.updateUserImageName(fileName)
            val user = caboRepository.getLoggedInUser()
            if (user != null) {
                chatRepository.pushUserData(user)
            }
            // Posted only after the local update and the push, so observers get a name that is
            // already saved; the temp image status is updated last.
            imageNameLiveData.postValue(fileName)

            caboRepository.updateTempImageStatus()
        }
    }

    fun uploadProfilePic(
        selectedImagePath: String,
        cacheDir: File,
        imageName: String,
        contentResolver: ContentResolver, userId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val request = uploadProfilePicRepository.getUploadRequest(
                selectedImagePath,
                cacheDir,
                imageName,
                contentResolver
            )
            if (request == null) {
                viewState.postValue(UploadImageViewState.ImageUploadFailed("Image upload failed"))
                return@launch
            }

            val response =
                caboRepository.uploadImage(request, userId.toRequestBody(null))
            if (response is NetworkResponse.Success) {
                // On success the body's data is taken as the new file name and must not be null.
                viewState.postValue(UploadImageViewState.ImageUploadSuccess(response.body.data!!))
            } else if (response is NetworkResponse.ApiError) {
                response.body.message.let { UploadImageViewState.ImageUploadFailed(it ?: "Image upload failed") }
                    .let { viewState.postValue(it) }
            } else if (response is NetworkResponse.NetworkError) {
                // Network and unknown failures go to the base class handlers and post no view
                // state here.
                onNetworkError()
            } else if (response is NetworkResponse.UnknownError) {
                onUnknownError(UnknownErrorCabo("unknown error while uploading profile image"))
            }
        }
    }

}
