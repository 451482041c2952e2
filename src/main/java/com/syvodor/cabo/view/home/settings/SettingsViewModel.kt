/*
 * Backs the settings screens with coroutines on viewModelScope. It keeps a cached logged-in User,
 * loads the server's blocked list into viewState, and unblocks a user, which also removes that row
 * from friendsListAdapter. It reports log out and account deletion through logoutViewState.
 * loggedUserData is the shared state: init and fetchBlockedFriendList refresh it, unBlockUser
 * reads its userID, and clearSession resets it to an empty User. The position given to unBlockUser
 * must index friendsListAdapter.data as it stands at that moment.
 */
package com.syvodor.cabo.view.home.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.data.entities.DeleteUserData
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.local.AppDatabase
import com.syvodor.cabo.data.model.BlockUserGetRequest
import com.syvodor.cabo.data.model.FriendListFetchGetRequest
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.ChatRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.SingleLiveEvent
import com.syvodor.cabo.view.base.BaseViewModel
import com.syvodor.cabo.view.home.settings.profile.ProfileViewState
import com.syvodor.cabo.view.settings.BlockedUsersAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sdk.chat.core.session.ChatSDK

/**
 * Shared by the settings screens (settings menu, blocked users, about, feedback): the logged-in
 * user, the blocked users list and unblocking, log out and account deletion.
 */
