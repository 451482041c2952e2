/*
 * Syncs the device contacts with the server in a Hilt-injected IntentService and reports progress
 * through the injected ContactSyncStatus. Each handled intent calls the token setup first, then
 * loads the logged-in user and runs the contacts sync. On success, it saves a filtered friend list
 * to settings, inserts the friends for that user and marks the contacts as synced. Each of the
 * four response kinds handled in the when block maps to one status value.
 */
package com.syvodor.cabo.view.home.friendlist

import android.app.IntentService
import android.content.Intent
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.data.remote.network.token.SyvodorTokenRepository
import com.syvodor.cabo.data.repository.CaboRepository
import com.syvodor.cabo.data.repository.ContactsRepository
import com.syvodor.cabo.data.repository.SettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class ContactSyncService : Hilt_ContactSyncService() {
    @Inject
    lateinit var caboRepository: CaboRepository

    @Inject
    lateinit var tokenRepository: SyvodorTokenRepository

    @Inject
    lateinit var contactsRepository: ContactsRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var contactSyncStatus: ContactSyncStatus

    /**
     * Starts as an empty User and is replaced by the logged-in user on each handled intent.
     */
    var loggedUser = User()

    /**
     * Sets Loading before the sync starts. The coroutine runs the sync on the IO dispatcher, and
     * this method waits for it, so the final status is posted before this method returns.
     */
    override fun onHandleIntent(intent: Intent?) {
        contactSyncStatus.changeStatus(ContactSyncStatus.Status.LOADING)
        runBlocking<Unit>(Dispatchers.IO) {
            tokenRepository.createAndInsertClientDetailsIfNecessary()
            // The !! needs a logged-in user; with none, the exception leaves runBlocking and no
            // status after Loading is posted.
            loggedUser = caboRepository.getLoggedInUser()!!
            val response = contactsRepository.performContactsSync(this@ContactSyncService)
            when (response) {
                is NetworkResponse.Success -> {
                    val friendsResponse = response.body.users?.user
                    // Only friends with a chat ID longer than four characters are stored
                    settingsRepository.caboFriendsFromCont = friendsResponse?.filter { it.chatID!!.length > 4 }

                    // This gets the whole server list, not the chat ID filtered list saved just
                    // above.
                    contactsRepository.filterAndInsertFriends(friendsResponse, loggedUser)
                    // Only the success branch sets this flag, so a failed sync leaves any earlier
                    // value in place.
                    settingsRepository.isContactSynced = true
                    contactSyncStatus.changeStatus(ContactSyncStatus.Status.SUCCESS)
                }
                is NetworkResponse.ApiError -> {
                    contactSyncStatus.changeStatus(ContactSyncStatus.Status.FAILURE)
                }
                is NetworkResponse.NetworkError -> {
                    contactSyncStatus.changeStatus(ContactSyncStatus.Status.NETWORK_ERROR)
                }
                is NetworkResponse.UnknownError -> {
                    contactSyncStatus.changeStatus(ContactSyncStatus.Status.UNKNOWN_ERROR)
                }
            }
        }
    }
}
