package com.syvodor.cabo.view.home.chat

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.SingleEmitter
import sdk.chat.firebase.adapter.wrappers.ThreadWrapper

class ThreadDeletedListener(
    private val viewModel: ChatListViewModel,
    private val emitter: SingleEmitter<in String>,
    private val threadWrapper: ThreadWrapper
) : ValueEventListener {
    /**
     * Cancellation fails the Single, then marks the thread not deleted locally.
     */
    override fun onCancelled(error: DatabaseError) {
        emitter.onError(error.toException())
        ChatListViewModel.deleteAndNotify(mThread = threadWrapper.model, isDeleted = false)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // Only a present value marks the thread deleted; an absent one succeeds with the literal "null",
        // not an error.
        if (snapshot.value != null) {
            emitter.onSuccess(snapshot.value.toString())
            ChatListViewModel.deleteAndNotify(mThread = threadWrapper.model, isDeleted = true)
        } else {
            ChatListViewModel.deleteAndNotify(mThread = threadWrapper.model, isDeleted = false)
            emitter.onSuccess("null")
        }
    }

}
