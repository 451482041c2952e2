/*
 * Drives the home screen under Robolectric after a login. It checks the five bottom tabs, the chat
 * id, language and messaging token stored on the backend, and the Chats, Groups and Requests
 * pages. Each test first builds accounts through the repositories in AppHost.component(). The last
 * account built becomes the chat service's current user, so entity ids are read straight after
 * each account is made. The test then logs in with AppHost.startLoggedIn or through the login
 * screen, waits with AppHost.settle, and reads the visible views and AppHost.backend().store().
 * The friend-request and tap helpers work on the Requests list found by its view id.
 */
package com.syvodor.cabo.home

import com.syvodor.cabo.AppHost
import com.syvodor.cabo.R
import com.syvodor.cabo.view.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.chat.core.session.ChatSDK

/** The home screen after login, its tabs, the bootstrap sent to the server, the all-chats, groups and requests pages. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Runs before every test, so the providers AppHost installs are in place before any account,
     * backend call or screen is used.
     */
    @Before
    fun providers() = AppHost.installProviders()

    /**
     * An account made as the app's sign-up makes it (AppHost.registerAccount leaves out the chat login,
     * chatsdkEmail/chatsdkPassword, that the app's registration sends): backend profile and chat account.
     * Returns the email; the new account is the chat service's current user.
     */
    private fun account(firstName: String): String = runBlocking {
        val email = "${firstName.lowercase()}.${java.util.UUID.randomUUID().toString().take(8)}@example.org"
        val data = com.syvodor.cabo.data.entities.register_user.RegistrationData().apply {
            this.firstName = firstName; lastName = "Test"; emailAddress = email; password = "secret12"; confirmPassword = "secret12"
            chatsdkEmail = email; chatsdkPassword = "secret12"
            // The screen name gets six UUID characters and the phone four random digits, so
            // accounts that share a first name still differ.
            screenName = firstName.lowercase() + java.util.UUID.randomUUID().toString().take(6)
            phoneNumber = "+1201555" + (1000..9999).random(); primaryLanguage = "en-US"; gender = "female"; isPhoneNumberVerified = "1"
        }
        AppHost.backend()
        val registered = AppHost.component().getCaboRepository().registerUser(data)
        // The cast fails the test with a ClassCastException if registration did not return
        // NetworkResponse.Success, and the !! calls fail it if the body has no user.
        val userId = (registered as com.syvodor.cabo.data.remote.network.NetworkResponse.Success).body.data!!.user!!.userID
        // The chat account is given the backend's userID, so both records carry the same id;
        // callers read ChatSDK.currentUser() right after this call to get the new chat user.
        AppHost.component().getChatRepository().registerUser(com.syvodor.cabo.data.entities.User(userID = userId, emailAddress = email,
            password = "secret12", firstName = firstName, lastName = "Test", primaryLanguage = "en-US", screenName = data.screenName,
            phoneNumber = data.phoneNumber, chatsdkEmail = email, chatsdkPassword = "secret12"), "1")
        // Gives the chat registration 500 ms to finish before the email is returned.
        AppHost.settle(500)
        email
    }

    /**
     * The tab page is the one fragment whose parent is HomeFragment; first throws
     * NoSuchElementException if no tab is attached.
     */
    private fun tabShowing() = AppHost.fragments().first { it.parentFragment is HomeFragment }

    /** The sender's phone writes a friend request into its one-to-one thread, as the chat service would deliver it. */
    private fun friendRequest(threadId: String, fromChatId: String) {
        // Delivers the request as if sent from fromChatId, waiting 1500 ms. Any latest dialog is
        // then dismissed so it cannot cover the list; the ?. skips this when no dialog was ever
        // shown.
        AppHost.messageFrom(fromChatId, threadId, "@-chat-friend-request-@", 1500)
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.dismiss()
        AppHost.settle(500)
    }

    /** Taps a button on the request row showing this name. */
    private fun tapOnRequest(name: String, button: Int) {
        val list = AppHost.view<androidx.recyclerview.widget.RecyclerView>(R.id.requestsRecyclerView)
        // Only rows the RecyclerView has laid out are scanned, so the named row must be on screen.
        // The substring match lets "Pam" find a fuller name, and first throws if no row shows it.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row -> AppHost.visibleTexts(row).any { name in it } }
        row.findViewById<android.view.View>(button).performClick()
        // Waits 2000 ms so the server call and list refresh finish before the next tap or check.
        AppHost.settle(2000)
    }

    @Test
    fun afterLoginHomeShowsFiveTabsAndEachOpensItsScreen() {
        AppHost.startLoggedIn(account("Hana"))
        assertTrue(AppHost.screen().toString(), AppHost.fragments().any { it is HomeFragment })
        // Chats is the tab shown straight after login.
        assertEquals("ChatListFragment", tabShowing().javaClass.simpleName)

        // Each pair maps a tab title to the simple class name of the fragment it must show. Chats
        // comes last, so the loop also proves the first tab can be reached again after the others.
        val tabs = listOf("Scan" to "ScanFragment", "Translation" to "TranslationFragment",
            "Contacts" to "FriendListFragment", "Settings" to "SettingsFragment", "Chats" to "ChatListFragment")
        for ((title, screen) in tabs) {
            AppHost.tapText(title)
            assertEquals(title, screen, tabShowing().javaClass.simpleName)
        }
    }

    @Test
    fun afterLoginTheChatIdLanguageAndDeviceTokenReachTheServer() {
        // Wiebke is made first and her chat id read at once, because making Ivo next changes the
        // chat service's current user.
        val next = account("Wiebke")
        val nextChatId = ChatSDK.currentUser().entityID
        val email = account("Ivo")
        // first start: the person picks French, then logs in with an account kept in English
        AppHost.launch()
        AppHost.tapText("French")
        AppHost.tap(R.id.btnNext, 3000)
        AppHost.type(R.id.emailET, email)
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin, 6000)
        // An extra 3000 ms after the login wait lets the calls to the server finish before the
        // store is read.
        AppHost.settle(3000)

        val me = runBlocking { AppHost.component().getCaboRepository().getLoggedInUser() }!!
        val onServer = AppHost.backend().store().user(me.userID)!!
        // After Ivo's login the current chat user is Ivo's, so the server's chatID must equal it.
        assertEquals(ChatSDK.currentUser().entityID, onServer["chatID"])
        // startsWith accepts any French tag. The account was registered as en-US, so this proves
        // the choice made on the first screen replaced it.
        assertTrue(onServer.toString(), onServer["primaryLanguage"]!!.startsWith("fr"))
        assertEquals(onServer["chatID"], me.chatID)
        assertTrue(me.primaryLanguage!!.startsWith("fr"))
        // this install's messaging token, kept on the server and in the logged-in user
        val token = com.google.firebase.messaging.FirebaseMessaging.getInstance().token.result
        assertEquals(token, onServer["deviceToken"])
        assertEquals(token, runBlocking { AppHost.component().getCaboRepository().getLoggedInUser() }!!.deviceToken)

        // another account logs in on this phone after log out: its own chat id
        AppHost.logOut()
        // No language step comes here: the email is typed into the login screen straight after
        // logOut.
        AppHost.type(R.id.emailET, next)
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin, 6000)
        AppHost.settle(3000)
        val wiebke = runBlocking { AppHost.component().getCaboRepository().getLoggedInUser() }!!
        // Wiebke's server record must carry the chat id read when her account was made, not Ivo's
        // from the earlier login on this phone.
        assertEquals(nextChatId, AppHost.backend().store().user(wiebke.userID)!!["chatID"])
        assertEquals(nextChatId, wiebke.chatID)
    }

    @Test
    fun aOneToOneChatMadeThroughTheChatServiceIsListedAndOpens() {
        val email = account("Jude")
        val jude = ChatSDK.currentUser().entityID
        // Kofi is made after Jude, so Kofi is the current chat user who sends the message below.
        account("Kofi")
        val kofi = ChatSDK.currentUser().entityID
        val chat = AppHost.component().getChatRepository()
        val toJude = ChatSDK.db().fetchUserWithEntityID(jude)
        // blockingGet waits for the thread with Jude before Kofi's message is sent into it.
        chat.sendTextMessageToUser("hello Jude", "hello Jude", toJude, chat.getChatThread(toJude).blockingGet(), true)
        AppHost.settle(500)

        // Logging in as Jude must list Kofi's thread together with its last message.
        AppHost.startLoggedIn(email)
        val texts = AppHost.visibleTexts()
        assertTrue(texts.toString(), "Kofi" in texts && "hello Jude" in texts)
        AppHost.tapText("Kofi", 3000)
        assertEquals("ChatDetailFragment", AppHost.screen()!!.javaClass.simpleName)
        // The chat screen receives Kofi's chat entity id as its userID argument.
        assertEquals(kofi, AppHost.screen()!!.arguments?.getString("userID"))
    }

    @Test
    fun theGroupsTabListsMyAndPublicGroupsFindsOneByNameAndOpensIt() {
        // A five-character stamp keeps these group names apart from groups made elsewhere, so
        // exact-name checks cannot match other groups.
        val stamp = java.util.UUID.randomUUID().toString().take(5)
        account("Pia")
        // Pia is the current chat user and makes the public group. Lou is not a member, so Lou
        // sees it only as a public group.
        ChatSDK.publicThread().createPublicThreadWithName("Hikers $stamp").blockingGet()
        val email = account("Lou")
        // Lou, now the current user, makes a private group whose only member is Lou.
        val choir = ChatSDK.thread().createThread("Choir $stamp", listOf(ChatSDK.currentUser()), sdk.chat.core.interfaces.ThreadType.PrivateGroup, null, null).blockingGet()
        AppHost.settle(500)

        AppHost.startLoggedIn(email)
        AppHost.tapText("Groups", 4000)
        assertTrue(AppHost.visibleTexts().toString(), "Choir $stamp" in AppHost.visibleTexts())
        // The loading overlay must be hidden once the list shows.
        assertTrue(AppHost.view<android.view.View>(R.id.loadingProgressLayout).visibility != android.view.View.VISIBLE)

        // The lower-case query still finds "Hikers …", so the search ignores case, and it leaves
        // out Choir.
        AppHost.type(R.id.etSearchGroup, "hikers $stamp")
        AppHost.settle(1000)
        assertTrue(AppHost.visibleTexts().toString(), "Hikers $stamp" in AppHost.visibleTexts() && "Choir $stamp" !in AppHost.visibleTexts())
        // a query that finds a group of each kind shows both, each under its section's title
        AppHost.type(R.id.etSearchGroup, stamp)
        AppHost.settle(1000)
        val both = AppHost.visibleTexts()
        assertTrue(both.toString(), listOf("Choir $stamp", "Hikers $stamp", AppHost.current().getString(R.string.title_my_groups),
            AppHost.current().getString(R.string.title_public_groups)).all { it in both })
        // A query that matches no group shows the groupssearchempty text.
        AppHost.type(R.id.etSearchGroup, "nothing like it $stamp")
        AppHost.settle(1000)
        assertTrue(AppHost.visibleTexts().toString(), AppHost.current().getString(R.string.groupssearchempty) in AppHost.visibleTexts())
        // Clearing the query brings back the full list.
        AppHost.type(R.id.etSearchGroup, "")
        AppHost.settle(1000)
        assertTrue(AppHost.visibleTexts().toString(), "Choir $stamp" in AppHost.visibleTexts())
        // the public section is back, scrolled to its end
        val groups = AppHost.view<androidx.recyclerview.widget.RecyclerView>(R.id.groupList)
        // The public section comes after my groups, so scrolling to the last adapter position
        // brings the public group into the laid-out rows that visibleTexts reads.
        groups.scrollToPosition(groups.adapter!!.itemCount - 1)
        AppHost.settle(500)
        assertTrue(AppHost.visibleTexts().toString(), "Hikers $stamp" in AppHost.visibleTexts())
        // Scrolls back to the top so Choir is on screen for the tap.
        groups.scrollToPosition(0)
        AppHost.settle(500)

        AppHost.tapText("Choir $stamp", 3000)
        assertEquals("ChatDetailFragment", AppHost.screen()!!.javaClass.simpleName)
        // A group opens the chat screen with its thread entity id as the thread argument, where a
        // one-to-one chat uses userID.
        assertEquals(choir.entityID, AppHost.screen()!!.arguments?.getString("thread"))

        // back on the Groups tab, which lays out and settles again
        AppHost.current().onBackPressed()
        AppHost.settle(2000)
        assertTrue(AppHost.visibleTexts().toString(), "Choir $stamp" in AppHost.visibleTexts())
    }

    @Test
    fun aFriendRequestInTheRequestsTabIsAcceptedRejectedOrBlockedOnTheServerAndInRoom() {
        val email = account("Meg")
        // Meg's chat id is read before the senders are made, since each registerAccount changes
        // the current chat user.
        val meg = ChatSDK.currentUser().entityID
        val chat = AppHost.component().getChatRepository()
        // For each name: register the sender, who becomes the current user; get its thread with
        // Meg; send a greeting. The map keeps name to (sender chat id, thread id) for the requests
        // sent later.
        val senders = listOf("Ned", "Oda", "Pam").associateWith {
            AppHost.registerAccount(it)
            val toMeg = ChatSDK.db().fetchUserWithEntityID(meg)
            val thread = chat.getChatThread(toMeg).blockingGet()
            chat.sendTextMessageToUser("hi Meg", "hi Meg", toMeg, thread, true)
            ChatSDK.currentUser().entityID to thread.entityID
        }
        AppHost.settle(500)
        AppHost.startLoggedIn(email)
        // Each request arrives in its sender's own thread once Meg is logged in, giving the
        // Requests tab three rows.
        senders.values.forEach { (from, thread) -> friendRequest(thread, from) }
        AppHost.tapText("Requests", 3000)
        val repo = AppHost.component().getCaboRepository()
        val me = runBlocking { repo.getLoggedInUser() }!!
        // Reads the server's pending requests for Meg afresh on every call, as user names.
        fun requests() = runBlocking { repo.getConnectionRequestList(meg) }.map { it.userName }
        // startsWith is used because a stored name may hold more than the first name; exactly
        // three must match the senders.
        assertEquals(3, requests().count { n -> senders.keys.any { n.startsWith(it) } })
        // the rows show the name above the language, and no loading box stays over them
        val list = AppHost.view<androidx.recyclerview.widget.RecyclerView>(R.id.requestsRecyclerView)
        val firstRow = AppHost.visibleTexts(list.getChildAt(0))
        // The first visible text of a row is a sender's name, which shows the name sits above the
        // language.
        assertTrue(firstRow.toString(), senders.keys.any { firstRow.first().startsWith(it) })
        assertFalse(AppHost.view<android.view.View>(R.id.loadingProgressLayout).isShown)

        // Block goes first, then reject and accept; each tap waits for its server call to finish.
        tapOnRequest("Pam", R.id.blockRequestButton)
        // Blocking asks for confirmation, so the dialog's okay button is pressed before the wait.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.okayBtn).performClick()
        AppHost.settle(3000)
        tapOnRequest("Oda", R.id.rejectButton)
        tapOnRequest("Ned", R.id.acceptButton)
        AppHost.settle(1000)

        // All three requests must be gone once acted on.
        assertTrue(requests().toString(), requests().none { n -> senders.keys.any { n.startsWith(it) } })
        val ned = runBlocking { repo.getFriendWithChatID(senders.getValue("Ned").first) }!!
        val pam = runBlocking { repo.getFriendWithChatID(senders.getValue("Pam").first) }!!
        // Accepting leaves Ned with relation 2, blocking leaves Pam with isBlocked 1, and
        // rejecting leaves no friend record for Oda.
        assertEquals(2, ned.relation)
        assertEquals(1, pam.isBlocked)
        assertTrue(runBlocking { repo.getFriendWithChatID(senders.getValue("Oda").first) } == null)
        val friends = runBlocking { repo.fetchFriendList(com.syvodor.cabo.data.model.FriendListFetchGetRequest(me.userID)) }.data!!.data.friends!!
        // Only Ned is on the server's friend list, and only Pam on its blocked list.
        assertEquals(listOf(ned.userID), friends.map { it.userID })
        val blocked = runBlocking { repo.fetchBlockedFriendList(com.syvodor.cabo.data.model.FriendListFetchGetRequest(me.userID)) }.data!!.data.friends!!
        assertEquals(listOf(pam.userID), blocked.map { it.userID })
    }
}
