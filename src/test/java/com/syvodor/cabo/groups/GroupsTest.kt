/*
 * Runs group chats end to end through the app's UI under Robolectric: creating private and public
 * groups, managing participants, renaming and leaving, shared images and the action log, invite
 * messages and invite links. account() registers a user on the backend and on the chat and returns
 * them as a Friend. ownerWithFriends then logs in a new owner and stores those friends locally.
 * Because each chat sign-up changes the chat library's current user, every account is made before
 * the owner logs in. Steps are AppHost taps and typing followed by waits. Outcomes are read from
 * the chat library's db, from Firebase through read(), or from the backend store.
 */
package com.syvodor.cabo.groups

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.syvodor.cabo.AppHost
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.register_user.RegistrationData
import com.syvodor.cabo.data.model.ChatIdUpdateGetRequest
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.view.home.chat.allchats.AllChatsFragment
import com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailFragment
import com.syvodor.cabo.view.home.chat.chatdetail.OptionsBottomSheet
import com.syvodor.cabo.view.home.chat.group.AddGroupBottomSheet
import com.syvodor.cabo.view.home.chat.group.AddUserToGroupFragment
import com.syvodor.cabo.view.home.chat.group.CreateGroupFragment
import com.syvodor.cabo.view.home.chat.group.GroupActionFragment
import com.syvodor.cabo.view.home.chat.group.GroupDetailsFragment
import com.syvodor.cabo.view.home.chat.group.GroupInviteLink
import com.syvodor.cabo.view.home.chat.group.SharedImageAdapter
import com.syvodor.cabo.view.home.chat.group.ThreadDetailsReport
import com.syvodor.cabo.view.home.chat.group.ViewAllParticipants
import com.syvodor.cabo.view.home.chat.group.ViewAllSharedContentFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK
import sdk.chat.firebase.adapter.FirebasePaths

/** Groups, from the chats' "new" sheet through the picker, participants, details and invite links. */
@RunWith(RobolectricTestRunner::class)
class GroupsTest {

    @Before
    fun setUp() = AppHost.installProviders()

    /** A Cabo user signed up with a chat account (profile pushed to the chat), as the owner's contact sees them. */
    private fun account(first: String): Friend = runBlocking {
        val name = first + (1..4).map { ('a'..'z').random() }.joinToString("")
        val email = "${name.lowercase()}@example.org"
        val data = RegistrationData().apply {
            firstName = name; lastName = "Test"; emailAddress = email; password = "secret12"; confirmPassword = "secret12"
            // The chat credentials reuse the Cabo email and password, and the phone is marked as
            // verified with "1".
            screenName = name.lowercase(); phoneNumber = "+1201555" + (1000..9999).random(); primaryLanguage = "en-US"; gender = "female"; isPhoneNumberVerified = "1"
            chatsdkEmail = email; chatsdkPassword = "secret12"
        }
        AppHost.backend()
        // The backend id becomes the chat user's userID and, converted to Long, the Friend's
        // userID.
        val userId = (AppHost.component().getCaboRepository().registerUser(data) as NetworkResponse.Success).body.data!!.user!!.userID
        // Registering on the chat makes this account the current chat user, so the entityID read
        // after the wait is this account's chat id.
        AppHost.component().getChatRepository().registerUser(User(userID = userId, emailAddress = email, password = "secret12", firstName = name,
            lastName = "Test", primaryLanguage = "en-US", screenName = name.lowercase(), chatsdkEmail = email, chatsdkPassword = "secret12"), "1")
        AppHost.settle(800)
        // name joins the first and last names, for example Annqzkd Test; the report in the photo
        // test quotes it.
        Friend(userID = userId.toLong(), chatID = ChatSDK.currentUser().entityID, firstName = name, lastName = "Test", name = "$name Test",
            primaryLanguage = "en-US", relation = Friend.CONTACT_STATE_CABOED)
    }

