package com.syvodor.cabo.view

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.ConnectionRequest
import com.syvodor.cabo.data.entities.ThreadDetailsReport
import com.syvodor.cabo.event.RxBus
import com.syvodor.cabo.event.WizardEvent
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.home.ConnectionRequestDialog
import com.syvodor.cabo.view.home.FriendRequestDialog
import com.syvodor.cabo.view.home.chat.ChatListViewModel
import com.google.gson.Gson
import com.tenclouds.fluidbottomnavigation.FluidBottomNavigation
import io.reactivex.functions.Consumer
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.types.ReadStatus

/**
 * Shared consumer; [classId] selects which subscriber's handling runs for [target].
 */
class MainActivityEventConsumer(private val target: Any, private val classId: Int) : Consumer<Any> {

    override fun accept(t: Any) {
        when (classId) {
            0 -> {
                with(target as MainActivity) {
                    val eventResult = t as NetworkEvent
                    val threadType = eventResult.thread.type
                    if (threadType != null && threadType == ThreadType.PrivateGroup) {
                        viewModels.needToRefreshMyGroup.value = eventResult.message
                    } else {
                        val threadType = eventResult.thread.type
                        if (threadType != null && threadType == ThreadType.Public) {
                            viewModels.needToRefreshMyGroup.value = eventResult.message
                        }
                    }
                    val chatId = viewModel.loggedUserData?.chatID
                    // Only non-empty messages from another user are handled
                    val message = eventResult.message
                    val showToast = message != null && message.text.isNotEmpty() &&
                            message.sender != null && message.sender.entityID != null &&
                            message.sender.entityID != chatId
                    if (showToast && settingsRepository.isLoggedIn) {
                        val text = eventResult.message.text
                        val messageFromUser = eventResult.message.sender
                        if (eventResult.message.text != "@-chat-resolved-@" &&
                            eventResult.message.text != "@-chat-request-@" &&
                            eventResult.message.text != "@-chat-accepted-@" &&
                            eventResult.message.text != "@-chat-rejected-@" &&
                            eventResult.message.text != "@-chat-exited-@" &&
                            eventResult.message.text != "@-chat-block-user-@" &&
                            eventResult.message.text != "@-chat-unblock-user-@" &&
                            eventResult.message.text != "@-add-group-chat-@" &&
                            eventResult.message.text != "@-chat-friend-request-accepted-@" &&
                            eventResult.message.text != "@-chat-request-message-@" &&
                            eventResult.message.text != "@-chat-report-@" &&
                            eventResult.message.text != "@-chat-friend-request-@"
                        ) {
                            if (eventResult.message != null && eventResult.message.readStatus != null && eventResult.message.readStatus == ReadStatus.delivered()) {
                                RxBus.publish(
                                    WizardEvent(3, System.currentTimeMillis())
                                )
                            }
                            val threadType = eventResult.message.thread.type
                            if (threadType == null || threadType != ThreadType.Private1to1) {
                                MainActivity.cGroupChatStatus = true
                            } else {
                                MainActivity.cNewChatStatus = true
                            }
                        }
                        when (text) {
                            "@-chat-request-@" -> {
                                val employeeUser = Utils.getFriendFromChatSDKUser(messageFromUser)
                                if (!viewModel.isBlocked(
                                        employeeUser.userID.toString()
                                    ) && (employeeUser.firstName.isNotEmpty() || employeeUser.name.isNotEmpty()) &&
                                    eventResult.message.sender.entityID != null
                                ) {
                                    if (eventResult.message.sender.entityID != (ChatSDK.currentUser().entityID ?: "")) {
                                        val userData = ConnectionRequest()
                                        userData.type = 1
                                        userData.userId = employeeUser.userID.toLong()
                                        userData.userName =
                                            if (employeeUser.firstName.isEmpty()) employeeUser.name else employeeUser.firstName
                                        userData.userImage = employeeUser.imageName
                                        userData.userLanguage = employeeUser.primaryLanguage ?: "en"
                                        userData.userChatId = employeeUser.chatID ?: ""
                                        userData.currentUserChatId =
                                            ChatSDK.currentUser().entityID ?: ""
                                        MainActivity.cRequestStatus = true
                                        viewModel.saveConnectionRequest(userData)
                                        val builder = ConnectionRequestDialog(this@with)
                                        builder.apply {
                                            language.text =
                                                Utils.getLanguageMapWithCode(
                                                    this@with,
                                                    userData.userLanguage
                                                ).displayName
                                            name.text =
                                                this@with.getString(
                                                    R.string.chat_text_user_name_appended,
                                                    userData.userName
                                                )
                                            Glide.with(profileImage)
                                                .load(userData.userImage).override(300, 300)
                                                .placeholder(R.drawable.profile_image)
                                                .into(profileImage)
                                            cancelable = true
                                            setCloseIconOnClickListener(
                                                ConnectionDialogDismissAction
                                            )
                                            setAcceptButtonOnClickListener(
                                                ConnectionRequestAcceptAction(
                                                    this@with,
                                                    employeeUser
                                                )
                                            )
                                            setRejectButtonOnClickListener(
                                                ConnectionRequestRejectAction(
                                                    this@with,
                                                    userData
                                                )
                                            )
                                            onCancelListener(
                                                ConnectionRequestDismissAction
                                            )
                                            setBlockButtonOnClickListener(
                                                ConnectionRequestBlockAction(
                                                    this@with,
                                                    employeeUser
                                                )
                                            )
                                        }
                                        val connectionRequestDialog = builder.create()
                                        if (!MainActivity.isConnectionDialogShowing) {
                                            connectionRequestDialog.show()
                                            MainActivity.isConnectionDialogShowing = true
                                        }
                                    }
                                }
                            }
                            "@-chat-friend-request-@" -> {
                                val employeeUser = Utils.getFriendFromChatSDKUser(messageFromUser)
                                val userData = ConnectionRequest()
                                userData.type = 2
                                userData.userId = employeeUser.userID.toLong()
                                userData.userName = Utils.getDisplayName(employeeUser)
                                userData.userImage = employeeUser.imageName
                                userData.userLanguage = employeeUser.primaryLanguage ?: "en"
                                userData.userChatId = employeeUser.chatID ?: ""
                                userData.currentUserChatId =
                                    ChatSDK.currentUser().entityID ?: ""
                                if (!viewModel.isBlocked(
                                        employeeUser.userID.toString()
                                    ) && employeeUser.firstName.isNotEmpty() &&
                                    ChatSDK.currentUser() != null && ChatSDK.currentUser().entityID != null && ChatSDK.currentUser().entityID != employeeUser.chatID
                                ) {
                                    viewModel.saveConnectionRequest(userData)
                                    val builder = FriendRequestDialog(this@with)
                                    builder.apply {
                                        name.text = userData.userName
                                        Glide.with(profileImage)
                                            .load(userData.userImage)
                                            .placeholder(R.drawable.profile_image)
                                            .override(300, 300)
                                            .into(profileImage)
                                        cancelable = true
                                        setCloseIconOnClickListener(
                                            FriendConnectionDismissAction(this@with)
                                        )
                                        setAcceptButtonOnClickListener(
                                            FriendConnectionAcceptAction(
                                                this@with,
                                                employeeUser
                                            )
                                        )
                                        setRejectButtonOnClickListener(
                                            FriendConnectionRejectAction(
                                                this@with,
                                                userData
                                            )
                                        )
                                        onCancelListener(
                                            FriendConnectionCancelAction(this@with)
                                        )
                                    }
                                    val friendDialog = builder.create()
                                    if (!isFriendConnectionDialogShowing) {
                                        friendDialog.show()
                                        isFriendConnectionDialogShowing = true
                                    }
                                    MainActivity.cRequestStatus = true
                                } else {
                                    viewModel.isBlocked(employeeUser.userID.toString())
                                }
                            }
                            "@-chat-accepted-@" -> {
                                val friend = Utils.getFriendFromChatSDKUser(messageFromUser)
                                if (connectWaitDialog?.isShowing == true) {
                                    lifecycleScope.launch { viewModel.fetchAndSaveFriendDetails(friend) }
                                    connectWaitDialog?.dismiss()
                                }
                            }
                            "@-chat-friend-request-accepted-@" -> {
                                val friend = Utils.getFriendFromChatSDKUser(messageFromUser)
                                viewModel.saveFriendDetails(friend)
                            }
                            "@-chat-rejected-@" -> {
                                val onChatFragment =
                                    binding?.root?.findViewById<FluidBottomNavigation>(R.id.fluidBottomNavigation)?.selectedTabPosition == 1
                                if (onChatFragment) {
                                    val rejectText = getText(R.string.chat_text_response_rejected)
                                        .toString()
                                    try {
                                        toast!!.view?.isShown
                                        toast!!.setText(rejectText)
                                    } catch (e: Exception) {
                                        toast = Toast.makeText(
                                            this,
                                            rejectText,
                                            Toast.LENGTH_SHORT
                                        )
                                    }

                                    toast?.show()
                                }
                            }
                            "@-chat-exited-@" -> {
                                viewModel.deleteChatConnection(messageFromUser.entityID)
                            }
                            "@-chat-block-user-@" -> {
                                val user = Utils.getFriendFromChatSDKUser(messageFromUser)
                                lifecycleScope.launch {
                                    viewModel.updateBlockUser(user)
                                    viewModel.deleteFriendRequest(user.userID)
                                }
                            }
                            "@-chat-unblock-user-@" -> {
                                val user = Utils.getFriendFromChatSDKUser(messageFromUser)
                                lifecycleScope.launch { viewModel.updateUnBlockUser(user) }
                            }
                            "@-group-user-added-@" -> {
                                viewModels.needToRefreshMyGroup.value = eventResult.message
                            }
                            "@-chat-resolved-@" -> {
                                handleReportMessage(eventResult.message, true)
                            }
                            "@-chat-report-@" -> {
                                var isPrivate = false
                                try {
                                    val messageText =
                                        eventResult.message.valueForKey("translated-text")
                                            .toString().trim()
                                    if (messageText.contains("{", ignoreCase = false)) {
                                        val threadDetailsReport = Gson()
                                            .fromJson(messageText, ThreadDetailsReport::class.java)
                                        val reportedUserEntityId =
                                            threadDetailsReport?.reportedUserEntityID
                                        val loggedInId = viewModel.loggedUserData?.chatID ?: ""
                                        if ((reportedUserEntityId == loggedInId) && ChatSDK.thread()
                                                .roleForUserInGroup(
                                                    eventResult.message.thread,
                                                    ChatSDK.currentUser()
                                                ) != "owner"
                                        ) {
                                            isPrivate = true
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (eventResult.message.sender.entityID != null) {
                                    val entityId = eventResult.message.sender.entityID
                                    val loggedInId = viewModel.loggedUserData?.chatID ?: ""
                                    if (entityId != loggedInId && (ChatSDK.thread().roleForUserInGroup(
                                            eventResult.message.thread,
                                            ChatSDK.currentUser()
                                        ) == "admin" || ChatSDK.thread().roleForUserInGroup(
                                            eventResult.message.thread,
                                            ChatSDK.currentUser()
                                        ) == "owner") && !isPrivate
                                    ) {
                                        handleReportMessage(eventResult.message, false)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                with(target as ChatListViewModel) {
                    mLeaveGroupResponse.postValue(false)
                }
            }
            2 -> {
                // A ChatSDK ChatFragment lambda merged in here by R8 (ChatFragment.$r8$lambda$TqzJ...):
                // the chat library's stand-in has no ChatFragment, and nothing in the app creates id 2.
            }
            else -> {
                (target as ImageView).setImageBitmap(t as Bitmap)
            }
        }
    }

}
