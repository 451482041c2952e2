/*
 * Error handler for chat-thread lookups that turns any failure into an ERROR resource with no data
 * on the view model's threadLiveData.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.utils.Resource

import io.reactivex.functions.Consumer

/**
 * Any error, whatever its cause, reaches observers only as the fixed message "user deleted".
 */
class ChatThreadErrorConsumer(private val model: ChatListViewModel): Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        model.threadLiveData.postValue(
            Resource(Resource.Status.ERROR,
                null,
                "user deleted"))
    }
}
