/*
 * Connects the app's own user account to a ChatSDK chat account: it logs in or signs up, pushes
 * profile fields as user metadata, reads and filters private 1:1 threads, and sends text, image
 * and connection-request messages. Most operations report progress by posting Resource states
 * (LOADING, SUCCESS, ERROR, or a locally built message) to the LiveData fields below for callers
 * to observe. Thread reads instead return an Rx Single, and bootstrap returns a Flow. Every Rx
 * subscription started here is kept in mDisposable. Most chat steps need a logged-in ChatSDK
 * session first, so pushUserData and forceSyncThreads call loginToChatSDK before they act, and
 * syncThreads reads ChatSDK.currentUser() only after that login succeeds.
 */
package com.syvodor.cabo.data.repository

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.SingleLiveEvent
import com.syvodor.cabo.utils.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.CallbackCompletableObserver
import java.io.File
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import sdk.chat.core.dao.Thread
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.rigs.MessageSendRig
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.types.AccountDetails
import sdk.chat.core.types.MessageType
import sdk.chat.firebase.adapter.FirebasePaths
import sdk.chat.firebase.adapter.wrappers.ThreadWrapper
import sdk.guru.common.DisposableMap
import sdk.guru.common.EventType
import sdk.guru.common.RX
import sdk.guru.realtime.RXRealtime
import sdk.guru.realtime.RealtimeReferenceManager

/**
 * Implements RXRealtime.DatabaseErrorListener, so realtime database errors reach onError below.
 */
