package com.syvodor.cabo.chat

import com.syvodor.cabo.AppHost
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.login.LoginApiRequest
import com.syvodor.cabo.data.model.ChatIdUpdateGetRequest
import com.syvodor.cabo.data.model.FriendListUpdateGetRequest
import com.syvodor.cabo.data.model.FriendUpdateGetRequest
import com.syvodor.cabo.data.remote.network.NetworkResponse
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.chat.core.session.ChatSDK

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private class Person(val email: String, val userId: String, val chatId: String)

    /** A backend and chat account in the given language, its chat id told to the backend as the app's sign-up does. */
    private fun person(firstName: String, language: String): Person = runBlocking {
        val email = "${firstName.lowercase()}.${java.util.UUID.randomUUID().toString().take(8)}@example.org"
        val data = com.syvodor.cabo.data.entities.register_user.RegistrationData().apply {
            this.firstName = firstName; lastName = "Test"; emailAddress = email; password = "secret12"; confirmPassword = "secret12"
            screenName = firstName.lowercase() + java.util.UUID.randomUUID().toString().take(6)
            phoneNumber = "+1201555" + (1000..9999).random(); primaryLanguage = language; gender = "female"; isPhoneNumberVerified = "1"
        }
        AppHost.backend()
        AppHost.installProviders()
        val cabo = AppHost.component().getCaboRepository()
        val userId = (cabo.registerUser(data) as NetworkResponse.Success).body.data!!.user!!.userID!!
        AppHost.component().getChatRepository().registerUser(com.syvodor.cabo.data.entities.User(userID = userId, emailAddress = email,
            password = "secret12", firstName = firstName, lastName = "Test", primaryLanguage = language, screenName = data.screenName,
            phoneNumber = data.phoneNumber), "1")
        AppHost.settle(500)
        val chatId = ChatSDK.currentUser().entityID
        login(email)
        cabo.updateChatID(ChatIdUpdateGetRequest(userId, chatId))
        Person(email, userId, chatId)
    }

    private fun login(email: String) = runBlocking {
        val session = AppHost.component().getCaboRepository().performLogin(LoginApiRequest(emailAddress = email, password = "secret12", registerMode = "1"))
        AppHost.component().getSettingsRepository().caboToken = (session as NetworkResponse.Success).body.data!!.sessionToken!!
    }

    @Test
    fun explore() {
        val ann = person("Ann", "en")
        val ben = person("Ben", "fr")
        val other = ChatSDK.db().fetchUserWithEntityID(ann.chatId)
        println("BEN META " + ChatSDK.currentUser().metaMap + " ANN " + other?.metaMap)
        val chat = AppHost.component().getChatRepository()
        val thread = chat.getChatThread(other).blockingGet()
        chat.sendTextMessageToUser("Bonjour Ann", "[en] Bonjour Ann", other, thread, true)
        AppHost.settle(500)
        login(ann.email)
        runBlocking { AppHost.component().getCaboRepository().updateFriendList(FriendListUpdateGetRequest(ann.userId, listOf(FriendUpdateGetRequest(ben.userId)), "2")) }

        AppHost.startLoggedIn(ann.email)
        println("SCREEN " + AppHost.screen() + " " + AppHost.fragments())
        println("TEXTS " + AppHost.visibleTexts())
        AppHost.screenshot("chat-home")
    }
}
