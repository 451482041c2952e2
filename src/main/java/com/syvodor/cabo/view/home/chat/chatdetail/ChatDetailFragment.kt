/*
 * Shows one chat conversation, either a direct chat with another user (no thread id in the
 * arguments) or a group thread opened by its id, and lets the user send, translate, report and
 * moderate messages in it. onViewCreated reads the arguments, builds the adapter, chooses the
 * direct or group path and calls loadMessages. loadMessages loads messages through ChatSDK, passes
 * them through filterAndSortMessages into messageListGlobal and hands that list to
 * ChatDetailAdapter. ChatSDK event subscriptions then append or reload messages and rerun
 * checkGroupRole, which hides the input when the user's role no longer allows posting. Boolean
 * guard flags keep subscriptions and loads from being registered twice; onDestroyView and
 * navigateWithBundleWithoutPopCommon reset those flags and dispose both DisposableMaps. A
 * coroutine job reloads messages every five seconds until back navigation or view destruction
 * cancels it.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvodor.cabo.MainApplication
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.syvodor_api.translation.Translation
import com.syvodor.cabo.databinding.FragmentChatdetailsBinding
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.TTSInterface
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.utils.customviews.swipe_delete.SwipeHelper
import com.syvodor.cabo.utils.hideKeyboard
import com.syvodor.cabo.utils.isNetworkAvailable
import com.syvodor.cabo.utils.setTranslatedTitle
import com.syvodor.cabo.view.home.chat.blockUser
import com.syvodor.cabo.view.MainActivity
import com.syvodor.cabo.view.home.chat.deleteFriendConnection
import com.syvodor.cabo.view.add_profile_picture.UploadOptionsBottomSheet
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.group.ReportDialog
import com.syvodor.cabo.view.home.chat.group.ReportedActionDialog
import com.syvodor.cabo.view.home.chat.group.ThreadDetails
import com.syvodor.cabo.view.home.translation.TranslationViewState
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import sdk.chat.core.dao.Message
import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User
import sdk.chat.core.events.EventType
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.types.MessageType
import sdk.chat.core.utils.PermissionRequestHandler
import sdk.chat.firebase.adapter.wrappers.ThreadWrapper
import sdk.guru.common.DisposableMap
import sdk.guru.common.RX
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.jvm.internal.Ref
import java.util.Timer
import java.util.TimerTask

/**
 * The fragment registers itself as the listener for the adapter, the bottom sheets and the
 * dialogs, so their clicks come back to the overrides below. onDestroyView clears the adapter's
 * references to it.
 */
