package com.syvodor.cabo.contacts

import com.syvodor.cabo.AppHost
import com.syvodor.cabo.R
import com.syvodor.cabo.data.model.ChatIdUpdateGetRequest
import com.syvodor.cabo.data.model.FriendListUpdateGetRequest
import com.syvodor.cabo.data.model.FriendUpdateGetRequest
import com.syvodor.cabo.view.home.friendlist.FriendListFragment
import com.syvodor.cabo.view.home.friendlist.FriendsListAdapter
import com.syvodor.cabo.view.home.friendlist.SearchContactData
import android.content.Intent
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

/** F1-F9: the contacts tab and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {

    /** The process's providers (Firebase) and a network with internet, as on a phone that is online. */
    @Before
    fun online() {
        AppHost.installProviders()
        AppHost.online()
    }

    private fun tag() = (1..5).map { ('a'..'z').random() }.joinToString("")

    /** A row showing a name that begins with [first] (the last name may be private). */
    private fun shows(first: String) = AppHost.visibleTexts().any { it == first || it.startsWith("$first ") }

    /** Touches the chat/invite/connect button of the contacts row showing [name]. */
    private fun tapRow(name: String, settleMillis: Long = 1500) {
        val list = AppHost.view<RecyclerView>(R.id.testContactsRecyclerView)
        // scrolled to it first, as a person would
        val at = (list.adapter as FriendsListAdapter).mFriends.indexOfFirst { "${it.firstName} ${it.lastName}".startsWith(name) }
        if (at >= 0) list.scrollToPosition(at)
        AppHost.settle(300)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> AppHost.visibleTexts(row).any { it == name || it.startsWith("$name ") } } ?: error("no row $name: ${AppHost.visibleTexts()}")
        DataBindingUtil.getBinding<RowFriendsListBinding>(row)!!.chatOrInviteButton.performClick()
        // 0: the tap starts another app, which AppHost.settle would try to launch
        if (settleMillis > 0) AppHost.settle(settleMillis) else shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** The backend id of a registered account, looked up by its email as the app's search does. */
    private fun userIdOf(email: String): String = runBlocking {
        AppHost.component().getCaboRepository().searchUserApi(SearchContactData(email, "0", "10", "")).data!!.data!!.single().userID.toString()
    }

    /** A backend account with its chat account; [chatId] is what the app sends the server at the account's first login. */
    private class Account(val email: String, val chatId: String)

    /**
     * AppHost.registerAccount leaves the chat library signed in as the account it made (its backend account has no
     * chatsdkEmail, so the login screen can't sign the chat in): the person who logs in is registered last.
     */
    private fun account(firstName: String) = AppHost.registerAccount(firstName).let { Account(it, ChatSDK.currentUser().entityID) }

    /**
     * Logs in as [me]; the others' chat ids are on the server (as after their own first login) and [friend],
     * if given, is a friend (relation 2 on the backend); then opens the contacts tab.
     */
    private fun openContacts(me: Account, friend: Account?, vararg others: Account) {
        AppHost.startLoggedIn(me.email)
        val repo = AppHost.component().getCaboRepository()
        runBlocking {
            (listOfNotNull(friend) + others).forEach { repo.updateChatID(ChatIdUpdateGetRequest(userIdOf(it.email), it.chatId)) }
            if (friend != null) repo.updateFriendList(FriendListUpdateGetRequest(repo.getLoggedInUser()!!.userID,
                listOf(FriendUpdateGetRequest(userIdOf(friend.email))), "2"))
        }
        AppHost.tapText("Contacts", 4000)
        assertTrue(AppHost.screen() is FriendListFragment)
    }

    @Test
    fun f1ContactsTabListsFriendsAndSearchFindsLocalAndServerUsers() {
        val t = tag()
        val friend = account("Fen$t")
        account("Sam$t")
        val me = account("Mia$t")
        openContacts(me, friend)
        assertTrue(AppHost.visibleTexts().toString(), shows("Fen$t") && !shows("Sam$t"))

        AppHost.type(R.id.etSearch, t)
        AppHost.settle(3000)
        assertTrue(AppHost.visibleTexts().toString(), shows("Fen$t") && shows("Sam$t"))

        AppHost.type(R.id.etSearch, "")
        AppHost.settle(2000)
        assertTrue(AppHost.visibleTexts().toString(), shows("Fen$t") && !shows("Sam$t"))
    }

    @Test
    fun f2AStrangerFoundBySearchGetsAConnectionRequest() {
        val t = tag()
        val stranger = account("Sam$t")
        val me = account("Mia$t")
        openContacts(me, null, stranger)
        AppHost.type(R.id.etSearch, "Sam$t")
        AppHost.settle(3000)
        tapRow("Sam$t")

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.requestConfirmationDesc).text.contains("Sam$t"))
        dialog.findViewById<View>(R.id.requestConfirmationOk).performClick()
        AppHost.settle(3000)

        assertEquals(AppHost.current().getString(R.string.connection_sent), ShadowToast.getTextOfLatestToast())
        val sent = read(FirebasePaths.userThreadsRef(ChatSDK.currentUser().entityID)).children.map { read(FirebasePaths.threadRef(it.key!!)) }
            .filter { it.child("users").child(stranger.chatId).exists() }
            .flatMap { it.child("messages").children }.map { it.child("meta").child("text").value }
        assertEquals(listOf("@-chat-friend-request-@"), sent)
    }

    @Test
    fun f3TappingAFriendsChatButtonOpensTheChatWithThem() {
        val t = tag()
        val friend = account("Fen$t")
        val me = account("Mia$t")
        openContacts(me, friend)
        tapRow("Fen$t", 4000)

        assertTrue(AppHost.screen().toString(), AppHost.screen() is ChatDetailFragment)
        val thread = (AppHost.screen() as ChatDetailFragment).viewModelChatList.currentSelectedThread.value!!
        assertTrue(thread.users.map { it.entityID }.containsAll(listOf(friend.chatId, me.chatId)))
    }

    @Test
    fun f4AnImportedContactIsInvitedBySmsAndOneWithoutANumberThroughTheShareSheet() {
        val t = tag()
        val me = account("Mia$t")
        AppHost.startLoggedIn(me.email)
        AppHost.tapText("Contacts", 4000)
        // two phone contacts as the import stores those who don't use the app
        runBlocking {
            val repo = AppHost.component().getCaboRepository()
            repo.insertFriendDetails(Friend(userID = -1, firstName = "Nia$t", lastName = "Phone", phoneNumber = "+12015550177", relation = 4, isImported = true))
            repo.insertFriendDetails(Friend(userID = -2, firstName = "Ola$t", lastName = "Mail", emailAddress = "ola$t@example.org", relation = 4, isImported = true))
        }
        AppHost.settle(2000)
        val shadow = shadowOf(AppHost.current())

        tapRow("Nia$t Phone", 0)
        val sms = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:" + Uri.encode("+12015550177"), sms.dataString)
        assertTrue(sms.getStringExtra("sms_body")!!.startsWith(AppHost.current().getString(R.string.invite_msg)))

        tapRow("Ola$t Mail", 0)
        val share = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .startsWith(AppHost.current().getString(R.string.invite_msg)))
    }

    private fun read(path: DatabaseReference): DataSnapshot {
        var result: DataSnapshot? = null
        path.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { result = snapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
        AppHost.settle(100)
        return result!!
    }
}
