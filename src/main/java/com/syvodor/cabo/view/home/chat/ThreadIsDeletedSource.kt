package com.syvodor.cabo.view.home.chat

import com.google.firebase.database.Query
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import sdk.chat.firebase.adapter.FirebasePaths
import sdk.chat.firebase.adapter.wrappers.ThreadWrapper

class ThreadIsDeletedSource(
    private val threadWrapper: ThreadWrapper,
    private val viewModel: ChatListViewModel
) : SingleOnSubscribe<Any?> {
    /**
     * Reads the isdeleted flag once. The emitter goes to the view model's listener, and nothing
     * here signals it.
     */
    override fun subscribe(singleEmitter: SingleEmitter<Any?>) {
        val query: Query = FirebasePaths.threadMetaRef(threadWrapper.model.entityID).child("isdeleted")
        query.addListenerForSingleValueEvent(viewModel.isDeletedListener(singleEmitter, threadWrapper))
    }
}
