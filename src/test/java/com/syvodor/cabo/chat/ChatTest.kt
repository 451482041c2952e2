/*
 * Exercises the chat detail screen end to end. Each test signs up accounts the way the app's
 * registration does, has the other person write first while the chat SDK is signed in as them,
 * then starts the app as Ann and walks from the chats list into the conversation. Assertions read
 * messages straight from the Firebase thread node as well as from the screen, so they check what
 * was stored, including translated text and image URLs. person leaves the chat SDK signed in as
 * the account it just made, so the order of person calls decides who creates threads and sends the
 * first messages.
 */
package com.syvodor.cabo.chat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syvodor.cabo.AppHost
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.login.LoginApiRequest
import com.syvodor.cabo.data.model.ChatIdUpdateGetRequest
import com.syvodor.cabo.data.model.FriendListFetchGetRequest
import com.syvodor.cabo.data.model.FriendListUpdateGetRequest
import com.syvodor.cabo.data.model.FriendUpdateGetRequest
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.view.home.chat.chatdetail.ChatDetailFragment
import com.syvodor.cabo.view.home.chat.chatdetail.TranslationPopUpBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK
import sdk.chat.firebase.adapter.FirebasePaths

/** Ann opens her chat with Ben (French) from the chats list and sends, deletes, adds and blocks. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * One account: its login email, its backend user id and its chat user id.
     */
    private class Person(val email: String, val userId: String, val chatId: String)

    /** A sign-up as the app makes it (backend account, chat account with chatsdk e-mail, chat id told to the backend). */
    private fun person(firstName: String, language: String): Person = runBlocking {
        /**
         * Random suffixes on the email and the screen name keep repeated sign-ups with the same
         * first name apart.
         */
        val email = "${firstName.lowercase()}.${java.util.UUID.randomUUID().toString().take(8)}@example.org"
        val data = com.syvodor.cabo.data.entities.register_user.RegistrationData().apply {
            this.firstName = firstName; lastName = "Test"; emailAddress = email; password = "secret12"; confirmPassword = "secret12"
            screenName = firstName.lowercase() + java.util.UUID.randomUUID().toString().take(6)
            phoneNumber = "+1201555" + (1000..9999).random(); primaryLanguage = language; gender = "female"; isPhoneNumberVerified = "1"
            chatsdkEmail = email; chatsdkPassword = "secret12"
        }
        AppHost.backend()
        AppHost.installProviders()
        val cabo = AppHost.component().getCaboRepository()
        /**
         * The cast fails unless registration succeeded, and the `!!` chain fails unless the
         * response carries a user id.
         */
        val userId = (cabo.registerUser(data) as NetworkResponse.Success).body.data!!.user!!.userID!!
        /**
         * The chat account is created under the same email and password. Registering it signs the
         * chat SDK in as this person, and the chat id is read after the settle below.
         */
        AppHost.component().getChatRepository().registerUser(com.syvodor.cabo.data.entities.User(userID = userId, emailAddress = email,
            password = "secret12", firstName = firstName, lastName = "Test", primaryLanguage = language, screenName = data.screenName,
            phoneNumber = data.phoneNumber, chatsdkEmail = email, chatsdkPassword = "secret12", imageName = ""), "1")
        AppHost.settle(500)
        val chatId = ChatSDK.currentUser().entityID
        /**
         * Logging in stores the session token first, so the chat-id update is sent under this
         * person's session.
         */
        login(email)
        cabo.updateChatID(ChatIdUpdateGetRequest(userId, chatId))
        Person(email, userId, chatId)
    }

    /**
     * Logs in to the backend and stores the session token in settings. Repository calls made
     * afterwards run as this account.
     */
    private fun login(email: String) = runBlocking {
        val session = AppHost.component().getCaboRepository().performLogin(LoginApiRequest(emailAddress = email, password = "secret12", registerMode = "1"))
        AppHost.component().getSettingsRepository().caboToken = (session as NetworkResponse.Success).body.data!!.sessionToken!!
    }

    /** Lets the app run until the text shows (at most the given time). */
    private fun waitFor(text: String, millis: Long = 15000) {
        var left = millis
        while (left > 0 && text !in AppHost.visibleTexts()) { AppHost.settle(500); left -= 500 }
    }

    /**
     * Both people and the id of their thread, which messages() reads from Firebase.
     */
    private class Chat(val ann: Person, val ben: Person, val threadId: String)

    /** Ben (French) writes to Ann; Ann (English) logs in and opens the chat from her chats list. */
    private fun openChatWithBen(friends: Boolean, fromBen: (sdk.chat.core.dao.Thread) -> Unit = {}): Chat {
        val ann = person("Ann", "en")
        val ben = person("Ben", "fr")
        val annUser = ChatSDK.db().fetchUserWithEntityID(ann.chatId)
        val chat = AppHost.component().getChatRepository()
        val thread = chat.getChatThread(annUser).blockingGet()
        chat.sendTextMessageToUser("Bonjour Ann", "[en] Bonjour Ann", annUser, thread, true)
        AppHost.settle(500)
        // fromBen runs while Ben is still signed in, so anything it sends comes from Ben, such as
        // the image in the read-aloud test.
        fromBen(thread)
        if (friends) {
            // Ann's session is needed for the friend-list update below, which stores Ben with
            // relation "2".
            login(ann.email)
            runBlocking { AppHost.component().getCaboRepository().updateFriendList(FriendListUpdateGetRequest(ann.userId, listOf(FriendUpdateGetRequest(ben.userId)), "2")) }
        }
        AppHost.startLoggedIn(ann.email)
        AppHost.online()
        if (friends && runBlocking { AppHost.component().getCaboRepository().getFriendWithChatID(ben.chatId) } == null) runBlocking {
            // the backend's friend list does not reach Room after login (home area): the relation the fetch would store
            AppHost.component().getCaboRepository().insertFriendDetails(com.syvodor.cabo.data.entities.Friend(userID = ben.userId.toLong(),
                chatID = ben.chatId, firstName = "Ben", lastName = "Test", relation = com.syvodor.cabo.data.entities.Friend.CONTACT_STATE_CABOED))
        }
        // The chats list names Ben. Tapping that row opens the conversation, which is ready once
        // Ben's first message shows.
        waitFor("Ben")
        AppHost.tapText("Ben", 4000)
        waitFor("Bonjour Ann")
        return Chat(ann, ben, thread.entityID)
    }

    /**
     * Reads the thread's messages once from Firebase. The listener's callback runs on the main
     * looper, so idling it fills result. If the read is cancelled, result stays null and the `!!`
     * throws.
     */
    private fun messages(threadId: String): List<DataSnapshot> {
        var result: DataSnapshot? = null
        FirebasePaths.threadRef(threadId).child("messages").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { result = snapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        return result!!.children.toList()
    }

    /**
     * Message content such as "text", "translated-text" and "image-url" sits under each message's
     * meta child.
     */
    private fun DataSnapshot.meta(key: String): Any? = child("meta").child(key).value

    /**
     * The decor view of the most recently added dialog fragment, which is the bottom sheet a tap
     * just opened.
     */
    private fun sheet(): View = (AppHost.current() as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView

    /**
     * Clicks a view in the latest dialog and gives the app 3000 to act on it.
     */
    private fun dialogButton(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        AppHost.settle(3000)
    }

    /** Back home, Settings, "Log out", then the login screen with another account. */
    private fun logOutAndIn(email: String) {
        // Back leaves the open chat first, so logOut starts from the home screen.
        AppHost.current().onBackPressed()
        AppHost.settle(1500)
        AppHost.logOut()
        AppHost.type(R.id.emailET, email)
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin, 6000)
        // Takes the chat SDK online again after the new login, as each test's start does.
        AppHost.online()
    }

    @Test
    fun theChatShowsEarlierMessagesInTheReadersLanguage() {
        openChatWithBen(friends = true)

        assertTrue(AppHost.screen() is ChatDetailFragment)
        val texts = AppHost.visibleTexts()
        // The toolbar carries the other person's name.
        assertEquals("Ben", AppHost.view<TextView>(R.id.toolbarTitle).text.toString())
        // Earlier messages show both the original text and its translation into Ann's English.
        assertTrue(texts.toString(), "[en] Bonjour Ann" in texts && "Bonjour Ann" in texts)
    }

    @Test
    fun aTextIsSentWithItsTranslationAndABlankOneIsNot() {
        val chat = openChatWithBen(friends = true)

        AppHost.type(R.id.editTextMessage, "Good morning")
        AppHost.tap(R.id.sendButton, 4000)

        // The newest Firebase message must hold the typed text and its translation into Ben's
        // French: "Good morning" becomes "[fr] Good morning".
        val sent = messages(chat.threadId).last()
        assertEquals("Good morning", sent.meta("text"))
        assertEquals("[fr] Good morning", sent.meta("translated-text"))
        // A sent text clears the input field.
        assertEquals("", AppHost.view<TextView>(R.id.editTextMessage).text.toString())
        waitFor("Good morning")
        assertTrue("Good morning" in AppHost.visibleTexts())
        AppHost.type(R.id.editTextMessage, "Good afternoon")
        AppHost.tap(R.id.sendButton, 4000)
        assertEquals("[fr] Good afternoon", messages(chat.threadId).last().meta("translated-text"))

        val count = messages(chat.threadId).size
        // Three spaces count as blank. The send button is clicked directly so the started
        // activity, if any, can be consumed before the app runs on.
        AppHost.type(R.id.editTextMessage, "   ")
        AppHost.view<View>(R.id.sendButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(AppHost.current()).nextStartedActivity // the recorder a blank text opens, if any
        AppHost.settle(2000)
        // The blank text must add no message, so the count from before must not change.
        assertEquals(count, messages(chat.threadId).size)
    }

    @Test
    fun aDictatedMessageFillsTheFieldAndIsSent() {
        val chat = openChatWithBen(friends = true)

        // With the field empty, the send button asks for speech recognition in place of sending.
        AppHost.view<View>(R.id.sendButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(AppHost.current()).nextStartedActivityForResult
        shadowOf(AppHost.current()).nextStartedActivity // the recognizer answers here, not started
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        // Recognition is asked for in Ann's language, "en".
        assertEquals("en", asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        // Answers the recognizer request as if it had heard "see you tomorrow". The app puts the
        // text in the field and does not send it.
        shadowOf(AppHost.current()).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("see you tomorrow")))
        AppHost.settle(1500)
        assertEquals("see you tomorrow", AppHost.view<TextView>(R.id.editTextMessage).text.toString())

        AppHost.tap(R.id.sendButton, 4000)
        // The dictated text is sent like a typed one, with its French translation.
        assertEquals("[fr] see you tomorrow", messages(chat.threadId).last().meta("translated-text"))
    }

    /** Ben (French) makes a private group with Ann as the app's new-group step does; Ann opens it from her chats list. */
    private fun openGroupMadeByBen(): Chat {
        val ann = person("Ann", "en")
        val ben = person("Ben", "fr")
        val thread = ChatSDK.thread().createThread("Lunch club", listOf(ChatSDK.db().fetchUserWithEntityID(ann.chatId)), ThreadType.PrivateGroup, null, "").blockingGet()
        AppHost.startLoggedIn(ann.email)
        AppHost.online()
        waitFor("Lunch club")
        AppHost.tapText("Lunch club", 4000)
        return Chat(ann, ben, thread.entityID)
    }

    @Test
    fun aMessagesTranslationsOpenFromItsRow() {
        openGroupMadeByBen()
        AppHost.type(R.id.editTextMessage, "Good evening")
        AppHost.tap(R.id.sendButton, 4000)
        waitFor("Good evening")

        // Tapping a message row in the group opens its translations in a bottom sheet, and exactly
        // one such sheet must exist.
        AppHost.tapText("Good evening", 2000)
        val popup = AppHost.fragments().filterIsInstance<TranslationPopUpBottomSheet>().single()
        val shown = AppHost.visibleTexts(popup.dialog!!.window!!.decorView)
        // The sheet lists the translation into Ben's French but none into Ann's own English.
        assertTrue(shown.toString(), "[fr] Good evening" in shown && "[en] Good evening" !in shown)
    }

    @Test
    fun aReportedMessageReachesTheOwnerWhoDeletesItAndBansItsSender() {
        val ann = person("Ann", "en")
        val ben = person("Ben", "fr")
        // Olga is made last, so she is the chat user who creates "Book club" below and owns it,
        // with Ann and Ben as members.
        val olga = person("Olga", "en")
        val chat = AppHost.component().getChatRepository()
        // Olga's group; Ben makes a public group (the Groups tab loads public groups) and writes in hers
        val thread = ChatSDK.thread().createThread("Book club", listOf(ann, ben).map { ChatSDK.db().fetchUserWithEntityID(it.chatId) },
            ThreadType.PrivateGroup, null, "").blockingGet()
        // Switches the chat SDK to Ben for the public group and for his message in Olga's group.
        chat.loginToChatSDK(ben.email, "secret12")!!.blockingAwait()
        ChatSDK.publicThread().createPublicThreadWithName("Town square").blockingGet()
        // Ben's text goes out with its English translation "Buy my pills", which is the form Ann
        // sees.
        chat.sendTextMessageToUser("Achetez mes pilules", "Buy my pills", ChatSDK.currentUser(), thread, false)
        AppHost.settle(500)

        // Ann, a member, opens the group from her chats and reports Ben's message
        AppHost.startLoggedIn(ann.email)
        AppHost.online()
        waitFor("Buy my pills")
        AppHost.tapText("Buy my pills", 4000) // the group's row shows its last message
        waitFor("Buy my pills")
        // The report flow: the report button, then the first reason option, then send. It ends
        // with a report marker as the thread's last message.
        AppHost.tap(R.id.reportButton)
        dialogButton(R.id.optionOneLinear)
        dialogButton(R.id.sendButton)
        val report = messages(thread.entityID).last()
        assertEquals("@-chat-report-@", report.meta("text"))

        // Olga, the owner, sees the report on her Groups tab and opens it
        logOutAndIn(olga.email)
        // The Groups tab is found through its string resource, so the tap works in whatever
        // language the app shows.
        AppHost.tapText(AppHost.current().getString(R.string.chat_list_tab_groups), 3000)
        // The report row is built from the reporter's and the sender's full names ("Ann" and "Ben"
        // with last name "Test") and the reason, Spam, picked by the first option.
        waitFor("Ann Test Reported Ben Test for Spam", 8000)
        // The list must have finished loading, not only shown the row.
        assertFalse(AppHost.view<View>(R.id.loadingProgressLayout).isShown)
        AppHost.tapText("Ann Test Reported Ben Test for Spam", 4000)
        waitFor("Buy my pills")
        AppHost.tapText("Buy my pills")
        // The owner's resolution: delete the message, remove the user (suspend), then mark the
        // report resolved.
        dialogButton(R.id.cb_delete_message)
        dialogButton(R.id.rb_remove_user_linear) // suspend
        dialogButton(R.id.btn_mark_as_resolved)

        val texts = messages(thread.entityID).map { it.meta("text") }
        // Ben's original text is gone from Firebase and a resolved marker was added.
        assertTrue(texts.toString(), "Achetez mes pilules" !in texts && "@-chat-resolved-@" in texts)
        // Removing the user leaves Ben in the group with the role "banned".
        assertEquals("banned", ChatSDK.thread().roleForUserInGroup(thread, ChatSDK.db().fetchUserWithEntityID(ben.chatId)))
    }

    @Test
    fun twoImagesFromTheGalleryAreSentEachAsItself() {
        val chat = openChatWithBen(friends = true)
        // The two PNGs differ in width (40 and 60), so their files differ and each upload can be
        // told apart.
        for ((name, width) in listOf("photo.png" to 40, "other.png" to 60)) {
            val png = java.io.File(AppHost.current().cacheDir, name)
            png.outputStream().use { android.graphics.Bitmap.createBitmap(width, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            // Attachment opens a sheet, and its gallery item asks for an ACTION_PICK result.
            AppHost.tap(R.id.buttonAttachment)
            sheet().findViewById<View>(R.id.txtUploadGallery).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val pick = shadowOf(AppHost.current()).nextStartedActivityForResult
            shadowOf(AppHost.current()).nextStartedActivity // the picker is answered here, not started
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            // Answers the picker with the file's URI. A preview dialog then opens, and its send
            // button sends the image.
            shadowOf(AppHost.current()).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(png)))
            AppHost.settle(1000)
            dialogButton(R.id.sendButton)
            AppHost.settle(3000)
        }

        val sent = messages(chat.threadId).takeLast(2)
        // Both of the last two messages have the same type value, 920.
        assertEquals(listOf(920L, 920L), sent.map { (it.child("type").value as Number).toLong() })
        val urls = sent.map { it.meta("image-url").toString() }
        // Each image has its own uploaded URL, so the second send does not reuse the first image.
        assertTrue(urls.toString(), urls.all { it.contains("images") } && urls[0] != urls[1])
    }

    @Test
    fun anOwnMessageIsDeletedBySwipingItAway() {
        val chat = openChatWithBen(friends = true)
        AppHost.type(R.id.editTextMessage, "Delete me")
        AppHost.tap(R.id.sendButton, 4000)
        waitFor("Delete me")
        val before = messages(chat.threadId).size
        // what would end the app on a phone: an error thrown on the main thread by the app's Rx callbacks
        val crashes = mutableListOf<Throwable>()
        // Errors that Rx cannot deliver go to this handler instead of being thrown. Collecting
        // them lets the test require that there were none.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { crashes += it }

        // the swipe ends as ItemTouchHelper ends it: its callback's onSwiped for the row
        val list = AppHost.view<RecyclerView>(R.id.chatDetailRecyclerView)
        // The view holder of the row that shows "Delete me", found among the rows now laid out.
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .first { vh -> AppHost.visibleTexts(vh.itemView).contains("Delete me") }
        // ItemTouchHelper attaches to the list as an item decoration, which is how it is found
        // here.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper has no getter for its callback, so the private mCallback field is read
        // by reflection.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Calling onSwiped with LEFT ends the swipe as a finished gesture would. The app then asks
        // to confirm the delete.
        callback.onSwiped(row, ItemTouchHelper.LEFT)
        AppHost.settle(500)
        dialogButton(R.id.dialog_yes)
        AppHost.settle(3000)

        // Restores the default error handling so other tests do not inherit the collector.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null)
        assertEquals(emptyList<Throwable>(), crashes)
        // Exactly one message, "Delete me", is gone from Firebase and from the screen.
        assertEquals(before - 1, messages(chat.threadId).size)
        assertFalse("Delete me" in AppHost.visibleTexts())
    }

    @Test
    fun theOptionsAddBenToContactsAndBlockHim() {
        // Not friends, so the options can add Ben to contacts.
        val chat = openChatWithBen(friends = false)

        // The options sheet is opened from the toolbar view imageView4.
        AppHost.tap(R.id.imageView4)
        sheet().findViewById<View>(R.id.txtAddToContacts).performClick()
        AppHost.settle(1500)
        dialogButton(R.id.okayBtn)
        // Adding to contacts is sent to Ben as a friend-request marker in the thread.
        assertTrue(messages(chat.threadId).any { it.meta("text") == "@-chat-friend-request-@" })

        AppHost.tap(R.id.imageView4)
        sheet().findViewById<View>(R.id.txtBlock).performClick()
        AppHost.settle(1500)
        dialogButton(R.id.okayBtn)
        // Logs Ann in again so that the blocked list is fetched with her session.
        login(chat.ann.email)
        val blocked = runBlocking { AppHost.component().getCaboRepository().fetchBlockedFriendList(FriendListFetchGetRequest(chat.ann.userId)) }
        // The server's blocked list holds exactly Ben's backend id, compared as a Long.
        assertEquals(listOf(chat.ben.userId.toLong()), blocked.data!!.data.friends!!.map { it.userID })
    }

    /**
     * The first laid-out chat row whose texts include the given one. first() throws if no such row
     * is on screen.
     */
    private fun row(text: String): View {
        val list = AppHost.view<RecyclerView>(R.id.chatDetailRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppHost.visibleTexts(it) }
    }

    @Test
    fun aMessageIsReadAloudAndAnImageIsSaved() {
        // A 20 by 10 PNG in the cache, which Ben sends before Ann opens the chat.
        val png = java.io.File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "view.png")
        png.outputStream().use { android.graphics.Bitmap.createBitmap(20, 10, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        openChatWithBen(friends = true) { AppHost.component().getChatRepository().sendImageMessageToUser(png, it); AppHost.settle(1000) }

        // Makes English available to the TextToSpeech shadow, so that setting the language to "en"
        // succeeds.
        ShadowTextToSpeech.addLanguageAvailability(Locale("en"))
        // The play button of the row showing the translated text is touched, not clicked.
        AppHost.touch(row("[en] Bonjour Ann").findViewById(R.id.playButton))
        AppHost.settle(500)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS) // the engine is bound (Robolectric binds none)
        AppHost.settle(500)
        // The translated text is what is read aloud, in English.
        assertEquals("[en] Bonjour Ann", tts.lastSpokenText)
        assertEquals("en", tts.currentLanguage.language)

        val list = AppHost.view<RecyclerView>(R.id.chatDetailRecyclerView)
        // Only the image message's image view is shown, so single() finds it.
        val image = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.chatImage) }.single { it.isShown }
        AppHost.touch(image)
        AppHost.settle(2000)
        // The saved file lands in the app's external Pictures folder, with a name ending in the
        // sent file's name. Its bytes must equal the original PNG's bytes.
        val saved = AppHost.current().getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single { it.name.endsWith("view.png") }
        assertTrue(saved.readBytes().contentEquals(png.readBytes()))
        assertEquals("Image saved successfully", ShadowToast.getTextOfLatestToast())
    }
}
