package com.syvodor.cabo.data.remote.network.token

import android.annotation.SuppressLint
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject

/**
 * Creates the client id and secret once and keeps them in settings for later token requests.
 */
class SyvodorTokenRepository @Inject constructor(private val settingsRepository: SettingsRepository) {

    private fun createAndInsertClientId(): String {
        val clientId = Utils.getRandomNumberString()
        val longClientId = "CB${Utils.getRandomNumberString()}"
        val timestamp = getFormattedDate()
        // Produces "DON-<random>-DON-CB<random>-<MMddyy of today>".
        val combinedClientId = "DON-$clientId-DON-$longClientId-$timestamp"
        settingsRepository.apiClientId = combinedClientId
        return combinedClientId
    }

    private fun createAndInsertClientSecret(): String {
        // Dashes are removed so the substring takes 8 hex characters.
        val clientSecret = UUID.randomUUID().toString().replace("-", "")
        val longClientSecretFront = clientSecret.substring(0,8)
        val longClientSecretBack = UUID.randomUUID().toString().replace("-", "").substring(0,5)
        val combinedClientSecret = "${longClientSecretFront}-YOUR_CLIENT_SECRET_INFIX-${longClientSecretBack}"
        settingsRepository.apiClientSecret = combinedClientSecret
        return combinedClientSecret
    }

    @SuppressLint("SimpleDateFormat")
    private fun getFormattedDate(): String {
        return SimpleDateFormat("MMddyy").format(Calendar.getInstance().time)
    }

    /**
     * Each value is created only while its stored value is empty, so existing credentials are
     * never replaced.
     */
    fun createAndInsertClientDetailsIfNecessary() {
        val clientIdData = settingsRepository.apiClientId
        val clientSecretData = settingsRepository.apiClientSecret
        if (clientIdData == "") {
            createAndInsertClientId()
        }
        if (clientSecretData == "") {
            createAndInsertClientSecret()
        }
    }

    fun getToken(): String {
        return settingsRepository.apiAccessToken
    }

}
