/*
 * Handles the chat send button, which either sends the typed text or opens the audio recorder,
 * depending on currentChatMode. Text is sent untranslated through sentMessageWithoutTranslation
 * when Utils.r matches it, when it matches the link pattern, or when the languages already agree.
 * Otherwise viewModelChatList.executeTranslation is started with the target languages. When
 * canChatWithUser fails, the role on the stored thread decides between a one-time removal alert
 * and the same send logic, this time with languages from getLanguageList. All state is read from
 * and written to the wrapped fragment, and each send or mic tap logs one FBAnalyticsHelper event.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailFragment.ChatMode
import sdk.chat.core.dao.Thread
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK
import com.syvodor.cabo.R
import java.util.regex.Pattern

class SendClickListener(private val fragment:ChatDetailFragment) : OnSingleClickListener(){
    override fun onSingleClick() {
        fragment.apply {
            // The tooltip is removed on every tap, even while messages are still loading.
            chatDetailAdapter?.removeToolTip()
            if (!isMessageLoading) {
                if (canChatWithUser()) {
                    // TEXT mode needs non-blank text, and blank text in TEXT mode does nothing at
                    // all. VOICE mode opens the recorder whatever the box holds.
                    if (((binding?.editTextMessage?.text?.length
                            ?: 0) > 0) && (binding?.editTextMessage?.text?.isNotBlank() == true) && currentChatMode == ChatMode.TEXT
                    ) {
                        // This whole direct path runs only when otherChatSDKUser is set; with no
                        // partner, nothing is sent or logged.
                        otherChatSDKUser?.let {
                            val input = binding?.editTextMessage?.text.toString().trim()
                            val detectEmoji = Utils.r.matcher(input)
                            var isSameLanguage = false
                            try {
                                // The partner's "primary_language" defaults to "en". For example,
                                // a partner with "es" and a languageCode of "en" leaves
                                // isSameLanguage false, so translation runs. If the lookup throws,
                                // the value stays false.
                                val headLanguage: String =
                                    otherChatSDKUser?.metaStringForKey("primary_language")
                                        ?: "en"
                                isSameLanguage =
                                    headLanguage == viewModelChatList.languageCode
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            // Links are sent as typed, without translation
                            val isLink =
                                Pattern.compile("^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$")
                                    .matcher(binding?.editTextMessage?.text.toString()).find()
                            if (isLink) {
                                isSameLanguage = true
                            }
                            // Utils.r is checked first, so a match skips translation even when the
                            // languages differ.
                            if (detectEmoji.find()) {
                                sentMessageWithoutTranslation();
                            } else if (!isSameLanguage) {
                                // Built from a fresh lookup; if that throws, the list stays empty
                                // and executeTranslation gets no target language.
                                val languageList: MutableList<String> = ArrayList()
                                try {
                                    val headLanguage: String =
                                        otherChatSDKUser?.metaStringForKey("primary_language")
                                            ?: "en"
                                    languageList.add(headLanguage)
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                                // Input and send are disabled before the translation request, and
                                // this listener never enables them again.
                                binding?.editTextMessage?.isEnabled = false
                                binding?.sendButton?.isEnabled = false
                                viewModelChatList.executeTranslation(
                                    binding?.editTextMessage?.text.toString().trim(),
                                    ArrayList(languageList)
                                )
                            } else {
                                sentMessageWithoutTranslation()
                            }
                            // The event depends on mThread type, and a null mThread falls through
                            // to the generic event.
                            when (mThread?.type) {
                                ThreadType.PublicGroup -> {
                                    FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_public_send_click")
                                }
                                ThreadType.PrivateGroup -> {
                                    FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_private_send_click")
                                }
                                else -> {
                                    FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_send_click")
                                }
                            }
                        }

                    } else if ((currentChatMode == ChatMode.VOICE)) {
                        showAudioRecordDialog()
                        FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_mic_click")
                    }
                } else {
                    // Chatting is not allowed here. With an existing thread id, the role is
                    // checked again from the database entity; with no id, only the start_chat
                    // toast appears.
                    if (mThreadId.isNotEmpty()) {
                        // The role is read from this loaded or created entity for mThreadId, not
                        // from mThread.
                        val thread: Thread =
                            ChatSDK.db()
                                .fetchOrCreateEntityWithEntityID(
                                    Thread::class.java,
                                    mThreadId
                                ) as Thread
                        // A null role and a passing checkRole both count as "none", and "none" or
                        // "banned" leads to removal.
                        var role = ChatDetailFragment.getRoleCommon(thread)
                        if (role == null) {
                            role = "none"
                        }
                        if (checkRole()) {
                            role = "none"
                        }
                        if (role == "banned" || role == "none") {
                            // The same once-only guard as the direct path: repeated taps skip the
                            // delete and the alert.
                            if (!removeAlertIsThere) {
                                removeAlertIsThere = true
                                viewModelChatList.deleteMyGroup(mThread?.entityID ?: "")
                                val message = getString(R.string.you_were_removed_from_the_thread)
                                showSimpleAlertRemoved(message)
                            }
                        } else {
                            if (((binding?.editTextMessage?.text?.length
                                    ?: 0) > 0) && (binding?.editTextMessage?.text?.isNotBlank() == true) && currentChatMode == ChatMode.TEXT
                            ) {
                                val input = binding?.editTextMessage?.text.toString().trim()
                                val detectEmoji = Utils.r.matcher(input)
                                if (detectEmoji.find()) {
                                    sentMessageWithoutTranslation();
                                } else {

                                    // Text goes untranslated when getLanguageList is exactly the
                                    // user's own language, e.g. ["en"] with languageCode "en". A
                                    // list such as ["en","fr"] moves on to the link test and then
                                    // to translation. Unlike the direct path, input and send stay
                                    // enabled here.
                                    if (getLanguageList().size == 1 && getLanguageList()[0] == viewModelChatList.languageCode) {
                                        sentMessageWithoutTranslation()
                                    } else if (Pattern.compile("^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$")
                                            .matcher(binding?.editTextMessage?.text.toString()).find()
                                    ) {
                                        sentMessageWithoutTranslation()
                                    } else {
                                        viewModelChatList.executeTranslation(
                                            binding?.editTextMessage?.text.toString().trim(),
                                            getLanguageList()
                                        )
                                    }
                                }
                                when (mThread?.type) {
                                    ThreadType.PublicGroup -> {
                                        FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_public_send_click")
                                    }
                                    ThreadType.PrivateGroup -> {
                                        FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_private_send_click")
                                    }
                                    else -> {
                                        FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_send_click")
                                    }
                                }
                            } else if ((currentChatMode == ChatMode.VOICE)) {
                                showAudioRecordDialog()
                                FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_mic_click")
                            }
                        }
                    } else {
                        val message = getString(com.syvodor.cabo.R.string.start_chat)
                        showToast(message)
                    }
                }
            } else {
                // While isMessageLoading is set, each tap only shows this toast; the tooltip
                // removal above still happens.
                val message = getString(com.syvodor.cabo.R.string.loading_messages_wait)
                showToast(message)
            }
        }
    }

}
