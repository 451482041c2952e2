/*
 * Blocks a chat contact. It first publishes a loading state, then sends a block request through
 * the repository. On success it stores the friend locally as blocked and sends an event to that
 * friend's chat user. On error it publishes the server message instead.
 */
package com.syvodor.cabo.view.home.chat

import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.model.BlockUserGetRequest
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.Utils
import kotlinx.coroutines.launch
import sdk.chat.core.dao.User

internal fun ChatListViewModel.blockUser(friend: User) =
    viewModelScope.launch {
        blockLiveData.value = Resource(Resource.Status.LOADING, null, null)
        val blockUserGetRequest = BlockUserGetRequest()
        blockUserGetRequest.userID = loggedUser.userID
        // The friend ID is read from the user's "user_id" metadata, not from its chat entity ID.
        blockUserGetRequest.friendID = friend.metaStringForKey("user_id")
        blockUserGetRequest.status = "2"
        val blockUnblockUser = caboRepository.blockUnblockUser(blockUserGetRequest)
        when (blockUnblockUser.status) {
            Resource.Status.SUCCESS -> {
                println("Cabo Log Block user success")
                blockLiveData.value = Resource(Resource.Status.SUCCESS, null, null)
                // The local copy is marked blocked only after the server succeeds, so a failed
                // request leaves the stored friend unchanged.
                val friendEntity = Utils.getFriendFromChatSDKUser(friend)
                friendEntity.isBlocked = 1
                caboRepository.insertFriendDetails(friendEntity)

                // The friend entity must carry a chat ID here, or the coroutine throws before any
                // event is sent.
                val toUserID = friendEntity.chatID!!
                val chatSDKUser = chatRepository.getUserWithEntityID(toUserID)
                // If no chat user is found for that ID, the block stays server-side and local, and
                // no event is sent.
                if (chatSDKUser != null) {
                    chatRepository.sendEvent(
                        chatSDKUser,
                        "@-chat-block-user-@"
                    )
                }
            }
            Resource.Status.ERROR -> {
                blockLiveData.value = Resource(Resource.Status.ERROR, null, blockUnblockUser.message.toString())
                println("Cabo Log Block user failed with error ${blockUnblockUser.message}")

            }
            else -> Unit
        }
    }
