/*
 * Holds the home screen's state and links the logged-in Cabo user to ChatSDK and the system
 * Credential Manager. registerChatSDKUser logs out of ChatSDK, signs the user up and then hands
 * over to pushUserData. pushUserData logs in, stores the chat entity ID in loggedUserData, reports
 * it through updateChatID and pushes profile metadata. saveCredential and initStuffLogin share the
 * rememberMe setting, so the save-password offer goes ahead only while that setting is neither
 * "true" nor "none". Rx subscriptions collect in mDisposable until onCleared; coroutine work runs
 * in viewModelScope.
 */
package com.syvodor.cabo.view.home

import android.content.Context
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.local.AppDatabase
import com.syvodor.cabo.data.remote.network.token.SyvodorTokenRepository
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.ChatRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.data.repository.TranslationRepository
import com.syvodor.cabo.utils.ChatRequestResource
import com.syvodor.cabo.utils.FriendRequestResource
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.SingleLiveEvent
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.base.BaseViewModel
import kotlinx.coroutines.launch
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.types.AccountDetails
import sdk.guru.common.DisposableMap
import com.syvodor.cabo.view.home.updateChatID as updateChatIDRemote

class HomeViewModel(
    val caboRepository: CaboRepository,
    val chatRepository: ChatRepository,
    val settingsRepository: SettingsRepository,
    val context: Context,
    syvodorTokenRepository: SyvodorTokenRepository,
    translationRepository: TranslationRepository,
    appDatabase: AppDatabase
) : BaseViewModel<HomeViewModel>() {

    /**
     * Starts as an empty User; pushUserData writes the ChatSDK entity ID into it and sends this
     * object, not the user passed in, to updateChatID.
     */
    var loggedUserData = User()
    var isCalledFriendsList: Boolean = false
    val mDisposable: DisposableMap = DisposableMap()

    val chatRequestLiveData = SingleLiveEvent<ChatRequestResource<Any>>()
    /**
     * Unlike the other three, this is a plain MutableLiveData, so its latest value is redelivered
     * to observers that subscribe later.
     */
    val friendRequestLiveData = MutableLiveData<FriendRequestResource<Any>>()
    val blockLiveData = SingleLiveEvent<Resource<Any>>()
    val updateLanguageLiveData = SingleLiveEvent<Resource<Any>>()

    /**
     * Built on first use from the constructor's context.
     */
    val credentialManager by lazy { CredentialManager.create(context) }

    internal suspend fun saveCredential(context: Context, id: String, password: String) {
        try {
            // Set before the request so that a successful save makes later initStuffLogin calls
            // return early; both failure paths set "none", which has the same effect.
            settingsRepository.rememberMe = "true"
            val createPassword = CreatePasswordRequest(id = id, password = password)
            // Suspends until the user answers the system prompt, which is shown against the
            // context passed to this method.
            credentialManager.createCredential(context = context, request = createPassword)
        } catch (e: CreateCredentialCancellationException) {
            settingsRepository.rememberMe = "none"
        } catch (e: CreateCredentialException) {
            settingsRepository.rememberMe = "none"
        }
    }

    /**
     * Offers to save the logged user's login (email, phone and screen name) and password once.
     */
    fun initStuffLogin(requireActivity: FragmentActivity) {
        val rememberMe = settingsRepository.rememberMe
        // Any other stored value, such as one never set, lets the offer go ahead.
        if (rememberMe == "none" || rememberMe == "true")
            return
        try {
            // the logged-in user's key and password (HomeViewModelInitStuffLogin)
            viewModelScope.launch { initStuffLogin(requireActivity as Context) }
        } catch (e: Exception) {
            settingsRepository.rememberMe = "none"
            e.printStackTrace()
        }
    }

    fun updateChatID(user: User) {
        viewModelScope.launch {
            // The alias import makes this reach the package-level updateChatID instead of
            // recursing into this member of the same name.
            updateChatIDRemote(user)
        }
    }

    // After logging out of ChatSDK, signs the user up again; a failed sign-up is retried once.
    fun registerChatSDKUser(user: User) {
        // The sign-up is nested in the logout callback, so it starts only after logout completes.
        ChatSDK.auth().logout().subscribe {
            println("Cabo Log ChatSDK user logout success")
            mDisposable.add(
                ChatSDK.auth().authenticate(AccountDetails.signUp(user.chatsdkEmail, user.chatsdkPassword))
                    .doOnComplete {
                        println("Cabo Log ChatSDK user registration success")
                        pushUserData(user)
                    }
                    .subscribe({}, {
                        // After a first sign-up error, the same sign-up is tried exactly once
                        // more; a second error is only printed.
                        mDisposable.add(
                            ChatSDK.auth()
                                .authenticate(AccountDetails.signUp(user.chatsdkEmail, user.chatsdkPassword))
                                .doOnComplete {
                                    println("Cabo Log ChatSDK user registration success")
                                    pushUserData(user)
                                }
                                .subscribe({}, { e ->
                                    println("Cabo Log ChatSDK user registration failed with error ${e?.message}")
                                })
                        )
                    })
            )
        }.let {
            mDisposable.add(it)
        }
    }

    fun pushUserData(user: User) {
        val email = user.chatsdkEmail
        val password = user.chatsdkPassword

        // If loginToChatSDK returns null, nothing is subscribed and no data is pushed.
        chatRepository.loginToChatSDK(email, password)?.subscribe(
            {
                println("Cabo Log ChatSDK user login success")
                val currentUser = ChatSDK.core().currentUser()
                loggedUserData.chatID = currentUser.entityID
                //send chatid to cabo api
                if (loggedUserData.chatID != null && loggedUserData.chatID != "" && loggedUserData.chatID != "null") {
                    updateChatID(loggedUserData)
                }

                //End here send chatid to cabo api

                with(currentUser) {
                    // Missing name parts become empty text, so firstName "Ana" with no lastName
                    // gives "Ana " with a trailing space.
                    name = "${user.firstName ?: ""} ${user.lastName ?: ""}"
                    this.email = user.emailAddress
                    // imageName must be non-null here, or the !! throws.
                    avatarURL = Utils.getProperImageUrl(user.imageName!!)
                    setMetaValue("user_id", user.userID)
                    setMetaValue("primary_language", user.primaryLanguage)
                    setMetaValue("first_name", user.firstName ?: "")
                    setMetaValue("last_name", user.lastName ?: "")
                    setMetaValue("user_operating_system", "Android")
                    setMetaValue("screen_name", user.screenName)
                    setMetaValue("is_lastname_private", user.isLastNamePrivate)
                }
                // Sends the fields set above to ChatSDK; the error branch only reads the message.
                val d = ChatSDK.core().pushUser().subscribe({
                    println("Cabo Log ChatSDK pushed user data success")
                }, { e ->
                    e?.message
                })
                mDisposable.add(d)
            },
            { e -> println("Cabo Log ChatSDK push user data failed with error ${e?.message}") })
            ?.let {
                mDisposable.add(
                    it
                )
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every Rx subscription added above, so no pending ChatSDK callback runs after
        // the ViewModel is cleared.
        mDisposable.dispose()
    }
}
