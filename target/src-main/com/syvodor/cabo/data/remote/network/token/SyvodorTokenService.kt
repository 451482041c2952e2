package com.syvodor.cabo.data.remote.network.token

import com.syvodor.cabo.data.entities.syvodor_api.token.AccessTokenRequest
import com.syvodor.cabo.data.entities.syvodor_api.token.AccessTokenResponse
import com.syvodor.cabo.data.entities.syvodor_api.token.GrantTokenRequest
import com.syvodor.cabo.data.entities.syvodor_api.token.GrantTokenResponse
import com.syvodor.cabo.data.entities.syvodor_api.token.RefreshAccessTokenRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface SyvodorTokenService {

    @POST
    fun generateGrantToken(
        @Url endpoint: String,
        @Body grantTokenRequest: GrantTokenRequest
    ): Call<GrantTokenResponse>

    @POST
    fun generateAccessToken(
        @Url endpoint: String,
        @Body grantTokenRequest: AccessTokenRequest
    ): Call<AccessTokenResponse>

    @POST
    fun refreshAccessToken(
        @Url endpoint: String,
        @Body grantTokenRequest: RefreshAccessTokenRequest
    ): Call<AccessTokenResponse>
}