@AndroidEntryPoint
class ChatDetailFragment :
    Hilt_ChatDetailFragment(R.layout.fragment_chatdetails, false),
    OnListItemClickListener,
    TTSInterface,
    OptionsBottomSheet.ItemClickListener,
    UploadOptionsBottomSheet.ItemClickListener,
    ChatDetailAdapter.ItemClickListener, ViewGroupBottomSheet.ViewGroupBottomSheetInterface,
    ChatDetailAdapter.ItemImageClickListener, ChatDetailAdapter.ItemReportClickListener,
    ChatDetailAdapter.OnClickViewGroup, ChatDetailAdapter.ItemDownloadClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView and navigateWithBundleWithoutPopCommon, so
     * every view access uses a safe call and does nothing once the view is gone.
     */
    var binding: FragmentChatdetailsBinding? = null
    /**
     * A new adapter is created in each onViewCreated and dropped on view destruction, navigation
     * to another group and onDestroy.
     */
    var chatDetailAdapter: ChatDetailAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Thread picked in the view-group bottom sheet; callbackMethodViewGroup sets it, and its
     * entity id is passed on when navigating to that group.
     */
    var mNewThread: Thread? = null
    /**
     * Current thread. For a group it comes from the local database by mThreadId; for a direct chat
     * it comes from the repository's getChatThread; it is also replaced whenever threadLiveData
     * reports SUCCESS.
     */
    var mThread: Thread? = null
    /**
     * Subscription of the latest group message load; it is also added to disposableList, so
     * disposing that map cancels it too.
     */
    var disposable: Disposable? = null
    /**
     * One-off subscriptions such as loads, deletes, role refreshes and permission requests, all
     * disposed together when the view is destroyed.
     */
    val disposableList = DisposableMap()
    /**
     * Long-lived ChatSDK event subscriptions. They are disposed together with the reset of
     * isAddedThreadEvent and isAddedMessageEvent, so they can be registered again later.
     */
    private val disposableListEvent = DisposableMap()
    /**
     * Guard for checkMessage. It becomes true on the first call and returns to false only when the
     * deletion subscription is disposed; if no marker message is found it stays true and later
     * calls do nothing.
     */
    var deleteMessgeAndRecalled = false
    /**
     * Makes addEventListener subscribe only once until onDestroyView or navigation resets it.
     */
    var isAddedThreadEvent = false
    /**
     * Makes loadMessages run checkMessage only on the first group load;
     * navigateWithBundleWithoutPopCommon resets it.
     */
    var isChckedThread = false
    var mDeleteMessage: Message? = null
    /**
     * Entity id of the reported message, read only when the screen is opened from the reported
     * list, otherwise empty. It is passed to checkIfDeleted, the adapter and scrollPosition.
     */
    var reportedEntityId: String = ""
    /**
     * Read once by scrollToBottom, which clears it after locating the reported message.
     */
    var fromReportedList = false
    /**
     * Makes navigateWithBundleWithoutPopCommon run at most once per fragment instance.
     */
    var isGroupLoaded = false
    var isAddedMessageEvent = false
    /**
     * Adapter position of the reported message, or -1 when none is known. onListItemClick opens
     * the moderation dialog only for a click on this position.
     */
    var reportedPos: Int = -1
    /**
     * Set as soon as loadMessages starts; onResume loads only while it is false, so a new view
     * loads once without reloading on every resume.
     */
    var isAdddedLoadmore = false
    /**
     * Set when the user scrolls up or a message arrives. scrollToBottom jumps to the end only
     * while it is true and clears it when it does.
     */
    var isScrolled = false
    /**
     * Partner in a direct chat. It stays null on the group path, and several checks use that to
     * tell the two modes apart.
     */
    var otherChatSDKUser: User? = null
    /**
     * Value of the "userID" argument, or empty when the argument is missing.
     */
    var otherUserId: String = ""
    var isBackTranslationShowing = false
    /**
     * Read by setMarkAsResolved to enable or disable the button.
     */
    var isResolvedEnabled: Boolean = false
    var isMessageLoading: Boolean = false
    /**
     * Opened from the friend list. canChatWithUser and onStop skip the friendship checks when this
     * is true.
     */
    var fromFriendList: Boolean = false
    var removeAlertIsThere: Boolean = false
    /**
     * Opened from the bluetooth flow. Back then always asks for confirmation and does not pop
     * directly.
     */
    var fromBlueTooth: Boolean = false
    var fromJoinGroup: Boolean = false
    var fromChatList: Boolean = false
    /**
     * Starts as a standalone active Job so the isActive and cancel calls work before onViewCreated
     * replaces it with the refresh loop.
     */
    var refreshMessagesJob: Job = Job()
    /**
     * Compared in showBackTranslation against 3 for a type 1 thread and 5 for a type 4 thread to
     * decide whether the back-translation popup is shown.
     */
    var mBackTranslationListSize = 1
    /**
     * Value of the "thread" argument. Empty selects the direct-chat path, non-empty the group
     * path.
     */
    var mThreadId: String = ""
    /**
     * The filtered, date-sorted list the adapter shows. Each load replaces it, and MessageAdded
     * events append to it and then sort it again.
     */
    var messageListGlobal: MutableList<Message> = ArrayList()

    enum class ChatMode {
        TEXT, VOICE
    }

    /**
     * Starts in voice mode; onViewCreated switches it to text when shared text is placed in the
     * input.
     */
    var currentChatMode: ChatMode = ChatMode.VOICE
    /**
     * Request code of the gallery picker, matched in onActivityResult.
     */
    private val REQUEST_SELECT_PICTURE = 1030

    companion object {
        /**
         * Removes duplicates with the same entityID and text, keeping the first one, drops
         * "Encrypted Message" texts, texts containing "@-chat-" and messages removed for the user,
         * then sorts by date ascending. Example: [A(id1,"hi",t2), A(id1,"hi",t2),
         * B(id2,"x@-chat-",t1), C(id3,"yo",t1)] gives [C, A].
         */
        @JvmStatic
        fun filterAndSortMessages(list: List<Message>): ArrayList<Message> {
            return ArrayList(
                list.distinctBy { Pair(it.entityID, it.text) }
                    .filter { !it.text.equals("Encrypted Message") }
                    .filter { !it.text.contains("@-chat-") && !it.isRemovedForUSer }
                    .sortedBy { it.date }
            )
        }

        /**
         * Returns the current user's role string in the thread, which may be null; checkGroupRole
         * treats null as "none".
         */
        @JvmStatic
        fun getRoleCommon(thread: Thread?): String? {
            return ChatSDK.thread().roleForUserInGroup(thread, ChatSDK.currentUser())
        }
    }

    /**
     * Sends the role change only when the requested role differs from the user's current role in
     * the stored thread, so picking the same role makes no request.
     */
    fun changeUserRole(userId: String, role: String) {
        val thread = ChatSDK.db().fetchThreadWithEntityID(mThreadId)
        val user = ChatSDK.db().fetchUserWithEntityID(userId)
        if (role != ChatSDK.thread().roleForUserInGroup(thread, user)) {
            getViewModelChatList().changeRole(userId, mThreadId, role, true)
        }
    }

    /**
     * On its first call, if any message text in the thread contains "@-chat-", it asks ChatSDK to
     * delete the thread's messages. Only disposing that subscription clears the guard again.
     */
    fun checkMessage(thread: Thread?) {
        if (!deleteMessgeAndRecalled) {
            deleteMessgeAndRecalled = true
            val mCheckList = thread?.messages?.asSequence()
                ?.filter { it.text?.contains("@-chat-") == true }
                ?.toList()
            if (!mCheckList.isNullOrEmpty()) {
                disposableList.add(
                    ChatSDK.thread().deleteThreadMessage(thread)
                        .doOnDispose {
                            deleteMessgeAndRecalled = false
                        }
                        .subscribe()
                )
            }
        }
    }

    /**
     * Shows the loader while the report is deleted. On success only the row of that message is
     * redrawn, if the adapter still holds it; on error only the loader is removed.
     */
    fun deleteTheMessageReport(message: Message) {
        disposableList.add(
            ChatSDK.thread().deleteMessageReport(message)
                .doOnSubscribe { showLoadingProgress(R.id.chatDetailFragment) }
                .observeOn(RX.main())
                .subscribe({
                    removeWrapperLoader(R.id.chatDetailFragment, false)
                    val index = chatDetailAdapter?.data?.indexOf(message) ?: -1
                    if (index >= 0) {
                        chatDetailAdapter?.notifyItemChanged(index)
                    }
                }, {
                    it.printStackTrace()
                    removeWrapperLoader(R.id.chatDetailFragment, false)
                })
        )
    }

    /**
     * Copies isResolvedEnabled into both enabled and clickable, so a disabled button also ignores
     * clicks.
     */
    fun setMarkAsResolved(button: Button) {
        if (isResolvedEnabled) {
            button.isEnabled = true
            button.isClickable = true
        } else {
            button.isEnabled = false
            button.isClickable = false
        }
    }

    /**
     * Marks one report option: the first image gets the selected icon and the other three are
     * cleared with resource 0, so exactly one option looks chosen.
     */
    fun setSelections(
        selected: ImageView,
        second: ImageView,
        third: ImageView,
        fourth: ImageView
    ) {
        selected.setImageResource(R.drawable.ic_report_option_selected)
        second.setImageResource(0)
        third.setImageResource(0)
        fourth.setImageResource(0)
    }

    override fun getViewModelClass(): ViewModel {
        return getViewModelChatList()
    }

    override fun loadingTTS() {

    }

    override fun loadingCompleteTTS() {

    }

    /**
     * Subscribes once to detail, member, removal, role and meta changes of the given thread. Each
     * event reruns checkGroupRole; distinctUntilChanged drops an event equal to the one before it.
     */
    fun addEventListener(threadId: String) {
        if (!isAddedThreadEvent) {
            isAddedThreadEvent = true
            disposableListEvent.add(
                ChatSDK.events().sourceOnMain().filter(
                    NetworkEvent.filterType(
                        EventType.ThreadDetailsUpdated,
                        EventType.ThreadUsersUpdated,
                        EventType.ThreadUserRemoved,
                        EventType.ThreadRemoved,
                        EventType.ThreadUserRoleUpdated, EventType.ThreadMetaUpdated,
                    )
                ).filter(NetworkEvent.filterThreadEntityID(threadId)).distinctUntilChanged()
                    .observeOn(RX.main()).subscribe {
                        checkGroupRole()
                    }
            )
        }
    }

    /**
     * Registers four subscriptions once per thread. MessageRemoved reloads the whole list without
     * scrolling. MessageAdded appends and scrolls, and a second MessageAdded subscription passes
     * the event to ChatDetailNetworkEventConsumer. ThreadMessagesUpdated only redraws the list.
     */
    fun addThreadMessageEventListener(threadId: String) {
        if (!isAddedMessageEvent) {
            isAddedMessageEvent = true
            disposableListEvent.add(
                ChatSDK.events().sourceOnMain()
                    .filter(NetworkEvent.filterType(EventType.MessageRemoved))
                    .filter(NetworkEvent.filterThreadEntityID(threadId))
                    .doOnError { it.printStackTrace() }
                    .subscribe {
                        loadMessages(false)
                    }
            )
            disposableListEvent.add(
                ChatSDK.events().sourceOnMain()
                    .filter(NetworkEvent.filterType(EventType.MessageAdded))
                    .filter(NetworkEvent.filterThreadEntityID(threadId))
                    .doOnError { it.printStackTrace() }
                    .subscribe { networkEvent ->
                        val message = networkEvent.message
                        // The contains check and the later deduplication by entityID and text keep
                        // a message that arrives twice from appearing twice.
                        if (message != null && !messageListGlobal.contains(message)) {
                            messageListGlobal.add(message)
                            // Filtering again puts the new message in date order and hides it if
                            // it is a marker or encrypted message.
                            messageListGlobal = filterAndSortMessages(messageListGlobal)
                            chatDetailAdapter?.data = messageListGlobal
                            chatDetailAdapter?.notifyDataSetChanged()
                        }
                        // Forces the following scrollToBottom call to jump to the newest message
                        // even if the user had not scrolled up.
                        isScrolled = true
                        scrollToBottom(true)
                    }
            )
            // A second consumer of the same MessageAdded events, separate from the list update
            // above.
            disposableListEvent.add(
                ChatSDK.events().sourceOnMain()
                    .filter(NetworkEvent.filterType(EventType.MessageAdded))
                    .filter(NetworkEvent.filterThreadEntityID(threadId))
                    .subscribe(ChatDetailNetworkEventConsumer(this), Consumer { it.printStackTrace() })
            )
            disposableListEvent.add(
                ChatSDK.events().sourceOnMain()
                    .filter(NetworkEvent.filterType(EventType.ThreadMessagesUpdated))
                    .filter(NetworkEvent.filterThreadEntityID(threadId))
                    .doOnError { it.printStackTrace() }
                    .subscribe {
                        chatDetailAdapter?.notifyDataSetChanged()
                    }
            )
        }
    }

    /**
     * Callback from the view-group bottom sheet with a thread entity id. The thread is fetched or
     * created locally, and navigation happens only when it differs from the current thread.
     */
    override fun callbackMethodViewGroup(param: String?) {
        showLoadingProgress(R.id.chatDetailFragment)
        mNewThread = ChatSDK.db().fetchOrCreateThreadWithEntityID(param)
        val bundle = bundleOf(
            "thread" to mNewThread?.entityID,
        )
        // Clears the earlier add-user result so observers do not react to a value from a previous
        // action.
        getViewModelChatList().mAddUserToGroupResponse.postValue(null)
        if (mNewThread?.entityID != mThread?.entityID) {
            lifecycleScope.launch {
                getViewModelChatList().currentSelectedThread.postValue(
                    mNewThread
                )
            }
            disposableList.add(
                ThreadWrapper(mNewThread).on()
                    .observeOn(RX.main())
                    .doOnSubscribe {
                        // doOnSubscribe runs when the subscription starts, so navigation begins at
                        // once and does not wait for ThreadWrapper.on() to finish.
                        navigateWithBundleWithoutPopCommon(bundle)
                    }.subscribe()
            )
        }
    }

    /**
     * Returns false only when the chat was not opened from the friend list and the partner is
     * neither chat-connected nor a friend; a missing partner id is checked as an empty string.
     */
    fun canChatWithUser(): Boolean {
        if (!fromFriendList) {
            if (!getViewModelChatList().isChatConnected(otherChatSDKUser?.entityID ?: "")) {
                if (!getViewModelChatList().isFriend(otherChatSDKUser?.entityID ?: "")) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Reloads the thread, refreshes the user and deletion state, then sets the input by role. For
     * "banned", "none" or "notDefined" in a typed thread it hides input, send and attachment, and
     * unless the user is leaving, "none" and "notDefined" also show the removed alert. Any other
     * role, such as "member", shows the input and runs the anonymous check.
     */
    fun checkGroupRole() {
        mThread = ChatSDK.db().fetchOrCreateThreadWithEntityID(mThreadId)
        getViewModelChatList().getCurrentUser()
        getViewModelChatList().checkIfDeleted(mThread, reportedEntityId, false)
        mThread?.let {
            // A null role counts as "none", so a user with no role is handled as removed.
            val roleCommon = getRoleCommon(it) ?: "none"
            when (roleCommon) {
                "banned", "none", "notDefined" -> {
                    // A thread without a type keeps the input visible and returns early, even for
                    // a banned or missing role.
                    if (mThread?.type == null) {
                        binding?.editTextMessage?.visibility =
                            View.VISIBLE
                        checkThreadIsAnonymous()
                        return
                    }
                    binding?.editTextMessage?.visibility =
                        View.GONE
                    binding?.sendButton?.visibility = View.GONE
                    binding?.buttonAttachment?.visibility = View.GONE
                    getViewModelChatList().mSelectGroup = true
                    if (!getViewModelChatList().mIsFromLeave &&
                        (roleCommon == "none" || roleCommon == "notDefined")
                    ) {
                        // removeAlertIsThere keeps the removed alert and the local group deletion
                        // to one time per fragment instance, even though role events call this
                        // method again.
                        if (!removeAlertIsThere) {
                            removeAlertIsThere = true
                            getViewModelChatList().deleteMyGroup(mThread?.entityID.orEmpty())
                            val successText =
                                getString(R.string.you_were_removed_from_the_thread)
                            showSimpleAlertRemoved(successText)
                        }
                        // Only a "notDefined" role also deletes the thread through ChatSDK.
                        if (roleCommon == "notDefined") {
                            ChatSDK.thread().deleteThread(mThread).subscribe()
                        }
                    }
                }
                else -> {
                    binding?.editTextMessage?.visibility = View.VISIBLE
                    checkThreadIsAnonymous()
                }
            }
        }
    }

    /**
     * Returns true when the thread is deleted, either by its flag or by meta "isdeleted" equal to
     * "true", or when the user's role is "none". Example: not deleted and role "member" gives
     * false.
     */
    fun checkRole(): Boolean {
        getViewModelChatList().checkIfDeleted(mThread, reportedEntityId, false)
        if (!(mThread?.isDeleted ?: false)) {
            val isDeleted = mThread?.metaValueForKey("isdeleted")?.toString() ?: "false"
            if (isDeleted != "true") {
                return getRoleCommon(mThread) == "none"
            }
        }
        return true
    }

    /**
     * When the current user's "anonymousthreadid" meta value equals this thread's id, the input,
     * send, attachment and options controls are hidden and the adapter is switched to anonymous.
     * The checks before it stop a missing meta entry or value from being read.
     */
    fun checkThreadIsAnonymous() {
        if (ChatSDK.currentUser() != null && ChatSDK.currentUser()
                .metaValueForKey("anonymousthreadid") != null && ChatSDK.currentUser()
                .metaValueForKey("anonymousthreadid").value != null
        ) {
            val anonymousThread: String = ChatSDK.currentUser()
                .metaValueForKey("anonymousthreadid").value.toString()
            if (anonymousThread == mThread?.entityID.orEmpty()) {
                binding?.editTextMessage?.visibility =
                    View.GONE
                binding?.sendButton?.visibility = View.GONE
                binding?.buttonAttachment?.visibility = View.GONE
                binding?.imageView4?.visibility = View.GONE

                chatDetailAdapter?.isAnonymous = true
            }
        }
    }

    /**
     * Reloads the thread, collects each member's primary_language with "zh-rTW" and "zh_TW"
     * rewritten to "zh-TW", adds the logged user's language or "en", and removes duplicates
     * through a HashSet, so the order is not fixed. Example: members "fr" and "zh_TW" plus user
     * "fr" give fr and zh-TW.
     */
    fun getLanguageList(): ArrayList<String> {
        val list = ArrayList<String>()
        mThread = ChatSDK.db().fetchOrCreateThreadWithEntityID(mThreadId)
        mThread?.users?.forEach { user ->
            if (user.metaStringForKey("primary_language") != null) {
                var mLanguage = user.metaStringForKey("primary_language")
                if (mLanguage == "zh-rTW" || mLanguage == "zh_TW") {
                    mLanguage = "zh-TW"
                }
                list.add(mLanguage)
            }
        }
        list.add(getViewModelChatList().loggedUser.primaryLanguage ?: "en")
        val uniqueLanguages = HashSet<String>()
        uniqueLanguages.addAll(list)
        list.clear()
        list.addAll(uniqueLanguages)
        return list
    }

    /**
     * A blocked partner hides the typing row and the options icon; handleUnBlockedUser shows them
     * again.
     */
    fun handleBlockedUser() {
        binding?.typingViews?.visibility = View.GONE
        binding?.imageView4?.visibility = View.GONE
    }

    fun handleUnBlockedUser() {
        binding?.typingViews?.visibility = View.VISIBLE
        binding?.imageView4?.visibility = View.VISIBLE
    }

    /**
     * Runs on the IO dispatcher. A direct chat first resolves the chat thread for the partner,
     * while a group loads by mThreadId. Both load messages older than now, filter them, replace
     * messageListGlobal and show the list; on error both only hide the loading animation.
     */
    fun loadMessages(withScroll: Boolean) {
        isAdddedLoadmore = true
        lifecycleScope.launch(Dispatchers.IO) {
            isMessageLoading = true
            // The direct-chat branch is taken only when there is no thread id and the partner is
            // known; otherwise the group branch runs with mThreadId.
            if (mThreadId.isEmpty() && otherChatSDKUser != null) {
                if (otherChatSDKUser?.entityID != null) {
                    disposableList.add(
                        getViewModelChatList().chatRepository.getChatThread(otherChatSDKUser!!)
                            .observeOn(RX.single()).observeOn(RX.main())
                            .doOnSuccess { thread ->
                                mThread = thread
                                // The message event listener is registered only after the thread
                                // id is known, because the direct path has no id before this.
                                addThreadMessageEventListener(thread.entityID)
                                disposableList.add(
                                    ChatSDK.thread().loadMoreMessagesBefore(thread, Date(), true)
                                        .flatMap { messages -> Single.just(filterAndSortMessages(messages)) }
                                        .observeOn(RX.main())
                                        .subscribe({ messages ->
                                            isMessageLoading = false
                                            binding?.chatLoadingAnimation?.visibility = View.GONE
                                            binding?.chatDetailRecyclerView?.visibility = View.VISIBLE
                                            messageListGlobal = messages
                                            chatDetailAdapter?.data = messageListGlobal
                                            chatDetailAdapter?.notifyDataSetChanged()
                                            scrollToBottom(withScroll)
                                        }, {
                                            isMessageLoading = false
                                            binding?.chatLoadingAnimation?.visibility = View.GONE
                                        })
                                )
                            }
                            .doOnError {
                                isMessageLoading = false
                                binding?.chatLoadingAnimation?.visibility = View.GONE
                            }
                            .subscribe()
                    )
                }
            } else {
                getViewModelChatList().mSelectGroup = true
                mThread = ChatSDK.db().fetchThreadWithEntityID(mThreadId)
                addThreadMessageEventListener(mThreadId)
                if (!isChckedThread) {
                    isChckedThread = true
                    checkMessage(mThread)
                }
                disposable = ChatSDK.thread()
                    .loadMoreMessagesBefore(mThread, Date(), true)
                    .flatMap { messages -> Single.just(filterAndSortMessages(messages)) }
                    .observeOn(RX.main())
                    .subscribe({ messages ->
                        isMessageLoading = false
                        binding?.chatLoadingAnimation?.visibility = View.GONE
                        binding?.chatDetailRecyclerView?.visibility = View.VISIBLE
                        messageListGlobal = messages
                        // The group path also passes reportedEntityId to the adapter so the
                        // reported message can be marked.
                        chatDetailAdapter?.setAdapterData(messageListGlobal, false, reportedEntityId)
                        scrollToBottom(withScroll)
                    }, {
                        isMessageLoading = false
                        binding?.chatLoadingAnimation?.visibility = View.GONE
                    })
                disposableList.add(disposable)
            }
            mThread?.markRead()
        }
    }

    /**
     * Called once per instance. It releases the current binding, the adapter and its listener
     * references, resets the load and thread-event guards and disposes both subscription maps. It
     * then subscribes to events for mNewThread and navigates to the joined group chat with the
     * given bundle.
     */
    fun navigateWithBundleWithoutPopCommon(bundle: Bundle) {
        if (!isGroupLoaded) {
            isGroupLoaded = true
            isChckedThread = false
            binding?.chatDetailRecyclerView?.layoutManager = null
            binding = null
            chatDetailAdapter?.let {
                it.data = null
                it.mListener = null
                it.mReportListener = null
                it.itemImageClickListener = null
                it.itemDownloadClickListener = null
                it.itemOnClickViewGroup = null
            }
            chatDetailAdapter = null
            isAddedThreadEvent = false
            isAdddedLoadmore = false
            disposableListEvent.dispose()
            disposableList.dispose()
            addEventListener(mNewThread?.entityID ?: "")
            addThreadMessageEventListener(mNewThread?.entityID ?: "")
            rootNavController?.navigate(R.id.action_chatDetail_to_joinedGroupChat, bundle)
        }
    }

    /**
     * Handles three results. The speech request (1011) puts the first recognized phrase into the
     * input. The gallery and camera requests open a preview dialog whose OK button sends the
     * image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1011) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result: ArrayList<String>? =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (!result.isNullOrEmpty()) {
                    val audioMessageString: String? =
                        result.get(
                            0
                        )
                    binding?.editTextMessage?.setText("")
                    binding?.editTextMessage?.setText(audioMessageString)
                }
            }
        } else if (requestCode == REQUEST_SELECT_PICTURE) {
            // Cleared because the picker has returned; onStop skips removing the chat connection
            // only while this is true.
            userNavigatedToGallery = false
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selectedImageUri = data.data
                val attachmentDialog = AttachmentDialog(requireContext())
                attachmentDialog.cancelable = true
                Glide.with(requireContext()).load(selectedImageUri)
                    .into(attachmentDialog.chatImage)
                attachmentDialog.closeIcon.setOnClickListener {
                    attachmentDialog.dialog?.dismiss()
                }
                attachmentDialog.dialog?.dismiss()
                // The image is sent only on OK.
                attachmentDialog.okButton.setOnClickListener {
                    if (selectedImageUri != null) {
                        AttachmentDialogConfirm(selectedImageUri, attachmentDialog, this)()
                    }
                    attachmentDialog.dialog?.dismiss()
                }
                attachmentDialog.create().show()
            }
        } else if (requestCode == PICK_CAMERA_IMAGE_REQUEST) {
            userNavigatedToGallery = false
            if (resultCode == Activity.RESULT_OK) {
                getFileUri()
                val selectedImageUri = getFileUri()
                val attachmentDialog = AttachmentDialog(requireContext())
                attachmentDialog.cancelable = true
                Glide.with(requireContext()).load(selectedImageUri)
                    .into(attachmentDialog.chatImage)
                attachmentDialog.closeIcon.setOnClickListener {
                    attachmentDialog.dialog?.dismiss()
                }
                attachmentDialog.dialog?.dismiss()
                attachmentDialog.okButton.setOnClickListener {
                    AttachmentSendAction(selectedImageUri, attachmentDialog, this)()
                }
                attachmentDialog.create().show()
            }
        }

    }

    /**
     * Cancels the refresh loop and hides the keyboard first. In a direct chat with someone who is
     * not a friend and not blocked, opened from neither the friend nor the chat list, it asks for
     * confirmation and stays on the screen. Other direct chats pop unless opened from bluetooth,
     * where the confirmation dialog already handles leaving.
     */
    fun onBackPressed() {
        if (refreshMessagesJob.isActive) {
            refreshMessagesJob.cancel()
        }
        hideKeyboard()
        if (fromBlueTooth) {
            showLeavingChat()
        }
        if (mThreadId.isEmpty() && otherChatSDKUser?.entityID != null) {
            if (!fromFriendList && !fromChatList) {
                if (!getViewModelChatList().isFriend(otherChatSDKUser?.entityID!!)) {
                    val isBlocked = otherChatSDKUser?.metaStringForKey("user_id")?.let {
                        getViewModelChatList().isBlocked(it)
                    } ?: false
                    if (!isBlocked) {
                        if (!fromBlueTooth) {
                            showLeavingChat()
                        }
                        return
                    }
                }
            }
            if (!fromBlueTooth) {
                popBackStack()
            }
            return
        }
        // Sets mJoinThread to "" when it held a non-empty id, otherwise null. Examples: "abc"
        // gives "", "" gives null, null gives null. onViewCreated treats "" as a request to leave
        // again right away.
        getViewModelChatList().mJoinThread =
            if (getViewModelChatList().mJoinThread.isNullOrEmpty())
                null else ""
        getViewModelChatList().mSelectGroup = true
        popBackStack()
    }

    /**
     * Inflates through DataBindingUtil so the layout gets viewModel and fragment variables in
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chatdetails, container, false)
        return binding?.root
    }

    /**
     * Stops and shuts down the adapter's text-to-speech and clears ChatSDK's visible user. After
     * onDestroyView the adapter is normally already null, so those adapter calls then do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        chatDetailAdapter?.removeToolTip()
        if (chatDetailAdapter?.tts != null) {
            chatDetailAdapter?.tts?.stop()
            chatDetailAdapter?.tts?.shutdown()
        }
        hideKeyboard()
        ChatSDK.setVisibleUser("")
        chatDetailAdapter = null
    }

    /**
     * Detaching the layout manager and clearing binding and the adapter's listeners drops
     * references to the destroyed view and this fragment. Resetting the guard flags lets the next
     * onViewCreated subscribe and load again. isChckedThread is not reset here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.chatDetailRecyclerView?.layoutManager = null
        binding = null
        chatDetailAdapter?.removeToolTip()
        chatDetailAdapter?.tts?.stop()
        chatDetailAdapter?.tts?.shutdown()
        chatDetailAdapter?.let {
            it.data = null
            it.mListener = null
            it.mReportListener = null
            it.itemImageClickListener = null
            it.itemDownloadClickListener = null
            it.itemOnClickViewGroup = null
        }
        chatDetailAdapter = null
        isAddedThreadEvent = false
        isAddedMessageEvent = false
        isAdddedLoadmore=false
        disposableListEvent.dispose()
        disposableList.dispose()
        if (refreshMessagesJob.isActive) {
            refreshMessagesJob.cancel()
        }
    }

    /**
     * The message is passed through a static field on the bottom sheet class before the sheet is
     * shown.
     */
    override fun onItemClick(messageDetails: Message) {
        TranslationPopUpBottomSheet.messageDetails = messageDetails
        val translationPopUpBottomSheet = TranslationPopUpBottomSheet()
        translationPopUpBottomSheet.show(parentFragmentManager, translationPopUpBottomSheet.tag)
    }

    /**
     * Requests storage permission first; when granted, ChatDetailSaveImageAction saves the image,
     * and on refusal the error message is shown as a toast.
     */
    override fun onItemClickDownload(imageUrl: String) {
        disposableList.add(
            PermissionRequestHandler.requestWriteExternalStorage(requireActivity())
                .subscribe({
                    ChatDetailSaveImageAction(this, imageUrl).run()
                }, {
                    showToast(it.message.orEmpty())
                })
        )
    }

    override fun onItemClickImage(id: String) {
        navigateWithBundle(
            R.id.action_chatDetailFragment_to_otherProfileFragment,
            bundleOf("userID" to id)
        )
        FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_view_profile_click")
    }

    /**
     * A banned user gets no report dialog. The Ref holder lets the four option handlers and the
     * submit action share one selected option, which starts empty, and OK starts disabled.
     */
    override fun onItemReportClick(messageDetails: Message) {
        val selectedOption = Ref.ObjectRef<String>()
        selectedOption.element = ""
        if (getRoleCommon(messageDetails.thread) != "banned") {
            val reportDialog = ReportDialog(requireContext())
            reportDialog.cancelable = true
            reportDialog.closeIcon.setOnClickListener { ReportDialogDismiss(reportDialog)() }
            reportDialog.okButton.setOnClickListener {
                ReportSubmitAction(selectedOption, this, messageDetails, reportDialog)()
            }
            reportDialog.okButton.isEnabled = false
            reportDialog.optionOneLinear.setOnClickListener { SelectReportOptionOne(reportDialog, selectedOption, this)() }
            reportDialog.optionTwoLinear.setOnClickListener { SelectReportOptionTwo(reportDialog, selectedOption, this)() }
            reportDialog.optionThreeLinear.setOnClickListener { SelectReportOptionThree(reportDialog, selectedOption, this)() }
            reportDialog.optionFourLinear.setOnClickListener { ReportOptionFourSelected(reportDialog, selectedOption, this)() }
            reportDialog.create().show()
        }
    }

    /**
     * Acts only on the reported message's row; other clicks only dismiss the tooltip. It logs
     * whether the thread is public, then builds the moderation dialog whose checkboxes and buttons
     * call the action classes.
     */
    override fun onListItemClick(obj: Any, view: View, position: Int) {
        chatDetailAdapter?.removeToolTip()
        if (reportedPos != -1 && position == reportedPos) {
            val isPublic: Boolean = mThread?.type == ThreadType.PublicGroup
            if (isPublic) {
                RegularBaseFragment.logFBEvent(requireActivity(), "public_report_message_click")
            } else {
                RegularBaseFragment.logFBEvent(requireActivity(), "private_report_message_click")
            }
            val reportedActionDialog = ReportedActionDialog(requireContext())
            reportedActionDialog.cancelable = true
            reportedActionDialog.closeIcon.setOnClickListener {
                reportedActionDialog.dialog?.dismiss()
            }
            reportedActionDialog.dialog?.dismiss()
            val message = obj as Message
            reportedActionDialog.cbDeleteMessage.setOnClickListener { ReportedActionDeleteChecked(reportedActionDialog, this)() }
            reportedActionDialog.setClickListenerToReceive(reportedActionDialog.cbUpdateUserAccess, ReportedActionSuspendChecked(reportedActionDialog, this))
            reportedActionDialog.setClickListenerToReceive(reportedActionDialog.rbSuspendUserLinear, ReportedActionSuspendToggle(reportedActionDialog, this))
            reportedActionDialog.setClickListenerToReceive(reportedActionDialog.llRemoveUser, ReportedActionRemoveToggle(reportedActionDialog, this))
            reportedActionDialog.setClickListenerToReceive(reportedActionDialog.cbNoAction, ReportedActionClear(reportedActionDialog, this))
            reportedActionDialog.setClickListenerToReceive(reportedActionDialog.btnMarkAsResolved, ReportedActionConfirm(reportedActionDialog, message, this))
            reportedActionDialog.setClickListenerToReceive(reportedActionDialog.btnUnsure, DismissReportedActionDialog(reportedActionDialog))

            // The sender-only check here is overridden by the role check below, which sets the
            // options again in every case.
            if (message.sender.isMe) {
                reportedActionDialog.hideOtherOptions()
            } else {
                reportedActionDialog.showAllOptions()
            }

            // The owner may act on anyone but themselves; nobody else may act on an owner or admin
            val sender = message.sender
            // Example: an admin viewing a member's message sees all options, but the same admin
            // viewing an owner's or another admin's message sees them hidden.
            if (ChatSDK.thread().roleForUserInGroup(mThread, ChatSDK.currentUser()) == "owner") {
                if (sender.isMe) {
                    reportedActionDialog.hideOtherOptions()
                } else {
                    reportedActionDialog.showAllOptions()
                }
            } else {
                val role = ChatSDK.thread().roleForUserInGroup(mThread, sender)
                if (role != "owner" && role != "admin") {
                    reportedActionDialog.showAllOptions()
                } else {
                    reportedActionDialog.hideOtherOptions()
                }
            }
            reportedActionDialog.create().show()
        }
    }

    /**
     * Clears the earlier add-user result and opens the group sheet with empty thread details. The
     * picked thread comes back through callbackMethodViewGroup.
     */
    override fun onListItemClickViewGroup(clickedView: TextView, obj: Message) {
        getViewModelChatList().mAddUserToGroupResponse.postValue(null)
        val viewGroupBottomSheet =
            ViewGroupBottomSheet.newInstance(obj, ThreadDetails("", "", "", ""), "", false)
        viewGroupBottomSheet.show(parentFragmentManager, viewGroupBottomSheet.tag)
        viewGroupBottomSheet.setCallBack(this, false)
    }

    /**
     * Logs the screen. For a group chat whose roles ChatSDK allows refreshing, it refreshes them.
     * It goes back at once if the user just left the group, and loads messages if this view has
     * not loaded them yet.
     */
    override fun onResume() {
        super.onResume()
        RegularBaseFragment.logFBScreenView("Chat details page", requireActivity())
        if (mThread != null && ChatSDK.thread()
                .canRefreshRoles(mThread) && mThreadId.isNotEmpty() && otherChatSDKUser == null
        ) {
            // ChatDetailCheckRoleAction is attached with doOnDispose, so it runs when this
            // subscription is disposed, for example when disposableList is disposed, and not on
            // completion.
            disposableList.add(
                ChatSDK.thread().refreshRoles(mThread)
                    .observeOn(RX.main())
                    .doOnDispose(ChatDetailCheckRoleAction(this))
                    .subscribe()
            )
        }
        if (getViewModelChatList().mIsFromLeave) {
            getViewModelChatList().mIsFromLeave = false
            onBackPressed()
        }
        if (!isAdddedLoadmore) {
            loadMessages(true)
        }
        binding?.toolbarTitle?.let {
            mThread?.let { it1 -> setTranslatedTitle(it, it1) }
        }

        chatDetailAdapter?.removeToolTip()
    }

    /**
     * After opening from the reported list, it finds the reported message once and, after a
     * one-second Timer, posts a scroll to that row's y if its position is within the adapter.
     * Otherwise it jumps to the end only for a new load with a non-empty list and isScrolled set,
     * then clears isScrolled.
     */
    fun scrollToBottom(isFromNewLoad: Boolean) {
        if (fromReportedList) {
            fromReportedList = false
            // scrollPosition may return -1; in that case no timer is started and reportedPos stays
            // -1, which also turns off the moderation click.
            reportedPos = chatDetailAdapter?.scrollPosition(reportedEntityId) ?: 0
            if (reportedPos != -1) {
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        if (binding?.chatDetailRecyclerView?.adapter != null
                            && reportedPos >= 0
                            && reportedPos < (binding?.chatDetailRecyclerView?.adapter?.itemCount ?: 0)
                        ) {
                            val y =
                                binding?.chatDetailRecyclerView?.getChildAt(reportedPos)?.y
                            binding?.nestedScrollView?.post(ScrollToBottomRunnable(this@ChatDetailFragment, y))
                        }
                    }
                }, 1000)
            }
        } else {
            if (isFromNewLoad) {
                if (messageListGlobal.isNotEmpty() && isScrolled) {
                    isScrolled=false
                    binding?.chatDetailRecyclerView?.layoutManager?.scrollToPosition(0)
                    // Posting fullScroll lets it run after the recycler has laid out the new items
                    // inside the nested scroll view.
                    binding?.nestedScrollView?.post { binding?.nestedScrollView?.fullScroll(View.FOCUS_DOWN) }
                }
            }
        }
    }

    /**
     * When a direct chat with a non-friend not opened from the friend list stops, the chat
     * connection is deleted. The check skips this while the user is in the gallery, because
     * opening the picker also stops the fragment.
     */
    override fun onStop() {
        super.onStop()
        if (!fromFriendList && mThreadId.isEmpty()) {
            if (otherChatSDKUser?.entityID != null) {
                if (!getViewModelChatList().isFriend(otherChatSDKUser?.entityID!!)) {
                    if (!userNavigatedToGallery)
                        if (getViewModelChatList().isChatConnected(otherChatSDKUser?.entityID!!)) {
                            val id = otherChatSDKUser?.entityID!!
                            lifecycleScope.launch { getViewModelChatList().deleteFriendConnection(id) }
                        }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation controller is looked up once and cached on the base class for later
        // navigation.
        if (isAdded) {
            if (rootNavController == null) {
                rootNavController = NavHostFragment.findNavController(this)
            }
        }
        // A "" left by onBackPressed means this screen should close at once; resetting it to null
        // makes that happen only once.
        if (getViewModelChatList().mJoinThread != null &&
            getViewModelChatList().mJoinThread == ""
        ) {
            getViewModelChatList().mJoinThread = null
            onBackPressed()
        }
        if (isAdded) {
            // Adjust-resize makes the keyboard shrink the layout, and the keyboard listener clears
            // input focus when the keyboard closes.
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            // Unregistered automatically when the view lifecycle is destroyed
            KeyboardVisibilityEvent.setEventListener(
                requireActivity(),
                viewLifecycleOwner,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        if (!isOpen) {
                            binding?.editTextMessage?.clearFocus()
                        }
                    }
                }
            )
        }

        chatDetailAdapter = ChatDetailAdapter()
        binding?.viewModel = getViewModelChatList()
        binding?.fragment = this
        // Shared text is used once: it fills the input, is cleared globally and switches the send
        // button to text mode.
        if (MainApplication.shareText.isNotEmpty()) {
            binding?.editTextMessage?.setText(MainApplication.shareText)
            MainApplication.shareText = ""
            currentChatMode = toggleChatMode(ChatMode.TEXT)
        }
        // The list stays hidden behind the loading animation until the first successful load shows
        // it.
        binding?.chatDetailRecyclerView?.visibility = View.GONE
        otherUserId = arguments?.getString("userID").orEmpty()
        fromFriendList = arguments?.getBoolean("fromFriendList", false) ?: false
        fromBlueTooth = arguments?.getBoolean("fromBluetooth", false) ?: false
        fromJoinGroup = arguments?.getBoolean("fromJoinGroup", false) ?: false
        fromChatList = arguments?.getBoolean("fromChatList", false) ?: false
        fromReportedList = arguments?.getBoolean("fromReportedList", false) ?: false
        if (fromReportedList) {
            reportedEntityId = arguments?.getString("entityFromReportedList", "") ?: ""
        }
        mThreadId = arguments?.getString("thread").orEmpty()

        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        // LOADING is posted before the thread is selected, so threadLiveData observers see the
        // loading state first.
        if (otherUserId.isNotEmpty()) {
            getViewModelChatList().threadLiveData.postValue(
                Resource(Resource.Status.LOADING, "", null)
            )
            getViewModelChatList().setSelectedThread(otherUserId)
        }
        // Resets the translation state so no earlier translation result is replayed on this
        // screen.
        getViewModelChatList().viewState.value = TranslationViewState.EmptyVoiceSearch

        chatDetailAdapter?.onClick = this
        chatDetailAdapter?.context = requireContext()
        chatDetailAdapter?.onTTSInterface = this
        chatDetailAdapter?.languageCode = getViewModelChatList().languageCode
        chatDetailAdapter?.mThreadId = mThreadId
        chatDetailAdapter?.itemImageClickListener = this
        chatDetailAdapter?.itemOnClickViewGroup = this
        chatDetailAdapter?.itemDownloadClickListener = this

        layoutManager = LinearLayoutManager(requireContext())
        // stackFromEnd keeps a short chat anchored to the bottom like a conversation.
        layoutManager?.stackFromEnd = true
        layoutManager?.reverseLayout = false
        binding?.chatDetailRecyclerView?.layoutManager = layoutManager
        binding?.chatDetailRecyclerView?.adapter = chatDetailAdapter
        // A custom back handler, bound to the view lifecycle, is added only for the bluetooth and
        // join-group entries.
        if (fromBlueTooth || fromJoinGroup) {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                BackPressedCallback(this)
            )
        }

        // The helper is constructed only for its side effects, and the instance is not kept.
        // Swiping a message row offers its delete.
        object : SwipeHelper(requireActivity(), binding?.chatDetailRecyclerView) {
            /**
             * Looks up the swiped row's message by adapter position and returns if there is none,
             * for example at position -1. Only sent and received chat rows get a delete button.
             */
            override fun instantiateUnderlayButton(
                viewHolder: RecyclerView.ViewHolder,
                underlayButtons: MutableList<UnderlayButton>
            ) {
                val message = chatDetailAdapter?.data?.getOrNull(viewHolder.adapterPosition) ?: return
                if (viewHolder is ChatDetailAdapter.FromChatsViewHolder || viewHolder is ChatDetailAdapter.ToChatsViewHolder) {
                    underlayButtons.add(
                        UnderlayButton(
                            getString(R.string.delete),
                            SwipeUnderlayClickListener(this@ChatDetailFragment, message, listOf(MessageType.Text, 920))
                        )
                    )
                }
            }
        }
        // The loading animation shows until loadMessages succeeds or fails.
        binding?.chatLoadingAnimation?.visibility = View.VISIBLE
        // Since && binds tighter than ||, this reads: no thread id AND (a selected thread with an
        // other user OR a userID argument). Example: empty thread id, no selected thread and
        // userID "u1" takes the direct branch.
        if (mThreadId.isEmpty() && (getViewModelChatList().currentSelectedThread.value != null && getViewModelChatList().currentSelectedThread.value?.otherUser() != null || otherUserId.isNotEmpty())) {
            MainActivity.cNewChatStatus = false
            // The partner comes from the selected thread and may be null when only a userID
            // argument exists.
            otherChatSDKUser =
                getViewModelChatList().currentSelectedThread.value?.otherUser()
            val userName: String? =
                if (otherChatSDKUser != null) Utils.getDisplayNameForChatSDKUser(
                    otherChatSDKUser!!
                ) else null
            // Uses the display name when there is one; otherwise it loads or creates the user by
            // id and uses its stored name.
            if (!userName.isNullOrEmpty()) {
                binding?.toolbarTitle?.text = userName
            } else {
                otherChatSDKUser =
                    ChatSDK.db().fetchOrCreateEntityWithEntityID(
                        User::class.java,
                        otherChatSDKUser?.entityID ?: otherUserId
                    )
                binding?.toolbarTitle?.text = otherChatSDKUser?.name
            }
            // The block check runs only when the partner has a "user_id" meta value.
            if (otherChatSDKUser?.metaStringForKey("user_id") != null) {
                if (getViewModelChatList().isBlocked(
                        (otherChatSDKUser?.metaStringForKey(
                            "user_id"
                        ) ?: "")
                    )
                ) {
                    handleBlockedUser()
                }
            }
            loadMessages(true)
            // Marks this partner as visible in ChatSDK; onDestroy clears it.
            ChatSDK.setVisibleUser(otherChatSDKUser?.entityID ?: otherUserId)
            // Without a userID argument the thread is selected by the partner's entity id.
            if (otherUserId == "") {
                otherChatSDKUser?.entityID?.let {
                    getViewModelChatList().setSelectedThread(
                        it
                    )
                }
            }
        } else {
            // The group branch with an empty id has nothing to show, so it goes back.
            if (mThreadId == "") {
                onBackPressed()
            }
            MainActivity.cGroupChatStatus = false
            // Posting SUCCESS with the stored thread lets the threadLiveData observer set mThread
            // before the title and role checks.
            ChatSDK.db().fetchOrCreateThreadWithEntityID(mThreadId)?.let {
                getViewModelChatList().threadLiveData.postValue(
                    Resource(Resource.Status.SUCCESS, it, null)
                )
            }
            ChatSDK.setVisibleUser(mThreadId)
            loadMessages(true)
            // A thread whose selected type is 1 gets a location pin at the end of the title.
            if (getViewModelChatList().currentSelectedThread.value?.type == 1) {
                val drawableEnd = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.ic_location_pin
                )
                binding?.toolbarTitle?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    drawableEnd,
                    null
                )
            }
            binding?.toolbarTitle?.let {
                mThread?.let { it1 -> setTranslatedTitle(it, it1) }
            }
            // Message click and report listeners are set only for groups, so direct chats get
            // neither.
            chatDetailAdapter?.mListener = this
            chatDetailAdapter?.mReportListener = this

            checkGroupRole()
            addEventListener(mThreadId)

        }

        // In a direct chat, tapping the title opens the partner's profile; in a group it does
        // nothing.
        binding?.toolbarTitle?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick() {
                if (mThreadId.isEmpty() && otherChatSDKUser?.entityID != null) {
                    onItemClick("Profile")
                }
            }
        })

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again by the next onViewCreated.
        getViewModelChatList().viewState.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        getViewModelChatList().chatRepository.sendImageLiveData
            .observe(viewLifecycleOwner, ChatDetailFragmentObserver(this, 0))
        getViewModelChatList().blockLiveData.observe(viewLifecycleOwner, ChatDetailProfileObserver(this, 0))
        getViewModelChatList().chatRepository.sendMessageLiveData
            .observe(viewLifecycleOwner, ChatDetailResourceObserver(this, 0))
        // This observer only keeps mThread in sync with successful thread results;
        // ChatDetailThreadObserver also handles the same LiveData.
        getViewModelChatList().threadLiveData.observe(viewLifecycleOwner, Observer { resource ->
            if (resource?.status == Resource.Status.SUCCESS) {
                (resource.data as? Thread)?.let { mThread = it }
            }
        })
        getViewModelChatList().threadLiveData.observe(viewLifecycleOwner, ChatDetailThreadObserver(this))

        getViewModelChatList().getCurrentUser()
        binding?.backButtonChatDetails?.setOnClickListener(SingleClickBackListener(this))

        binding?.sendButton?.setOnClickListener(SendClickListener(this))
        binding?.chatDetailRecyclerView?.setOnClickListener {
            binding?.editTextMessage?.clearFocus()
            hideKeyboard()
        }
        binding?.imageView2?.setOnClickListener(ChatDetailFragmentClickListener(this, 0))
        binding?.editTextMessage?.addTextChangedListener(ChatInputWatcher(this))
        binding?.imageView4?.setOnClickListener(OptionsClickListener(this))
        binding?.buttonAttachment?.setOnClickListener(AttachmentClickListener(this))

        binding?.chatDetailRecyclerView?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // A negative dy means the user scrolled up, so the next load or new message jumps back
            // to the newest message.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy < 0) {
                    isScrolled = true
                }
            }
        })
        binding?.chatDetailRecyclerView?.addOnScrollListener(ScrollTooltipListener(this))
        // Periodically reloads the messages while the chat is open
        refreshMessagesJob = CoroutineScope(Dispatchers.Main).launch {
            // The first reload comes after five seconds and RefreshMessagesLoop repeats every five
            // seconds. Its scope is not tied to the lifecycle, so it ends only through the cancels
            // in onBackPressed and onDestroyView.
            delay(5000L)
            RefreshMessagesLoop(this@ChatDetailFragment, 5000L).run(this)
        }
        // Group removal, message deletion and leave results from the view model are handled by
        // their observer classes.
        getViewModelChatList().mRemoveUserGroupResponse.observe(viewLifecycleOwner, ChatDetailThreadRemovedObserver(this))
        getViewModelChatList().mDeleteMessageResponse.observe(viewLifecycleOwner, ChatDetailMessageDeletedObserver(this))
        getViewModelChatList().mLeaveGroupResponse.observe(viewLifecycleOwner, ChatDetailLeaveGroupObserver(this))
    }

    /**
     * Handles the options menu by item name; an unknown name does nothing. "AddToContact" and
     * "Block" open their dialog only when the network is available, because the local check is
     * always called with true.
     */
    override fun onItemClick(item: String) {
        when (item) {
            "AddToContact" -> {
                fun onInternetChecked(connected: Boolean) {
                    if (requireActivity().isNetworkAvailable(this) && connected) {
                        val addContactConfirmationDialog =
                            AddContactConfirmationDialog(requireContext())
                        addContactConfirmationDialog.descText.text = getString(
                            R.string.add_to_contacts_description,
                            getViewModelChatList().currentSelectedThread.value?.otherUser()?.name
                        )
                        addContactConfirmationDialog.cancelable = true
                        addContactConfirmationDialog.closeIcon.setOnClickListener {
                            addContactConfirmationDialog.dialog?.dismiss()
                        }
                        addContactConfirmationDialog.dialog?.dismiss()
                        // Sends the friend request event the other user's app answers.
                        addContactConfirmationDialog.okButton.setOnClickListener {
                            AddToContactConfirmAction(addContactConfirmationDialog, this)()
                        }
                        addContactConfirmationDialog.create().show()
                        FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_add_contact_click")

                    } else {
                        showSimpleAlert(
                            getString(R.string.label_network_error),
                            getString(R.string.msg_network_error)
                        )
                    }
                }

                onInternetChecked(true)
            }
            "Block" -> {
                fun onInternetChecked(connected: Boolean) {
                    // OK dismisses the dialog and blocks the partner only when the partner has a
                    // "user_id" meta value.
                    if (requireActivity().isNetworkAvailable(this) && connected) {
                        val blockConfirmationDialog = BlockConfirmationDialog(requireContext())
                        blockConfirmationDialog.cancelable = true
                        blockConfirmationDialog.closeIconClickListener {
                        }
                        blockConfirmationDialog.okButtonClickListener {
                            blockConfirmationDialog.dialog?.dismiss()
                            otherChatSDKUser?.metaStringForKey("user_id")?.let {
                                getViewModelChatList().blockUser(otherChatSDKUser!!)
                            }
                        }
                        blockConfirmationDialog.create().show()
                        FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_block_click")
                    } else {
                        showSimpleAlert(
                            getString(R.string.label_network_error),
                            getString(R.string.msg_network_error)
                        )
                    }
                }

                onInternetChecked(true)
            }
            "groupDetails" -> {
                // Collects every non-empty "image-url" value from the shown messages and passes it
                // as JSON to the group details screen, but only when a thread is known.
                val imageList = ArrayList<String>()
                chatDetailAdapter?.data?.forEach {
                    if (it.valueForKey("image-url") != null && it.valueForKey("image-url") != "") {
                        imageList.add(it.valueForKey("image-url").toString())
                    }
                }
                if (mThread != null) {
                    RegularBaseFragment.logFBEvent(requireActivity(), "groupdetails_click")
                    val bundle = bundleOf(
                        "thread" to mThread?.entityID,
                        "imageUrl" to mThread?.imageUrl,
                        "imageList" to Gson().toJson(imageList)
                    )
                    navigateWithBundle(R.id.action_to_chatDetailsFragment_to_chatGroupDetails, bundle)
                }

            }
            "groupAdmin" -> if (mThreadId.isNotEmpty()) {
                val bundle = bundleOf(
                    "thread" to mThreadId
                )
                navigateWithBundle(R.id.action_chatDetail_to_groupAdmins, bundle)
            }
            "Profile" -> {
                // The profile is opened with the partner's "user_id" meta value, not the chat
                // entity id.
                navigateWithBundle(
                    R.id.action_chatDetailFragment_to_otherProfileFragment,
                    bundleOf("userID" to otherChatSDKUser?.metaStringForKey("user_id"))
                )
                FBAnalyticsHelper.logEvent(requireActivity(), "chatdetail_view_profile_click")

            }
            "Gallery" -> {
                checkGalleryPermission()
            }
            "Camera" -> {
                checkCameraPermission()
            }
        }
    }

    /**
     * Asks for free-form speech in the user's primary language; the text comes back in
     * onActivityResult with request 1011. If no recognizer is installed, an error toast is shown.
     */
    fun showAudioRecordDialog() {
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE,
            getViewModelChatList().loggedUser.primaryLanguage
        )
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_PROMPT,
            getString(R.string.speak_your_msg)
        )
        try {
            startActivityForResult(speechRecognizerIntent, 1011)
        } catch (a: ActivityNotFoundException) {
            a.printStackTrace()
            showToast(getString(R.string.stt_error))
        }
    }

    /**
     * Wraps the trimmed input in one Translation whose translated and back-translated text are
     * both the input. It posts TranslationSuccess so the viewState observer handles it like a
     * translated message. The target is the partner's primary language, or in a group the language
     * list as text, such as "[en, fr]".
     */
    fun sentMessageWithoutTranslation() {
        val list = mutableListOf<Translation>()
        list.add(
            Translation(
                translatedText = binding?.editTextMessage?.text?.toString()?.trim().toString(),
                targetLanguageCode = if (mThreadId.isEmpty()) otherChatSDKUser?.metaStringForKey("primary_language") else getLanguageList().toString(),
                sourceLanguageCode = "",
                backTranslatedText = binding?.editTextMessage?.text.toString().trim(),
                targetLanguage = "",
            )
        )
        getViewModelChatList().viewState.postValue(
            TranslationViewState.TranslationSuccess(
                binding?.editTextMessage?.text?.toString()?.trim().toString(),
                list
            )
        )

    }

    /**
     * A type 1 group with at least 3 entries or a type 4 group with at least 5 shows the popup,
     * and a direct chat always does. Any other group posts toSend directly. Example: a type 4
     * group with 3 entries skips the popup.
     */
    fun showBackTranslation(list: List<Translation>, toSend: List<Translation> = list) {
        if (mThreadId.isNotEmpty() && getViewModelChatList().currentSelectedThread.value?.type == 1 && mBackTranslationListSize >= 3) {
            showPopUp(list)
        } else if (mThreadId.isNotEmpty() && getViewModelChatList().currentSelectedThread.value?.type == 4 && mBackTranslationListSize >= 5) {
            showPopUp(list)
        } else {
            if (mThreadId.isEmpty()) {
                showPopUp(list)
            } else if (mThreadId.isNotEmpty()) {

                isBackTranslationShowing = true
                getViewModelChatList().viewState.postValue(
                    TranslationViewState.TranslationSuccess(
                        binding?.editTextMessage?.text?.toString()?.trim().toString(),
                        toSend
                    )
                )
            }
        }
    }

    /**
     * Shows translation choices, dropping entries whose back translation matches when lowercased
     * and trimmed, keeping the first; "Hello " and "hello" give one entry. The adapter is new on
     * each call, so the old list is empty and the diff is all inserts. Items are held as
     * WeakReferences, and the view scrolls to the top of the panel.
     */
    fun showPopUp(list: List<Translation>) {
        val adapter = TranslationListAdapter()
        binding?.translationRecyclerView?.adapter = adapter
        val list = list.distinctBy { it.backTranslatedText?.lowercase()?.trim() }
        val oldItems = adapter.translationsList.mapNotNull { it.get() }
        val diffResult = DiffUtil.calculateDiff(
            TranslationListAdapter.TranslationListDiffUtils(ArrayList(oldItems), list),
            true
        )
        adapter.translationsList.clear()
        adapter.translationsList.addAll(list.map { WeakReference(it) })
        diffResult.dispatchUpdatesTo(adapter)
        binding?.backTranslationView?.visibility = View.VISIBLE
        isBackTranslationShowing = true
        scrollToBottom(true)
        binding?.nestedScrollView?.post {
            binding?.nestedScrollView?.scrollTo(0, binding?.backTranslationView?.top ?: 0)
        }
    }

    /**
     * Confirms leaving with the partner's name. Only OK pops the back stack; the no and close
     * buttons just dismiss.
     */
    fun showLeavingChat() {
        val leaveChat = LeaveChatDialog(requireContext())
        leaveChat.descText.text = getString(
            R.string.are_you_sure_want_to_leave_chat,
            getViewModelChatList().currentSelectedThread.value?.otherUser()?.name
        )
        leaveChat.cancelable = true
        leaveChat.closeIcon.setOnClickListener {
            leaveChat.dialog?.dismiss()
        }
        leaveChat.dialog?.dismiss()
        leaveChat.okButton.setOnClickListener {
            leaveChat.dialog?.dismiss()
            popBackStack()
        }
        leaveChat.noButton.setOnClickListener {
            leaveChat.dialog?.dismiss()
        }
        leaveChat.create().show()
    }

    /**
     * Applies the given mode rather than flipping it: it sets the matching send icon and returns
     * the same mode for the caller to store.
     */
    fun toggleChatMode(chatMode: ChatMode): ChatMode {
        return if (chatMode == ChatMode.VOICE) {
            binding?.sendButton?.setImageResource(R.drawable.ic_send_voice)
            ChatMode.VOICE
        } else {
            binding?.sendButton?.setImageResource(R.drawable.ic_send_text)
            ChatMode.TEXT
        }
    }

}
