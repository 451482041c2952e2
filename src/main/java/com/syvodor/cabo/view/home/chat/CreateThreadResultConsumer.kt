/*
 * Handles the result of creating a chat thread. On success it publishes the thread, pushes its
 * name data and sends a group-created message. For the public choice it also adds the users and
 * the image, and it finally reports the new thread's entity ID to one of two LiveData fields.
 * Every Rx subscription goes into the model's dm container. On failure only an error string is
 * reported.
 */
package com.syvodor.cabo.view.home.chat

import androidx.lifecycle.viewModelScope

import com.syvodor.cabo.chatsdkcustom.SubscriptionNoOp

import io.reactivex.functions.BiConsumer

import kotlinx.coroutines.launch

import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User
import sdk.chat.core.rigs.MessageSendRig
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.types.MessageType
import sdk.guru.common.RX

/**
 * isSelected is compared only with "public", threadImageURL may be empty, and isPublicGroup alone
 * picks which response LiveData gets the ID.
 */
class CreateThreadResultConsumer(
    private val model: ChatListViewModel,
    private val isSelected : String,
    private val users : MutableList<User>,
    private val threadImageURL : String,
    private val isPublicGroup : Boolean,
    private val threadName : String
) : BiConsumer<Thread?, Throwable?> {
    /**
     * Exactly one of thread or throwable is non-null, so the success path relies on thread being
     * present.
     */
    override fun accept(thread: Thread?, throwable: Throwable?) {
        if (throwable == null) {
            // Observers get the thread before any follow-up work is started.
            model.threadSingleLiveEvent.postValue(thread)
            model.viewModelScope.launch {
                // pushThreadData runs in viewModelScope, so it is cancelled if the view model is
                // cleared, and the message send below does not wait for it.
                model.pushThreadData(threadName, thread!!)
            }
            // Sends a type 0 message into the new thread and keeps the subscription in dm so it
            // can be disposed.
            model.dm.add(MessageSendRig.create(MessageType(0), thread!!, GroupCreatedMessageUpdateAction(model, threadName, thread)).run()
                .doOnDispose(ThreadCreatedNotifyAction(model, threadName, thread))
                .subscribe(SubscriptionNoOp(), SwallowErrorConsumer())
            )
            // Only "public" adds the users and pushes the image; any other value builds the names
            // text.
            if (isSelected == "public") {
                // Errors from adding the users go to SwallowErrorConsumer and do not affect the ID
                // posted below.
                model.dm.add(
                    ChatSDK.thread().addUsersToThread(
                        thread,
                        users
                    )
                        .observeOn(RX.io()).subscribe(SubscriptionNoOp(), SwallowErrorConsumer())
                )
                // An empty URL means no image. The URL is saved locally with update() before the
                // metadata is pushed.
                if (threadImageURL != "") {
                    thread.setImageUrl(threadImageURL)
                    thread.update()
                    model.dm.add(
                        ChatSDK.thread().pushThreadMeta(thread)
                            .doOnSubscribe(IgnoreErrorConsumer())
                            .doOnDispose(SubscriptionNoOp())
                            .subscribe(SubscriptionNoOp(), SwallowErrorConsumer())
                    )
                }
            } else {
                // First names of the selected users other than the logged-in user
                var tempUsers: MutableList<User> = mutableListOf()
                for (user in users) {
                    // The user's entityID is compared against the logged-in chatID.
                    if (user.entityID != model.loggedUser.chatID) {
                        tempUsers.add(user)
                    }
                }
                var usersNames = ""
                // One other user gives just that first name, and Ana plus Ben gives "Ana , Ben".
                if (tempUsers.size == 1) {
                    tempUsers.forEach {
                        usersNames = it.metaStringForKey("first_name")
                    }
                } else {
                    // For three other users Ana, Ben and Cy this yields "Ana , Ben , Cy": the
                    // separator goes before every name after the first.
                    tempUsers.forEach {
                        if (usersNames != "") {
                            usersNames += " , " + it.metaStringForKey("first_name")
                        } else {
                            usersNames = it.metaStringForKey("first_name")
                        }
                    }
                }
            }
            // isPublicGroup, not isSelected, decides which LiveData receives the new thread ID.
            if (!isPublicGroup) {
                // mGroupCreatedResponse is nullable; when it is null, the private-group ID is not
                // posted at all.
                model.mGroupCreatedResponse?.postValue(thread.entityID)
            } else {
                // In the public case the ID always reaches publicGroupCreatedResponse.
                model.publicGroupCreatedResponse.postValue(thread.entityID)
            }
        } else {
            // A failure posts the literal "error" in place of an entity ID, so observers must
            // check for it. If mGroupCreatedResponse is null, nothing is posted.
            model.mGroupCreatedResponse?.postValue("error")
        }
    }
}
