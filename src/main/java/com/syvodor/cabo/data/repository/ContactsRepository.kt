/*
 * Syncs the device address book with the server in two steps that share the phoneContacts field.
 * First, performContactsSync reads the contacts and posts them with the stored token. Then
 * filterAndInsertFriends uses the server's matches and those same contacts to write Friend rows,
 * so it must follow a sync on the same instance. Before any sync, phoneContacts is empty and only
 * matched users are stored. A row is inserted only when none with the same chat id or phone number
 * exists, so running the import again adds only new people.
 */
package com.syvodor.cabo.data.repository

import android.content.Context
import android.provider.ContactsContract
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.friend_list.Contact
import com.syvodor.cabo.data.entities.friend_list.ContactSyncFriend
import com.syvodor.cabo.data.entities.friend_list.ContactSyncRequest
import com.syvodor.cabo.data.entities.friend_list.ContactSyncResponse
import com.syvodor.cabo.data.local.FriendDao
import com.syvodor.cabo.data.remote.CaboService
import com.syvodor.cabo.data.remote.network.GenericError
import com.syvodor.cabo.data.remote.network.NetworkResponse
import javax.inject.Inject

/**
 * Reads the phone's contacts from the contacts provider, matches them on the server
 * (ValidatePhoneContactSync) and stores the result as imported friends.
 */
class ContactsRepository @Inject constructor(
    private val friendDao: FriendDao,
    private val caboService: CaboService,
    private val settingsRepository: SettingsRepository
) {
    /** The contacts read by the last sync, kept for filterAndInsertFriends. */
    private var phoneContacts: List<Contact> = emptyList()

    /**
     * Needs READ_CONTACTS. Each contact is sent with its display name, first e-mail and first
     * phone number.
     */
    suspend fun performContactsSync(context: Context): NetworkResponse<ContactSyncResponse, GenericError> {
        // The contacts are stored before the request, so the later filterAndInsertFriends call can
        // tell which contacts the server left unmatched.
        phoneContacts = readPhoneContacts(context)
        return caboService.syncContacts(
            ContactSyncRequest(phoneContacts),
            "Bearer ${settingsRepository.caboToken}"
        )
    }

    /**
     * Matched users other than the logged-in one are stored as imported Cabo contacts (relation
     * 5) unless already stored; contacts no user matched are stored as local contacts to invite
     * (relation 4).
     */
    suspend fun filterAndInsertFriends(friends: List<ContactSyncFriend>?, loggedUser: User) {
        // A null list counts as empty. Entries without a chat id are dropped, as is the logged-in
        // user's own entry.
        val matched = friends.orEmpty().filter { it.userID != loggedUser.userID && !it.chatID.isNullOrEmpty() }
        for (friend in matched) {
            // The chat id is the duplicate key for matched users, and an existing row is kept as
            // it is, not updated.
            if (friendDao.getFriendWithChatId(friend.chatID!!) != null) continue
            // Missing server fields become empty strings, and a user id that does not parse
            // becomes 0.
            friendDao.insert(
                Friend(
                    userID = friend.userID?.toLongOrNull() ?: 0,
                    chatID = friend.chatID,
                    emailAddress = friend.emailAddress ?: "",
                    gender = friend.gender ?: "",
                    name = friend.name ?: "",
                    imageName = friend.imageName ?: "",
                    firstName = friend.firstName ?: "",
                    lastName = friend.lastName ?: "",
                    phoneNumber = friend.phoneNumber ?: "",
                    primaryLanguage = friend.primaryLanguage ?: "",
                    dateOfBirth = friend.dateOfBirth ?: "",
                    relation = 5,
                    isEmailPrivate = friend.isEmailPrivate,
                    isDOBPrivate = friend.isDOBPrivate,
                    isPhoneNumberPrivate = friend.isPhoneNumberPrivate,
                    isGenderPrivate = friend.isGenderPrivate,
                    isLastNamePrivate = friend.isLastNamePrivate,
                    isImported = true,
                    screenName = friend.screenName,
                    scName = friend.screenName
                )
            )
        }
        // Numbers are compared by digits only, and a suffix in either direction counts as a match.
        // For example, a matched "+49 170 1234567" (491701234567) covers a contact stored as "170
        // 1234567" (1701234567).
        val matchedNumbers = matched.mapNotNull { it.phoneNumber?.filter(Char::isDigit) }
        val matchedEmails = matched.mapNotNull { it.emailAddress?.lowercase() }
        for (contact in phoneContacts) {
            // Contacts with only an e-mail, or with a number that has no digits, are never stored
            // as local invites.
            val phone = contact.phoneNumber ?: continue
            val digits = phone.filter(Char::isDigit)
            if (digits.isEmpty()) continue
            if (matchedNumbers.any { it.isNotEmpty() && (it.endsWith(digits) || digits.endsWith(it)) }) continue
            // E-mails are compared case-insensitively against the matched users.
            if (contact.emailAddress?.lowercase()?.let { it in matchedEmails } == true) continue
            // The lookup uses the number as written in the contact, not its digits.
            if (friendDao.getFriendWithPhone(phone) != null) continue
            // The name splits at the first space only: "A B C" gives first name "A" and last name
            // "B C", and a one-word name leaves the last name empty.
            val names = (contact.name ?: "").trim().split(" ", limit = 2)
            // At most the last 15 digits are used, which always fit in a Long; digits 491701234567
            // give userID -491701234567.
            friendDao.insert(
                Friend(
                    // a contact without an account has no user id; its number, negated, keeps the rows apart
                    // (the table's user ids are unique) and stays the same at the next import
                    userID = -digits.takeLast(15).toLong(),
                    chatID = "",
                    name = contact.name ?: "",
                    firstName = names.getOrElse(0) { "" },
                    lastName = names.getOrElse(1) { "" },
                    emailAddress = contact.emailAddress ?: "",
                    phoneNumber = phone,
                    relation = 4,
                    isImported = true
                )
            )
        }
    }

    /**
     * Builds one Contact per address-book entry from three queries joined on the contact id, and
     * LinkedHashMap keeps the order of the first query.
     */
    private fun readPhoneContacts(context: Context): List<Contact> {
        val contacts = LinkedHashMap<String, Contact>()
        val resolver = context.contentResolver
        // A null cursor skips this step's data, and use closes each cursor when the loop ends.
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                contacts[cursor.getString(0)] = Contact(name = cursor.getString(1))
            }
        }
        resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows whose contact id the first query did not return are ignored.
                val contact = contacts[cursor.getString(0)] ?: continue
                // Only the first number seen per contact is kept, so the provider's row order
                // decides which one is used.
                if (contact.phoneNumber.isNullOrEmpty()) contact.phoneNumber = cursor.getString(1)
            }
        }
        resolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Email.CONTACT_ID, ContactsContract.CommonDataKinds.Email.ADDRESS),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val contact = contacts[cursor.getString(0)] ?: continue
                if (contact.emailAddress.isNullOrEmpty()) contact.emailAddress = cursor.getString(1)
            }
        }
        // Contacts with neither a number nor an e-mail are not sent to the server.
        return contacts.values.filter { !it.phoneNumber.isNullOrEmpty() || !it.emailAddress.isNullOrEmpty() }
    }
}
