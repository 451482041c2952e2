package com.syvodor.cabo.view.home.chat

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.SingleEmitter
import sdk.chat.firebase.adapter.wrappers.ThreadWrapper

class ThreadDeletedListener(
    private val viewModel: ChatListViewModel,
    private val emitter: SingleEmitter<String>,
    private val threadWrapper: ThreadWrapper
) : ValueEventListener {
    /**
     * Cancellation fails the Single, then still deletes the thread locally with isMe = false.
     */
    override fun onCancelled(error: DatabaseError) {
        emitter.onError(error.toException())
        viewModel.deleteAndNotify(thread = threadWrapper.model, isMe = false)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // Only a present value means isMe = true; an absent one succeeds with the literal "null",
        // not an error.
        if (snapshot.value != null) {
            emitter.onSuccess(snapshot.value.toString())
            viewModel.deleteAndNotify(thread = threadWrapper.model, isMe = true)
        } else {
            viewModel.deleteAndNotify(thread = threadWrapper.model, isMe = false)
            emitter.onSuccess("null")
        }
    }

}