class SettingsViewModel(
    val caboRepository: CaboRepository,
    val chatRepository: ChatRepository,
    val settingsRepository: SettingsRepository,
    private val appDatabase: AppDatabase,
    private val context: Context
) : BaseViewModel<SettingsViewModel>() {

    @JvmField
    val friendsListAdapter = BlockedUsersAdapter()

    /**
     * Holds an empty User until the launch in loadLoggedUser finishes, so a method that reads
     * userID before then sends whatever an empty User holds.
     */
    var loggedUserData = User()

    /**
     * Blocked-list result: Loading, then Success with the friends (an empty list when the response
     * has none), or Error with the server message or an empty string.
     */
    val viewState = MutableLiveData<Resource<List<Friend>>>()
    /**
     * One-shot unblock result; Success carries the Friend that was unblocked.
     */
    val blockLiveData = SingleLiveEvent<Resource<Any>>()
    /**
     * One-shot result shared by logout and deleteUser; both post Loading before their outcome.
     */
    val logoutViewState = SingleLiveEvent<ProfileViewState>()

    init {
        // The launch returns at once, so loggedUserData can still be empty when the first screen
        // reads it.
        loadLoggedUser()
    }

    /**
     * Reads the logged-in user again. This view model outlives log out and account deletion, so
     * the feedback form calls this for the account logged in now.
     */
    fun loadLoggedUser() {
        viewModelScope.launch {
            // A null result keeps the previous value instead of clearing it.
            caboRepository.getLoggedInUser()?.let { loggedUserData = it }
        }
    }

    fun fetchBlockedFriendList() {
        viewModelScope.launch {
            viewState.value = Resource.loading()
            // Refreshed before the request is built, so the list is fetched for the account logged
            // in now rather than the one cached at init.
            caboRepository.getLoggedInUser()?.let { loggedUserData = it }
            val request = FriendListFetchGetRequest()
            request.userID = loggedUserData.userID
            val response = caboRepository.fetchBlockedFriendList(request)
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    // A null body and a null friends list both fall back to an empty list, which
                    // still posts Success.
                    val friends = response.data?.data?.friends ?: listOf()
                    for (friend in friends) {
                        // Each friend is marked blocked before it is stored, so the local copy
                        // matches the server list; all inserts finish before Success is posted.
                        friend.isBlocked = 1
                        caboRepository.insertFriendDetails(friend)
                    }
                    viewState.value = Resource.success(friends)
                }
                else -> viewState.value = Resource.error(response.message ?: "")
            }
        }
    }

    fun unBlockUser(friend: Friend, position: Int) {
        viewModelScope.launch {
            blockLiveData.value = Resource.loading()
            val request = BlockUserGetRequest()
            // Uses the cached loggedUserData without refreshing it, so init or
            // fetchBlockedFriendList must have loaded it first.
            request.userID = loggedUserData.userID
            request.friendID = friend.userID.toString()
            request.status = "1" //unblock
            val response = caboRepository.blockUnblockUser(request)
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    // The Friend passed in is changed in place, so the object posted below carries
                    // isBlocked 0 and an empty blockedBy.
                    friend.isBlocked = 0
                    friend.blockedBy = ""
                    caboRepository.unblockLocalFriend(friend.userID.toString())
                    // filterIndexed builds a new list without the row at position; for example,
                    // data [A, B, C] with position 1 gives [A, C].
                    friendsListAdapter.data = friendsListAdapter.data.filterIndexed { index, _ -> index != position }
                    friendsListAdapter.notifyItemRemoved(position)
                    // Success is posted before the chat lookup, so the screen updates even when no
                    // chat user is found.
                    blockLiveData.value = Resource.success(friend)
                    //tell the unblocked user over chat
                    val user = friend.chatID?.let { chatRepository.getUserWithEntityID(it) }
                    if (user != null) {
                        chatRepository.sendEvent(user, "@-chat-unblock-user-@")
                    }
                }
                else -> blockLiveData.value = Resource.error(response.message ?: "")
            }
        }
    }

    /**
     * Ends the session of a deleted account: the chat session, the local database and every
     * stored preference (the chosen language included).
     */
    private suspend fun clearSession() {
        // The blocking chat logout and the table wipe run on the IO dispatcher so they stay off
        // the main thread.
        withContext(Dispatchers.IO) {
            try {
                // A failed chat logout is only printed, so the local data is wiped regardless.
                ChatSDK.auth().logout().blockingAwait()
            } catch (e: Exception) {
                println("Cabo Log ChatSDK user logout failed with error ${e.message}")
            }
            appDatabase.clearAllTables()
        }
        // Back on the caller's dispatcher, preferences are cleared and the cached user is reset
        // only after the database wipe has finished.
        settingsRepository.clearPreferences()
        loggedUserData = User()
    }

    fun logout() {
        viewModelScope.launch {
            logoutViewState.value = ProfileViewState.Loading
            // Only the logged-in flag is cleared; an exception from that write is the one way
            // result becomes false. Logout is always posted with false as its second argument
            // here.
            val result = try {
                settingsRepository.isLoggedIn = false
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            logoutViewState.value = ProfileViewState.Logout(result, false)
        }
    }

    /**
     * Records the deletion on the server (SaveDeletedUserDetails), then ends the session and clears
     * every stored preference.
     */
    fun deleteUser() {
        viewModelScope.launch {
            logoutViewState.value = ProfileViewState.Loading
            // Prefers a fresh read and falls back to the cached loggedUserData when none is
            // stored.
            val user = caboRepository.getLoggedInUser() ?: loggedUserData
            val deleteUserData = DeleteUserData().apply {
                userid = user.userID
                // Missing names become empty and trim drops the extra space; for example, first
                // name "Sam" with no last name gives "Sam".
                userName = "${user.firstName ?: ""} ${user.lastName ?: ""}".trim()
                chatid = user.chatID ?: ""
                emailAddress = user.emailAddress ?: ""
                screenName = user.screenName ?: ""
            }
            val deleted = try {
                // Only an HTTP success counts; a non-2xx response or a thrown exception gives
                // false.
                caboRepository.deleteUser(deleteUserData).isSuccessful
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // The session is cleared only after the server accepted the deletion; on failure the
            // account stays logged in locally.
            if (deleted) {
                clearSession()
            }
            // Posted after clearSession returns, so the screen sees the result only once the local
            // data is gone.
            logoutViewState.value = ProfileViewState.DeleteUser(deleted)
        }
    }
}
