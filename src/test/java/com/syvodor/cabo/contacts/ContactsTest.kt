/*
 * Drives the contacts tab and the screens it opens through the running app under Robolectric,
 * checking what a person would see and what reaches the backend, Firebase and other apps. Each
 * test registers fresh accounts whose names carry a random tag, logs in as the one registered
 * last, seeds chat ids and friend relations through the repository, then taps and types through
 * AppHost. Results are read back from toasts, dialogs, started intents, the local repository, the
 * server's friend lists and Firebase threads. The private helpers share one pattern: scroll a
 * RecyclerView to the row, let it settle, then find the attached child by its visible text. The
 * read helper turns a one-shot Firebase listener into a blocking read by settling the app.
 */
package com.syvodor.cabo.contacts

import com.syvodor.cabo.AppHost
import com.syvodor.cabo.R
import com.syvodor.cabo.data.model.ChatIdUpdateGetRequest
import com.syvodor.cabo.data.model.FriendListUpdateGetRequest
import com.syvodor.cabo.data.model.FriendUpdateGetRequest
import com.syvodor.cabo.view.home.friendlist.FriendListFragment
import com.syvodor.cabo.view.home.friendlist.FriendsListAdapter
import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import com.syvodor.cabo.view.home.settings.profile.FriendsProfileFragment
import com.syvodor.cabo.view.home.friendlist.SendChatFragment
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.ContactsContract
import androidx.fragment.app.Fragment
import com.syvodor.cabo.data.model.FriendListFetchGetRequest
import com.syvodor.cabo.databinding.RowCaboInviteListBinding
import com.syvodor.cabo.view.home.chat.group.AddGroupBottomSheet
import com.syvodor.cabo.view.home.friendlist.AddContactBottomSheet
import com.syvodor.cabo.view.home.friendlist.CaboContactSelectionFragment
import com.syvodor.cabo.view.home.friendlist.ContactSyncService
import com.syvodor.cabo.view.home.friendlist.InviteContactListAdapter
import com.syvodor.cabo.view.home.friendlist.InviteSelectionFragment
import com.syvodor.cabo.view.home.friendlist.InviteAdditionalNoteFragment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowContentResolver
import android.net.Uri
import android.view.View
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailFragment
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.databinding.RowFriendsListBinding
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sdk.chat.core.session.ChatSDK
import sdk.chat.firebase.adapter.FirebasePaths
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contacts tab and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {

    /** The process's providers (Firebase) and a network with internet, as on a phone that is online. */
    @Before
    fun online() {
        // Runs before every test, so each test starts with the providers in place and the network
        // reported as online.
        AppHost.installProviders()
        AppHost.online()
    }

    /**
     * Five random lowercase letters, for example "qkzfa", appended to first names so names made in
     * one test differ from those made in another; searching for the bare tag matches every name
     * made in this test.
     */
    private fun tag() = (1..5).map { ('a'..'z').random() }.joinToString("")

    /** A row showing a name that begins with [first] (the last name may be private). */
    private fun shows(first: String) = AppHost.visibleTexts().any { it == first || it.startsWith("$first ") }

    /** Touches the contacts row showing [name]: its invite/connect button where one shows, else the row. */
    private fun tapRow(name: String, settleMillis: Long = 1500) {
        // The row may not be laid out yet, so the adapter's data, not the views, says where to
        // scroll.
        val list = AppHost.view<RecyclerView>(R.id.testContactsRecyclerView)
        // scrolled to it first, as a person would
        val at = (list.adapter as FriendsListAdapter).mFriends.indexOfFirst { "${it.firstName} ${it.lastName}".startsWith(name) }
        if (at >= 0) list.scrollToPosition(at)
        // Lets the RecyclerView lay out the rows at the new position before its children are read.
        AppHost.settle(300)
        // Only attached children are searched, so the row must be on screen; otherwise the test
        // fails and lists every visible text.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> AppHost.visibleTexts(row).any { it == name || it.startsWith("$name ") } } ?: error("no row $name: ${AppHost.visibleTexts()}")
        // The row must have been inflated through data binding for this binding to exist.
        val binding = DataBindingUtil.getBinding<RowFriendsListBinding>(row)!!
        // A friend's row and an imported contact's row differ in which of these two views is
        // shown, and each needs the matching target.
        AppHost.touch(if (binding.chatOrInviteButton.isShown) binding.chatOrInviteButton else binding.topLayer)
        // 0: the tap starts another app, which AppHost.settle would try to launch
        if (settleMillis > 0) AppHost.settle(settleMillis) else shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** A backend account with its chat account; [chatId] is what the app sends the server at the account's first login. */
    private class Account(val email: String, val chatId: String)

    /**
     * AppHost.registerAccount leaves the chat library signed in as the account it made (its backend account has no
     * chatsdkEmail, so the login screen can't sign the chat in): the person who logs in is registered last.
     */
    private fun account(firstName: String, language: String = "en-US") = AppHost.registerAccount(firstName, language = language).let { Account(it, ChatSDK.currentUser().entityID) }

    /**
     * Logs in as [me]; the others' chat ids are on the server (as after their own first login) and [friends]
     * are friends (relation 2 on the backend); then opens the contacts tab.
     */
    private fun openContacts(me: Account, friends: List<Account>, vararg others: Account) {
        // Logs in as this account; the chat library is already signed in as the same person
        // because this account was registered last.
        AppHost.startLoggedIn(me.email)
        val repo = AppHost.component().getCaboRepository()
        // The suspend repository calls finish before the tab is opened, so the tab's first load
        // finds them.
        runBlocking {
            (friends + others).forEach { repo.updateChatID(ChatIdUpdateGetRequest(AppHost.userIdOf(it.email), it.chatId)) }
            // Only friends get relation "2"; accounts passed as others stay strangers whose chat
            // ids are on the server.
            if (friends.isNotEmpty()) repo.updateFriendList(FriendListUpdateGetRequest(repo.getLoggedInUser()!!.userID,
                friends.map { FriendUpdateGetRequest(AppHost.userIdOf(it.email)) }, "2"))
        }
        // Settles for 4 s so the tab's list has loaded before the screen is checked.
        AppHost.tapText("Contacts", 4000)
        assertTrue(AppHost.screen() is FriendListFragment)
    }

    @Test
    fun contactsTabListsFriendsAndSearchFindsLocalAndServerUsers() {
        val t = tag()
        val friend = account("Fen$t")
        account("Sam$t")
        val me = account("Mia$t")
        openContacts(me, listOf(friend))
        // Before any search, only the friend is listed and the non-friend account is absent.
        assertTrue(AppHost.visibleTexts().toString(), shows("Fen$t") && !shows("Sam$t"))

        // The bare tag is part of both names, so the non-friend can only appear through the server
        // search.
        AppHost.type(R.id.etSearch, t)
        AppHost.settle(3000)
        assertTrue(AppHost.visibleTexts().toString(), shows("Fen$t") && shows("Sam$t"))

        // An empty query returns the list to friends only.
        AppHost.type(R.id.etSearch, "")
        AppHost.settle(2000)
        assertTrue(AppHost.visibleTexts().toString(), shows("Fen$t") && !shows("Sam$t"))
    }

    @Test
    fun aStrangerFoundBySearchGetsAConnectionRequest() {
        val t = tag()
        val stranger = account("Sam$t")
        val me = account("Mia$t")
        // The stranger's chat id is on the server, but no friend relation is set.
        openContacts(me, emptyList(), stranger)
        AppHost.type(R.id.etSearch, "Sam$t")
        AppHost.settle(3000)
        tapRow("Sam$t")

        // The dialog that opened last is the one raised by tapping the stranger's row.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.requestConfirmationDesc).text.contains("Sam$t"))
        dialog.findViewById<View>(R.id.requestConfirmationOk).performClick()
        AppHost.settle(3000)

        assertEquals(AppHost.current().getString(R.string.connection_sent), ShadowToast.getTextOfLatestToast())
        // Collects the text of every message in the threads of the current chat user whose members
        // include the stranger's chat id.
        val sent = read(FirebasePaths.userThreadsRef(ChatSDK.currentUser().entityID)).children.map { read(FirebasePaths.threadRef(it.key!!)) }
            .filter { it.child("users").child(stranger.chatId).exists() }
            .flatMap { it.child("messages").children }.map { it.child("meta").child("text").value }
        // Exactly one message went to the stranger, and it carries this text.
        assertEquals(listOf("@-chat-friend-request-@"), sent)
    }

    @Test
    fun tappingAFriendsRowOpensTheChatWithThem() {
        val t = tag()
        val friend = account("Fen$t")
        val me = account("Mia$t")
        openContacts(me, listOf(friend))
        // Settles for 4 s because the tap opens a chat screen.
        tapRow("Fen$t", 4000)

        assertTrue(AppHost.screen().toString(), AppHost.screen() is ChatDetailFragment)
        // The thread the chat screen holds must include both people, identified by their chat ids.
        val thread = (AppHost.screen() as ChatDetailFragment).viewModelChatList.currentSelectedThread.value!!
        assertTrue(thread.users.map { it.entityID }.containsAll(listOf(friend.chatId, me.chatId)))
    }

    @Test
    fun anImportedContactIsInvitedBySmsAndOneWithoutANumberThroughTheShareSheet() {
        val t = tag()
        val me = account("Mia$t")
        // No other accounts are needed, so the contacts tab is opened without openContacts.
        AppHost.startLoggedIn(me.email)
        AppHost.tapText("Contacts", 4000)
        // two phone contacts as the import stores those who don't use the app
        runBlocking {
            val repo = AppHost.component().getCaboRepository()
            // Distinct negative user ids keep the two rows apart; one contact has only a phone
            // number and the other only an email address.
            repo.insertFriendDetails(Friend(userID = -1, firstName = "Nia$t", lastName = "Phone", phoneNumber = "+12015550177", relation = 4, isImported = true))
            repo.insertFriendDetails(Friend(userID = -2, firstName = "Ola$t", lastName = "Mail", emailAddress = "ola$t@example.org", relation = 4, isImported = true))
        }
        AppHost.settle(2000)
        val shadow = shadowOf(AppHost.current())

        // A settle of 0 only idles the main looper, so the started SMS activity is recorded and
        // not launched.
        tapRow("Nia$t Phone", 0)
        val sms = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // Uri.encode encodes the plus sign, so "+12015550177" becomes "%2B12015550177" after
        // "smsto:".
        assertEquals("smsto:" + Uri.encode("+12015550177"), sms.dataString)
        // The message body begins with the app's invite text.
        assertTrue(sms.getStringExtra("sms_body")!!.startsWith(AppHost.current().getString(R.string.invite_msg)))

        tapRow("Ola$t Mail", 0)
        val share = shadow.nextStartedActivity
        // A contact with no phone number goes through the system chooser, and the invite text is
        // in the wrapped intent's EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .startsWith(AppHost.current().getString(R.string.invite_msg)))

        // a translated note: picked in the invite picker, Next, the note in French (the target chosen earlier)
        AppHost.component().getSettingsRepository().setSourceAndTargetLanguages("en", "English", "fr", "French")
        // The add button opens the sheet whose rows lead to the pickers and the add-contact form.
        AppHost.tap(R.id.addButton)
        sheet<AddGroupBottomSheet>().binding!!.inviteToCabo.performClick()
        AppHost.settle(2000)
        pick("Nia$t")
        AppHost.tapText("Next")
        assertTrue(AppHost.screen().toString(), AppHost.screen() is InviteAdditionalNoteFragment)
        AppHost.type(R.id.etTranslate, "See you there")
        // Settles for 3 s so the translation has arrived before the layout is checked.
        AppHost.tapText("Translate", 3000)
        // the note stays in sight above the send buttons
        assertTrue(AppHost.view<View>(R.id.etTranslate).getGlobalVisibleRect(android.graphics.Rect()))
        // Tapping without a settle and then idling the looper records the SMS intent and does not
        // launch it.
        AppHost.tap(R.id.btnSendSms, 0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val note = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, note.action)
        // The body must start with the "[fr] " prefix for the chosen target language and end with
        // the typed note.
        assertTrue(note.getStringExtra("sms_body"), note.getStringExtra("sms_body")!!.startsWith("[fr] ") &&
            note.getStringExtra("sms_body")!!.endsWith("See you there"))
    }

    @Test
    fun importingPhoneContactsMatchesTheOnesWithAccountsOnTheServer() {
        val t = tag()
        val sam = account("Sam$t")
        val me = account("Mia$t")
        openContacts(me, emptyList())
        // Sam's phone number is read from the backend store, so the phone contact carries the same
        // number as his account.
        val samPhone = AppHost.backend().store().user(AppHost.userIdOf(sam.email))!!["phoneNumber"]!!
        // A random number with no account behind it, such as "+1 202 5512345".
        val noaPhone = "+1 202 55" + (10000..99999).random()
        // The display name "Samuel …" differs from Sam's account name; only the phone number is
        // shared with his account.
        phoneContacts("Samuel $t" to samPhone, "Noa$t Local" to noaPhone)
        // The permission is granted before import, so the app goes on to start the sync service.
        shadowOf(AppHost.current().application).grantPermissions(Manifest.permission.READ_CONTACTS)

        AppHost.tap(R.id.btnImport)
        // the system starts the service the app asked for
        val intent = shadowOf(AppHost.current().application).nextStartedService
        // The service is built from the recorded intent and given one start command (flags 0,
        // start id 1), so the sync runs inside the test.
        Robolectric.buildService(ContactSyncService::class.java, intent).create().startCommand(0, 1)
        AppHost.settle(4000)

        val friends = runBlocking { AppHost.component().getCaboRepository().getAllFriends() }
        // The contact that matched an account is stored with relation 5, and the one without an
        // account keeps relation 4.
        assertEquals(5, friends.single { it.chatID == sam.chatId }.relation)
        assertEquals(4, friends.single { it.phoneNumber == noaPhone }.relation)
        // Both contacts have rows in the list's data, whether or not the rows are on screen.
        assertTrue(listed("Sam$t") && listed("Noa$t"))
    }

    @Test
    fun aContactAddedByNameAndPhoneIsFoundAndAddedAndAnInvalidPhoneIsTold() {
        val t = tag()
        val sam = account("Sam$t")
        val me = account("Mia$t")
        openContacts(me, emptyList())
        val samId = AppHost.userIdOf(sam.email)
        val samPhone = AppHost.backend().store().user(samId)!!["phoneNumber"]!!
        AppHost.tap(R.id.addButton)
        // the contacts tab's "new" sheet: its last row adds a contact
        sheet<AddGroupBottomSheet>().binding!!.createGroup.performClick()
        AppHost.settle(1500)
        val form = sheet<AddContactBottomSheet>().binding!!

        form.editTextFName.setText("Sam")
        form.editTextPhNo.setText("555")
        form.buttonSave.performClick()
        AppHost.settle(1500)
        // With the phone field set to "555", saving shows this toast and adds nothing.
        assertEquals(AppHost.current().getString(R.string.please_add_contact_or_cancel), ShadowToast.getTextOfLatestToast())

        // With Sam's real number, saving brings up a dialog that lists the matching accounts.
        form.editTextPhNo.setText(samPhone)
        form.buttonSave.performClick()
        AppHost.settle(3000)
        val found = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.multipleUsersRecycler)
        assertTrue(AppHost.visibleTexts(found).toString(), AppHost.visibleTexts(found).any { it.startsWith("Sam$t") })
        // Tapping the first listed match adds that person.
        found.getChildAt(0).performClick()
        AppHost.settle(3000)

        assertEquals(AppHost.current().getString(R.string.contact_added_as_friend), ShadowToast.getTextOfLatestToast())
        // The added person is stored locally with relation 2 under their chat id.
        assertEquals(2, runBlocking { AppHost.component().getCaboRepository().getFriendWithChatID(sam.chatId) }!!.relation)
        // The server also lists Sam's user id among the logged-in user's friends.
        assertTrue(serverFriends().contains(samId))
        assertTrue(listed("Sam$t"))
    }

    @Test
    fun thePickersPickSeveralContactsForAnInviteAndOneForAChat() {
        val t = tag()
        // The two friends have different languages, so each chat below is translated into a
        // different target.
        val zeynep = account("Zey$t", "tr-TR")
        val yannick = account("Yan$t", "fr-FR")
        val me = account("Mia$t")
        openContacts(me, listOf(zeynep, yannick))
        // Three imported contacts with phone numbers and no accounts for the invite picker to
        // list.
        localContacts("Nia$t", "Ola$t", "Pia$t")

        AppHost.tap(R.id.addButton)
        sheet<AddGroupBottomSheet>().binding!!.inviteToCabo.performClick()
        AppHost.settle(2000)
        assertTrue(AppHost.screen() is InviteSelectionFragment)
        pick("Nia$t")
        pick("Pia$t")
        // The counter reflects the two ticked rows.
        assertEquals("2 selected", AppHost.view<TextView>(R.id.tvSelectedNum).text.toString())
        // Taps Next and reads the invite list that the note screen received as a Gson array of
        // Friend, returning the first names in order.
        fun invited(): List<String?> {
            AppHost.tapText("Next")
            assertTrue(AppHost.screen().toString(), AppHost.screen() is InviteAdditionalNoteFragment)
            return com.google.gson.Gson().fromJson(AppHost.screen()!!.requireArguments().getString("inviteList"), Array<Friend>::class.java).map { it.firstName }
        }
        // The invite list keeps only the ticked contacts, in list order.
        assertEquals(listOf("Nia$t", "Pia$t"), invited())
        // back on the picker, "Select all" invites every contact
        AppHost.current().onBackPressed()
        AppHost.settle(1500)
        AppHost.tapText("Select all")
        val all = invited()
        // containsAll allows other contacts in the list beyond the three made here.
        assertTrue(all.toString(), all.containsAll(listOf("Nia$t", "Ola$t", "Pia$t")))
        fun backToContacts() {
            AppHost.current().onBackPressed()
            AppHost.settle(1500)
            assertTrue(AppHost.screen().toString(), AppHost.screen() is FriendListFragment)
        }
        fun openChatPicker() {
            AppHost.tap(R.id.addButton)
            sheet<AddGroupBottomSheet>().binding!!.sendToCabo.performClick()
            AppHost.settle(2000)
        }
        // Two backs are needed: the first leaves the note screen for the picker, and
        // backToContacts then leaves the picker.
        AppHost.current().onBackPressed()
        AppHost.settle(1500)
        backToContacts()

        // back from the chat picker, and from the chat opened from it, is home again
        openChatPicker()
        assertTrue(AppHost.screen() is CaboContactSelectionFragment)
        backToContacts()
        // Opens the chat picker, starts a chat with the person, sends the text and returns the
        // stored translation of the last message in that thread.
        fun chatWith(person: Account, name: String, text: String): String {
            openChatPicker()
            tapRow(name, 4000)
            assertTrue(AppHost.view<TextView>(R.id.toolbarTitle).text.startsWith(name))
            AppHost.type(R.id.editTextMessage, text)
            AppHost.tap(R.id.sendButton, 4000)
            val thread = (AppHost.screen() as ChatDetailFragment).viewModelChatList.currentSelectedThread.value!!
            assertTrue(thread.users.map { it.entityID }.containsAll(listOf(person.chatId, me.chatId)))
            return read(FirebasePaths.threadRef(thread.entityID).child("messages")).children.last().child("meta").child("translated-text").value as String
        }
        // The translation carries the friend's language, tr-TR here, as a prefix.
        assertEquals("[tr-TR] Merhaba Zeynep", chatWith(zeynep, "Zey$t", "Merhaba Zeynep"))
        backToContacts()
        // a second pick opens that person's chat, not the one opened before
        assertEquals("[fr-FR] Bonjour Yannick", chatWith(yannick, "Yan$t", "Bonjour Yannick"))
        // The chat on screen shows only the second person's message, not the one sent to the
        // first.
        val texts = AppHost.visibleTexts()
        assertTrue(texts.toString(), "Bonjour Yannick" in texts && "Merhaba Zeynep" !in texts)
        backToContacts()
    }

    @Test
    fun aFirstChatGoesToNonUsersPickedFromTheContactsBySms() {
        val t = tag()
        val me = account("Mia$t")
        openContacts(me, emptyList())
        localContacts("Nia$t", "Pia$t")
        AppHost.tap(R.id.addButton)
        // This sheet row leads to the picker for people who don't use the app.
        sheet<AddGroupBottomSheet>().binding!!.sendToNonCabo.performClick()
        AppHost.settle(2000)
        pick("Nia$t")
        pick("Pia$t")
        // Settles for 3 s so the send screen with the two recipients has opened.
        AppHost.tap(R.id.tvNext, 3000)
        assertTrue(AppHost.screen() is SendChatFragment)
        val texts = AppHost.visibleTexts().toString()
        assertTrue(texts, texts.contains("Nia$t") && texts.contains("Pia$t"))
        AppHost.type(R.id.etTranslate, "Hello, let us talk")
        // Clicked directly and then idled, so the SMS intent is recorded and not launched.
        AppHost.view<View>(R.id.btnSendSms).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val sms = shadowOf(AppHost.current()).nextStartedActivity
        // Sorting by first name puts Nia before Pia, the order in which the numbers are expected
        // in the address.
        val numbers = runBlocking { AppHost.component().getCaboRepository().getAllFriends() }
            .filter { it.firstName == "Nia$t" || it.firstName == "Pia$t" }.sortedBy { it.firstName }.map { it.phoneNumber }
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // Numbers are joined by ";" and then encoded, for example "+12025551234;+12025555678"
        // becomes "%2B12025551234%3B%2B12025555678".
        assertEquals("smsto:" + Uri.encode(numbers.joinToString(";")), sms.dataString)
        // Unlike the invite note, this body is the typed text exactly, with no language prefix.
        assertEquals("Hello, let us talk", sms.getStringExtra("sms_body"))
    }

    @Test
    fun aFriendsProfileFromTheirChatDisconnectsAndBlocks() {
        val t = tag()
        val fen = account("Fen$t")
        val bo = account("Bo$t")
        val me = account("Mia$t")
        // Bo starts as a stranger whose chat id is on the server.
        openContacts(me, listOf(fen), bo)
        val repo = AppHost.component().getCaboRepository()
        // a second friend on the server and in the friend list
        runBlocking {
            // Bo is made a friend on the server and stored locally with relation 2, so his row
            // opens a chat.
            repo.updateFriendList(FriendListUpdateGetRequest(repo.getLoggedInUser()!!.userID, listOf(FriendUpdateGetRequest(AppHost.userIdOf(bo.email))), "2"))
            repo.insertFriendDetails(Friend(userID = AppHost.userIdOf(bo.email).toLong(), chatID = bo.chatId, firstName = "Bo$t",
                lastName = "Test", primaryLanguage = "en-US", relation = 2))
        }
        AppHost.settle(1000)
        openProfile("Bo$t")
        confirmConnectButton("disconnect", "Bo$t", R.string.request_sent)
        // After disconnecting, the local friend row for Bo is gone.
        assertEquals(null, runBlocking { repo.getFriendWithChatID(bo.chatId) })
        // The first back leaves the profile, and the system back then leaves the chat, returning
        // to contacts.
        AppHost.tap(R.id.ivBack)
        AppHost.current().onBackPressed()
        AppHost.settle(1500)

        openProfile("Fen$t")
        AppHost.tap(R.id.blockButton)
        // Confirms the block in the dialog that the block button opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okayBtn).performClick()
        AppHost.settle(3000)
        assertEquals(AppHost.current().getString(R.string.block_success), ShadowToast.getTextOfLatestToast())
        val blocked = runBlocking { repo.fetchBlockedFriendList(FriendListFetchGetRequest(repo.getLoggedInUser()!!.userID)) }
        // The server's blocked list for the logged-in user includes Fen's chat id.
        assertTrue(blocked.data!!.data!!.friends!!.any { it.chatID == fen.chatId })
    }

    /** Taps the profile's connect button and confirms the dialog, which names the [action] and the person. */
    private fun confirmConnectButton(action: String, name: String, told: Int) {
        // [told] is a string resource id, and the last toast must match its text.
        assertTrue(AppHost.view<View>(R.id.connectButton).isShown)
        AppHost.tap(R.id.connectButton)
        val dialog = ShadowDialog.getLatestDialog()
        val desc = dialog.findViewById<TextView>(R.id.requestConfirmationDesc).text.toString()
        // The confirmation names the action, matched without regard to case, and the person.
        assertTrue(desc, desc.contains(action, ignoreCase = true) && desc.contains(name))
        dialog.findViewById<View>(R.id.requestConfirmationOk).performClick()
        AppHost.settle(1500)
        assertEquals(AppHost.current().getString(told), ShadowToast.getTextOfLatestToast())
    }

    /** Taps the contacts row of the friend [name], which opens their chat, then the chat's title: their profile. */
    private fun openProfile(name: String) {
        // Settles for 4 s because the tap opens the person's chat.
        tapRow(name, 4000)
        assertTrue(AppHost.screen().toString(), AppHost.screen() is ChatDetailFragment)
        // Touching the chat's title opens the person's profile.
        AppHost.touch(AppHost.view(R.id.toolbarTitle))
        AppHost.settle(3000)
        assertTrue(AppHost.screen().toString(), AppHost.screen() is FriendsProfileFragment)
        assertTrue(AppHost.visibleTexts().toString(), AppHost.visibleTexts().any { it.startsWith(name) })
    }

    /** The contacts list holds a row for [first] (a person scrolls to it). */
    private fun listed(first: String) =
        (AppHost.view<RecyclerView>(R.id.testContactsRecyclerView).adapter as FriendsListAdapter).mFriends.any { it.firstName == first }

    /** Phone contacts without an account, as the import stores them (relation 4). */
    private fun localContacts(vararg names: String) {
        // Each contact gets a random negative user id between -999,999,999 and -1 and a number
        // such as "+12025554321"; clashes are possible but rare.
        runBlocking {
            val repo = AppHost.component().getCaboRepository()
            for (name in names) repo.insertFriendDetails(Friend(userID = -(1L..999_999_999L).random(), firstName = name,
                lastName = "Phone", phoneNumber = "+1202555" + (1000..9999).random(), relation = 4, isImported = true))
        }
        // Lets the list pick up the inserted rows.
        AppHost.settle(1000)
    }

    /** Ticks the multi-select picker's row showing [name]. */
    private fun pick(name: String) {
        // The picker lists the adapter's filtered data, so the scroll index comes from that list.
        val list = AppHost.view<RecyclerView>(R.id.testContactsRecyclerView)
        list.scrollToPosition((list.adapter as InviteContactListAdapter).filteredFriendList!!.indexOfFirst { it.firstName == name })
        AppHost.settle(300)
        // The row is found among attached children by a visible text starting with the name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { AppHost.visibleTexts(it).any { text -> text.startsWith(name) } }
        // Clicking the row's top container ticks that contact.
        DataBindingUtil.getBinding<RowCaboInviteListBinding>(row)!!.topContainer.performClick()
        AppHost.settle(300)
    }

    /** The user ids the server lists as the logged-in user's friends. */
    private fun serverFriends(): List<String> = runBlocking {
        // Ids are turned into strings so they compare with the ids from AppHost.userIdOf.
        val repo = AppHost.component().getCaboRepository()
        repo.fetchFriendList(FriendListFetchGetRequest(repo.getLoggedInUser()!!.userID)).data!!.data!!.friends!!.map { it.userID.toString() }
    }

    /** The bottom sheet of this type showing. */
    private inline fun <reified T : Fragment> sheet(): T = AppHost.fragments().filterIsInstance<T>().last()

    /** The phone's address book as the contacts provider hands it out: (display name, phone number). */
    private fun phoneContacts(vararg people: Pair<String, String>) {
        // Rows carry 1-based ids that are the same in both tables, so the second person has id "2"
        // in both the contacts table and the phones table.
        val provider = object : ContentProvider() {
            override fun onCreate() = true
            // Each row has exactly two values, so the projection the app asks for must have two
            // columns or MatrixCursor rejects the row; any other table returns an empty cursor.
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
                MatrixCursor(projection).apply {
                    people.forEachIndexed { i, (name, phone) ->
                        when (uri.lastPathSegment) { "contacts" -> addRow(arrayOf("${i + 1}", name)); "phones" -> addRow(arrayOf("${i + 1}", phone)) }
                    }
                }
            // The import only queries, so the other operations do nothing.
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        }
        // Registered under the contacts authority, so the app's contact queries reach this
        // provider.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, provider)
    }

    /**
     * Blocks until one snapshot of [path] has arrived.
     */
    private fun read(path: DatabaseReference): DataSnapshot {
        var result: DataSnapshot? = null
        // A single-value listener delivers once and then removes itself.
        path.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { result = snapshot }
            // A cancelled read leaves the result null, so the return below fails.
            override fun onCancelled(error: DatabaseError) {}
        })
        // Settling lets the listener's callback run before the result is read.
        AppHost.settle(100)
        return result!!
    }
}
