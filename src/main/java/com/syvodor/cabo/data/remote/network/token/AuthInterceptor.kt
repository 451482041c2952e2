/*
 * Resends a request that came back with HTTP 500 after first getting or refreshing an API token.
 * intercept picks a path from stored settings: with no expiry saved (-1) it fetches a grant token
 * and then an access token, or only the access token if a grant token exists; with a past expiry
 * it trades the refresh token for a new one. Each token call runs synchronously through the
 * service in RetrofitObjHolder, and successful results are written to SettingsRepository by
 * saveAccessTokenDetails. The resent request carries the new token as a Bearer Authorization
 * header, or goes out unchanged when no token was obtained.
 */
package com.syvodor.cabo.data.remote.network.token

import com.syvodor.cabo.MainApplication
import com.syvodor.cabo.data.entities.syvodor_api.token.AccessTokenRequest
import com.syvodor.cabo.data.entities.syvodor_api.token.AccessTokenResponse
import com.syvodor.cabo.data.entities.syvodor_api.token.GrantTokenRequest
import com.syvodor.cabo.data.entities.syvodor_api.token.RefreshAccessTokenRequest
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.utils.Utils
import java.util.Calendar
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Settings are read fresh on every 500, so tokens saved while handling one failure are seen by the
 * next.
 */
class AuthInterceptor(private val settingsRepository: SettingsRepository,
                      private val retrofitObjHolder: RetrofitObjHolder): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request first goes out with whatever headers it already has; token work starts only
        // after a failure.
        val response = chain.proceed(chain.request())
        val code = response.code
        // Only status 500 triggers token handling; every other code, including 401, is returned as
        // is.
        if (code != 500) return response
        val tokenExpiryTime = settingsRepository.tokenExpiryTime
        // -1 means no expiry has been saved, so no access token has been issued yet.
        if (tokenExpiryTime == -1L) {
            val grantToken = settingsRepository.apiGrantToken
            val accessToken = settingsRepository.apiAccessToken
            var newAccessToken = ""
            // With no grant token, both token steps run; with a grant token but no access token,
            // only the second runs; if both exist, nothing is fetched and the request is simply
            // resent.
            if (grantToken.isEmpty()) {
                response.close()
                newAccessToken = retrieveGrantToken()
            } else if (accessToken.isEmpty()) {
                response.close()
                newAccessToken = retrieveAccessToken(grantToken)
            }
            response.close()
            return proceedWithNetworkCall(chain, newAccessToken)
        } else {
            val currentTime = java.util.Calendar.getInstance().timeInMillis
            // For example, an expiry of 1000 ms and a current time of 1001 ms triggers a refresh;
            // a token still valid falls through and the original 500 is returned.
            if (currentTime > tokenExpiryTime) {
                val refreshToken = settingsRepository.apiRefreshToken
                var newAccessToken = ""
                // Without a stored refresh token, the request is resent with its original headers.
                if (refreshToken.isNotEmpty()){
                    response.close()
                    newAccessToken = refreshAccessToken(refreshToken)
                }
                response.close()
                return proceedWithNetworkCall(chain, newAccessToken)
            }
        }
        return response
    }

    /**
     * An empty token means every token step failed or was skipped, so the original request is
     * resent unchanged.
     */
    private fun proceedWithNetworkCall(chain: Interceptor.Chain, newAccessToken: String): Response {
        return if (newAccessToken.isEmpty()) {
            chain.proceed(chain.request())
        } else {
            chain.proceed(chain.request().newBuilder()
                .header("Authorization", String.format("Bearer %s", newAccessToken)).build())
        }
    }

    private fun refreshAccessToken(refreshToken: String): String {
        val endpoint = Utils.readObfuscatedString(MainApplication.urlKey) + "refresh-access-token"
        val response = retrofitObjHolder.tokenService?.refreshAccessToken(endpoint,  createRefreshTokenRequest(refreshToken))?.execute()
        val result = response?.body()
        // A null response, a null body, or a success flag that is not true all yield "" and leave
        // the stored tokens as they were.
        if (result?.isRequestSuccessful != true) return ""
        saveAccessTokenDetails(result)
        return result.accessToken ?: ""
    }

    private fun retrieveAccessToken(grantToken: String): String {
        val endpoint = Utils.readObfuscatedString(MainApplication.urlKey) + "generate-access-token"
        val response = retrofitObjHolder.tokenService?.generateAccessToken(endpoint,  createAccessTokenRequest(grantToken))?.execute()
        val result = response?.body()
        if (result?.isRequestSuccessful != true) return ""
        saveAccessTokenDetails(result)
        return result.accessToken ?: ""
    }

    private fun retrieveGrantToken(): String {
        val endpoint = Utils.readObfuscatedString(MainApplication.urlKey) + "generate-grant-token"
        val response = retrofitObjHolder.tokenService?.generateGrantToken(endpoint,  createGrantTokenRequest())?.execute()
        val result = response?.body()
        if (result?.isRequestSuccessful != true) return ""
        val grantToken = result.grantToken ?: ""
        settingsRepository.apiGrantToken = grantToken
        // The grant token is saved before the access-token step, so if that step fails, the next
        // 500 takes the access-token-only branch.
        return retrieveAccessToken(grantToken)
    }

    private fun saveAccessTokenDetails(result: AccessTokenResponse){
        result.refreshToken?.let {
            settingsRepository.apiRefreshToken = it
        }
        result.accessToken?.let {
            settingsRepository.apiAccessToken = it
        }
        // Each field is saved only when present. For example, expiresInSeconds 3600 stores now
        // plus 3,600,000 ms; a response without it keeps the old expiry.
        result.expiresInSeconds?.toInt()?.let {
            val expiryDate: Calendar = Calendar.getInstance()
            expiryDate.add(Calendar.SECOND, it)
            settingsRepository.tokenExpiryTime = expiryDate.timeInMillis
        }
    }

    /**
     * The email comes from a blocking repository call and is null when caboRepository or the
     * logged-in user is missing.
     */
    private fun createGrantTokenRequest(): GrantTokenRequest {
        return GrantTokenRequest(
            clientId = settingsRepository.apiClientId,
            clientSecret = settingsRepository.apiClientSecret,
            userEmail = retrofitObjHolder.caboRepository?.getLoggedInUserSynchronous()?.emailAddress,
            grantType = "authorization_code"
            )
    }

    private fun createAccessTokenRequest(grantToken: String): AccessTokenRequest {
        return AccessTokenRequest(
            clientId = settingsRepository.apiClientId,
            clientSecret = settingsRepository.apiClientSecret,
            userEmail = retrofitObjHolder.caboRepository?.getLoggedInUserSynchronous()?.emailAddress,
            grantType = "authorization_code",
            grantToken = grantToken,
            )
    }

    private fun createRefreshTokenRequest(refreshToken: String): RefreshAccessTokenRequest {
        return RefreshAccessTokenRequest(
            refreshToken = refreshToken,
            clientId = settingsRepository.apiClientId,
            clientSecret = settingsRepository.apiClientSecret,
            userEmail = retrofitObjHolder.caboRepository?.getLoggedInUserSynchronous()?.emailAddress,
            grantType = "refresh_token"
        )
    }
}
