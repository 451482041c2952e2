/*
 * Resolves the chat thread for a friend once their User is known, and reports it through
 * threadLiveData as SUCCESS or ERROR. A local user whose email matches is used as is. Otherwise
 * the user is refetched remotely by chatID, and the thread is looked up for the fetched user.
 * Every subscription goes into the model's dm container.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.Resource
import io.reactivex.functions.Consumer
import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User
import sdk.guru.common.RX

internal class FriendUserThreadConsumer(
    private val friend: Friend,
    private val model: ChatListViewModel
) : Consumer<Any> {
    override fun accept(o: Any) {

        // The cast throws if anything other than a User arrives; FriendThreadLoadAction passes the
        // fetched User.
        val user = o as User

        // A local user whose email matches the friend's is used directly. A null email, or a
        // mismatch, takes the remote path: the user is refetched by chatID first.
        if (user.email != null && friend.emailAddress == user.email) {
            // When getChatThread returns null, no subscription is made.
            model.dm.add(model.chatRepository.getChatThread(user)?.observeOn(RX.main())
                ?.doOnError(ChatThreadErrorConsumer(model))
                ?.doAfterSuccess(object : Consumer<Thread> {
                    override fun accept(thread: Thread) {
                        // SUCCESS is posted after the thread has been emitted, with the thread as
                        // its data.
                        model.threadLiveData.postValue(
                            Resource(
                                Resource.Status.SUCCESS,
                                thread,
                                null
                            )
                        )
                    }
                })
                ?.subscribe())
        } else {
            // A remote fetch failure posts ERROR with the throwable's message, which may be null.
            model.dm.add(model.fetchRemoteUser(friend.chatID)
                .doOnError(object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        println("error")
                        // When fetchRemoteUser fails, no thread lookup happens, and observers see
                        // ERROR instead of SUCCESS.
                        model.threadLiveData.postValue(
                            Resource(
                                Resource.Status.ERROR,
                                null,
                                throwable.message
                            )
                        )
                    }
                }).doOnSuccess(object : Consumer<User> {
                    // The nested thread subscription is added to dm on its own, so it can be
                    // disposed with the container separately from the outer fetch.
                    override fun accept(t: User) {
                        // Thread lookup for the refetched user, with the same error and success
                        // handling as the local path.
                        model.dm.add(
                            model.chatRepository.getChatThread(t)?.observeOn(RX.main())
                                ?.doOnError(ChatThreadErrorConsumer(model))
                                ?.doAfterSuccess(object : Consumer<Thread> {
                                    // Here t is the Thread; in the enclosing callback, t is the
                                    // User.
                                    override fun accept(t: Thread) {
                                        // This is the same SUCCESS shape as on the local path, so
                                        // observers cannot tell which path found the thread.
                                        model.threadLiveData.postValue(
                                            Resource(
                                                Resource.Status.SUCCESS,
                                                t,
                                                null
                                            )
                                        )
                                    }
                                })
                                ?.subscribe())
                    }
                }).subscribe())
        }

    }
}
