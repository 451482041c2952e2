/*
 * Turns special control messages that arrive as chat pushes into local friend-state changes and,
 * for friend requests, into a notification. Once Hilt has injected the repositories, onReceive
 * checks that the chat SDK is ready, reads the thread and user IDs from the intent extras, looks
 * up the sending chat user and converts it into a friend record. The push body is matched against
 * four marker strings: block, unblock, friend request and request accepted. Each branch does its
 * database or network work in a new coroutine, so the work continues after onReceive returns. Each
 * branch writes to the repository only when the sender's chat ID differs from the logged-in
 * user's.
 */
package com.syvodor.cabo.service

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.ConnectionRequest
import com.syvodor.cabo.data.model.FriendListUpdateGetRequest
import com.syvodor.cabo.data.model.FriendUpdateGetRequest
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.ChatRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.utils.AppBackgroundMonitor
import sdk.guru.common.RX

@AndroidEntryPoint
class CaboBroadcastReceiver : Hilt_CaboBroadcastReceiver() {
    @Inject
    lateinit var caboRepository: CaboRepository

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    override fun onReceive(context: Context, intent: Intent) {
        // This must run first because the Hilt base class performs field injection here, and
        // touching any lateinit repository before then would throw.
        super.onReceive(context, intent)

        // Pushes that arrive before the SDK is initialised, or before a push broadcast handler is
        // registered, are dropped without any handling.
        if (ChatSDK.shared().isValid && ChatSDK.push().broadcastHandler !== null) {
            val bundle = intent.extras

            // Both ID keys must be present, so a push that carries only one of them is ignored
            // entirely.
            if (bundle != null && bundle.containsKey("chat_sdk_thread_entity_id") && bundle.containsKey(
                    "chat_sdk_user_entity_id"
                )
            ) {
                val threadEntityID = bundle.getString("chat_sdk_thread_entity_id")
                val userEntityID = bundle.getString("chat_sdk_user_entity_id")

                // A null user ID, or an ID with no matching local chat user, ends processing
                // silently.
                userEntityID?.let { entityID ->
                    val user = chatRepository.getUserWithEntityID(entityID)
                    user?.let {
                        // The thread ID is only checked for presence, and none of the branches
                        // below read it.
                        if (user.name !== null && threadEntityID != null) {
                            val text = bundle.getString("chat_sdk_push_body")
                            if (text != null) {
                                // All four branches work from this friend record, and the block
                                // and accept branches write it back in full.
                                val userFrnd = Utils.getFriendFromChatSDKUser(user)
                                // The body must equal a marker exactly, so any ordinary message
                                // text falls through every branch and nothing happens.
                                if (text == "@-chat-block-user-@") {
                                    CoroutineScope(Dispatchers.IO).launch {
                                        val caboUser = caboRepository.getLoggedInUser()
                                        // This stops a push about the logged-in user from blocking
                                        // their own record. With nobody logged in, the left side
                                        // is null, which differs from any non-null chatID, so the
                                        // write still proceeds.
                                        if (caboUser?.chatID != userFrnd.chatID) {
                                            userFrnd.isBlocked = 1
                                            caboRepository.insertFriendDetails(userFrnd)
                                        }
                                    }
                                } else if (text == "@-chat-unblock-user-@") {
                                    CoroutineScope(Dispatchers.IO).launch {
                                        val caboUser = caboRepository.getLoggedInUser()
                                        if (caboUser?.chatID != userFrnd.chatID) {
                                            // Unblocking goes through the user ID as a string
                                            // instead of rewriting the whole friend record.
                                            caboRepository.unblockLocalFriend(userFrnd.userID.toString())
                                        }
                                    }
                                } else if (text == "@-chat-friend-request-@") {

                                    val connectionRequest = ConnectionRequest()
                                    connectionRequest.type = 2
                                    connectionRequest.userId = userFrnd.userID
                                    connectionRequest.userName = Utils.getDisplayName(userFrnd)
                                    connectionRequest.userImage = userFrnd.imageName
                                    connectionRequest.userLanguage = userFrnd.primaryLanguage.toString()
                                    connectionRequest.userChatId = userFrnd.chatID.toString()
                                    // This falls back to an empty string when the SDK's current
                                    // user has no entity ID.
                                    connectionRequest.currentUserChatId = ChatSDK.currentUser().entityID ?: ""

                                    CoroutineScope(Dispatchers.IO).launch {
                                        val caboUser = caboRepository.getLoggedInUser()
                                        val caboUserChatId = caboUser?.chatID
                                        // userChatId holds the string form of the sender's chatID,
                                        // so the insert is skipped only when the logged-in user's
                                        // chat ID matches that text.
                                        if (caboUserChatId != connectionRequest.userChatId)
                                            caboRepository.insertConnectionRequest(connectionRequest)
                                    }

                                    // The notification is raised only while the app is in the
                                    // background and a user is logged in. In the foreground, the
                                    // stored request is the only effect.
                                    if (AppBackgroundMonitor.shared().inBackground()) {
                                        if (settingsRepository.isLoggedIn) {
                                            // The saved primary language is mapped to a language
                                            // code so the notification text uses that language
                                            // instead of the device locale.
                                            val langCode = Utils.getLanguageCodeFromLocale(
                                                context,
                                                settingsRepository.primaryLanguage
                                            )
                                            val locale = Locale(langCode)

                                            // Resources in the user's primary language, or the default ones if that fails
                                            val resource: Resources? = try {
                                                // Copying the current configuration and changing
                                                // only its locale keeps every other setting, so the
                                                // new context's resources differ only in language.
                                                val config = Configuration(context.resources.configuration)
                                                config.setLocale(locale)
                                                val localizedContext: Context =
                                                    context.createConfigurationContext(config)
                                                localizedContext.resources
                                            } catch (e: Exception) {
                                                context.resources
                                            }

                                            var requestMsg = ""
                                            var txtTitle = ""

                                            if (resource != null) {
                                                requestMsg = resource.getString(R.string.friend_request_noti)
                                                // The localized template gets the sender's display
                                                // name as its single format argument.
                                                requestMsg = String.format(requestMsg, connectionRequest.userName);
                                                txtTitle = resource.getString(R.string.friend_request_noti_title) ?: ""
                                            } else {
                                                requestMsg = context.getString(R.string.friend_request_noti)
                                                requestMsg = String.format(requestMsg, connectionRequest.userName);
                                                txtTitle = context.getString(R.string.friend_request_noti_title)
                                            }

                                            // The event notification is created through the SDK's
                                            // display handler on the main scheduler, with the chat
                                            // user as its subject.
                                            RX.onMain {
                                                ChatSDK.ui().notificationDisplayHandler()
                                                    .createEventNotification(
                                                        requestMsg, txtTitle, user
                                                    )
                                            }
                                        }
                                    }

                                } else if (text == "@-chat-friend-request-accepted-@") {
                                    CoroutineScope(Dispatchers.IO).launch {

                                            val caboUser = caboRepository.getLoggedInUser()
                                            val caboUserChatId = caboUser?.chatID

                                            // The coroutine ends without saving or syncing when
                                            // the acceptance concerns the logged-in user's own
                                            // account.
                                            if (caboUserChatId == userFrnd.chatID) {
                                                return@launch
                                            }

                                        // The relation is stored locally before the server call,
                                        // so the local state changes even if the later update
                                        // fails.
                                        userFrnd.relation = 2
                                        caboRepository.insertFriendDetails(userFrnd)
                                        val networkBody =
                                            FriendListUpdateGetRequest()
                                        val friendIDList =
                                            listOf(
                                                FriendUpdateGetRequest(
                                                    userFrnd.userID.toString()
                                                )
                                            )
                                        networkBody.friendID = friendIDList
                                        // Without a logged-in user, the request is still sent but
                                        // carries an empty user ID.
                                        networkBody.userID = caboUser?.userID ?: ""
                                        networkBody.status = "2"
                                        // The server update runs in its own coroutine on the
                                        // default dispatcher, so the IO coroutine finishes as soon
                                        // as the local write is done.
                                        CoroutineScope(Dispatchers.Default).launch {
                                            val dataResponseResource =
                                                caboRepository.updateFriendList(networkBody)
                                            // The result is only printed. An error does not undo
                                            // the local relation, and statuses other than success
                                            // or error are ignored.
                                            when (dataResponseResource.status) {
                                                Resource.Status.SUCCESS -> {
                                                    println("Cabo Log Update friendlist success")
                                                }
                                                Resource.Status.ERROR -> {
                                                    println("Cabo Log Update friendlist failed with error ${dataResponseResource.message}")
                                                }
                                                else -> {
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
