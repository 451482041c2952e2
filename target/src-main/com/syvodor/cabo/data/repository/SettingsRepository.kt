package com.syvodor.cabo.data.repository

import com.syvodor.cabo.data.entities.friend_list.ContactSyncFriend
import com.syvodor.cabo.utils.PreferenceStorage
import javax.inject.Inject

/**
 * Each property reads or writes PreferenceStorage on every access, so nothing is cached here apart
 * from caboFriendsFromCont.
 */
class SettingsRepository @Inject constructor(private val preferenceStorage: PreferenceStorage) {
    /**
     * The JVM setter is named setIsLoggedIn rather than Kotlin's default setLoggedIn, so Java
     * callers depend on this name.
     */
    @set:JvmName("setIsLoggedIn")
    var isLoggedIn: Boolean
        get() = preferenceStorage.isLoggedIn
        set(value) { preferenceStorage.isLoggedIn = value }

    // The password is not persisted; the setter intentionally ignores its value.
    var userPW: String
        get() = preferenceStorage.userPW
        set(_) {}

    var primaryLanguage: String
        get() = preferenceStorage.primaryLanguage
        set(value) { preferenceStorage.primaryLanguage = value }

    var rememberMe: String
        get() = preferenceStorage.rememberMe
        set(value) { preferenceStorage.rememberMe = value }

    var apiGrantToken: String
        get() = preferenceStorage.apiGrantToken
        set(value) { preferenceStorage.apiGrantToken = value }

    var apiClientId: String
        get() = preferenceStorage.apiClientId
        set(value) { preferenceStorage.apiClientId = value }

    var apiClientSecret: String
        get() = preferenceStorage.apiClientSecret
        set(value) { preferenceStorage.apiClientSecret = value }

    var apiAccessToken: String
        get() = preferenceStorage.apiAccessToken
        set(value) { preferenceStorage.apiAccessToken = value }

    var apiRefreshToken: String
        get() = preferenceStorage.apiRefreshToken
        set(value) { preferenceStorage.apiRefreshToken = value }

    var tokenExpiryTime: Long
        get() = preferenceStorage.tokenExpiryTime
        set(value) { preferenceStorage.tokenExpiryTime = value }

    var updateDialogLastShownOn: String
        get() = preferenceStorage.updateDialogLastShownOn
        set(value) { preferenceStorage.updateDialogLastShownOn = value }

    var loggedInEmail: String
        get() = preferenceStorage.loggedInEmail
        set(value) { preferenceStorage.loggedInEmail = value }

    var syvodorToken: String
        get() = preferenceStorage.syvodorToken
        set(value) { preferenceStorage.syvodorToken = value }

    var caboToken: String
        get() = preferenceStorage.caboToken
        set(value) { preferenceStorage.caboToken = value }

    /**
     * Both accessors are renamed for the JVM (getIsEmailLogin and setIsEmailLogin) instead of
     * isEmailLogin and setEmailLogin.
     */
    @get:JvmName("getIsEmailLogin")
    @set:JvmName("setIsEmailLogin")
    var isEmailLogin: Boolean
        get() = preferenceStorage.isEmailLogin
        set(value) { preferenceStorage.isEmailLogin = value }

    @set:JvmName("setIsContactSynced")
    var isContactSynced: Boolean
        get() = preferenceStorage.isContactSynced
        set(value) { preferenceStorage.isContactSynced = value }

    /**
     * Held in memory only, never persisted, so it starts as null in every new instance.
     */
    var caboFriendsFromCont: List<ContactSyncFriend>? = null

    @get:JvmName("getIsBiometricEnabled")
    @set:JvmName("setIsBiometricEnabled")
    var isBiometricEnabled: Boolean
        get() = preferenceStorage.isBiometricEnabled
        set(value) { preferenceStorage.isBiometricEnabled = value }

    @get:JvmName("getIsBiometricDialogShownOnce")
    @set:JvmName("setIsBiometricDialogShownOnce")
    var isBiometricDialogShownOnce: Boolean
        get() = preferenceStorage.isBiometricDialogShownOnce
        set(value) { preferenceStorage.isBiometricDialogShownOnce = value }

    /**
     * Backed by the storage's "language updated" flag despite the different property name.
     */
    @get:JvmName("getIsLanguageChanged")
    @set:JvmName("setIsLanguageChanged")
    var isLanguageChanged: Boolean
        get() = preferenceStorage.isLanguageUpdated
        set(value) { preferenceStorage.isLanguageUpdated = value }

    fun getSourceAndTargetLanguages(): String = preferenceStorage.sourceAndTargetLanguages

    fun setSourceAndTargetLanguages(
        sourceLanguageCode: String,
        sourceLanguageName: String,
        targetLanguageCode: String,
        targetLanguageName: String
    ) {
        // Stored as one string with four fields joined by "||", for example
        // "en||English||fr||French". A name containing "||" would throw off any split by that
        // separator.
        preferenceStorage.sourceAndTargetLanguages = "$sourceLanguageCode||$sourceLanguageName||$targetLanguageCode||$targetLanguageName"
    }

    fun clearPreferences() = preferenceStorage.clearPrefs()

    /**
     * Clears only the contact-sync flag and the language pair. Login state, email and tokens stay;
     * use clearPreferences to wipe everything.
     */
    fun clearUserDataPref() {
        isContactSynced = false
        // An empty string is the stored value meaning no language pair is saved.
        preferenceStorage.sourceAndTargetLanguages = ""
    }
}
