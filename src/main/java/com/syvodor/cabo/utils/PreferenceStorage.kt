/*
 * Contract for the app's persisted settings: login state, the two service tokens, API client
 * credentials and tokens with an expiry time, language choices, and contact-sync and biometric
 * flags. StringPreference is typed to this interface, so its delegates back the String properties
 * of an implementation.
 */
package com.syvodor.cabo.utils

/** The app's stored settings; SharedPreferenceStorage keeps them in SharedPreferences. */
interface PreferenceStorage {
    var isLoggedIn: Boolean
    var caboToken: String
    var syvodorToken: String
    var primaryLanguage: String
    var apiClientId: String
    var apiClientSecret: String
    var apiGrantToken: String
    var apiAccessToken: String
    var apiRefreshToken: String
    var tokenExpiryTime: Long
    var isContactSynced: Boolean
    var loggedInEmail: String
    var rememberMe: String
    var sourceAndTargetLanguages: String
    var isLanguageUpdated: Boolean
    var updateDialogLastShownOn: String
    var isBiometricEnabled: Boolean
    var isBiometricDialogShownOnce: Boolean
    var isEmailLogin: Boolean
    var userPW: String
    fun clearPrefs()
}
