/*
 * Turns the fragment arguments into the recipients, sets up the compose screen, and sends one
 * message. onCreate parses the arguments into userData, recipients and mThreadId, and
 * onViewCreated depends on them being set first. onViewCreated hides the translation controls,
 * disables sending, wires listener and watcher classes that call back into this fragment, and
 * observes translation state, send results and thread look-ups. For a Cabo user, sendTextMessage
 * needs mThreadId. It comes from the arguments or from SendChatThreadIdObserver, and the result is
 * reported through sendMessageLiveData. For non-users, the text goes to an SMS intent and the
 * screen closes.
 */
package com.syvodor.cabo.view.home.friendlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.databinding.FragmentSendInviteBinding
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.ViewTooltip
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.view.home.chat.FriendThreadLoadAction
import com.syvodor.cabo.view.home.translation.LanguageSelectionBottomSheet
import com.syvodor.cabo.view.home.translation.TranslationViewModel
import com.syvodor.cabo.view.home.translation.TranslationViewState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import sdk.chat.core.rigs.MessageSendRig
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.types.MessageType
import sdk.guru.common.RX

/**
 * Writes a first message, translates it (with a back-translation to check it) and sends it: to a
 * Cabo user as a chat message in their thread, or to non-users ("fromSendChatNonCabo") by SMS.
 * Arguments: "thread" (thread entity id), "userID" (chat id) and "friendList" (the user as Gson
 * JSON) for a Cabo user; "inviteList" (the picked contacts as Gson JSON) for non-users.
 */
