/*
 * Sets up app-wide state when the process starts, with Hilt injection enabled. onCreate forces
 * light mode, then configures and activates ChatSDK with encryption, Firebase, push and upload
 * modules. Next it restores the saved interface language through Lingver and starts AppsFlyer.
 */
package com.syvodor.cabo

import androidx.appcompat.app.AppCompatDelegate

import com.appsflyer.AppsFlyerLib
import com.syvodor.cabo.chatsdkcustom.CustomFirebaseNetworkAdapter
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.utils.SharedPreferenceStorage
import com.yariksoffice.lingver.Lingver
import com.yariksoffice.lingver.store.PreferenceLocaleStore

import dagger.hilt.android.HiltAndroidApp

import java.util.Locale

import sdk.chat.core.session.ChatSDK
import sdk.chat.encryption.firebase.FirebaseEncryptionModule
import sdk.chat.firebase.adapter.module.FirebaseModule
import sdk.chat.firebase.push.FirebasePushModule
import sdk.chat.firebase.upload.FirebaseUploadModule
import sdk.chat.ui.BaseInterfaceAdapter

@HiltAndroidApp
class MainApplication : Hilt_MainApplication() {
    companion object {
        @JvmField
        var urlKey: String = ""
        @JvmField
        var shareText: String = ""
    }

    override fun onCreate() {
        super.onCreate()

        // The app always runs in light mode. The mode is set only when it differs from the current
        // default.
        if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // Builder settings, modules and the interface adapter must all be added before
        // activate(this), which comes last. Data goes under the pre_1 Firebase root path through
        // CustomFirebaseNetworkAdapter.
        ChatSDK.builder()
            .setShowLocalNotifications(false)
            .setPublicChatAutoSubscriptionEnabled(true)
            .setDisablePushHandlingWhenOnline(true)
            .setAllowUserToRejoinGroup(true)
            .build()

        // Add the encryption module
            .addModule(FirebaseEncryptionModule.shared())

            // Add the Firebase module
            .addModule(
                FirebaseModule.builder()

                    .setNetworkAdapter(CustomFirebaseNetworkAdapter::class.java)
                    .setFirebaseRootPath("pre_1")

                    .setDisablePublicThreads(false)

                    // Enable development mode
                    .setDevelopmentModeEnabled(true)

                    .build()
            )

            // Add the push notification module
            .addModule(FirebasePushModule.shared())

            // Use the Firebase file storage as the uploader
            .addModule(FirebaseUploadModule.shared())

            // Set the interface adapter
            .setInterfaceAdapter(BaseInterfaceAdapter::class.java)

            .build()

            // Activate the ChatSDK
            .activate(this)

        // Saved settings are read from shared preferences through the repository.
        val localStore = SharedPreferenceStorage(this)

        val repository = SettingsRepository(localStore)

        // Lingver must be initialised before setLocale below. The store falls back to the device
        // locale when nothing is saved.
        Lingver.init(this, PreferenceLocaleStore(this, Locale.getDefault()))

        // An empty primaryLanguage means no saved choice, and the locale stays as the store
        // provides it. For example, "fr" becomes Locale("fr").
        if (repository.primaryLanguage.isNotEmpty()) {
                Lingver.getInstance()
                    .setLocale(this, Locale(repository.primaryLanguage))
        }

        // init must come before start. With a null conversion listener, no attribution callbacks
        // are received here.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this);
    }

}
