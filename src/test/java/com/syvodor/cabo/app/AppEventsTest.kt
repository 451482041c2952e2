package com.syvodor.cabo.app

import android.content.Intent
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syvodor.cabo.AppHost
import com.syvodor.cabo.BuildConfig
import com.syvodor.cabo.MainApplication
import com.syvodor.cabo.R
import com.syvodor.cabo.view.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** S3, S10, S11: remote-config update check, text shared into the app, unknown errors reported. */
@RunWith(RobolectricTestRunner::class)
class AppEventsTest {
    @After
    fun resetConfig() = FirebaseRemoteConfig.resetPublished()

    private fun dialogTexts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
        return if (dialog.isShowing) AppHost.visibleTexts(dialog.window!!.decorView) else emptyList()
    }

    @Test
    fun aNewerForcedVersionShowsTheForcedUpdateDialogAndSetsTheTranslationBase() {
        FirebaseRemoteConfig.publish("app_update", """{"cabo_key":"${BuildConfig.BACKEND_URL}","minimum_supported_version":5,
            "latest_app_version_code":5,"latest_app_version_name":"5.0","force_update_title":"Please update",
            "force_update_message":"This version is too old."}""")
        AppHost.launch()

        assertEquals(BuildConfig.BACKEND_URL, MainApplication.urlKey)
        val texts = dialogTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Please update", "This version is too old.", "v.5.0")))
    }

    @Test
    fun theSameVersionShowsNoUpdateDialog() {
        FirebaseRemoteConfig.publish("app_update", """{"cabo_key":"${BuildConfig.BACKEND_URL}","minimum_supported_version":1,
            "latest_app_version_code":1,"latest_app_version_name":"1.0"}""")
        AppHost.launch()
        assertTrue(dialogTexts().isEmpty())
    }

    @Test
    fun textSharedIntoTheAppIsKeptForTheNextMessage() {
        val share = Intent(Intent.ACTION_SEND).setClassName(BuildConfig.APPLICATION_ID, SplashActivity::class.java.name)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this")
        AppHost.launch(share)
        assertEquals("Look at this", MainApplication.shareText)
    }

    @Test
    fun anUnknownErrorOfAScreenIsShownAndReachesTheLogEndpoint() {
        AppHost.launch()
        AppHost.tapText("English")
        AppHost.tap(R.id.btnNext, 3000)
        val login = AppHost.screen() as com.syvodor.cabo.view.login.LoginFragmentV2
        login.viewModel.onUnknownError(com.syvodor.cabo.view.base.BaseViewModel.UnknownErrorCabo("token parse failed", "77", email = "ann@example.org"))
        AppHost.settle(4000)

        assertTrue(dialogTexts().isNotEmpty())
        val logs = AppHost.backend().store().errorLogs().map { it.toString() }
        assertTrue(logs.toString(), logs.any { it.contains("ErrorCode: 77 Message token parse failed") })
    }
}
