/*
 * Backs the chat list screens and group management: it keeps in-memory caches of threads, reads
 * Firebase Realtime Database nodes with one-shot listeners, and drives ChatSDK calls to create,
 * join, leave and edit threads. Results reach the UI through SingleLiveEvent and MutableLiveData
 * fields rather than return values, so callers observe a field after calling a method. Rx
 * subscriptions are collected in dm and dmAddUsers, and coroutines run in viewModelScope.
 * Construction starts getCurrentUser, which fills loggedUser and languageCode asynchronously, and
 * later translation and image calls read those fields. Several flows chain into each other, such
 * as leaveThread calling itself again and changeRole calling sendEvent.
 */
package com.syvodor.cabo.view.home.chat

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.ThreadDetailsReport
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.register_user.RegistrationData
import com.syvodor.cabo.data.remote.network.token.SyvodorTokenRepository
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.ChatRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.data.repository.TranslationRepository
import com.syvodor.cabo.utils.FileUtil
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.SingleLiveEvent
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.base.BaseViewModel
import com.syvodor.cabo.view.home.chat.group.GroupFriendsListAdapter
import com.syvodor.cabo.view.home.chat.group.ThreadDetails
import com.syvodor.cabo.view.home.chat.requests.ChatRequestsAdapter
import com.syvodor.cabo.view.home.friendlist.ContactSyncStatus
import com.syvodor.cabo.view.home.translation.TranslationViewState
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import id.zelory.compressor.Compressor
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import sdk.chat.firebase.adapter.wrappers.ThreadWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import sdk.chat.core.dao.Message
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.rigs.MessageSendRig
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.types.MessageType
import sdk.chat.firebase.adapter.FirebasePaths
import sdk.guru.common.DisposableMap
import sdk.guru.common.RX

/**
 * The Context is held for the view model's whole life and is used for the credential manager,
 * string resources, time-span formatting and image file handling.
 */