    /** Scrolls the picker to a contact and taps it. */
    private fun pick(friend: Friend) {
        val picker = AppHost.screen() as AddUserToGroupFragment
        // The row is found by chatID in the adapter's filtered list, and indexOfFirst gives -1 if
        // the contact is missing. It is scrolled to first because RecyclerView lays out only the
        // rows near the screen, and tapText needs the name on screen.
        val at = picker.groupFriendsListAdapter.filteredFriendList.indexOfFirst { it.chatID == friend.chatID }
        picker.binding!!.listInclude!!.testContactsRecyclerView.scrollToPosition(at)
        AppHost.settle(300)
        AppHost.tapText(friend.firstName)
    }

    /** Logs in a fresh owner whose contacts are the given accounts. */
    private fun ownerWithFriends(vararg friends: Friend) {
        // The owner is registered last, so the app session and the current chat user both belong
        // to the owner from here on.
        AppHost.startLoggedIn(AppHost.registerAccount("Olga"))
        AppHost.online()
        // Friends go straight into local storage through insertFriendDetails, not through the
        // contacts screens.
        runBlocking { friends.forEach { AppHost.component().getCaboRepository().insertFriendDetails(it) } }
        AppHost.settle(500)
    }

    private fun read(ref: DatabaseReference): DataSnapshot {
        var result: DataSnapshot? = null
        ref.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { result = snapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
        // The single-value callback is delivered on the main looper, so result is read only after
        // idling it.
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    /** Types a name into the picker's search and taps the row of the person the backend's search finds. */
    private fun searchAndPick(friend: Friend) {
        val picker = AppHost.screen() as AddUserToGroupFragment
        // Setting the search text starts the backend search. The 2000 ms wait gives the results
        // time to fill filteredFriendList before the row is looked up.
        picker.binding!!.listInclude!!.etSearch!!.setText(friend.firstName)
        AppHost.settle(2000)
        val at = picker.groupFriendsListAdapter.filteredFriendList.indexOfFirst { it.chatID == friend.chatID }
        // findViewHolderForAdapterPosition returns a holder only for a bound row, so the !! fails
        // if the found person's row was not laid out.
        AppHost.touch(picker.binding!!.listInclude!!.testContactsRecyclerView!!.findViewHolderForAdapterPosition(at)!!.itemView)
        AppHost.settle(1500)
    }

    /** Creates a group from the chats' "new" sheet (members from contacts, then one found by search); returns its entity id. */
    private fun createGroup(name: String, vararg members: Friend, found: Friend? = null, public: Boolean = false): String {
        // The first tap opens AddGroupBottomSheet. Its own createGroup view is then clicked
        // directly inside the sheet's view.
        AppHost.tap(R.id.createGroup)
        val sheet = AppHost.fragments().filterIsInstance<AddGroupBottomSheet>().single()
        sheet.requireView().findViewById<android.view.View>(R.id.createGroup).performClick(); AppHost.settle(1500)
        assertTrue("${AppHost.screen()}", AppHost.screen() is CreateGroupFragment)
        AppHost.type(R.id.groupNameEditText, name)
        AppHost.tap(if (public) R.id.publicContainer else R.id.privateContainer)
        AppHost.tap(R.id.btnCreateGroup)
        assertTrue(AppHost.screen() is AddUserToGroupFragment)
        members.forEach { pick(it) }
        found?.let { searchAndPick(it) }
        // Next is given 4000 ms to create the thread and open its chat. That chat's arguments
        // carry the thread's entity id under "thread".
        AppHost.tap(R.id.btnNext, 4000)
        return (AppHost.screen() as ChatDetailFragment).arguments!!.getString("thread")!!
    }

    @Test
    fun aPrivateGroupIsCreatedWithANameAndTwoFriends() {
        val ann = account("Ann"); val ben = account("Ben"); val cleo = account("Cleo")
        // Cleo's chat id is stored on the backend before the owner searches for her in Contacts.
        runBlocking { AppHost.component().getCaboRepository().updateChatID(ChatIdUpdateGetRequest(cleo.userID.toString(), cleo.chatID)) }
        // The owner starts with no contacts. Ann and Ben are added only after the invite, and Cleo
        // remains a sent request.
        ownerWithFriends()
        // a connection request sent earlier in the session, from the Contacts search
        AppHost.tapText("Contacts", 4000)
        AppHost.type(R.id.etSearch, cleo.firstName)
        AppHost.settle(3000)
        AppHost.tapText("Invite")
        // The confirmation dialog's OK sends the connection request, and the toast then shows
        // connection_sent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.requestConfirmationOk).performClick()
        AppHost.settle(3000)
        assertEquals(AppHost.current().getString(R.string.connection_sent), ShadowToast.getTextOfLatestToast())
        runBlocking { listOf(ann, ben).forEach { AppHost.component().getCaboRepository().insertFriendDetails(it) } }
        AppHost.tapText("Chats", 3000)

        AppHost.tap(R.id.createGroup)
        val sheet = AppHost.fragments().filterIsInstance<AddGroupBottomSheet>().single()
        sheet.requireView().findViewById<android.view.View>(R.id.createGroup).performClick(); AppHost.settle(1500)
        assertTrue(AppHost.screen() is CreateGroupFragment)

        // an empty name is refused
        AppHost.tap(R.id.btnCreateGroup)
        assertTrue(AppHost.screen() is CreateGroupFragment)
        assertEquals(AppHost.current().getString(R.string.err_group_name_empty), AppHost.view<TextInputLayout>(R.id.nameTextInput).error)

        AppHost.type(R.id.groupNameEditText, "Hiking club")
        AppHost.tap(R.id.privateContainer)
        AppHost.tap(R.id.btnCreateGroup)
        assertTrue(AppHost.screen() is AddUserToGroupFragment)
        pick(ann)
        pick(ben)
        AppHost.tap(R.id.btnNext, 4000)

        // the group's chat opens, and the thread stands in the chat stand-in with its members
        val screen = AppHost.screen()
        // The failure message includes the latest toast, which shows why the chat did not open.
        assertTrue("$screen ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}", screen is ChatDetailFragment)
        val id = screen!!.arguments!!.getString("thread")!!
        val thread = ChatSDK.db().fetchThreadWithEntityID(id)
        assertEquals("Hiking club", thread.name)
        assertEquals(ThreadType.PrivateGroup, thread.type)
        val users = read(FirebasePaths.threadRef(id).child("users")).children.map { it.key }.toSet()
        // The members are exactly the owner, as current user, plus Ann and Ben. Cleo, only invited
        // as a contact, is not in the group.
        assertEquals(setOf(ChatSDK.currentUser().entityID, ann.chatID, ben.chatID), users)
        assertEquals("Hiking club", read(FirebasePaths.threadRef(id).child("meta").child("name")).value)
        // back in the chats list, the group's row (three members) shows its name
        AppHost.current().onBackPressed()
        AppHost.settle(2000)
        // The group's row in the chats list shows the name.
        assertTrue(AppHost.visibleTexts().toString(), "Hiking club" in AppHost.visibleTexts())
    }

    @Test
    fun aPublicGroupIsCreatedAndListedWithThePublicOnes() {
        val ann = account("Ann"); val ben = account("Ben")
        ownerWithFriends(ann, ben)
        val id = createGroup("Open mic", ann, ben, public = true)
        assertEquals(ThreadType.PublicGroup, ChatSDK.db().fetchThreadWithEntityID(id).type)
        // Only a public group's id appears under the public threads reference.
        assertTrue(read(FirebasePaths.publicThreadsRef()).child(id).exists())
        val users = read(FirebasePaths.threadRef(id).child("users")).children.map { it.key }.toSet()
        assertEquals(setOf(ChatSDK.currentUser().entityID, ann.chatID, ben.chatID), users)
    }

    /** From the group's chat: the three-dot menu, then "Group details". */
    private fun openGroupDetails() {
        AppHost.tap(R.id.imageView4)
        val sheet = AppHost.fragments().filterIsInstance<OptionsBottomSheet>().single()
        sheet.requireView().findViewById<View>(R.id.groupDetails).performClick(); AppHost.settle(1500)
        assertTrue("${AppHost.screen()}", AppHost.screen() is GroupDetailsFragment)
    }

    /** Taps a participant and chooses an action in the manage dialog. */
    private fun manage(name: String, action: Int) {
        // Tapping a participant opens an AlertDialog. The action is the view id clicked inside it,
        // such as R.id.ban_linear, and 2500 ms is left for the role to change.
        AppHost.tapText(name)
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(action).performClick()
        AppHost.settle(2500)
    }

    private fun role(threadId: String, chatId: String?): String =
        ChatSDK.thread().roleForUserInGroup(ChatSDK.db().fetchThreadWithEntityID(threadId), ChatSDK.db().fetchUserWithEntityID(chatId))

    @Test
    fun theOwnerMakesAnAdminRemovesAMemberAndBansAnother() {
        val ann = account("Ann"); val ben = account("Ben"); val cleo = account("Cleo")
        ownerWithFriends(ann, ben, cleo)
        val id = createGroup("Book club", ann, ben, cleo)
        openGroupDetails()
        AppHost.tap(R.id.groupParticipantsLinear)
        assertTrue("${AppHost.screen()}", AppHost.screen() is ViewAllParticipants)

        manage(ann.firstName, R.id.make_group_admin_linear)
        // Roles are read from the chat library as strings: admin, none for a removed member, and
        // banned.
        assertEquals("admin", role(id, ann.chatID))
        assertTrue(AppHost.visibleTexts().contains(AppHost.current().getString(R.string.group_admin_text)))

        manage(ben.firstName, R.id.remove_linear)
        assertEquals("none", role(id, ben.chatID))
        assertFalse(AppHost.visibleTexts().contains(ben.firstName))

        manage(cleo.firstName, R.id.ban_linear)
        assertEquals("banned", role(id, cleo.chatID))
    }

    @Test
    fun theOwnerAddsAMemberFoundByRemoteSearchAndInvitesAnotherWhoJoinsFromTheCard() {
        val ann = account("Ann"); val cleo = account("Cleo"); val dan = account("Dan")
        runBlocking { AppHost.component().getCaboRepository().updateChatID(ChatIdUpdateGetRequest(cleo.userID.toString(), cleo.chatID)) }
        ownerWithFriends(ann, dan)
        // Ann comes from the contacts, Cleo from the remote search, and Dan is held back for the
        // invite.
        val id = createGroup("Pottery", ann, found = cleo)
        val users = read(FirebasePaths.threadRef(id).child("users")).children.map { it.key }.toSet()
        assertEquals(setOf(ChatSDK.currentUser().entityID, ann.chatID, cleo.chatID), users)

        openGroupDetails()
        AppHost.tap(R.id.inviteMembersLinear)
        assertTrue("${AppHost.screen()}", AppHost.screen() is AddUserToGroupFragment)
        pick(dan)
        AppHost.tap(R.id.btnInvite)
        var left = 10000
        // Waits in 500 ms steps, up to 10000 ms or 20 steps in all, for the picker to close after
        // the invite is sent.
        while (left > 0 && AppHost.screen() is AddUserToGroupFragment) { AppHost.settle(500); left -= 500 }
        assertTrue("${AppHost.screen()}", AppHost.screen() is GroupDetailsFragment)
        assertEquals(AppHost.current().getString(R.string.invite_members_sucess), ShadowToast.getTextOfLatestToast())
        // Every thread Dan belongs to is scanned for messages with the invite text. Exactly one is
        // expected, with the group's id in its translated text, and Dan is not yet a member.
        val invites = read(FirebasePaths.userThreadsRef(dan.chatID)).children.flatMap { read(FirebasePaths.threadRef(it.key).child("messages")).children }
            .filter { it.child("meta").child("text").value == "@-invite-group-chat-@" }
        assertEquals(1, invites.size)
        assertTrue(invites.single().child("meta").child("translated-text").value.toString().contains(id))
        assertFalse(read(FirebasePaths.threadRef(id).child("users")).child(dan.chatID!!).exists())

        // On Dan's phone, Olga's chat shows the card; tapping it joins the group and opens it
        repeat(2) { AppHost.current().onBackPressed(); AppHost.settle(1500) }
        AppHost.logOut()
        AppHost.type(R.id.emailET, "${dan.firstName.lowercase()}@example.org")
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin, 6000)
        AppHost.online()
        // In Dan's chat list, the first visible text starting with Olga is the owner's one-to-one
        // chat, which holds the invite card.
        AppHost.tapText(AppHost.visibleTexts().first { it.startsWith("Olga") }, 4000)
        AppHost.touch(AppHost.view(R.id.viewGroup))
        AppHost.settle(3000)
        // Tapping the card opens a single DialogFragment, whose joinGroup view must read Join
        // group.
        val join = AppHost.fragments().filterIsInstance<androidx.fragment.app.DialogFragment>().single().dialog!!.findViewById<android.widget.TextView>(R.id.joinGroup)
        assertEquals("Join group", join.text.toString())
        join.performClick()
        AppHost.settle(4000)
        // Joining writes member as Dan's status under the thread's users, and the group's chat
        // opens with its name in the toolbar.
        assertEquals("member", read(FirebasePaths.threadRef(id).child("users").child(dan.chatID!!).child("status")).value)
        assertTrue("${AppHost.screen()}", AppHost.screen() is ChatDetailFragment)
        assertEquals("Pottery", AppHost.view<android.widget.TextView>(R.id.toolbarTitle).text.toString())
    }

    @Test
    fun theOwnerRenamesTheGroupInItsDetailsAndLeavesItToAnAdmin() {
        val ann = account("Ann"); val ben = account("Ben")
        ownerWithFriends(ann, ben)
        val id = createGroup("Chess club", ann, ben)
        // The owner's entity id is kept now so the owner's role can be checked after the owner
        // leaves.
        val me = ChatSDK.currentUser().entityID
        openGroupDetails()
        assertEquals("Chess club", AppHost.view<TextView>(R.id.groupDetailsName).text.toString())

        AppHost.tap(R.id.editGroupDetails)
        assertTrue("${AppHost.screen()}", AppHost.screen() is CreateGroupFragment)
        AppHost.type(R.id.groupNameEditText, "Chess masters")
        AppHost.tap(R.id.updateGroup, 2500)
        assertTrue("${AppHost.screen()}", AppHost.screen() is GroupDetailsFragment)
        assertEquals("Chess masters", AppHost.view<TextView>(R.id.groupDetailsName).text.toString())
        // The new name is shown in the details and written to the thread's meta name in the
        // database.
        assertEquals("Chess masters", read(FirebasePaths.threadRef(id).child("meta").child("name")).value)

        // the owner leaves: first hands the group to Ann, then the leave goes on
        AppHost.tap(R.id.leaveGroup)
        assertTrue("${AppHost.screen()}", AppHost.screen() is ViewAllParticipants)
        // Tapping Ann in the participants list hands the group to her. The 5000 ms wait covers
        // both the handover and the leave.
        AppHost.tapText(ann.firstName, 5000)
        assertEquals("admin", role(id, ann.chatID))
        assertEquals("none", role(id, me))
        val notices = read(FirebasePaths.threadRef(id).child("messages")).children.map { it.child("meta") }
            .filter { it.child("text").value == "@-group-chat-left-group-@" }
        // The leave notice is a message with the left-group text, and its translated text ends
        // with left the group.
        assertTrue(notices.single().child("translated-text").value.toString().endsWith("left the group"))
        // back at the chats, where the group is gone
        assertTrue("${AppHost.screen()}", AppHost.screen() is AllChatsFragment)
        assertFalse(AppHost.visibleTexts().contains("Chess masters"))
    }

    @Test
    fun theDetailsShowTheSharedImagesAndTheActionLogWithAReportAndItsResolution() {
        val ann = account("Ann"); val ben = account("Ben")
        ownerWithFriends(ann, ben)
        val id = createGroup("Photo club", ann, ben)

        // an image from the gallery goes to the group's chat
        val png = File(AppHost.current().cacheDir, "group.png")
        // A 40 by 30 PNG is written to the cache dir to be returned as the gallery pick.
        png.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        AppHost.tap(R.id.buttonAttachment)
        (AppHost.current() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            .dialog!!.window!!.decorView.findViewById<View>(R.id.txtUploadGallery).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The gallery request is taken from the activities started for a result. The next line
        // takes the same start off the plain started list.
        val pick = shadowOf(AppHost.current()).nextStartedActivityForResult
        shadowOf(AppHost.current()).nextStartedActivity
        // The picked file's Uri is delivered as an OK result to the request just taken.
        shadowOf(AppHost.current()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        AppHost.settle(1000)
        // The send dialog that follows the pick confirms the upload, and 3000 ms is left for it to
        // reach the database.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sendButton).performClick()
        AppHost.settle(3000)
        // Exactly one message in the group carries an image-url, and its value is what the shared
        // content must list.
        val url = read(FirebasePaths.threadRef(id).child("messages")).children.mapNotNull { it.child("meta").child("image-url").value }.single()

        // a report on Ann and its resolution, as the chat's report and moderation dialogs send them
        val vm = (AppHost.screen() as ChatDetailFragment).viewModelChatList
        val report = ThreadDetailsReport(id, "Photo club", "", ann.chatID, ann.name, "1", "m1", "Olga Reported ${ann.name} for Spam",
            ChatSDK.currentUser().entityID, "Olga")
        // Both messages are sent through the chat screen's view model, with the report serialized
        // by Gson as the message entity.
        vm.sendTextMessageWithEntity("@-chat-report-@", Gson().toJson(report), id, false)
        // The resolution reuses the report with new reportedMessageText and actionTaken, and all
        // three texts must show in the action log.
        vm.sendTextMessageWithEntity("@-chat-resolved-@", Gson().toJson(report.copy(reportedMessageText = "Olga resolved the report",
            actionTaken = "Action taken:No Action Needed")), id, false)
        AppHost.settle(2000)

        openGroupDetails()
        AppHost.tap(R.id.sharedContentLinear)
        assertTrue("${AppHost.screen()}", AppHost.screen() is ViewAllSharedContentFragment)
        // The shared images adapter holds exactly the one uploaded url.
        assertEquals(listOf(url), (AppHost.view<RecyclerView>(R.id.groupSharedRecyclerview).adapter as SharedImageAdapter).mList)

        AppHost.current().onBackPressed(); AppHost.settle(1500)
        AppHost.tap(R.id.groupActionLog)
        assertTrue("${AppHost.screen()}", AppHost.screen() is GroupActionFragment)
        val texts = AppHost.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf(report.reportedMessageText, "Olga resolved the report", "Action taken:No Action Needed")))
    }

    @Test
    fun anInviteLinkIsSavedValidatesWhileActiveAndStopsAfterItExpires() {
        val ann = account("Ann"); val ben = account("Ben")
        ownerWithFriends(ann, ben)
        val id = createGroup("Choir", ann, ben)
        openGroupDetails()

        AppHost.view<View>(R.id.shareInviteLink).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(AppHost.current()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share click starts an ACTION_CHOOSER, and the link is in the EXTRA_TEXT of the
        // intent it wraps.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        AppHost.settle(2000)

        // The saved entry is the single one whose deepLink string appears in the shared text. Its
        // isActive is the string 1.
        val saved = AppHost.backend().store().deepLinks().single { text.contains(it["deepLink"] as String) }
        val link = saved["deepLink"] as String
        assertEquals("1", saved["isActive"])
        // threadIdOf maps the saved link back to the group's entity id.
        assertEquals(id, GroupInviteLink.threadIdOf(link))

        val vm = (AppHost.screen() as GroupDetailsFragment).viewModel
        var valid: Boolean? = null
        // observeForever needs no lifecycle owner, so valid follows every value that mIsValidLink
        // posts.
        vm.mIsValidLink.observeForever { valid = it }
        vm.checkValidDeepLink(link); AppHost.settle(1500)
        assertEquals(true, valid)
        // Expiring sets the stored isActive to 0, and the next check then posts false.
        vm.expireDeepLink(link); AppHost.settle(1500)
        assertEquals("0", AppHost.backend().store().deepLinks().single { it["deepLink"] == link }["isActive"])
        vm.checkValidDeepLink(link); AppHost.settle(1500)
        assertEquals(false, valid)
    }
}

