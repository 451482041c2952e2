package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.Resource
import io.reactivex.functions.Action
import sdk.chat.core.dao.User
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.RX

internal class ChatListViewModelLambda2(
    private val friend: Friend,
    private val model: ChatListViewModel
) : Action {
    override fun run() {
        // LOADING is posted first so observers show progress during the async user fetch.
        model.threadLiveData.postValue(Resource(Resource.Status.LOADING, "", null))
        // Fetch errors post ERROR via Lambda13; a fetched user goes to Lambda14, which resolves
        // the thread.
        val completable =
            ChatSDK.db().fetchOrCreateEntityWithEntityIDAsync(User::class.java, friend.chatID)
                .observeOn(RX.main())
                .doOnError(ChatListViewModelLambda13(model))
                .doOnSuccess(ChatListViewModelLambda14(friend, model))
                .subscribe({ }, { })
        model.dm.add(completable)
    }

}
