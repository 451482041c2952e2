/*
 * Completes adding users to a thread. With sendInvite, it announces the addition through the chat
 * SDK event source, posts success, builds ThreadDetails from the thread and sends group requests.
 * Without sendInvite, it posts success unless silent is set. In both cases a non-null thread is
 * then posted to threadSingleLiveEvent, after the success value. All inputs are fixed at
 * construction, and results reach the UI only through the view model's LiveData.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.view.home.chat.group.ThreadDetails

import io.reactivex.functions.Action

import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.session.ChatSDK

import java.util.ArrayList

class AddUsersInviteAction(
    private val model: ChatListViewModel,
    private val entityID: String,
    private val users: ArrayList<User>,
    private val thread: Thread?,
    private val sendInvite: Boolean,
    private val silent: Boolean
) : Action {
    private val isAdding : Boolean = true
    override fun run() {
        if (isAdding) {
            // This holds the same list as users; it is not a copy.
            var userList: MutableList<User> = users

            // First names of the selected users other than the logged-in user
            var tempUsers: MutableList<User> = mutableListOf()
            for (user in userList) {
                // If the logged user's chatID is null, every user passes this check, since user
                // entityIDs are compared against it.
                if (model.loggedUser.chatID != user.entityID) {
                    tempUsers.add(user)
                }
            }
            var usersNames = ""
            // One other user gives that first name alone, and Ana plus Ben gives "Ana , Ben".
            if (tempUsers.size == 1) {
                tempUsers.forEach {
                    usersNames = it.metaStringForKey("first_name")
                }
            } else {
                tempUsers.forEach {
                    if (usersNames != "") {
                        usersNames += " , " + it.metaStringForKey("first_name")
                    } else {
                        usersNames = it.metaStringForKey("first_name")
                    }
                }
            }

            if (sendInvite) {
                // The SDK event source announces the added user before success is posted.
                ChatSDK.events().source().accept(NetworkEvent.threadUserAdded(thread, null, null))
                // Success is posted before the group requests are sent, so observers do not wait
                // for them.
                model.mAddUserToGroupResponse.postValue(true)
                // Values from the thread take priority over the entityID passed in, and missing
                // thread fields become empty strings.
                var entityIDValue = entityID
                // The null check lets thread be used directly on the next line. A thread id of
                // "t1" with "x" passed in gives "t1"; a null thread keeps "x".
                if (thread?.entityID != null) {
                    entityIDValue = thread.entityID
                }

                var nameValue = ""
                if (thread?.name != null) {
                    nameValue = thread.name
                }

                var imageUrl = ""
                if (thread?.imageUrl != null) {
                    imageUrl = thread.imageUrl
                }

                var translation = ""
                if (thread != null) {
                    val metaValue = thread.metaValueForKey("title_translations")
                    // A missing meta value and a null stringValue both give an empty translation.
                    if (metaValue != null) translation = metaValue.stringValue ?: ""
                }

                // The arguments are the id, name, image URL and title translations, in that order.
                val threadDetails = ThreadDetails(entityIDValue, nameValue, imageUrl, translation)

                // This check uses the full users list. The request is skipped only when the sole
                // user is the current user.
                if (!(users.size == 1 && users[0].isMe())) {
                    // With two or more users, every one of them gets the request, the current user
                    // included if present.
                    model.sendGroupRequest(users,threadDetails, false)
                }
            } else {
                // Without an invite, silent suppresses the success signal.
                if (!silent) {
                    model.mAddUserToGroupResponse.postValue(true)
                }
            }

            // Observers receive the thread only when one was supplied.
            if (thread != null) {
                // postValue delivers the thread to observers on the main thread.
                model.threadSingleLiveEvent.postValue(thread)
            }
        }
        else {

            users.forEach {
                    user -> model.removeUser(thread, user, false)
            }
        }
    }
}