@AndroidEntryPoint
class SendChatFragment : Hilt_SendChatFragment(R.layout.fragment_send_invite, false),
    TranslateNotVerifiedBottomSheet.ItemClickListener,
    LanguageSelectionBottomSheet.LanguageInterface {

    /**
     * Non-null only between onCreateView and onDestroyView, so every access goes through ?. .
     */
    var binding: FragmentSendInviteBinding? = null
    val viewModel: TranslationViewModel by viewModels()

    /**
     * Set in onViewCreated to the send or send-SMS label, depending on isFromSendNonCabo.
     */
    var popupText: String = ""
    var isFromTextMessage = false
    var isFromSendNonCabo = false
    var needToShowPopup = false
    var canClickSend = false
    var backTranslatedText: String = ""
    /**
     * Filled from each SourceAndTargetLanguages state by the wrapping observer in onViewCreated,
     * before SendChatObserver sees that state.
     */
    var selectedTargetLanguageCode: String = ""
    var selectedSourceLanguageCode: String = ""
    var viewTooltip: ViewTooltip.TooltipView? = null
    var userData: Friend? = null
    /**
     * An empty "thread" argument counts as null. Without this id, sendTextMessage shows an error
     * toast and sends nothing.
     */
    var mThreadId: String? = null
    var mChosenLanguage: LanguageMap? = null
    /**
     * Stays empty unless an "inviteList" argument is present.
     */
    private var recipients: List<Friend> = emptyList()
    /**
     * Holds the send subscription. It is cleared only in onDestroy, so a send outlives a view
     * teardown.
     */
    private val disposables = CompositeDisposable()

    override fun getViewModelClass(): ViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or bundle means a Cabo user.
        isFromSendNonCabo = arguments?.getBoolean("fromSendChatNonCabo") ?: false
        mThreadId = arguments?.getString("thread")?.takeIf { it.isNotEmpty() }
        // friendList is parsed before userID, and userID is used only when this left userData
        // null. For example, with both present, the JSON friend wins and userID is ignored.
        arguments?.getString("friendList")?.let {
            userData = Gson().fromJson(it, Friend::class.java)
        }
        arguments?.getString("userID")?.takeIf { it.isNotEmpty() && userData == null }?.let {
            // Only the chat id is known, so the display name can be empty, and onViewCreated drops
            // empty names.
            userData = Friend(chatID = it)
        }
        arguments?.getString("inviteList")?.let {
            // The TypeToken carries the full List<Friend> type, which a plain class literal
            // cannot, because generics are erased at runtime.
            recipients = Gson().fromJson(it, object : TypeToken<List<Friend>>() {}.type)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_invite, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModelChatList
        // Resizes the activity window above the keyboard, so the compose field stays visible while
        // typing.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        popupText = getString(if (isFromSendNonCabo) R.string.send_sms else R.string.send)
        // Non-users are reached by SMS only; Cabo users by a chat message.
        binding?.btnSendSms?.visibility = if (isFromSendNonCabo) View.VISIBLE else View.GONE
        binding?.btnSend?.visibility = if (isFromSendNonCabo) View.GONE else View.VISIBLE
        // Non-users show every picked contact, and a Cabo user shows the one friend. Blank names
        // are dropped, so ["Ana", "", "Bo"] becomes "Ana, Bo". If no names are left, the layout's
        // own text stays.
        val names = (if (isFromSendNonCabo) recipients else listOfNotNull(userData))
            .map { Utils.getDisplayName(it) }.filter { it.isNotEmpty() }
        if (names.isNotEmpty()) binding?.tvAddConnection?.text = names.joinToString(", ")
        // INVISIBLE rather than GONE keeps the space of these controls, so the layout does not
        // jump when they appear.
        binding?.btnTranslate?.visibility = View.INVISIBLE
        binding?.tvTranslatedText?.visibility = View.INVISIBLE
        binding?.etTranslatedTextView?.visibility = View.INVISIBLE
        binding?.verifiedImageView2?.visibility = View.INVISIBLE
        // Both send buttons start disabled and dimmed to 50%. SendButtonStateWatcher, added below,
        // watches the typed text.
        binding?.btnSend?.isEnabled = false
        binding?.btnSend?.alpha = 0.5f
        binding?.btnSendSms?.isEnabled = false
        binding?.btnSendSms?.alpha = 0.5f

        binding?.ivBack?.setOnClickListener {
            removeToolTip()
            popBackStack()
        }
        binding?.toolbarLogo?.setOnClickListener(SendChatFragmentLogoClickListener(this))
        // The root and the language selector share one listener class, each with its own instance.
        binding?.clRoot?.setOnClickListener(SendChatFragmentMenuClickListener(this, 0))
        binding?.selectLanguage?.setOnClickListener(SendChatFragmentMenuClickListener(this, 0))
        binding?.topContainerRelative?.setOnClickListener(SendChatFragmentInviteClickListener(this, 0))
        binding?.nestedScrollView?.setOnClickListener(SendChatFragmentInviteClickListener(this, 0))
        binding?.verifiedImageView2?.setOnClickListener(SendChatFragmentVerifiedClickListener(this, 0))
        // Both buttons share one action listener class, and only one of them is visible at a time.
        binding?.btnSend?.setOnClickListener(SendChatFragmentActionClickListener(this, 0))
        binding?.btnSendSms?.setOnClickListener(SendChatFragmentActionClickListener(this, 0))
        binding?.btnTranslate?.setOnClickListener {
            removeToolTip()
            // The typed text is trimmed before the network-checked translation runs, and any
            // tooltip is closed first.
            TranslateOnNetworkCheck(this, binding?.etTranslate?.text?.toString()?.trim()).invoke(true)
        }
        binding?.etTranslate?.addTextChangedListener(SendButtonStateWatcher(this))
        binding?.etTranslate?.addTextChangedListener(ToolTipResetWatcher(this))

        // Wrapped rather than passed directly, so the source language code is stored here before
        // the observer handles the state.
        val translationObserver = SendChatObserver(this, 0)
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            // The observer takes the target language; the source is kept here for the
            // same-language checks.
            if (state is TranslationViewState.SourceAndTargetLanguages) {
                selectedSourceLanguageCode = state.sourceLanguageCode
            }
            translationObserver.onChanged(state)
        }
        // Receives the SUCCESS or ERROR resources that sendTextMessage posts.
        viewModelChatList.chatRepository.sendMessageLiveData.observe(viewLifecycleOwner, SendChatFragmentLambda6(this, 0))
        viewModelChatList.threadLiveData.observe(viewLifecycleOwner, SendChatThreadIdObserver(this))

        // A Cabo user without a known thread: the thread is looked up (or created) and its id
        // arrives through threadLiveData.
        val user = userData
        if (!isFromSendNonCabo && mThreadId == null && user != null && !user.chatID.isNullOrEmpty()) {
            FriendThreadLoadAction(user, viewModelChatList).run()
        }
        // The languages arrive as a SourceAndTargetLanguages state through the observer above.
        // callbackMethod repeats this request after each language pick.
        viewModel.getSourceAndTargetLanguages()
    }

    /** Sends [shareTextMessage] (the translation when there is one, else the typed text). */
    fun sendTextMessage(shareTextMessage: String) {
        hideKeyboard(this)
        if (isFromSendNonCabo) {
            // Recipients plus userData are combined, then trimmed, with blanks and duplicates
            // dropped, and joined with ";". For example, " 555 ", "555" and "" give "555".
            val numbers = (recipients + listOfNotNull(userData)).map { it.phoneNumber.trim() }
                .filter { it.isNotEmpty() }.distinct().joinToString(";")
            Utils.sendSMSInvite(requireActivity(), numbers, shareTextMessage)
            // The screen closes as soon as the SMS intent is handed over, without waiting for the
            // SMS app.
            popBackStack()
            return
        }
        // Looked up in the chat SDK's local database. The result is null when there is no id or no
        // stored thread with it.
        val thread = mThreadId?.let { ChatSDK.db().fetchThreadWithEntityID(it) }
        if (thread == null) {
            showToast(getString(R.string.msg_unknown_error))
            return
        }
        // Success does not hide this progress here; the sendMessageLiveData observer receives
        // SUCCESS instead. The error path hides it itself.
        showLoadingProgress(R.id.loadingProgressLayout)
        val sendMessageLiveData = viewModelChatList.chatRepository.sendMessageLiveData
        disposables.add(
            MessageSendRig.create(
                MessageType(MessageType.Text),
                thread,
                SendChatTranslatedTextUpdate(this, shareTextMessage)
            ).run()
                .observeOn(RX.main())
                .subscribe({
                    sendMessageLiveData.postValue(Resource(Resource.Status.SUCCESS, null, null))
                }, { error ->
                    hideLoadingProgress(R.id.loadingProgressLayout)
                    sendMessageLiveData.postValue(Resource(Resource.Status.ERROR, null, error.message))
                    // Falls back to the generic error text when the error has no message.
                    showToast(error.message ?: getString(R.string.msg_unknown_error))
                })
        )
    }

    fun removeToolTip() {
        // Closes and forgets the tooltip, so repeated calls do nothing.
        viewTooltip?.close()
        viewTooltip = null
    }

    /** The not-verified sheet: "send" sends anyway, "dismiss" closes it. */
    override fun onItemClick(item: String) {
        if (item == "send") {
            // The translated text is preferred, and the typed text is used when the translation is
            // empty.
            val translated = binding?.etTranslatedTextView?.text?.toString()?.trim().orEmpty()
            sendTextMessage(translated.ifEmpty { binding?.etTranslate?.text?.toString()?.trim().orEmpty() })
        } else if (item == "dismiss" && isAdded) {
            // Dismisses every not-verified sheet still attached to the parent manager. Dismissing
            // with state loss allowed also works after the state has been saved.
            parentFragmentManager.fragments.filterIsInstance<TranslateNotVerifiedBottomSheet>()
                .filter { it.isAdded && !it.isRemoving }
                .forEach { it.dismissAllowingStateLoss() }
        }
    }

    /** The language sheet stores the chosen target itself; it is read back on every close. */
    override fun callbackMethod(action: String, languageMap: LanguageMap?) {
        // The arguments are ignored. The target is re-read through the view model, which emits a
        // fresh language state.
        viewModel.getSourceAndTargetLanguages()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeToolTip()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}
