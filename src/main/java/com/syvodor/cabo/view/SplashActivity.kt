/*
 * Launch screen that logs a launch event, keeps any shared plain text, and resolves a Firebase
 * dynamic link from the intent before moving to the home activity. Each dynamic-link outcome
 * (link, no link or failure) ends in goToHome. goToHome waits for the chat SDK to activate and
 * then reauthenticates. Reauthentication either continues at once or subscribes to the SDK's
 * authenticate call. That subscription is held in dm and disposed in onDestroy. startNextActivity
 * then posts a one-second delayed runnable that opens MainActivity.
 */
package com.syvodor.cabo.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvodor.cabo.MainApplication
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.ShareLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.melvora.common.utils.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.DisposableMap
import sdk.guru.common.RX

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    val dm = DisposableMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val intent=intent
        val action = intent?.action
        val type = intent?.type


        // Only a plain-text ACTION_SEND share is kept. Its text is shown as a toast and stored on
        // MainApplication.shareText.
        if (Intent.ACTION_SEND == action && "text/plain" == type) {
            val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
            if (sharedText != null) {
                ToastUtils.showToast(this@SplashActivity, sharedText)
                MainApplication.shareText = sharedText
            }
        }

        FBAnalyticsHelper.logEvent(this, "app_launch")

        val dynamicLinkData = intent
        if (dynamicLinkData != null) {
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(dynamicLinkData)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    if (pendingDynamicLinkData != null) {
                        val deepLink: String? =
                            pendingDynamicLinkData.link?.let {
                                Uri.parse(it.toString()).toString()
                            }
                        // A null link becomes an empty string, so APP_SHARE_LINK is overwritten
                        // even when no link is present.
                        ShareLink.APP_SHARE_LINK = deepLink ?: ""
                        goToHome()
                    } else {
                        goToHome()
                    }
                }
                .addOnFailureListener(this) { e ->
                    goToHome()
                    e.printStackTrace()
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes any pending authenticate subscription, so its callbacks cannot start an
        // activity after this one is destroyed.
        dm.dispose()
    }

    /**
     * Handles an intent delivered to the existing instance with the same dynamic-link steps as
     * onCreate, but without the share or analytics handling.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val dynamicLinkData = intent
        if (dynamicLinkData != null) {
            FirebaseDynamicLinks.getInstance()
                .getDynamicLink(dynamicLinkData)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    if (pendingDynamicLinkData != null) {

                        val deepLink: String? =
                            pendingDynamicLinkData.link?.let {
                                Uri.parse(it.toString()).toString()
                            }

                        ShareLink.APP_SHARE_LINK = deepLink ?: ""
                        goToHome()
                    } else {
                        // No deep link received, proceed to the home screen
                        goToHome()
                    }
                }
                .addOnFailureListener(this) { e ->
                    // Failed to retrieve the dynamic link, proceed to the home screen
                    goToHome()
                    e.printStackTrace()
                }
        }
    }

    fun goToHome() {
        if (ChatSDK.shared().isActive) {
            reAuthenticateCommon()
        } else {
            // If the SDK is not active yet, reauthentication is deferred to its activation
            // listener.
            ChatSDK.shared().addOnActivateListener {
                reAuthenticateCommon()
            }
        }
    }

    fun reAuthenticateCommon() {
        val isCredentialsAvailable = ChatSDK.auth().cachedCredentialsAvailable()
        if (isCredentialsAvailable) {
            ChatSDK.auth()?.let {
                // A session that is already authenticated goes straight on; otherwise the cached
                // credentials are used to authenticate.
                if (it.isAuthenticatedThisSession) {
                    startNextActivity()
                } else if (it.cachedCredentialsAvailable()) {
                    // The subscription is added to dm so that onDestroy can dispose it if the
                    // activity goes away first.
                    dm.add(it.authenticate()
                        .observeOn(RX.main())
                        .subscribe({
                            startNextActivity()
                        }, {
                            // An authentication error still moves on to the next screen, the same
                            // as success.
                            startNextActivity()
                        }))
                }
            }
        } else {
            // With no cached credentials there is nothing to authenticate, so it continues
            // directly.
            startNextActivity()
        }
    }

    fun startNextActivity() {
        // After a 1000 ms delay on the main looper, SplashStartRunnable with classId 0 launches
        // MainActivity.
        Handler(Looper.getMainLooper()).postDelayed(SplashStartRunnable(this, 0), 1000)
    }


}
