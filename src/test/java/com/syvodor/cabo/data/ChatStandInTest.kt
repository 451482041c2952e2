/*
 * Drives the app's ChatRepository, taken from the Hilt component, on top of the chat library and
 * Firebase as MainApplication configures them. Results are checked by reading the database
 * directly. signUp registers a user and returns ChatSDK.currentUser()'s entity id, so each sign-up
 * changes the current user, and the user signed up last is the one who acts. read() attaches a
 * single-value listener and then idles the Robolectric main looper, where the callback is
 * delivered; without the idle, result would still be null.
 */
package com.syvodor.cabo.data

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.syvodor.cabo.AppHost
import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC
import com.syvodor.cabo.MainApplication
import com.syvodor.cabo.data.entities.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import sdk.chat.core.session.ChatSDK
import sdk.chat.firebase.adapter.FirebasePaths
import java.util.UUID

/** The app's own ChatRepository on the chat library and Firebase stand-ins, set up by MainApplication. */
@RunWith(RobolectricTestRunner::class)
class ChatStandInTest {
    private lateinit var component: DaggerMainApplication_HiltComponents_ApplicationC

    @Before
    fun setUp() {
        AppHost.installProviders()
        component = ApplicationProvider.getApplicationContext<MainApplication>().generatedComponent()
            as DaggerMainApplication_HiltComponents_ApplicationC
    }

    /** Signs up a chat user through the app's registration path; returns their chat entity id. */
    private fun signUp(name: String): String {
        // The user id is a random number from 1000 to 9999, and the email gets six UUID
        // characters, so users in one run normally differ.
        val user = User(userID = (1000..9999).random().toString(), emailAddress = "$name.${UUID.randomUUID().toString().take(6)}@example.org",
            password = "secret12", firstName = name, lastName = "Test", primaryLanguage = "en-US", screenName = name.lowercase())
        component.getChatRepository().registerUser(user, "1")
        // Idling the main looper runs the registration's queued work before currentUser is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The value returned is the id of the user just registered, who is now the chat library's
        // current user.
        return ChatSDK.currentUser().entityID
    }

    /**
     * onCancelled is empty, so a cancelled read leaves result null and the !! below fails the
     * test.
     */
    private fun read(path: com.google.firebase.database.DatabaseReference): DataSnapshot {
        var result: DataSnapshot? = null
        path.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { result = snapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    @Test
    fun aMessageSentInAOneToOneThreadIsReadBackFromTheDatabase() {
        val ann = signUp("Ann")
        signUp("Ben")
        val chat = component.getChatRepository()
        // Ben is current after the second sign-up, so the thread fetched for Ann is the one
        // between Ben and Ann.
        val thread = chat.getChatThread(ChatSDK.db().fetchUserWithEntityID(ann)).blockingGet()
        // Both the text and its translation are sent. The database keeps them under meta as text
        // and translated-text.
        chat.sendTextMessageToUser("hello", "bonjour", ChatSDK.db().fetchUserWithEntityID(ann), thread, true)
        shadowOf(Looper.getMainLooper()).idle()

        val messages = read(FirebasePaths.threadRef(thread.entityID).child("messages")).children.toList()
        assertEquals(1, messages.size)
        assertEquals("hello", messages[0].child("meta").child("text").value)
        assertEquals("bonjour", messages[0].child("meta").child("translated-text").value)
        // Ann's entity id under the thread's users shows that the recipient was added to the
        // thread.
        assertTrue(read(FirebasePaths.threadRef(thread.entityID).child("users")).child(ann).exists())
    }

    @Test
    fun aUserJoinsAPublicThread() {
        signUp("Cleo")
        // The public thread is created while Cleo is the current user.
        val open = ChatSDK.publicThread().createPublicThreadWithName("Open talk").blockingGet()
        val dan = signUp("Dan")
        // Dan signed up after the thread was made, so ChatSDK.currentUser() here adds Dan to the
        // thread, not Cleo.
        ChatSDK.thread().addUsersToThread(ChatSDK.db().fetchThreadWithEntityID(open.entityID), listOf(ChatSDK.currentUser())).blockingAwait()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(read(FirebasePaths.root().child("public-threads")).child(open.entityID).exists())
        assertEquals("member", ChatSDK.thread().roleForUserInGroup(open, ChatSDK.currentUser()))
        assertTrue(read(FirebasePaths.threadRef(open.entityID).child("users")).child(dan).exists())
    }
}
