/*
 * Runs the app's Cabo, settings, token and translation repositories, taken from the Hilt-generated
 * application component, against the backend returned by AppHost.backend(). Each test registers
 * fresh users through register(), then logs in through login() and checks what comes back. Calls
 * that need a session depend on call order: register, log in, store the session token as
 * caboToken, then call. The translation test also changes the token lifetimes on the backend's
 * shared store, and it restores them in a finally block so later tests see the usual values.
 */
package com.syvodor.cabo.data

import com.syvodor.cabo.AppHost
import com.syvodor.cabo.DaggerMainApplication_HiltComponents_ApplicationC
import com.syvodor.cabo.MainApplication
import com.syvodor.cabo.data.entities.login.LoginApiRequest
import com.syvodor.cabo.data.entities.register_user.RegistrationData
import com.syvodor.cabo.data.model.FriendListFetchGetRequest
import com.syvodor.cabo.data.model.FriendListUpdateGetRequest
import com.syvodor.cabo.data.model.FriendUpdateGetRequest
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.home.translation.TranslationViewState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** The app's own repositories, as its Dagger component builds them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {
    /**
     * Read again in every setUp, so each test uses repositories wired the way the app's own
     * component wires them.
     */
    private lateinit var component: DaggerMainApplication_HiltComponents_ApplicationC

    @Before
    fun setUp() {
        AppHost.backend()
        AppHost.installProviders()
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<MainApplication>()
        // The cast to the generated Dagger class exposes getCaboRepository, getSettingsRepository
        // and the static getTranslationRepository used below.
        component = app.generatedComponent() as DaggerMainApplication_HiltComponents_ApplicationC
    }

    /**
     * Returns the new user's email and backend id. The cast to NetworkResponse.Success fails the
     * test if registration is refused, and the !! calls fail it if the body has no data or user.
     */
    private fun register(first: String): Pair<String, String> = runBlocking {
        val email = "$first.${UUID.randomUUID().toString().take(8)}@example.org"
        val data = RegistrationData().apply {
            firstName = first; lastName = "Test"; emailAddress = email; password = "secret12"; confirmPassword = "secret12"
            // The screen name gets six random characters, and the phone gets a suffix from 1000 to
            // 9999, giving numbers such as +12015554821.
            screenName = first.lowercase() + UUID.randomUUID().toString().take(6); phoneNumber = "+1201555" + (1000..9999).random()
            primaryLanguage = "en-US"; gender = "female"
        }
        val registered = component.getCaboRepository().registerUser(data)
        val userId = (registered as NetworkResponse.Success).body.data!!.user!!.userID
        email to userId
    }

    /**
     * Every login here sends registerMode "1". The result is returned uncast, so each caller casts
     * it to the NetworkResponse case it expects.
     */
    private fun login(email: String, password: String) = runBlocking {
        component.getCaboRepository().performLogin(LoginApiRequest(emailAddress = email, password = password, registerMode = "1"))
    }

    @Test
    fun aRegisteredUserLogsIn() {
        val (email, userId) = register("Ann")
        val login = login(email, "secret12") as NetworkResponse.Success
        assertEquals(userId, login.body.data?.user?.userID)
        // Only non-emptiness is checked, because the token's value is chosen by the backend.
        assertTrue(login.body.data?.sessionToken!!.isNotEmpty())
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val (email, _) = register("Bob")
        // A wrong password still arrives as NetworkResponse.Success. The refusal is carried in the
        // body as code 9, with no session token.
        val login = login(email, "wrong-password") as NetworkResponse.Success
        assertEquals(9, login.body.code)
        assertEquals(null, login.body.data?.sessionToken)
    }

    @Test
    fun theFriendListHasTheFriendAdded() = runBlocking {
        val (email, userId) = register("Cleo")
        val (_, friendId) = register("Dan")
        // CaboRemoteDataSource sends caboToken as its bearer header, as DataLayerTest checks, so
        // the token must be stored before the friend-list calls.
        component.getSettingsRepository().caboToken = (login(email, "secret12") as NetworkResponse.Success).body.data!!.sessionToken!!
        val cabo = component.getCaboRepository()
        val added = cabo.updateFriendList(FriendListUpdateGetRequest(userId, listOf(FriendUpdateGetRequest(friendId)), "2"))
        assertEquals(Resource.Status.SUCCESS, added.status)
        val friends = cabo.fetchFriendList(FriendListFetchGetRequest(userId))
        // Registration returns the user id as a String, while friends carry a Long userID, so the
        // id is converted before the lists are compared.
        assertEquals(listOf(friendId.toLong()), friends.data!!.data.friends!!.map { it.userID })
    }

    @Test
    fun aSentenceIsTranslatedIntoTwoLanguagesAndAnExpiredTokenIsRefreshed() = runBlocking {
        val (email, userId) = register("Eve")
        // The saved user, the logged-in email and the client details are all put in place before
        // the translation repository is taken from the component.
        component.getCaboRepository().saveUserDetails(com.syvodor.cabo.data.entities.User(userID = userId, emailAddress = email, primaryLanguage = "en-US"))
        component.getSettingsRepository().loggedInEmail = email
        component.getSyvodorTokenRepository().createAndInsertClientDetailsIfNecessary()
        MainApplication.urlKey = com.syvodor.cabo.BuildConfig.BACKEND_URL
        val translation = DaggerMainApplication_HiltComponents_ApplicationC.getTranslationRepository(component)
        val store = AppHost.backend().store()
        // The first translation runs with lifetimes 600, 2 and 3600. The finally block puts back
        // 600, 3600 and 30 * 24 * 3600 = 2592000, even if the cast below throws.
        store.setTokenLifetimes(600, 2, 3600)
        val first = try {
            translation.doTranslation("Good morning", listOf("fr", "de"), false) as TranslationViewState.TranslationSuccess
        } finally {
            store.setTokenLifetimes(600, 3600, 30 * 24 * 3600)
        }
        assertEquals(listOf("fr", "de"), first.translations.map { it.targetLanguageCode })
        val settings = component.getSettingsRepository()
        // The access token held after the first call is kept, so the test can show that the second
        // call replaced it.
        val expired = settings.apiAccessToken
        // Waiting 2100 ms lets the short middle lifetime of 2 pass, if that value is in seconds.
        // The second translation must then still succeed, with a different access token.
        Thread.sleep(2100)
        val again = translation.doTranslation("Good night", listOf("fr"), false)
        assertTrue(again is TranslationViewState.TranslationSuccess)
        assertNotEquals(expired, settings.apiAccessToken)
    }
}
