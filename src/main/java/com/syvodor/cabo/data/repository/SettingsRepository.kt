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
        get() = preferenceStorage.isLoggedIn()
        set(value) = preferenceStorage.setLoggedIn(value)

    // The password is not persisted; the setter intentionally ignores its value.
    var userPW: String
        get() = preferenceStorage.getUserPW()
        set(_) {}

    var primaryLanguage: String
        get() = preferenceStorage.getPrimaryLanguage()
        set(value) = preferenceStorage.setPrimaryLanguage(value)

    var rememberMe: String
        get() = preferenceStorage.getRememberMe()
        set(value) = preferenceStorage.setRememberMe(value)

    var apiGrantToken: String
        get() = preferenceStorage.getApiGrantToken()
        set(value) = preferenceStorage.setApiGrantToken(value)

    var apiClientId: String
        get() = preferenceStorage.getApiClientId()
        set(value) = preferenceStorage.setApiClientId(value)

    var apiClientSecret: String
        get() = preferenceStorage.getApiClientSecret()
        set(value) = preferenceStorage.setApiClientSecret(value)

    var apiAccessToken: String
        get() = preferenceStorage.getApiAccessToken()
        set(value) = preferenceStorage.setApiAccessToken(value)

    var apiRefreshToken: String
        get() = preferenceStorage.getApiRefreshToken()
        set(value) = preferenceStorage.setApiRefreshToken(value)

    var tokenExpiryTime: Long
        get() = preferenceStorage.getTokenExpiryTime()
        set(value) = preferenceStorage.setTokenExpiryTime(value)

    var updateDialogLastShownOn: String
        get() = preferenceStorage.getUpdateDialogLastShownOn()
        set(value) = preferenceStorage.setUpdateDialogLastShownOn(value)

    var loggedInEmail: String
        get() = preferenceStorage.getLoggedInEmail()
        set(value) = preferenceStorage.setLoggedInEmail(value)

    var syvodorToken: String
        get() = preferenceStorage.getSyvodorToken()
        set(value) = preferenceStorage.setSyvodorToken(value)

    var caboToken: String
        get() = preferenceStorage.getCaboToken()
        set(value) = preferenceStorage.setCaboToken(value)

    /**
     * Both accessors are renamed for the JVM (getIsEmailLogin and setIsEmailLogin) instead of
     * isEmailLogin and setEmailLogin.
     */
    @get:JvmName("getIsEmailLogin")
    @set:JvmName("setIsEmailLogin")
    var isEmailLogin: Boolean
        get() = preferenceStorage.isEmailLogin()
        set(value) = preferenceStorage.setEmailLogin(value)

    @set:JvmName("setIsContactSynced")
    var isContactSynced: Boolean
        get() = preferenceStorage.isContactSynced()
        set(value) = preferenceStorage.setContactSynced(value)

    /**
     * Held in memory only, never persisted, so it starts as null in every new instance.
     */
    var caboFriendsFromCont: List<ContactSyncFriend>? = null

    @get:JvmName("getIsBiometricEnabled")
    @set:JvmName("setIsBiometricEnabled")
    var isBiometricEnabled: Boolean
        get() = preferenceStorage.isBiometricEnabled()
        set(value) = preferenceStorage.setBiometricEnabled(value)

    @get:JvmName("getIsBiometricDialogShownOnce")
    @set:JvmName("setIsBiometricDialogShownOnce")
    var isBiometricDialogShownOnce: Boolean
        get() = preferenceStorage.isBiometricDialogShownOnce()
        set(value) = preferenceStorage.setBiometricDialogShownOnce(value)

    /**
     * Backed by the storage's "language updated" flag despite the different property name.
     */
    @get:JvmName("getIsLanguageChanged")
    @set:JvmName("setIsLanguageChanged")
    var isLanguageChanged: Boolean
        get() = preferenceStorage.isLanguageUpdated()
        set(value) = preferenceStorage.setLanguageUpdated(value)

    fun getSourceAndTargetLanguages(): String = preferenceStorage.getSourceAndTargetLanguages()

    fun setSourceAndTargetLanguages(
        sourceLanguageCode: String,
        sourceLanguageName: String,
        targetLanguageCode: String,
        targetLanguageName: String
    ) {
        // Stored as one string with four fields joined by "||", for example
        // "en||English||fr||French". A name containing "||" would throw off any split by that
        // separator.
        preferenceStorage.setSourceAndTargetLanguages("$sourceLanguageCode||$sourceLanguageName||$targetLanguageCode||$targetLanguageName")
    }

    fun clearPreferences() = preferenceStorage.clearPrefs()

    /**
     * Clears only the contact-sync flag and the language pair. Login state, email and tokens stay;
     * use clearPreferences to wipe everything.
     */
    fun clearUserDataPref() {
        isContactSynced = false
        // An empty string is the stored value meaning no language pair is saved.
        preferenceStorage.setSourceAndTargetLanguages("")
    }
}
