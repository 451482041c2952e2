/*
 * Starts opening the chat thread for a friend. It posts LOADING, fetches or creates the local User
 * for the friend's chatID, and hands that user to FriendUserThreadConsumer on the main thread.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.Resource
import io.reactivex.functions.Action
import sdk.chat.core.dao.User
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.RX

internal class FriendThreadLoadAction(
    private val friend: Friend,
    private val model: ChatListViewModel
) : Action {
    override fun run() {
        // LOADING is posted first so observers show progress during the async user fetch.
        model.threadLiveData.postValue(Resource(Resource.Status.LOADING, "", null))
        // Fetch errors post ERROR via UserFetchErrorConsumer; a fetched user goes to FriendUserThreadConsumer, which resolves
        // the thread.
        val completable =
            ChatSDK.db().fetchOrCreateEntityWithEntityIDAsync(User::class.java, friend.chatID)
                .observeOn(RX.main())
                .doOnError(UserFetchErrorConsumer(model))
                .doOnSuccess(FriendUserThreadConsumer(friend, model))
                .subscribe({ }, { })
        // The subscription joins dm. Its empty callbacks leave all error handling to the doOnError
        // step.
        model.dm.add(completable)
    }

}
