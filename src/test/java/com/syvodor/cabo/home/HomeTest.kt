package com.syvodor.cabo.home

import com.syvodor.cabo.AppHost
import com.syvodor.cabo.R
import com.syvodor.cabo.view.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.chat.core.session.ChatSDK

/** H1-H5: the home screen after login, its tabs, the chats pages. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private fun tabShowing() = AppHost.fragments().first { it.parentFragment is HomeFragment }

    @Test
    fun afterLoginHomeShowsFiveTabsAndEachOpensItsScreen() {
        AppHost.startLoggedIn(AppHost.registerAccount("Hana"))
        assertTrue(AppHost.screen().toString(), AppHost.fragments().any { it is HomeFragment })
        assertEquals("ChatListFragment", tabShowing().javaClass.simpleName)

        val tabs = listOf("Scan" to "ScanFragment", "Translation" to "TranslationFragment",
            "Contacts" to "FriendListFragment", "Settings" to "SettingsFragment", "Chats" to "ChatListFragment")
        for ((title, screen) in tabs) {
            AppHost.tapText(title)
            assertEquals(title, screen, tabShowing().javaClass.simpleName)
        }
    }

    @Test
    fun afterLoginTheChatIdDeviceTokenAndLanguageReachTheServer() {
        val email = AppHost.registerAccount("Ivo")
        // first start: the person picks French, then logs in with an account kept in English
        AppHost.launch()
        AppHost.tapText("French")
        AppHost.tap(R.id.btnNext, 3000)
        AppHost.type(R.id.emailET, email)
        AppHost.type(R.id.passwordET, "secret12")
        AppHost.tap(R.id.btnLogin, 6000)
        AppHost.settle(3000)

        val me = runBlocking { AppHost.component().getCaboRepository().getLoggedInUser() }!!
        val onServer = AppHost.backend().store().user(me.userID)!!
        assertEquals(ChatSDK.currentUser().entityID, onServer["chatID"])
        assertTrue(onServer.toString(), !onServer["deviceToken"].isNullOrEmpty())
        assertTrue(onServer.toString(), onServer["primaryLanguage"]!!.startsWith("fr"))
        assertEquals(onServer["chatID"], me.chatID)
        assertEquals(onServer["deviceToken"], me.deviceToken)
        assertTrue(me.primaryLanguage!!.startsWith("fr"))
    }
}
