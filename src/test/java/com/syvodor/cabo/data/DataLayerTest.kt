package com.syvodor.cabo.data

import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.login.LoginApiRequest
import com.syvodor.cabo.data.local.AppDatabase
import com.syvodor.cabo.data.model.FriendListFetchGetRequest
import com.syvodor.cabo.data.remote.CaboRemoteDataSource
import com.syvodor.cabo.data.remote.CaboService
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.data.remote.network.token.RetrofitObjHolder
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.di.AppModule_ProvideRetrofitFactory
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.SharedPreferenceStorage
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var server: MockWebServer

    @Before
    fun startServer() {
        server = MockWebServer()
        // Port 0 lets the system pick any free port. The interceptor below reads the chosen port
        // back from server.port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun userAndFriendsRoundTripOnTheSchemaOfAppDatabaseImpl() = runBlocking {
        // getDatabase returns the app's database, so both tables are cleared first and only this
        // test's rows remain.
        val db = AppDatabase.getDatabase(context)
        db.userDao().clearData()
        db.friendDao().clearData()
        db.userDao().insertUserDetails(User(userID = "7", emailAddress = "ann@example.org", primaryLanguage = "en-US"))
        // updateChatID is given only the chat id. Its effect is checked on the single user
        // inserted above.
        db.userDao().updateChatID("chat-7")
        // Bo has CONTACT_STATE_CABOED and Cy has relation 1. getAllCaboFriends is expected to
        // return only bo8.
        db.friendDao().insertAll(listOf(
            Friend(userID = 8, firstName = "Bo", relation = Friend.CONTACT_STATE_CABOED, screenName = "bo8"),
            Friend(userID = 9, firstName = "Cy", relation = 1)
        ))

        val user = db.userDao().getLoggedInUser()
        assertEquals("ann@example.org", user.emailAddress)
        assertEquals("chat-7", user.chatID)
        val friends = db.friendDao().getAllCaboFriends()!!
        assertEquals(listOf("bo8"), friends.map { it.screenName })
    }

    @Test
    fun loginGoesThroughCaboRemoteDataSourceAndAnErrorAnswerIsAnApiError() = runBlocking {
        // the app's address (BuildConfig) is kept; this client only sends its calls to the test's server
        val toTestServer = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().port(server.port).build()).build())
        }.build()
        // A Moshi with no added adapters and a new RetrofitObjHolder go into the same provider the
        // app's module uses.
        val retrofit = AppModule_ProvideRetrofitFactory.provideRetrofit(toTestServer, Moshi.Builder().build(), RetrofitObjHolder())
        val settings = SettingsRepository(SharedPreferenceStorage(context))
        // This token is what the data source must send as the Authorization header, checked as
        // Bearer s3cret at the end.
        settings.caboToken = "s3cret"
        val dataSource = CaboRemoteDataSource(retrofit.create(CaboService::class.java), settings)

        // A 200 answer whose Data holds a session token and a user with id 7.
        server.enqueue(MockResponse().setBody(
            """{"Message":"ok","Code":200,"Data":{"sessionToken":"tok","User":{"userID":"7","emailAddress":"ann@example.org"}}}"""))
        val login = dataSource.performLogin(LoginApiRequest(emailAddress = "ann@example.org", password = "pw", registerMode = "1"))
        assertEquals("7", (login as NetworkResponse.Success).body.data?.user?.userID)
        val sent = server.takeRequest()
        // The login goes to LoginUserByEmail with its code query parameter, and the body carries
        // the password under the Password key.
        assertEquals("/api/LoginUserByEmail?code=FUNCTION_KEY_PLACEHOLDER", sent.path)
        assertTrue(sent.body.readUtf8().contains("\"Password\":\"pw\""))

        // A 400 answer becomes NetworkResponse.ApiError, with code 9 parsed from its body.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"code":9,"message":"wrong password"}"""))
        val refused = dataSource.performLogin(LoginApiRequest(emailAddress = "ann@example.org", password = "bad"))
        assertEquals(9, (refused as NetworkResponse.ApiError).body.code)
        // The refused request is taken off the server so that the next takeRequest returns the
        // friend-list call.
        server.takeRequest()

        // A 500 answer with no body. fetchFriendList returns a Resource rather than a
        // NetworkResponse, and its status is ERROR.
        server.enqueue(MockResponse().setResponseCode(500))
        val friends = dataSource.fetchFriendList(FriendListFetchGetRequest("7"))
        assertEquals(Resource.Status.ERROR, friends.status)
        assertEquals("Bearer s3cret", server.takeRequest().getHeader("Authorization"))
    }
}