class ChatListViewModel(
    val caboRepository: CaboRepository,
    val chatRepository: ChatRepository,
    val translationRepository: TranslationRepository,
    val tokenRepository: SyvodorTokenRepository,
    val contactSyncStatus: ContactSyncStatus,
    val settingsRepository: SettingsRepository,
    val context: Context
) : BaseViewModel<ChatListViewModel>() {
    /**
     * Set to true only when the leave started by leaveThread's second pass completes.
     */
    var mIsFromLeave = false
    /**
     * The running user-search coroutine, which cancelApiCalls stops so that only the newest
     * searchUserApi call keeps running.
     */
    var mSearchJob: Job? = null
    /**
     * Entity id of the most recently created thread, written by both branches of
     * createPrivateOrPublicThread.
     */
    var mCreatedThread: String? = null
    var mJoinThread: String? = null
    /**
     * Becomes true when a non-banned user's leave proceeds after the leave notice was sent.
     */
    var mSelectGroup: Boolean? = false
    var isFromPrivateCreateGroup = false
     val mSelectRequest = MutableLiveData<Boolean>(false)
     val loadedPublicGroup = SingleLiveEvent<Boolean>()
     var loadedFirstPublicGroup: Boolean? = false
     /**
      * Receives the thread from addUsers and from the private-group creation path.
      */
     val threadSingleLiveEvent = SingleLiveEvent<sdk.chat.core.dao.Thread>()
     /**
      * True while getThreadDetails is fetching public thread details, and reset once the list is
      * posted.
      */
     var isLoadingPublicList = false
     /**
      * Holds the public-group search result after postValuePublicThread filters it, and holds null
      * when that method gets null.
      */
     val searchThreadListGlobal = MutableLiveData<List<ThreadModel>?>()
     val threadListPublicSavedList = ArrayList<ThreadModel>()
     var threadListPrivateSavedList: MutableList<sdk.chat.core.dao.Thread> = ArrayList()
     var isCalledFriendsList = false
     var isCalledPublicPending = false
     var isCalledDelete = false


    @JvmField
    val chatRequestsAdapter = ChatRequestsAdapter()
     var isApiCalled = false
     var isApiCalledCompleted = false
     /**
      * Thread of the one-to-one chat currently open. sendChatImage falls back to it when the given
      * id is not a known thread.
      */
     val currentSelectedThread = SingleLiveEvent<sdk.chat.core.dao.Thread>()
     val mSelectedList = java.util.ArrayList<Friend>()
     /**
      * Starts as an empty User and is replaced by getCurrentUser only when the user is logged in
      * and the lookup finds a record.
      */
     var loggedUser: User = User()
     /**
      * Stays empty until getCurrentUser's coroutine runs, then holds the locale's two-letter
      * language, or "zh-TW" when the primary language setting is zh-rTW.
      */
     var languageCode: String = ""
     val threadLiveData = SingleLiveEvent<Resource<Any>>()
     val viewState = SingleLiveEvent<TranslationViewState>()
     /**
      * dm holds most Rx subscriptions and is disposed in onCleared, while dmAddUsers holds only
      * the subscriptions from addUsers' meta-checked path.
      */
     val dm = DisposableMap()
     val dmAddUsers = DisposableMap()
     val blockLiveData = SingleLiveEvent<Resource<Any>>()
     val roleChangeLiveData = SingleLiveEvent<Boolean>()
     val userListLiveData = SingleLiveEvent<List<String>>()
     val userSearchLiveData = SingleLiveEvent<Resource<List<Friend>>>()
     val groupFriendsListAdapter = GroupFriendsListAdapter(emptyList())
     val mGroupCreatedResponse = SingleLiveEvent<String>()
     val mGroupAdminAdded = SingleLiveEvent<Boolean>()
     val userLD = MutableLiveData<User>()
     var adminAdded = false
     val userSearchApiLiveData = SingleLiveEvent<Resource<List<Friend>>>()
     val mGroupUserList = SingleLiveEvent<List<sdk.chat.core.dao.User>>()
     val userToBeAdded: Friend = Friend()
     val mLeaveGroupResponse: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
     val mDeleteMessageResponse: SingleLiveEvent<Message> = SingleLiveEvent<Message>()
     val mEditGroupResponse = SingleLiveEvent<Boolean>()
     val mAddUserToGroupResponse = SingleLiveEvent<Boolean>()
     val publicGroupCreatedResponse = SingleLiveEvent<String>()
     val mRemoveUserGroupResponse = SingleLiveEvent<Boolean>()
     val mIsValidLink = SingleLiveEvent<Boolean>()
     val needToRefresh = SingleLiveEvent<Boolean>()
     val needToRefreshMyGroup = SingleLiveEvent<Message>()

    /**
     * getCurrentUser only launches a coroutine, so code that runs right after construction still
     * sees the default loggedUser and an empty languageCode.
     */
    init {
        getCurrentUser()
    }

     /**
      * Combined list of held threads. addThreadsPublicAndPrivateHold fills it, and
      * fetchAllThreadsPublicAndPrivateHold reads it through filterAndSortThreads.
      */
     val mPublicPrivateHold = ArrayList<sdk.chat.core.dao.Thread>()
     /**
      * getThreadUsers writes it from two separate reads, first from meta "creator" and then from
      * the member whose status is "owner", so the final value depends on which callback arrives
      * last.
      */
     var mCreatorId = ""
     val mGroupType = SingleLiveEvent<String>()
     /**
      * Cache of public threads the current user has not joined. While it is non-empty,
      * getThreadListByName posts it without reading the network.
      */
     val mSearchList = java.util.ArrayList<ThreadModel>()
     var threadRefs: List<DatabaseReference> = ArrayList()
     /**
      * Passed to fetchThreadDetails. executeTitleTranslations cancels it, which makes in-flight
      * fetches return null, and getThreadListByName replaces it when it is cancelled.
      */
     var jobForPublicGroup = Job()
     var reportedMessageHoldLiveData: LiveData<List<ThreadDetailsReport>>? =
        MutableLiveData<List<ThreadDetailsReport>>()
    /**
     * Created on first use, in saveCredential, from the held context.
     */
    private val credentialManager: CredentialManager by lazy { CredentialManager.create(context) }

    /**
     * Reads a thread node once and builds a ThreadModel from its meta and users children. It
     * returns null when the read fails, the node or meta is missing, the current user is already a
     * member, or job is no longer active when data arrives. If the coroutine is cancelled, the
     * listener is removed so a late callback cannot resume it.
     */
    internal suspend fun fetchThreadDetails(reference: DatabaseReference, job: Job): ThreadModel? {
        val dataSnapshot = suspendCancellableCoroutine<DataSnapshot?> { continuation ->
            val valueEventListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (continuation.isActive) {
                        // Checking job here lets a cancelled jobForPublicGroup discard results
                        // without cancelling the coroutine that is waiting.
                        continuation.resume(if (job.isActive) snapshot else null)
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
            }
            // Registered before the listener is added, so a cancellation at any point also
            // detaches the listener.
            continuation.invokeOnCancellation { reference.removeEventListener(valueEventListener) }
            reference.addListenerForSingleValueEvent(valueEventListener)
        }
        if (dataSnapshot != null && dataSnapshot.exists()) {
            // Placeholder values are overwritten below only when meta exists. The id is the
            // current time in milliseconds truncated to Int.
            val threadModel = ThreadModel(
                "", -1, "", "", false, "", "",
                id = System.currentTimeMillis().toInt()
            )
            val meta = dataSnapshot.child("meta").value as? Map<*, *>
            if (meta != null) {
                threadModel.imageUrl = meta["image-url"]?.toString() ?: ""
                // A missing or non-numeric type becomes -1. postValuePublicThread later keeps only
                // type 4.
                threadModel.type = meta["type"]?.toString()?.toIntOrNull() ?: -1
                threadModel.name = meta["name"]?.toString() ?: ""
                // The deletion flags stay strings, and postValuePublicThread compares isdeleted
                // with "true".
                threadModel.isdeleted = meta["isdeleted"]?.toString() ?: "false"
                threadModel.deleted = meta["deleted"]?.toString() ?: "false"
                threadModel.entityID = dataSnapshot.key ?: ""
                threadModel.aLlListPublic = true
                threadModel.isSearch = true
                val titleTranslations = meta["title_translations"]?.toString() ?: ""
                threadModel.titleTranslationList = titleTranslations
                // Gson throws on malformed JSON, and the title then falls back to the group name.
                // An empty string parses to null, which gives "" rather than the name.
                try {
                    threadModel.currentTranslatedTitle = parseTranslationData(titleTranslations)
                } catch (e: Exception) {
                    threadModel.currentTranslatedTitle = threadModel.name
                }
                val threadUsers = dataSnapshot.child("users").value as? Map<*, *>
                // The member count is the number of keys under the thread's users child, or 0 when
                // that child is absent.
                threadModel.membersCount = threadUsers?.values?.size ?: 0
                val userIds = threadUsers?.keys ?: emptySet<Any?>()
                // Only threads the current user has not joined yet are returned
                if (!userIds.contains(ChatSDK.currentUser()?.entityID)) {
                    return threadModel
                }
            }
        }
        return null
    }

    /**
     * rememberMe is set to "true" before the request and reset to "false" if the user cancels or
     * the credential cannot be created. Any other exception propagates to the caller.
     */
    internal suspend fun saveCredential(context: Context, username: String, password: String) {
        try {
            settingsRepository.rememberMe = "true"
            credentialManager.createCredential(context, CreatePasswordRequest(username, password))
        } catch (e: CreateCredentialCancellationException) {
            settingsRepository.rememberMe = "false"
        } catch (e: CreateCredentialException) {
            settingsRepository.rememberMe = "false"
        }
    }

    /**
     * Turns each thread into a ThreadModel and stores them all with one repository call. A null
     * entry still produces a model, with type -1, an empty entityID and a null name.
     */
    fun addToDb(postFinalList: List<sdk.chat.core.dao.Thread?>) {
        val threadModels = ArrayList<ThreadModel>()
        for (thread in postFinalList) {
            // Event messages start with "@-" and are skipped when picking the last message
            val regex = Regex("@-")
            val messages = thread?.messages?.asSequence()
            val last = messages?.lastOrNull { !regex.containsMatchIn(it.text) }
            val lastText = last?.text ?: ""
            val translatedTitle = thread?.let { getTranslatedTitle(it) }
            val lastMessage = messages?.lastOrNull { !regex.containsMatchIn(it.text) }
            val imageUrl = thread?.imageUrl ?: ""
            val type = thread?.type ?: -1
            val name = thread?.name ?: translatedTitle
            val entityID = thread?.entityID ?: ""
            val lastMessageText = lastMessage?.text ?: ""
            // The time label uses the last non-event message's date, then the thread's creation
            // date, then the current time.
            val timeSpanString = Utils.getTimeSpanString(context, last?.date ?: thread?.creationDate ?: Date())
            val time = lastMessage?.date?.time ?: thread?.creationDate?.time ?: Date().time
            val titleTranslations = thread?.metaValueForKey("title_translations")?.stringValue ?: ""
            // Built from the current time in milliseconds, so models built within the same
            // millisecond share this id.
            val uniqueId = System.currentTimeMillis().toInt()
            val isDeleted = thread?.metaValueForKey("isdeleted")?.toString() ?: "false"
            val deleted = thread?.metaValueForKey("deleted")?.toString() ?: "false"
            threadModels.add(
                ThreadModel(
                    imageUrl, type, name, entityID, false, lastMessageText, timeSpanString, true, lastText,
                    isdeleted = isDeleted,
                    deleted = deleted,
                    timeStamp = time,
                    titleTranslationList = titleTranslations,
                    currentTranslatedTitle = translatedTitle,
                    id = uniqueId
                )
            )
        }
        // The insert runs in one coroutine after the loop, so it is cancelled if the view model is
        // cleared first.
        viewModelScope.launch {
            caboRepository.insertThread(threadModels)
        }
    }

    /**
     * Adds users to a thread locally and remotely. When the thread lacks title translations, this
     * also starts them. isDirectAdd chooses between adding at once and first confirming that the
     * thread's meta node exists remotely.
     */
    fun addUsers(
        thread: sdk.chat.core.dao.Thread?,
        users: ArrayList<sdk.chat.core.dao.User>,
        isDirectAdd: Boolean,
        isFromCreate: Boolean = false,
        entityID: String = "",
        skipTitleTranslation: Boolean = false
    ) {
        // Nothing happens when there is neither a thread id nor an explicit entityID.
        if (thread?.entityID.isNullOrEmpty() && entityID.isEmpty()) {
            return
        }
        // Translation starts only for a non-null thread with no title_translations meta that has
        // both a display name and an entity id, unless skipTitleTranslation is set.
        if (thread?.metaValueForKey("title_translations") == null && !skipTitleTranslation && thread != null) {
            val displayName = thread.displayName
            if (displayName != null) {
                val threadEntityID = thread.entityID
                if (threadEntityID != null) {
                    viewModelScope.launch {
                        executeTitleTranslations(displayName, threadEntityID, languageCode)
                    }
                }
            }
        }
        if (thread != null) {
            threadSingleLiveEvent.postValue(thread)
            for (user in users) {
                // For a user the SDK reports as role "none", this clears any has-left flag and
                // sets a local member permission. Every other user is added locally with addUser.
                if (ChatSDK.thread().roleForUserInGroup(thread, user) == "none") {
                    val userThreadLink = thread.getUserThreadLink(user.id)
                    if (userThreadLink != null && userThreadLink.hasLeft()) {
                        thread.getUserThreadLink(user.id)?.setHasLeft(false)
                    }
                    thread.setPermission(user.entityID, "member", true, false)
                } else {
                    thread.addUser(user)
                }
            }
        }
        // The thread's own id takes priority over the entityID parameter.
        val threadEntityID = thread?.entityID ?: entityID
        if (!isDirectAdd) {
            // This path adds users only if the meta node exists, and then posts true or false to
            // mAddUserToGroupResponse. A cancelled read posts nothing.
            FirebasePaths.threadMetaRef(threadEntityID)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(error: DatabaseError) {
                    }

                    override fun onDataChange(snapshot: DataSnapshot) {
                        if (snapshot.exists()) {
                            dmAddUsers.add(
                                ChatSDK.thread().addUsersToThread(
                                    ChatSDK.db().fetchOrCreateThreadWithEntityID(threadEntityID), users
                                ).observeOn(RX.main())
                                    .subscribe(
                                        { mAddUserToGroupResponse.postValue(true) },
                                        { mAddUserToGroupResponse.postValue(false) })
                            )
                        }
                    }
                })
        } else {
            // On the direct path, success is posted only when the call did not come from group
            // creation. Errors always post false and are printed by the subscribe handler.
            dm.add(
                ChatSDK.thread().addUsersToThread(
                    ChatSDK.db().fetchOrCreateThreadWithEntityID(threadEntityID), users
                ).observeOn(RX.io())
                    .doOnError { mAddUserToGroupResponse.postValue(false) }
                    .doOnComplete {
                        if (!isFromCreate) {
                            mAddUserToGroupResponse.postValue(true)
                        }
                    }
                    .subscribe({ }, { it.printStackTrace() })
            )
        }
    }

    /**
     * Inserts a thread at position, or appends it when position is at or past the end. A duplicate
     * (same entityID and name) or deleted thread is dropped only when its user list is null or
     * empty. With users it is still inserted, and filterAndSortThreads removes duplicates and
     * deleted threads when the list is read.
     */
    fun addThreadsPublicAndPrivateHold(position: Int, thread: sdk.chat.core.dao.Thread) {
        var found = false
        // The duplicate check walks a copy of the list rather than mPublicPrivateHold itself.
        val local = ArrayList<sdk.chat.core.dao.Thread>()
        local.addAll(mPublicPrivateHold)
        for (heldThread in local) {
            if (heldThread.entityID == thread.entityID && heldThread.name == thread.name) {
                found = true
                break
            }
        }
        if (found || thread.isDeleted ||
            (thread.metaValueForKey("isdeleted")?.toString() ?: "false") == "true"
        ) {
            if (thread.users.isNullOrEmpty()) {
                return
            }
        }
        if (position >= mPublicPrivateHold.size) {
            mPublicPrivateHold.add(thread)
        } else {
            mPublicPrivateHold.add(position, thread)
        }
    }

    /**
     * Cancels the user-search coroutine only when one exists and is still active.
     */
    fun cancelApiCalls() {
        if (mSearchJob != null) {
            if (mSearchJob!!.isActive) {
                mSearchJob?.cancel()
            }
        }
    }

    /**
     * Picks one of three actions by mRole. "adminChange" demotes the user to member and posts
     * nothing, "none" removes the user and posts to mRemoveUserGroupResponse, and any other value
     * is applied as the role. For example, "admin" sets the local permission when the user is
     * already in the thread, calls setRole remotely, optionally sends "admin" as an event message,
     * then posts true to roleChangeLiveData.
     */
    fun changeRole(chatID: String, mThreadId: String, mRole: String, notifyUsers: Boolean) {
        val db = ChatSDK.db()
        val user = db.fetchUserWithEntityID(chatID)
        val thread = db.fetchThreadWithEntityID(mThreadId)
        if (mRole == "adminChange") {
            dm.add(
                ChatSDK.thread().setRole("member", thread, user)
                    .observeOn(RX.main())
                    .doOnError { it.printStackTrace() }
                    .subscribe { }
            )
        } else if (mRole != "none") {
            // The local permission is updated before the remote call, and only for users already
            // in the thread.
            if (thread.hasUser(user)) {
                thread.setPermission(user.entityID, mRole)
            }
            dm.add(
                ChatSDK.thread().setRole(mRole, thread, user).observeOn(RX.main())
                    .doOnError { roleChangeLiveData.postValue(false) }
                    .doOnComplete {
                        if (notifyUsers) {
                            // The event message's text is the role string itself.
                            sendEvent(mRole, thread, user)
                        }
                        roleChangeLiveData.postValue(true)
                    }
                    .subscribe { }
            )
        } else {
            val removedUsers = ArrayList<sdk.chat.core.dao.User>()
            removedUsers.add(user)
            dm.add(
                ChatSDK.thread().removeUsersFromThread(thread, removedUsers).observeOn(RX.main())
                    .doOnError { mRemoveUserGroupResponse.postValue(false) }
                    .doOnComplete { mRemoveUserGroupResponse.postValue(true) }
                    .subscribe { }
            )
        }
    }

    /**
     * Reads the thread's meta once. When the flag named by R.string.isdeleted reads "true", the
     * thread is marked deleted locally, the reported message is removed if an id is given, and the
     * report record for this thread is removed. A missing flag becomes the string "null" and is
     * ignored.
     */
    fun checkIfDeleted(mThread: sdk.chat.core.dao.Thread?, reportedEntityId: String?, isReported: Boolean) {
        val threadEntityID: String? = mThread?.entityID
        if (!threadEntityID.isNullOrEmpty()) {
            FirebasePaths.threadMetaRef(mThread?.entityID)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(databaseError: DatabaseError) {
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        if (dataSnapshot.exists()) {
                            val metaItem =
                                dataSnapshot.child(context.getString(R.string.isdeleted)).value.toString()
                            if (metaItem == "true") {
                                mThread?.let { it1 -> deleteAndNotify(it1, true) }
                                if (!reportedEntityId.isNullOrEmpty()) {
                                    deleteReportMessage(reportedEntityId)
                                }
                                // An empty id is passed when the thread is null.
                                val entityId = mThread?.entityID ?: ""
                                deleteReportMessageThreadItem(entityId)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Runs without waiting and is cancelled with viewModelScope.
     */
    fun deleteReportMessage(reportedMessageId: String) {
        viewModelScope.launch {
            caboRepository.deleteReportMessage(reportedMessageId)
        }
    }

    fun deleteReportMessageThreadItem(threadId: String) {
        viewModelScope.launch {
            caboRepository.deleteReportMessageThreadItem(threadId)
        }
    }

    /**
     * Besides clearing the caches, this runs onCleared, which disposes dm.
     */
    fun clearMyGroup() {
        threadListPrivateSavedList.clear()
        threadListPublicSavedList.clear()
        mPublicPrivateHold.clear()
        mSearchList.clear()
        onCleared()
    }

    /**
     * "private" creates a private group with the given users and image. Any other value creates a
     * public thread from the name, and CreateThreadResultConsumer then adds the users, pushes the
     * image and sends the first message. The new id is posted to a different LiveData for each
     * case.
     */
    fun createPrivateOrPublicThread(
        threadName: String,
        users: List<sdk.chat.core.dao.User>,
        threadImageURL: String,
        mIsSelected: String,
        isNewGroup: Boolean
    ) {
        // Used only by the private path. The public path hands its result to
        // CreateThreadResultConsumer instead.
        val consumer = BiConsumer<sdk.chat.core.dao.Thread?, Throwable?> { thread, error ->
            if (thread != null) {
                mCreatedThread = thread.entityID
                if (mIsSelected == "private") {
                    mGroupCreatedResponse.postValue(thread.entityID)
                } else {
                    publicGroupCreatedResponse.postValue(thread.entityID)
                }
            } else {
                error?.printStackTrace()
            }
        }
        // The private group's thread is posted to threadSingleLiveEvent in doOnSuccess, before the
        // consumer posts its id.
        if (mIsSelected == "private") {
            dm.add(
                ChatSDK.thread().createThread(threadName, users, ThreadType.PrivateGroup, null, threadImageURL)
                    .subscribeOn(Schedulers.io()).observeOn(RX.main())
                    .doOnSuccess { thread -> threadSingleLiveEvent.postValue(thread) }.observeOn(RX.main())
                    .subscribe(consumer)
            )
            return
        }
        // The users list is copied into a mutable list for the consumer. mCreatedThread is set
        // here and again by nothing else on this path.
        dm.add(
            ChatSDK.publicThread().createPublicThreadWithName(threadName).observeOn(RX.main())
                .doOnSuccess { thread -> mCreatedThread = thread.entityID }
                .doOnError { it.printStackTrace() }
                .subscribe(CreateThreadResultConsumer(this, mIsSelected, users.toMutableList(), threadImageURL, true, threadName))
        )
    }

    /**
     * Runs on Dispatchers.IO inside viewModelScope.
     */
    fun deleteMyGroup(entityID: String) {
        viewModelScope.launch(Dispatchers.IO) {
            caboRepository.deleteMyGroup(entityID)
        }
    }

    /**
     * Launched in viewModelScope, so the deletion is cancelled if the view model is cleared first.
     */
    fun deletePassword(requireActivity: FragmentActivity, username: String?, password: String?) {
        viewModelScope.launch {
            deleteSavedPassword(requireActivity, username, password)
        }

    }

    /**
     * Cancels jobForPublicGroup as a side effect, which makes pending fetchThreadDetails calls
     * return null. The translation runs only when the current user's role in the thread is "owner"
     * or "admin", and a TitleTranslationSuccess result is written back with updateTitleInMeta.
     */
    fun executeTitleTranslations(source: String?, threadDataId: String?, targetLanguage: String?): Unit {
        println("Executing title translations")
        if (jobForPublicGroup.isActive) {
            jobForPublicGroup.cancel()
        }
        val role = ChatSDK.thread().roleForUserInGroup(
            ChatSDK.db().fetchOrCreateThreadWithEntityID(threadDataId),
            ChatSDK.currentUser()
        )
        if (role == "owner" || role == "admin") {
            viewModelScope.launch(Dispatchers.IO) {
                val state = translationRepository.executeTitleTranslations(source, targetLanguage, threadDataId)
                if (state is TranslationViewState.TitleTranslationSuccess) {
                    updateTitleInMeta(state, targetLanguage ?: "")
                }
            }
        }
    }

    /**
     * Loading is posted at once on the calling thread, and the repository's final state is posted
     * later from IO.
     */
    fun executeTranslation(sourceText: String, targetLanguage: ArrayList<String>) {
        viewState.postValue(TranslationViewState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            viewState.postValue(translationRepository.executeTranslation(sourceText, targetLanguage, true))
        }
    }

    /**
     * Works on a snapshot copy, so later changes to the hold list do not affect the returned list.
     */
    fun fetchAllThreadsPublicAndPrivateHold(): List<sdk.chat.core.dao.Thread> {
        return filterAndSortThreads(mPublicPrivateHold.toList())
    }

    /**
     * Fetches or creates the local user on the RX.db scheduler, waits for ChatSDK.core().userOn to
     * complete, and then emits that same user object.
     */
    fun fetchRemoteUser(userID: String?): Single<sdk.chat.core.dao.User> {
        return Single.create<sdk.chat.core.dao.User> { emitter ->
            emitter.onSuccess(
                ChatSDK.db().fetchOrCreateEntityWithEntityID(sdk.chat.core.dao.User::class.java, userID)
            )
        }.subscribeOn(RX.db())
            .flatMap { user -> ChatSDK.core().userOn(user).toSingle { user } }
    }

    /**
     * loggedUser is posted even when no user was loaded, in which case it is the default empty
     * User.
     */
    fun getCurrentUser() {
        viewModelScope.launch {
            if (settingsRepository.isLoggedIn && ChatSDK.auth().isAuthenticated) {
                val user = caboRepository.getLoggedInUser()
                if (user != null) {
                    loggedUser = user
                }
            }
            languageCode = Locale.getDefault().language.substring(0, 2)
            // The comparison ignores case.
            if (settingsRepository.primaryLanguage.equals("zh-rTW", true)) {
                languageCode = "zh-TW"
            }
            userLD.postValue(loggedUser)
        }
    }

    /**
     * Each read returns a new copy of the cache.
     */
    val searchList: List<ThreadModel>
        get() = mSearchList.toList()

    /** The source of the chat lists: public and one-to-one threads, sorted and stored. */
    fun getThreadList(): SingleOnSubscribe<List<sdk.chat.core.dao.Thread>>? = PublicPrivateThreadListSource(this)

    /** Deletes a connection request row (the requests tab's delete button). */
    fun deleteRequest(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            caboRepository.deleteConnectionRequest(id)
        }
    }

    /** After a group edit: the title's translations are refreshed (no invites). */
    suspend fun pushGroupData(thread: sdk.chat.core.dao.Thread) {
        translateThreadTitle(thread)
    }

    /** After a group is created: the title is translated, then the invites go out. */
    suspend fun pushThreadData(threadName: String, thread: sdk.chat.core.dao.Thread) {
        translateThreadTitle(threadName, thread)
    }

    suspend fun onPrivateOrPublicThreadCreated(threadName: String, thread: sdk.chat.core.dao.Thread) {
        translateThreadTitleWithoutLanguage(threadName, thread)
    }

    /** Reads a thread's isdeleted flag for checkIfDeleted's Single (ThreadIsDeletedSource). */
    /** Emits the thread's meta "isdeleted" value ("true", or "null" when absent). */
    fun isGroupStillEnabled(threadWrapper: ThreadWrapper): Single<String> =
        Single.create(ThreadIsDeletedSource(threadWrapper, this)).map { it.toString() }

    /** Marks an invite link used (CaboService UpdateDeepLink). */
    fun expireDeepLink(mDeepLink: String?) {
        // A null link is sent as an empty string.
        viewModelScope.launch { caboRepository.expireDeepLink(com.syvodor.cabo.data.model.DeepLink(deepLink = mDeepLink ?: "")) }
    }

    /** Posts whether an invite link is still active to mIsValidLink. */
    fun checkValidDeepLink(mDeepLink: String?) {
        viewModelScope.launch { validateDeepLink(mDeepLink) }
    }

    fun isDeletedListener(emitter: SingleEmitter<Any?>, threadWrapper: ThreadWrapper): ValueEventListener =
        ThreadDeletedListener(this, emitter, threadWrapper)

    fun getTranslatedTitle(thread: sdk.chat.core.dao.Thread): String = Companion.getTranslatedTitle(thread)

    fun getSortedContacts(allContacts: List<Friend>): ArrayList<Friend> = Companion.getSortedContacts(allContacts)

    /**
     * Apart from the exact value "refresh", str does not change what is fetched. With a non-empty
     * cache, the cache is posted and no reads are made, even for "refresh". With an empty cache,
     * the public thread ids are read, and details are fetched when str is "refresh" or any id
     * exists. For example, zero ids and str "a" post an empty list.
     */
    suspend fun getThreadListByName(str: String) {
        if (mSearchList.isEmpty()) {
            // A cancelled job would make every fetch return null, so a new one is created before
            // fetching.
            if (jobForPublicGroup.isCancelled) {
                jobForPublicGroup = Job()
            }

            val list: java.util.ArrayList<String> = ArrayList<String>()
            for (threadId in fetchPublicThreadsFromDatabase()) {
                if (threadId.isNotEmpty()) {
                    list.add(threadId)
                }
            }
            if (str == "refresh" || (list.isNotEmpty() && (mSearchList.isEmpty() || mSearchList.size != list.size))) {
                isLoadingPublicList = true
                getThreadDetails(str, list)
            } else {
                postValuePublicThread(ArrayList(mSearchList.distinctBy { it.entityID }))
            }
        } else {
            postValuePublicThread(ArrayList(mSearchList.distinctBy { it.entityID }))
        }
    }

    /**
     * Resolves with the keys under the public threads node, or an empty list if the read is
     * cancelled.
     */
    private suspend fun fetchPublicThreadsFromDatabase(): List<String> = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine<List<String>> { continuation ->
            FirebasePaths.publicThreadsRef().addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (continuation.isActive) {
                        continuation.resume(snapshot.children.mapNotNull { it.key })
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    if (continuation.isActive) {
                        continuation.resume(emptyList())
                    }
                }
            })
        }
    }

    /**
     * Fetches details one id at a time, waiting for each before the next. In "refresh" mode the
     * cache is cleared only after all fetches finish. The posted list is de-duplicated by
     * entityID.
     */
    private suspend fun getThreadDetails(mode: String, threadIds: List<String>) = withContext(Dispatchers.IO) {
        val threadModels = ArrayList<ThreadModel>()
        for (threadId in threadIds) {
            fetchThreadDetails(FirebasePaths.threadRef(threadId), jobForPublicGroup)?.let { threadModels.add(it) }
        }
        if (mode == "refresh") {
            mSearchList.clear()
        }
        mSearchList.addAll(threadModels)
        isLoadingPublicList = false
        postValuePublicThread(ArrayList(mSearchList.distinctBy { it.entityID }))
    }

    /**
     * Starts two independent one-shot reads. The meta read posts the group type, and the users
     * read posts every member id.
     */
    fun getThreadUsers(threadId: String?) {
        FirebasePaths.threadMetaRef(threadId).addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(databaseError: DatabaseError) {
                }

                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // Absent children read as the string "null", so mGroupType can receive "null".
                    val metaItem = dataSnapshot.child("creator").value.toString()
                    mCreatorId = metaItem
                    val metaItem2 = dataSnapshot.child("type").value.toString()
                    val mGroupTypeV =  metaItem2
                    mGroupType.postValue(mGroupTypeV)
                }
            })
        getThreadReference(threadId ?: "").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                val userIds = ArrayList<String>()
                for (childSnapshot in snapshot.children) {
                    val key = childSnapshot.key ?: continue
                    userIds.add(key)
                    val status = childSnapshot.child("status")
                        .getValue(String::class.java)
                    if (status == "owner") {
                        mCreatorId = key
                    }
                }
                // The ids are posted when every child contributed a key.
                if (userIds.size == snapshot.childrenCount.toInt()) {
                    userListLiveData.postValue(userIds)
                }
            }
        })
    }

    /**
     * Runs only when rememberMe is neither "none" nor "true". A successful login leads to a chat
     * bootstrap with the returned chat_id and registration_room, then to saving the credential and
     * reloading the current user.
     */
    fun initStuffRegister(requireActivity: FragmentActivity, registrationData: RegistrationData?) {
        val rememberMe =  settingsRepository.rememberMe
        if (rememberMe != "none" && rememberMe != "true") {
            val loginErrorHandler = CoroutineExceptionHandler { _, e ->
                settingsRepository.rememberMe = "false"
                // Duration 1 is Toast.LENGTH_LONG. Failures inside the coroutines come here and
                // set rememberMe to "false".
                Toast.makeText(requireActivity, "" + e.message, 1).show()
                e.printStackTrace()
            }
            try {
                viewModelScope.launch(loginErrorHandler) {
                    caboRepository.postLogin(registrationData).buffer(2).collect { response ->
                        when (response.status) {
                            Resource.Status.LOADING -> {
                            }
                            Resource.Status.ERROR -> Toast.makeText(requireActivity, "" + response.data?.message, Toast.LENGTH_LONG).show()
                            Resource.Status.SUCCESS -> {
                                // If response.data is null, these stay uninitialized. Reading them
                                // in the inner launch then throws, which loginErrorHandler
                                // handles.
                                lateinit var username: String
                                lateinit var password: String
                                response.data?.let { it ->
                                    username = it.chat_id.toString()
                                    password = it.registration_room
                                }
                                viewModelScope.launch(loginErrorHandler) {
                                    chatRepository.bootstrap(username, password).buffer(2)
                                        .collect { response ->
                                            when (response.status) {
                                                Resource.Status.SUCCESS -> {
                                                    println("bootstrap success")
                                                    saveCredential(requireActivity, username, password)
                                                    getCurrentUser()
                                                }
                                                Resource.Status.ERROR -> Toast.makeText(
                                                    requireActivity,
                                                    "" + response.message,
                                                    1
                                                ).show()
                                                Resource.Status.LOADING -> {

                                                }
                                                else -> {

                                                }
                                            }
                                        }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }

            } catch (e: java.lang.Exception) {
                // Catches only exceptions thrown while launching. Failures inside the coroutine go
                // to loginErrorHandler.
                settingsRepository.rememberMe = "false"
                Toast.makeText(requireActivity, "" + e.message, 1).show()
                e.printStackTrace()
            }
        }
    }

    /**
     * runBlocking blocks the calling thread until the repository lookup returns.
     */
    fun isBlocked(id: String): Boolean {
        return runBlocking { caboRepository.getBlockedFriend(id) != null }
    }

    /**
     * Blocks the caller like isBlocked and is true when a chat connection record exists for the
     * id.
     */
    fun isChatConnected(id: String): Boolean {
        return runBlocking { caboRepository.getChatConnectionWithChatID(id) != null }
    }

    /**
     * Blocks the caller and is true when a friend record with that chat id exists.
     */
    fun isFriend(id: String): Boolean {
        return runBlocking { caboRepository.getFriendWithChatID(id) != null }
    }

    /**
     * Users who are not banned first send the left-the-group notice with their first name (or the
     * User object's text if the name is null). On completion this method is called again with
     * isMessageSent true, which demotes them to member without an event and then leaves. Banned
     * users leave directly.
     */
    fun leaveThread(mThread: sdk.chat.core.dao.Thread, isMessageSent: Boolean) {
        val db = ChatSDK.db()
        val user = db.fetchOrCreateEntityWithEntityID(
            sdk.chat.core.dao.User::class.java,
            ChatSDK.currentUser().entityID ?: ""
        )
        if (ChatSDK.thread().roleForUserInGroup(mThread, ChatSDK.currentUser()) != "banned") {
            val data: Any = loggedUser.firstName ?: loggedUser
            if (isMessageSent) {
                mSelectGroup = true
                // Success is posted before the leave call completes. An error later also posts
                // false, because both doOnError handlers run.
                mLeaveGroupResponse.postValue(true)
                changeRole(ChatSDK.currentUser().entityID, mThread.entityID, "member", false)
                dm.add(
                    ChatSDK.thread().leaveThread(mThread)
                        .doOnError { it.printStackTrace() }
                        .doOnComplete { mIsFromLeave = true }
                        .doOnError { mLeaveGroupResponse.postValue(false) }
                        .subscribe({ }, { })
                )
                return
            }
            dm.add(
                MessageSendRig.create(MessageType(0), mThread, LeaveThreadMessageUpdateAction(data.toString(), mThread)).run()
                    .doOnComplete { leaveThread(mThread, true) }
                    .doOnError { mLeaveGroupResponse.postValue(false) }
                    .subscribe({ }, { it.printStackTrace() })
            )
            return
        }
        dm.add(
            ChatSDK.thread().leaveThread(mThread)
                .doOnError { it.printStackTrace() }
                .doOnComplete { mLeaveGroupResponse.postValue(true) }
                .doOnError { mLeaveGroupResponse.postValue(false) }.subscribe({ }, { })
        )
    }

    /**
     * Disposes only dm. clearMyGroup also calls this method directly.
     */
    override fun onCleared() {
        super.onCleared()
        dm.dispose()
    }

    fun postValuePublicThread(threadModels: ArrayList<ThreadModel>?) {
        // Only public groups (type 4) that are not deleted are shown
        val filteredList = threadModels?.filter { threadModel ->
            threadModel.type == 4 && threadModel.isdeleted != "true"
        }
        // Posts the filtered list, or null when the input is null.
        synchronized(searchThreadListGlobal) {
            searchThreadListGlobal.postValue(filteredList?.toMutableList())
        }
    }

    /**
     * Does nothing when the thread has no entity id. notifyResult decides whether success or
     * failure is posted to mRemoveUserGroupResponse.
     */
    fun removeUser(thread: sdk.chat.core.dao.Thread?, user: sdk.chat.core.dao.User, notifyResult: Boolean) {
        val threadEntityID: String? = thread?.entityID
        if ((!threadEntityID.isNullOrEmpty())) {
            val fetchThreadWithEntityID = ChatSDK.db().fetchThreadWithEntityID(thread?.entityID)
            dm.add(
                ChatSDK.thread().removeUsersFromThread(fetchThreadWithEntityID, listOf(user))
                    .observeOn(RX.main())
                    .doOnError {
                        if (notifyResult) {
                            mRemoveUserGroupResponse.postValue(false)
                        }
                    }
                    .subscribe {
                        if (notifyResult) {
                            mRemoveUserGroupResponse.postValue(true)
                        }
                    }
            )
        }
    }

    /**
     * Each call cancels the previous search before starting a new one, so with fast typing only
     * the last query's search keeps running. It delegates to the suspending overload with the
     * arguments in the other order.
     */
    fun searchUserApi(page: Int, text: String?) {
        cancelApiCalls()
        mSearchJob =
            viewModelScope.launch {
                searchUserApi(text, page)
            }
    }

    /**
     * The message text is the action string. The second argument travels as the "chatID" meta
     * value and as "translated-text", where the invite card reads its JSON payload.
     */
    fun sendAction(typeOfChat: String?, userChatID: String?, thread: sdk.chat.core.dao.Thread?) {
        dm.add(
            MessageSendRig.create(
                MessageType(0),
                thread
            ) { message ->
                message.text = typeOfChat
                message.setMetaValue("chatID", userChatID)
                message.setValueForKey(userChatID, "translated-text")
            }.run().subscribe({ }, { it.printStackTrace() })
        )
    }

    /**
     * id is the thread's id (a group) or the other user's id; for a user id the image goes to
     * currentSelectedThread. The image is copied to a file named using the user's id and
     * compressed before it is sent.
     */
    fun sendChatImage(uri: Uri, id: String) {
        viewModelScope.launch {
            // LOADING is posted before the file copy and compression start.
            chatRepository.sendImageLiveData.postValue(Resource(Resource.Status.LOADING, null, null))
            val file = FileUtil.from(context, uri, loggedUser.userID)
            val compressedFile = Compressor.compress(context, file)
            // When id is not a known thread id, currentSelectedThread must hold a value, because
            // the !! needs it.
            val thread = ChatSDK.db().fetchThreadWithEntityID(id) ?: currentSelectedThread.value!!
            chatRepository.sendImageMessageToUser(compressedFile, thread)
        }
    }


    /**
     * Sends the event string as the text of a new message. Errors are printed and never posted.
     */
    fun sendEvent(event: String?, thread: sdk.chat.core.dao.Thread?, user: sdk.chat.core.dao.User?) {
        dm.add(
            MessageSendRig.create(
                MessageType(0),
                thread
            ) { message -> message.text = event }.run()
                .doOnError { it.printStackTrace() }
                .subscribe({ }, { it.printStackTrace() })
        )
    }

    /**
     * Creates or reuses a one-to-one thread with the user, then sends the event text with the
     * ThreadDetails JSON carried in the "chatID" meta value and "translated-text" (sendAction).
     */
    fun sendEventGroupUserAdded(
        user: sdk.chat.core.dao.User?,
        event: String,
        threadDetails: ThreadDetails?,
        isPublicGroup: Boolean
    ) {
        chatRepository.connectionRequestLiveData.postValue(Resource(Resource.Status.LOADING, null, null))
        // A null threadDetails serializes to the string "null".
        val json = Gson().toJson(threadDetails)
        dm.add(ChatSDK.thread().createThread(listOf(user))
                .doOnError { it.printStackTrace() }
                .subscribe { thread, error ->
                    if (thread != null) {
                        sendAction(event, json, thread)
                        // SUCCESS is posted once the send has been subscribed, not when the
                        // message finishes sending.
                        chatRepository.connectionRequestLiveData.postValue(Resource(Resource.Status.SUCCESS, null, null))
                    } else {
                        error?.printStackTrace()
                    }
                })
    }

    /**
     * Nothing is sent when no local user has that entity id.
     */
    fun sendFriendRequest(id: String) {
        val userWithEntityID = chatRepository.getUserWithEntityID(id)
        if (userWithEntityID != null) {
            chatRepository.sendEvent(userWithEntityID, "@-chat-friend-request-@")
        }
    }

    /**
     * Sends the group invite card ("@-invite-group-chat-@", see GroupInviteUserConsumer)
     * to each listed user after fetching them on the db scheduler. The shared flag is set once the
     * last-listed user's fetch succeeds.
     */
    fun sendGroupRequest(
        users: List<sdk.chat.core.dao.User>,
        mThreadDetails: ThreadDetails,
        isPublicGroup: Boolean
    ) {
        // One flag object is shared by every GroupInviteUserConsumer so that they can record
        // completion together.
        val isAllAdded = kotlin.jvm.internal.Ref.BooleanRef()
        val userIds = users.map { it.entityID }
        val completables = ArrayList<Completable>()
        for ((index, mUser) in users.withIndex()) {
            completables.add(
                fetchRemoteUser(mUser.entityID).subscribeOn(RX.single())
                    .observeOn(RX.db())
                    .doOnError { it.printStackTrace() }
                    .doOnSuccess(GroupInviteUserConsumer(true, index, userIds, isAllAdded, this, mThreadDetails))
                    .toCompletable()
            )
        }
        // Completable.merge runs all the fetches together and ends at the first error, which is
        // printed.
        Completable.merge(completables).subscribeOn(Schedulers.io())
            .observeOn(RX.main())
            .subscribe({ }, { it.printStackTrace() })
    }

    /**
     * The same id is looked up both as a thread and as a user, and both results, either of which
     * may be null, go to the suspending overload.
     */
    fun sendTextMessageWithEntity(
        message: String,
        translatedMessage: String,
        mThreadDataId: String,
        isTranslated: Boolean
    ) {
        val fetchThreadWithEntityID = ChatSDK.db().fetchThreadWithEntityID(mThreadDataId)
        val userWithEntityID = chatRepository.getUserWithEntityID(mThreadDataId)
        viewModelScope.launch {
            sendTextMessageWithEntity(
                userWithEntityID,
                message,
                translatedMessage,
                fetchThreadWithEntityID,
                isTranslated
            )
        }
    }

    /**
     * Writes the value -1 to the status under the current user's read entry for this message. On
     * success the message is posted to mDeleteMessageResponse, and a failure is only printed.
     */
    fun setMessageHideForUser(messageDetails: Message) {
        val instance = FirebaseDatabase.getInstance(FirebaseApp.getInstance())
        val databaseReference = instance.getReference(
            "pre_1/threads/" + messageDetails.thread.entityID + "/messages/" + messageDetails.entityID + "/read/" + ChatSDK.currentUser().entityID
        ).child("status")
        databaseReference.setValue(-1)
            .addOnSuccessListener { mDeleteMessageResponse.postValue(messageDetails) }
            .addOnFailureListener { it.printStackTrace() }
    }

    /**
     * A known user with any meta values has their chat thread loaded directly. One with no meta
     * values is passed to setSelectedThreads, which loads the user first. An unknown id does
     * nothing.
     */
    fun setSelectedThread(userChatId: String) {
        val userWithEntityID = chatRepository.getUserWithEntityID(userChatId)
        if (userWithEntityID != null) {
            val metaValues = userWithEntityID.metaValues
            if (metaValues.isNotEmpty()) {
                dm.add(
                    chatRepository.getChatThread(userWithEntityID)?.subscribe { thread ->
                        currentSelectedThread.postValue(thread)
                    }
                )
                return
            }
            val friend = Friend()
            friend.chatID = userChatId
            setSelectedThreads(friend)
        }
    }

    /**
     * Posts LOADING, waits for userOn to complete, re-reads the local user and opens their chat
     * thread. The thread is posted to both currentSelectedThread and threadLiveData, and the inner
     * subscription is also kept in dm.
     */
    fun setSelectedThreads(mUser: Friend) {
        threadLiveData.postValue(Resource(Resource.Status.LOADING, "", null))
        dm.add(
            ChatSDK.core().userOn(
                ChatSDK.db()
                    .fetchOrCreateEntityWithEntityID(sdk.chat.core.dao.User::class.java, mUser.chatID)
            ).doOnError(UserFetchErrorConsumer(this))
                .subscribe({
                    val user = ChatSDK.db().fetchUserWithEntityID(mUser.chatID)
                    // Errors from the thread lookup are passed to ChatThreadErrorConsumer, and
                    // errors from loading the user are passed to UserFetchErrorConsumer.
                    chatRepository.getChatThread(user)?.subscribe({ thread ->
                        currentSelectedThread.postValue(thread)
                        threadLiveData.postValue(Resource(Resource.Status.SUCCESS, thread, null))
                    }, ChatThreadErrorConsumer(this))?.let { dm.add(it) }
                }, { it.printStackTrace() })
        )
    }

    fun updateReplyLinkChatId(user: User?, chatId: String?) {
        // Runs on IO and passes the arguments to the suspending overload in the other order.
        viewModelScope.launch(Dispatchers.IO) { updateReplyLinkChatId(chatId, user) }
    }

    companion object {
        /**
         * Sets the "isdeleted" meta value and the thread's deleted flag to the same value.
         */
        fun deleteAndNotify(mThread: sdk.chat.core.dao.Thread, isDeleted: Boolean) {
            mThread.setMetaValue("isdeleted", isDeleted)
            mThread.setDeleted(isDeleted, true)
        }

        /**
         * Keeps only threads the current user belongs to with a role other than "none" or
         * "notDefined", that have a name and users, and that are not flagged deleted. The result
         * is ordered newest first. For example, a thread whose last message is at 10:00 comes
         * before one with no messages created at 9:00.
         */
        fun filterAndSortThreads(threads: List<sdk.chat.core.dao.Thread>): List<sdk.chat.core.dao.Thread> {
            // Remove duplicates based on (entityID, name)
            val removeDuplicateList = threads.distinctBy { it.entityID to (it.name ?: "") }

            // Apply first level filtering
            val threadList = removeDuplicateList.filter { thread ->
                ChatSDK.thread().roleForUserInGroup(thread, ChatSDK.currentUser()) != "none" &&
                        ChatSDK.thread().roleForUserInGroup(thread, ChatSDK.currentUser()) != "notDefined" &&
                        !thread.name.isNullOrEmpty() &&
                        !thread.isDeleted &&
                        thread.users.isNotEmpty() &&
                        (thread.metaValueForKey("isdeleted")?.toString() ?: "false") != "true"
            }
            return threadList
                // Apply second level filtering
                .filter {  thread ->
                    !thread.isDeleted &&
                            thread.name.isNotEmpty() &&
                            thread.users.isNotEmpty() &&
                            thread.hasUser(ChatSDK.currentUser()) &&
                            thread.users.size != 0 &&
                            !thread.deleted &&
                            (thread.metaValueForKey("isdeleted")?.toString() == null ||
                                    thread.metaValueForKey("isdeleted")?.toString() != "true")
                }
                // Newest first, by last message date or creation date
                .sortedWith(compareByDescending<sdk.chat.core.dao.Thread> {
                    // Uses the last element of messages rather than the latest date. A thread with
                    // neither a message date nor a creation date gets the current time and sorts
                    // first.
                    val lastMessageDate = it.messages?.lastOrNull()?.date
                    lastMessageDate ?: it.creationDate ?: Date()
                })


        }

        /**
         * Contacts with a non-empty primaryLanguage come first, then those with an empty one, each
         * group sorted by name. For example, Bo(""), Al("en") and Cy("fr") become Al, Cy, Bo. The
         * !! calls need every primaryLanguage to be non-null.
         */
        fun getSortedContacts(allContacts: List<Friend>): ArrayList<Friend> {
            val adaptersComparableTypeList: MutableList<Friend> = ArrayList()
            for (comparableType in allContacts) {
                if (comparableType.primaryLanguage?.isEmpty()!!) adaptersComparableTypeList.add(
                    comparableType
                )
            }
            val adaptersComparableTypeListSorted1 = ArrayList(adaptersComparableTypeList.sortedBy { it.name })
            val adaptersComparableTypeList2: MutableList<Friend> = ArrayList()
            for (comparableType in allContacts) {
                if (comparableType.primaryLanguage?.isNotEmpty()!!) adaptersComparableTypeList2.add(
                    comparableType
                )
            }

            val adaptersComparableTypeListSorted2 = adaptersComparableTypeList2.sortedBy { it.name }
            val comparableTypeFinal: java.util.ArrayList<Friend> = ArrayList()
            comparableTypeFinal.addAll(adaptersComparableTypeListSorted2)
            comparableTypeFinal.addAll(adaptersComparableTypeListSorted1)

            return comparableTypeFinal
        }

        /**
         * Builds the reference to a thread's users node under the same "pre_1/threads" root that
         * setMessageHideForUser writes to.
         */
        fun getThreadReference(mThreadId: String): DatabaseReference {
            val instance = FirebaseDatabase.getInstance(FirebaseApp.getInstance())
            return instance.getReference("pre_1/threads/$mThreadId/users")
        }

        /**
         * Parses the title_translations meta as a TitleTranslationSuccess and returns the first
         * translation whose targetLanguageCode exactly matches the current user's
         * "primary_language" meta, case-sensitive. It returns "" when there is no meta or no
         * match. Gson throws on malformed JSON, and nothing here catches it.
         */
        fun getTranslatedTitle(thread: sdk.chat.core.dao.Thread): String {
            if (thread.metaValueForKey("title_translations") != null) {
                val data = Gson().fromJson(
                    thread.metaValueForKey("title_translations")
                        ?.getStringValue(), TranslationViewState.TitleTranslationSuccess::class.java
                )
                val translations = data?.translations
                val finalProfColor = ChatSDK.currentUser().metaStringForKey("primary_language")
                val filteredTranslation =
                    translations?.filter { it!!.targetLanguageCode.equals(finalProfColor, false) }
                if (!filteredTranslation.isNullOrEmpty()) {
                    val translatedText = filteredTranslation[0]!!.translatedText
                    if (translatedText != null) {
                        return translatedText
                    }
                }
            }
            return ""
        }

        /**
         * Does the same selection as getTranslatedTitle on a raw string. For example, an entry
         * with targetLanguageCode "fr" and translatedText "Bonjour" gives "Bonjour" for a user
         * whose language is "fr", and "" for "de". Null or empty input gives "".
         */
        fun parseTranslationData(jsonObject: String?): String {
            val data = Gson().fromJson(jsonObject, TranslationViewState.TitleTranslationSuccess::class.java)
            val translations = data?.translations ?: emptyList()
            val finalProfColor = ChatSDK.currentUser().metaStringForKey("primary_language")
            val filteredTranslation = translations.firstOrNull { it!!.targetLanguageCode == finalProfColor }

            return filteredTranslation?.translatedText ?: ""
        }
    }

}