class ChatRepository @Inject constructor(
    val caboRepository: CaboRepository,
    val settingsRepository: SettingsRepository,
    val context: Context
) : RXRealtime.DatabaseErrorListener {
    companion object {
        /** The shared completion of a chat step that needs nothing more than its log line. */
        @JvmStatic
        fun onCompleteAction() {
            println("Cabo Log chat action complete")
        }
    }


    /**
     * Receives LOADING, LOCAL_MESSAGE, LOCAL_MESSAGE_IMAGE, SUCCESS and ERROR from the text and
     * image send paths. A LOCAL_MESSAGE or LOCAL_MESSAGE_IMAGE event carries the message built in
     * the send rig, before the send completes.
     */
    var sendMessageLiveData: SingleLiveEvent<Resource<Any>> =
        SingleLiveEvent()

    /**
     * Posted only by loginAndPushToChatSDK: SUCCESS when the login completes, ERROR with the
     * failure's message otherwise.
     */
    var loginLiveData: SingleLiveEvent<Resource<Any>> =
        SingleLiveEvent()

    /**
     * Gets ERROR when the storage upload fails and SUCCESS once the image message is sent. A
     * failed message send after a successful upload reports only through sendMessageLiveData.
     */
    var sendImageLiveData: MutableLiveData<Resource<Any>> =
        MutableLiveData()

    /**
     * Tracks sendEvent: LOADING first, then SUCCESS or ERROR from either the push-then-send path
     * or the send-only path.
     */
    var connectionRequestLiveData: MutableLiveData<Resource<Any>> =
        MutableLiveData()

    /**
     * Shared by registerUser, reAuthentication, pushUserData and forceSyncThreads.
     * reAuthentication is the only place in this class that posts ERROR here. Failures of the
     * profile push or of the forced login still post SUCCESS.
     */
    var userRegistrationLiveData: MutableLiveData<Resource<Any>> =
        MutableLiveData()

    var changeEmailLiveData : SingleLiveEvent<Resource<Any>> =
        SingleLiveEvent()



    /**
     * Storage bound to the default FirebaseApp; sendImageMessageToUser uploads under its root
     * reference.
     */
    var storage: FirebaseStorage = FirebaseStorage.getInstance(
        FirebaseApp.getInstance()
    )
    /**
     * Holds every subscription started in this class, so they can be disposed of together.
     */
    var mDisposable = DisposableMap()

    /**
     * Applied to each thread in getFilteredAndDistinctThreads before isValidThread. The thread it
     * returns is the same instance that was passed in.
     */
    private fun filterMessagesInThread(thread: Thread): Thread {
        // Filter out unwanted system messages
        val filteredMessages =
            thread.messages?.asSequence()?.filterNotNull()?.filterNot { it.text.contains("@-chat-") }
                ?.toMutableList()

        // Separate messages for adding and inviting to group chat
        val addMessages = thread.messages?.asSequence()?.filterNotNull()
            ?.filter { it.text.contains("@-add-group-chat-@") || it.text.contains("@-invite-group-chat-@") }
            ?.toMutableList()

        // Merge the filtered and categorized messages
        (filteredMessages)?.addAll(addMessages ?: emptyList())

        return thread
    }



    /**
     * Listens for child events under the current user's threads reference. Each child key is
     * wrapped in a ThreadWrapper, and only Added events go further. forceSyncThreads calls this
     * only after a successful login, because ChatSDK.currentUser() must be set here.
     */
    private fun syncThreads() {
        val user = ChatSDK.currentUser()
        val threads = FirebasePaths.userThreadsRef(user.entityID)
        mDisposable.add(
            RXRealtime().childOn(threads)
                .flatMapCompletable { change ->
                    val thread = ThreadWrapper(change.snapshot.key)

                    // Only handle newly added threads
                    if (change.type == EventType.Added) {
                        // A wrapper whose model has no type yet is skipped along with public
                        // threads, so only typed, non-public threads are joined.
                        if (thread?.model?.type != null && !thread.model.typeIs(ThreadType.Public)) { // ignore public threads
                            sendThreadAdded(thread, user)
                        }
                    }


                    // Each change maps to an already-completed Completable, so flatMapCompletable
                    // never waits on one event and the listener keeps running for later children.
                    Completable.complete()
                }.subscribe {
                }
        )
    }

    /**
     * Decides whether the current user should join a newly added thread, based on how old the room
     * is. With privateChatRoomLifetimeMinutes = 60 and a room created 90 minutes ago, the
     * difference is 5,400,000 ms, which is at least 3,600,000 ms, so the thread is skipped. A room
     * created 30 minutes ago is joined.
     */
    private fun sendThreadAdded(thread: ThreadWrapper, user: sdk.chat.core.dao.User) {
        val currentTime = Date().time
        val roomLifeTime = ChatSDK.config().privateChatRoomLifetimeMinutes
        val roomCreationTime = thread.model.creationDate?.time
        var deleteRoom = false

        // A lifetime of 0 means rooms never expire. A null creation date also leaves deleteRoom
        // false, so such rooms are always joined.
        if (roomLifeTime == 0L) // The room lifetime is disabled
            deleteRoom = false
        else if (roomCreationTime != null) { // Otherwise we need to check the room
            val difference = currentTime - roomCreationTime
            deleteRoom = difference >= TimeUnit.MINUTES.toMillis(roomLifeTime)
        }

        // Skip rooms that are past their lifetime
        if (deleteRoom) {
            return
        }

        // Add the current user to the thread
        if (thread.model.typeIs(ThreadType.Group)) {
            val permission = thread.model.getPermission(user.entityID)
            if (permission != null) {
                if (permission == "none") {
                }
            }
        }
        thread.model.addUser(user, false)

        // Subscribes to the wrapper's on() stream and ignores its events. The subscription is kept
        // in mDisposable so it can be disposed of with the rest.
        mDisposable.add(thread.on().subscribe { })
    }

    /**
     * Logs in with the user's stored chat credentials and, on success, starts syncThreads. A login
     * failure posts SUCCESS to userRegistrationLiveData instead of an error. When loginToChatSDK
     * returns null, nothing happens.
     */
    fun forceSyncThreads(user : User)
    {
        val completable =
            loginToChatSDK(user.chatsdkEmail, user.chatsdkPassword)
        if (completable != null) {
            val subscribe = completable.subscribe(
                Action {
                    syncThreads()
                },
                Consumer {
                    userRegistrationLiveData.postValue(
                        Resource(
                            Resource.Status.SUCCESS,
                            null,
                            null
                        )
                    )
                }
            )
            mDisposable.add(
                subscribe
            )
        }
    }

    /**
     * Single.defer postpones the ChatSDK read until subscription, and subscribeOn(RX.single())
     * runs it on that scheduler, not on the caller's thread. The private 1:1 threads then pass
     * through getFilteredThreads.
     */
    fun getAllChatThreads() : Single<List<Thread>>{
        return Single.defer {
            Single.just(
                getFilteredThreads(ChatSDK.thread()
                    .getThreads(ThreadType.Private1to1, true)))
        }.subscribeOn(RX.single())
    }

    /**
     * Passes a one-element user list to ChatSDK's createThread and returns its Single unchanged.
     */
    fun getChatThread(user: sdk.chat.core.dao.User): Single<Thread> =
        ChatSDK.thread().createThread(listOf(user))

    /**
     * Copies the list, sorts it by last-message date newest first, then keeps only threads that
     * have another user, a last message with non-empty text, and a non-empty message list. An
     * empty input returns an empty list, and any exception thrown while filtering, such as from a
     * null field, also turns the whole result into an empty list.
     */
    private fun getFilteredThreads(orgThread : List<Thread>): List<Thread> {
        return try {
            if (orgThread.isNotEmpty()){
                val threads : MutableList<Thread> = orgThread.toMutableList()
                // Filter out messages containing "@-chat-"
                for (thread in orgThread) {
                    val index = orgThread.indexOf(thread)
                    val type = threads[index]
                    if (type?.messages != null) {
                        type.messages?.asSequence()
                            ?.filter {
                                it != null && it.text != null &&
                                        !it.text.contains("@-chat-")
                            }
                            ?.toList()
                        threads[index] = type
                    }
                }

                // Sort the list of threads by the date of their last message in descending order
                if (threads.size > 1) {
                    // A thread with no lastMessageAddedDate is ranked as if its date were now, so
                    // it sorts ahead of dated ones. For example, A at 10:00, B with no date and C
                    // at 09:00 sort as B, A, C.
                    threads.sortByDescending { it -> it.lastMessageAddedDate  ?: Date() }
                }

                // Filter out private 1:1 chats without any messages and users
                val filteredArrList: MutableList<Thread> = ArrayList()
                for (t in threads) {
                    if (t.otherUser() != null && t.lastMessage() != null && t.lastMessage().text.isNotEmpty() && t.messages.isNotEmpty() ) {
                        filteredArrList.add(t)
                    }
                }
                filteredArrList.toMutableList()
            } else {
                arrayListOf()
            }
        } catch (e : Exception) {
            e.printStackTrace()
            arrayListOf()
        }
    }



    /**
     * Keeps valid private 1:1 threads and drops later threads with the same other user's entityID.
     * distinctBy keeps the first one in input order, because it runs before the sort. The
     * survivors are then ordered newest first: the comparator compares t2 against t1, which
     * reverses the natural Date order.
     */
    fun getFilteredAndDistinctThreads(orgThreads: List<Thread>): MutableList<Thread> {
        val filteredAndDistinctThreads = orgThreads.asSequence()
            .map { filterMessagesInThread(it) }
            .filter { isValidThread(it) }
            .distinctBy { it.otherUser()?.entityID }
            .sortedWith { t1, t2 ->
                compareValues(
                    getLatestMessageDateOrCreationDate(t2),
                    getLatestMessageDateOrCreationDate(t1)
                )
            }
            .toMutableList()


        return filteredAndDistinctThreads
    }

    /**
     * Takes the last entry of the messages list as the latest message. When the list is null or
     * empty it falls back to the thread's creation date, and then to the current time, so the sort
     * always has a non-null Date.
     */
    private fun getLatestMessageDateOrCreationDate(thread: Thread): Date {
        val lastMessage = thread.messages
        return if (lastMessage.isNullOrEmpty()) {
            thread.creationDate ?: Date()
        } else {
            lastMessage.asSequence().last().date ?: Date()
        }
    }

    /**
     * All of these must hold: the type is Private1to1, the other user exists and has a non-empty
     * entityID, the thread has at least one message, and Utils yields a non-empty display name for
     * that user's friend form.
     */
    private fun isValidThread(thread: Thread): Boolean {
        return thread.typeIs(ThreadType.Private1to1) && thread.otherUser() != null &&
                thread.messages?.asSequence()?.toList()?.isNotEmpty() == true &&
                !thread.otherUser()?.entityID.isNullOrEmpty() &&
                Utils.getDisplayName(Utils.getFriendFromChatSDKUser(thread.otherUser())).isNotEmpty()
    }

    /**
     * Same deferred read as getAllChatThreads, but returns the private 1:1 threads without
     * filtering or sorting.
     */
    fun getThreads() : Single<List<Thread>>
    {
        return Single.defer {
            Single.just(ChatSDK.thread()
                .getThreads(ThreadType.Private1to1, true))
        }.subscribeOn(RX.single())
    }

    /**
     * Like getThreads, but asks ChatSDK for ThreadType.Private instead of Private1to1, again
     * unfiltered.
     */
    fun getThreadsAll() : Single<List<Thread>>
    {
        return Single.defer {
            Single.just(ChatSDK.thread()
                .getThreads(ThreadType.Private, true))
        }.subscribeOn(RX.single())
    }

    fun getUserWithEmail(email : String) : Observable<sdk.chat.core.dao.User>
    {
       // Searches the ChatSDK user index named "email" for the given value and returns its
       // Observable directly.
       return ChatSDK.search().usersForIndex(email, "email")
    }

    fun getUserWithEntityID(id : String) : sdk.chat.core.dao.User?
    {
       // Returns whatever ChatSDK core holds for this entity ID, which may be null.
       return ChatSDK.core().getUserNowForEntityID(id)
    }

    /**
     * Logs in with the stored chat credentials. On success it starts pushUserData, which performs
     * its own login before pushing, and posts SUCCESS to loginLiveData right away without waiting
     * for the push. On failure it posts ERROR with the exception message. A null Completable posts
     * nothing.
     */
    fun loginAndPushToChatSDK( user : User) {
        val completable =
            loginToChatSDK(user.chatsdkEmail, user.chatsdkPassword)
        var callBackCompletableObserver: CallbackCompletableObserver? = null
        if (completable != null) {
            callBackCompletableObserver  = completable.subscribe(
                Action {
                    pushUserData(user)
                    loginLiveData.postValue(
                        Resource(
                            Resource.Status.SUCCESS,
                            null,
                            null
                        )
                    )
                },
                Consumer {
                    loginLiveData.postValue(
                        Resource(
                            Resource.Status.ERROR,
                            null,
                            it?.message.toString()
                        )
                    )
                }
            ) as CallbackCompletableObserver
        }
        if (callBackCompletableObserver != null) {
            mDisposable.add(
                callBackCompletableObserver
            )
        }
    }

    /**
     * Use to login to ChatSDK if user already login
     * Send api call to the server with email and password which is linked with ChatSDK
     */
     fun loginToChatSDK(email : String?, password : String?) : Completable? {
        // Callers treat a null result as "nothing to subscribe to" and skip all work.
        return ChatSDK.auth().authenticate(AccountDetails.username(email, password))
    }

    /**
     * Only PERMISSION_DENIED is handled: every listener on that query is removed, so a reference
     * the user cannot read stops retrying. Other error codes are ignored.
     */
    override fun onError(ref: Query?, error: DatabaseError?) {
        if (error?.code == DatabaseError.PERMISSION_DENIED) {
            RealtimeReferenceManager.shared().removeListeners(ref)
        }
    }

    /**
     * Logs in to ChatSDK and pushes the user's profile data
     *
     * @param user the user whose details are pushed
     */

    fun pushUserData(user: User){
        // Logs in again with the user's chat credentials before pushUserDataSync, so the push runs
        // against an authenticated session even when called right after registration.
        val completable = loginToChatSDK(user.chatsdkEmail,user.chatsdkPassword)
        var callBackCompletableObserver: CallbackCompletableObserver? = null
        if (completable != null) {
            callBackCompletableObserver = completable
                .subscribe({ pushUserDataSync(user) }
                ) { error -> pushUserDataError(error) }
                    as CallbackCompletableObserver?
        }
        if (callBackCompletableObserver != null) {
            mDisposable.add(callBackCompletableObserver)
        }
    }

    /**
     * Writes the app user's profile into ChatSDK user metadata and pushes it, but only when the
     * stored "primary_language" value differs from the app user's primaryLanguage. The stored
     * value is trimmed and a null on either side counts as empty. Example: stored " en" against
     * "en" compares equal, so nothing is pushed and userRegistrationLiveData gets no event from
     * here. Stored "en" against "de" writes every field and pushes.
     */
    private fun pushUserDataSync(caboUser : User){
        println("\">>>>>>>>> post user data")
        val chatSDKCurrentUser = ChatSDK.currentUser()
        val primaryLanguage = ChatSDK.currentUser()?.metaValueForKey("primary_language")
        val primaryLanguageForCurrentUser = primaryLanguage?.toString()?.trim() ?: ""
        val primaryLanguageForChatSDK = caboUser.primaryLanguage ?: ""
        if (primaryLanguageForCurrentUser != primaryLanguageForChatSDK) {

            chatSDKCurrentUser.name = caboUser.firstName + " " + caboUser.lastName
            chatSDKCurrentUser.email = caboUser.emailAddress
            // The avatar is set only when imageName is present.
            caboUser.imageName?.let { chatSDKCurrentUser.setAvatarURL(Utils.getProperImageUrl(it)) }
            chatSDKCurrentUser.setMetaValue(
                "user_id",
                caboUser.userID
            )
            chatSDKCurrentUser.setMetaValue(
                "primary_language",
                caboUser.primaryLanguage
            )
            chatSDKCurrentUser.setMetaValue(
                "first_name",
                caboUser.firstName
            )
            chatSDKCurrentUser.setMetaValue(
                "last_name",
                caboUser.lastName
            )
            // The phone number is written trimmed, and only when it is non-empty, so a blank
            // number leaves any earlier value in place.
            if (!caboUser.phoneNumber.isNullOrEmpty()) {
                chatSDKCurrentUser.setMetaValue(
                    "phone_number",
                    caboUser.phoneNumber?.trim()
                ) // add phone number if has
            }
            chatSDKCurrentUser.setMetaValue(
                "user_operating_system",
                "Android"
            )
            chatSDKCurrentUser.setMetaValue("screen_name", caboUser.screenName) // user name
            // Stored as the string "false", not a Boolean.
            chatSDKCurrentUser.setMetaValue("is_deleted", "false")

            // "anonymousthreadid" is set only when replyChatId is present; otherwise any existing
            // value is left untouched.
            if (!caboUser.replyChatId.isNullOrEmpty()) {
                chatSDKCurrentUser.setMetaValue(
                    "anonymousthreadid",
                    caboUser.replyChatId
                ) // add anonymous thread id if present
            }

            chatSDKCurrentUser.setMetaValue(
                "is_lastname_private",
                caboUser.isLastNamePrivate
            )
            // The push result ends the registration flow: SUCCESS on completion, and
            // pushUserDataFailed (which also posts SUCCESS) on error.
            mDisposable.add(
                ChatSDK.core().pushUser()
                    .subscribe(
                        Action {
                            userRegistrationLiveData.postValue(
                                Resource(
                                    Resource.Status.SUCCESS,
                                    null,
                                    null
                                )
                            )
                            println("\">>>>>>>>> post user data sucess")
                        },
                        Consumer { pushUserDataFailed(it) }
                    )
            )
        }
    }

    /**
     * Called when pushUser fails; logs and reports SUCCESS, so registration observers do not wait
     * on profile push failures.
     */
    private fun pushUserDataFailed(it: Throwable) {
        println("\">>>>>>>>> post user data fail")
        userRegistrationLiveData.postValue(
            Resource(
                Resource.Status.SUCCESS,
                null,
                null
            )
        )
    }

    /**
     * Called when the login inside pushUserData fails. Like pushUserDataFailed, it reports
     * SUCCESS.
     */
    private fun pushUserDataError(error: Throwable) {

        println("\">>>>>>>>> post user data fail throw$error")

        userRegistrationLiveData.postValue(
            Resource(
                Resource.Status.SUCCESS,
                null,
                null
            )
        )
        // Fail to push. Nothing further to do.
    }

    /**
     * Posts LOADING, logs out of any current ChatSDK session, then authenticates. With regMode "4"
     * it logs in to an existing account with username details; with any other value, including
     * null, it signs up. After authentication succeeds it calls pushUserData and posts SUCCESS. A
     * failed logout or a failed authentication falls back to reAuthentication.
     */
    fun registerUser(user: User, regMode: String?) {
        userRegistrationLiveData.postValue(
            Resource(
                Resource.Status.LOADING,
                null,
                null
            )
        )
        var disposableAuth: Disposable? = null

        if (regMode == "4") {
            val completable =
                ChatSDK.auth().logout()
                    .doOnError(Consumer { reAuthentication(user) })
                    .doOnComplete(Action {
                        // disposableAuth is assigned only inside this callback, which runs when
                        // the logout completes.
                        disposableAuth = ChatSDK.auth()
                            .authenticate(
                                AccountDetails.username(
                                    user.emailAddress,
                                    user.password
                                )
                            )
                            .doOnComplete(
                                Action {
                                    pushUserData(user)
                                    userRegistrationLiveData.postValue(
                                        Resource(
                                            Resource.Status.SUCCESS,
                                            null,
                                            null
                                        )
                                    )
                                }
                            )
                            .subscribe(
                                Action {},
                                Consumer { reAuthentication(user) }
                            )
                    })
            // Errors are already routed to reAuthentication by doOnError, so the subscriber's own
            // handlers stay empty.
            mDisposable.add(completable.subscribe(Action {}, Consumer {}))
            disposableAuth?.let { mDisposable.add(it) }
        } else {
            // For register
            val completable =
                ChatSDK.auth().logout()
                    .doOnComplete(Action {
                        // The sign-up path. It subscribes directly, so its success and failure
                        // handling sits in the subscriber, not in doOnComplete.
                        disposableAuth =
                            ChatSDK.auth()
                                .authenticate(
                                    AccountDetails.signUp(
                                        user.emailAddress,
                                        user.password
                                    )
                                )
                                .subscribe(
                                    Action {

                                        pushUserData(user)
                                        userRegistrationLiveData.postValue(
                                            Resource(
                                                Resource.Status.SUCCESS,
                                                null,
                                                null
                                            )
                                        )

                                    },
                                    Consumer {
                                        reAuthentication(user)
                                    }
                                )
                    })
                    .doOnError(Consumer { reAuthentication(user) })


            mDisposable.add(completable.subscribe(Action {}, Consumer {}))
            disposableAuth?.let { mDisposable.add(it) }
        }
    }

    /**
     * Tries a sign-up with the user's email and password. On success it pushes profile data and
     * posts SUCCESS; on failure it posts ERROR with a fixed message. This is the last fallback in
     * registerUser.
     */
    private fun reAuthentication(user: User) {
        mDisposable.add(
            ChatSDK.auth()
                .authenticate(
                    AccountDetails.signUp(
                        user.emailAddress,
                        user.password
                    )
                )
                .subscribe(
                    Action {
                        pushUserData(user)
                        userRegistrationLiveData.postValue(
                            Resource(
                                Resource.Status.SUCCESS,
                                null,
                                null
                            )
                        )
                    },
                    Consumer {
                        userRegistrationLiveData.postValue(
                            Resource(
                                Resource.Status.ERROR,
                                null,
                                "Error creating a chat account"
                            )
                        )
                    }
                )
        )
    }

    /**
     * Use to send message for connection request
     *
     * @param user the user to send the event to
     * @param event the message text
     */
    fun sendEvent(user: sdk.chat.core.dao.User, event: String) {
        // After LOADING, a createThread failure posts nothing further.
        connectionRequestLiveData.postValue(
            Resource(
                Resource.Status.LOADING,
                null, null
            )
        )
        // Creates or gets the one-to-one thread with the user. If that thread has no entityID yet,
        // it is pushed first so the message has a remote thread to land in; otherwise the text is
        // sent straight away. Either path posts SUCCESS or ERROR.
        mDisposable.add(
            ChatSDK.thread().createThread(Collections.singletonList(user))
                .subscribe(
                    BiConsumer { thread, throwable ->
                        if (throwable == null) {
                            // An empty or null entityID means the thread exists only locally and
                            // must be pushed before sending.
                            if (thread.entityID.isNullOrEmpty()) {
                                mDisposable.add(
                                    ThreadWrapper(thread).push()
                                        .doOnError(Consumer {
                                        })
                                        .doOnComplete(Action {
                                            mDisposable.add(
                                                ChatSDK.thread()
                                                    .sendMessageWithText(event, thread)
                                                    .subscribe(
                                                        Action {
                                                            connectionRequestLiveData.postValue(
                                                                Resource(
                                                                    Resource.Status.SUCCESS,
                                                                    null, null
                                                                )
                                                            )
                                                        },
                                                        Consumer {
                                                            connectionRequestLiveData.postValue(
                                                                Resource(
                                                                    Resource.Status.ERROR,
                                                                    null, it?.message.toString()
                                                                )
                                                            )
                                                        }
                                                    )
                                            )
                                        })
                                        .subscribe(
                                            Action {},
                                            Consumer {
                                                // Reached when the thread push fails. The empty
                                                // doOnError above only observes the error, so it
                                                // still arrives here and is reported as ERROR.
                                                connectionRequestLiveData.postValue(
                                                    Resource(
                                                        Resource.Status.ERROR,
                                                        null, it?.message.toString()
                                                    )
                                                )
                                            }
                                        )
                                )
                            } else {
                                mDisposable.add(
                                    ChatSDK.thread().sendMessageWithText(event, thread)
                                        .subscribe(
                                            Action {
                                                connectionRequestLiveData.postValue(
                                                    Resource(
                                                        Resource.Status.SUCCESS,
                                                        null, null
                                                    )
                                                )
                                            },
                                            Consumer {
                                                connectionRequestLiveData.postValue(
                                                    Resource(
                                                        Resource.Status.ERROR,
                                                        null, it?.message.toString()
                                                    )
                                                )
                                            }
                                        )
                                )
                            }
                        }
                    }
                )
        )
    }

    /**
     * Uploads the file to Firebase Storage at "images/" plus the file name, fetches its download
     * URL, and sends it as a custom-type message that stores the URL under "image-url". An upload
     * that reuses an existing name replaces the stored object. A failure while fetching the
     * download URL posts no event at all.
     */
    fun sendImageMessageToUser(file: File, thread: Thread) {
        val storageRef = storage.reference
        val imagesRef = storageRef.child("images/" + file.name)
        val uploadTask = imagesRef.putFile(Uri.fromFile(file))
        uploadTask.addOnFailureListener { exception -> // Handle unsuccessful uploads
            val errorMsg = exception.message.toString()
            sendImageLiveData.postValue(
                Resource(
                    Resource.Status.ERROR,
                    null,
                    errorMsg
                )
            )
        }.addOnSuccessListener {
            imagesRef.downloadUrl.addOnSuccessListener { uri ->
                mDisposable.add(
                    MessageSendRig.create(
                        MessageType(920),
                        thread
                    ) { message ->
                        message.text = "\ud83d\uddbc"
                        // The receiving side reads the image location from this key, not from the
                        // message text.
                        message.setValueForKey(uri.toString(), "image-url")
                        // Posted from the rig's setup callback, so observers get the local message
                        // before the send completes.
                        sendMessageLiveData.postValue(
                            Resource(
                                Resource.Status.LOCAL_MESSAGE_IMAGE,
                                message,
                                null
                            )
                        )
                    }.run()
                        .subscribe(
                            Action {
                                // Success is reported on both LiveData fields. A send failure goes
                                // only to sendMessageLiveData.
                                sendMessageLiveData.postValue(
                                    Resource(
                                        Resource.Status.SUCCESS,
                                        null, null
                                    )
                                )
                                sendImageLiveData.postValue(
                                    Resource(
                                        Resource.Status.SUCCESS,
                                        null, null
                                    )
                                )
                            },
                            Consumer {
                                sendMessageLiveData.postValue(
                                    Resource(
                                        Resource.Status.ERROR,
                                        null, it?.message.toString()
                                    )
                                )
                            }
                        )
                )

            }


        }
    }

    /**
     * Posts LOADING, builds a text message with "translated-text" and "is-cabo-verified" values,
     * and posts it as LOCAL_MESSAGE before sending. The flags decide how many SUCCESS events
     * follow a good send: with addToDatabase false and isAllAdded false there is one, with false
     * and true there are two, with true and false there are none, and with true and true there is
     * one.
     */
    fun sendTextMessageToUser(
        messageText: String,
        translatedText: String,
        user: sdk.chat.core.dao.User,
        thread: Thread,
        isCaboVerified: Boolean,
        addToDatabase: Boolean = false,
        isAllAdded: Boolean = false
    ) {
        sendMessageLiveData.postValue(
            Resource(
                Resource.Status.LOADING,
                null,
                null
            )
        )
        mDisposable.add(
            MessageSendRig.create(
                MessageType(MessageType.Text),
                thread,
                { message ->
                    // pass required details to the on preSend function
                    message.text = messageText
                    message.setValueForKey(translatedText, "translated-text")
                    message.setValueForKey(isCaboVerified, "is-cabo-verified")
                    sendMessageLiveData.postValue(
                        Resource(
                            Resource.Status.LOCAL_MESSAGE,
                            message,
                            null
                        )
                    )
                    if (addToDatabase){
                        // With addToDatabase set, the message is also added to the local thread
                        // inside the setup callback, before the send runs.
                        thread.addMessage(message,true, false,false)
                    }
                }
            ).run()
                .doOnError(
                    Consumer { logSendTextError(it) }
                )
                .doOnComplete(
                    Action {
                        // doOnComplete runs before the subscriber's completion handler, so this
                        // SUCCESS comes first when both fire.
                        if (isAllAdded) {
                            sendMessageLiveData.postValue(
                                Resource(
                                    Resource.Status.SUCCESS,
                                    null, null
                                )
                            )
                        }
                    }
                )
                .subscribe(
                    Action {

                        if (!addToDatabase){
                            sendMessageLiveData.postValue(
                                Resource(
                                    Resource.Status.SUCCESS,
                                    null, null
                                )
                            )
                        }

                    },
                    Consumer { error ->
                        val errorMsg = error?.message.toString()
                        sendMessageLiveData.postValue(
                            Resource(
                                Resource.Status.ERROR,
                                null, errorMsg
                            )
                        )
                    }
                )
        )
    }

    /**
     * Called from doOnError, so the error is logged before the subscriber posts ERROR.
     */
    private fun logSendTextError(throwable: Throwable?) {
        println("" + throwable)
        println("" + throwable)
    }


    /**
     * Logs in to ChatSDK with the chat account's id and password: LOADING, then SUCCESS, or ERROR
     * with the failure's message.
     */
    fun bootstrap(username: String, password: String): Flow<Resource<Any>> = callbackFlow {
        // Emits LOADING first, then exactly one SUCCESS or ERROR from the login, and closes the
        // flow after it.
        trySend(Resource(Resource.Status.LOADING, null, null))
        val disposable = loginToChatSDK(username, password)?.subscribe(
            {
                trySend(Resource(Resource.Status.SUCCESS, null, null))
                close()
            },
            {
                trySend(Resource(Resource.Status.ERROR, null, it.message.toString()))
                close()
            }
        )
        // A null Completable means no login was started, so the flow closes right after LOADING.
        if (disposable == null) {
            close()
        }
        // Cancelling the collector disposes of the login subscription. This subscription is not
        // added to mDisposable, so its lifetime follows the flow alone.
        awaitClose { disposable?.dispose() }
    }

    /**
     * Sends a picked or photographed image: the content is copied into the cache folder, then
     * uploaded and sent like sendImageMessageToUser.
     */
    fun sendMessageWithOutImage(thread: Thread, context: Context, uri: Uri) {
        // The current-millis suffix gives each pick its own cache file and its own storage path in
        // sendImageMessageToUser.
        val file = File(context.cacheDir, "chat_image_" + System.currentTimeMillis() + ".jpg")
        // When the resolver cannot open the URI, the method returns without posting any event.
        val input = context.contentResolver.openInputStream(uri) ?: return
        // Both streams are closed by use, even if the copy throws; the exception is not caught
        // here.
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        sendImageMessageToUser(file, thread)
    }

}
