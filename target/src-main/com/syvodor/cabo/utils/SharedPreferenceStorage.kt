package com.syvodor.cabo.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPreferenceStorage @Inject constructor(private val context: Context) :
    PreferenceStorage {

    /**
     * Lazy, so the file is opened on first property access and not when this singleton is
     * constructed.
     */
    private val prefsLazy: Lazy<SharedPreferences> = lazy {
        context.applicationContext.getSharedPreferences(
            PREFS, Context.MODE_PRIVATE
        )
    }

    /**
     * Built on first access to userPW, so the master key and the encrypted file are created only
     * when the password is first read or written.
     */
    private val encryptedPrefLazy: Lazy<EncryptedSharedPreferences> = lazy {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // create() is declared to return SharedPreferences; the cast narrows it to the type this
        // delegate is declared with.
        val pref = EncryptedSharedPreferences.create(
            context.applicationContext,
            "encrypted_preferences",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences

        return@lazy pref
    }

    /**
     * Key strings are what is stored on disk; renaming one makes earlier saved values unreadable
     * under the new key. Some keys lack the prefs_ prefix and must stay as written.
     */
    private var isLoggedInPref by BooleanPreference(prefsLazy, "prefs_is_logged_in")
    /**
     * An unset token reads as "0", not as an empty string.
     */
    private var caboTokenPref by StringPreference(prefsLazy, "prefs_cabo_token", "0")
    private var syvodorTokenPref by StringPreference(prefsLazy, "prefs_syvodor_token", "0")

    private var primaryLanguagePref by StringPreference(prefsLazy, "prefs_primary_language", "")

    private var apiClientIdPref by StringPreference(prefsLazy, "prefs_api_client_id", "")
    private var apiClientSecretPref by StringPreference(prefsLazy, "prefs_api_client_secret", "")
    private var apiGrantTokenPref by StringPreference(prefsLazy, "prefs_api_grant_token", "")
    private var apiAccessTokenPref by StringPreference(prefsLazy, "prefs_api_access_token", "")
    private var apiRefreshTokenPref by StringPreference(prefsLazy, "prefs_api_refresh_token", "")
    /**
     * Unlike the others, this delegate is given no key here; its key and default are set inside
     * LongPreference.
     */
    private var tokenExpiryTimePref by LongPreference(prefsLazy)
    private var isContactSyncedPref by BooleanPreference(prefsLazy, "prefs_is_contact_synced")
    private var loggedInEmailPref by StringPreference(prefsLazy, "prefs_logged_email", "")
    /**
     * Kept as a String, so an unset value reads as the text "false", not a Boolean.
     */
    private var rememberMePref by StringPreference(prefsLazy, "is_remember_me", "false")
    private var sourceAndTargetLanguagesPref by StringPreference(
        prefsLazy,
        "sourceAndTargetLanguages", ""
    )
    private var isLanguageUpdatedPref by BooleanPreference(prefsLazy, "isLanguageUpdated")
    private var updateDialogLastShownOnPref by StringPreference(prefsLazy, "update_dialog_last_shown", "")

    private var isBiometricEnabledPref by BooleanPreference(prefsLazy, "is_biometric_enabled")
    private var isBiometricDialogShownOncePref by BooleanPreference(prefsLazy, "is_biometric_dialog_shown")

    private var isEmailLoginPref by BooleanPreference(prefsLazy, "is_email_login")
    // The password is kept in the encrypted preference file only
    private var userPWPref by StringPreference(encryptedPrefLazy, "user_pw", "")

    /**
     * Only the plain file named PREFS is emptied; the encrypted file is left as it is, so userPW
     * keeps its value after this call.
     */
    override fun clearPrefs() {
        with (context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)) {
            this.edit().clear().apply()
        }
    }

    override var isLoggedIn: Boolean
        get() = isLoggedInPref
        set(value) {
            isLoggedInPref = value
        }

    override var caboToken: String
        get() = caboTokenPref
        set(value) {
            caboTokenPref = value
        }

    override var syvodorToken: String
        get() = syvodorTokenPref
        set(value) {
            syvodorTokenPref = value
        }

    override var primaryLanguage: String
        get() = primaryLanguagePref
        set(value) {
            primaryLanguagePref = value
        }

    override var apiClientId: String
        get() = apiClientIdPref
        set(value) {
            apiClientIdPref = value
        }
    override var apiClientSecret: String
        get() = apiClientSecretPref
        set(value) {
            apiClientSecretPref = value
        }
    override var apiGrantToken: String
        get() = apiGrantTokenPref
        set(value) {
            apiGrantTokenPref = value
        }
    override var apiAccessToken: String
        get() = apiAccessTokenPref
        set(value) {
            apiAccessTokenPref = value
        }
    override var apiRefreshToken: String
        get() = apiRefreshTokenPref
        set(value) {
            apiRefreshTokenPref = value
        }
    override var tokenExpiryTime: Long
        get() = tokenExpiryTimePref
        set(value) {
            tokenExpiryTimePref = value
        }
    override var isContactSynced: Boolean
        get() = isContactSyncedPref
        set(value) {
            isContactSyncedPref = value
        }

    override var loggedInEmail: String
        get() = loggedInEmailPref
        set(value) {
            loggedInEmailPref = value
        }

    override var rememberMe: String
        get() = rememberMePref
        set(value) {
            rememberMePref = value
        }

    override var sourceAndTargetLanguages: String
        get() = sourceAndTargetLanguagesPref
        set(value) {
            sourceAndTargetLanguagesPref = value
        }

    override var isLanguageUpdated: Boolean
        get() = isLanguageUpdatedPref
        set(value) {
            isLanguageUpdatedPref = value
        }

    override var updateDialogLastShownOn: String
        get() = updateDialogLastShownOnPref
        set(value) {
            updateDialogLastShownOnPref = value
        }

    override var isBiometricEnabled: Boolean
        get() = isBiometricEnabledPref
        set(value) {
            isBiometricEnabledPref = value
        }

    override var isBiometricDialogShownOnce: Boolean
        get() = isBiometricDialogShownOncePref
        set(value) {
            isBiometricDialogShownOncePref = value
        }

    override var isEmailLogin: Boolean
        get() = isEmailLoginPref
        set(value) {
            isEmailLoginPref = value
        }
    override var userPW: String
        get() = userPWPref
        set(value) {
            userPWPref = value
        }

    companion object {
        private const val PREFS = "cabo_shared_preference"
    }
}
