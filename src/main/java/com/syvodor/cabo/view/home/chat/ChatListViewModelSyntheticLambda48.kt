package com.syvodor.cabo.view.home.chat

import androidx.activity.result.ActivityResultCallback
import com.melvora.presentation.mediadirectory.FolderFragment
import com.melvora.presentation.mediadirectory.FolderViewModel
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import sdk.chat.core.dao.Thread
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.interfaces.ThreadType

class ChatListViewModelSyntheticLambda48(
    private val target: Any?
) : SingleOnSubscribe<List<Thread>>, ActivityResultCallback<Map<String, Boolean>> {
    override fun subscribe(singleEmitter: SingleEmitter<List<Thread>>) {
        val viewModel = target as ChatListViewModel
        val threads = ArrayList<Thread>()
        val threadsPublic = ChatSDK.thread().getThreads(ThreadType.Public)
        // Only private threads of type 1 are listed together with the public ones
        val privateThreads = ChatSDK.thread().getThreads(ThreadType.Private, true)
            .filter { it != null && it.type == 1 }
        threads.addAll(threadsPublic)
        threads.addAll(privateThreads)
        // The hold is cleared only when it is non-empty and its size differs from the thread
        // count. Otherwise the sorted threads are appended to what it already holds.
        val isHoldNotEmpty = !viewModel.mPublicPrivateHold.isNullOrEmpty()
        val hold = viewModel.mPublicPrivateHold
        if (isHoldNotEmpty && (hold?.size ?: 0) != threads.size && hold != null) {
            hold.clear()
        }
        hold?.addAll(ChatListViewModel.filterAndSortThreads(threads))
        if (hold != null) {
            viewModel.addToDb(hold)
        }
        // With no hold, an empty list is emitted and nothing is stored.
        singleEmitter.onSuccess(hold ?: ArrayList())
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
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
