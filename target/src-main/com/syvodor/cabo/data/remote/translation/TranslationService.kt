package com.syvodor.cabo.data.remote.translation

import com.syvodor.cabo.data.entities.syvodor_api.translation.TranslateTextRequest
import com.syvodor.cabo.data.entities.syvodor_api.translation.TranslateTextResponse
import com.syvodor.cabo.data.entities.register_user.GenerateUserCodeResponse
import com.syvodor.cabo.data.remote.network.GenericError
import com.syvodor.cabo.data.remote.network.NetworkResponse

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface TranslationService {

    /**
     * Translation remote endpoints
     * @property translateText    @POST  : translates text
     * @property logError      @POST : log error
     */
    //Translate text
    @POST
    suspend fun translateText(
        @Url endpoint:String,
        @Header("Authorization") authToken: String?,
        @Body translateTextRequest: TranslateTextRequest
    ): NetworkResponse<TranslateTextResponse, GenericError>

    //Log Error
    @POST
    suspend fun logError(
        @Url endpoint:String,
        @Body errors: String,
        @Header("Authorization") authToken: String?,
    ): NetworkResponse<GenerateUserCodeResponse, GenericError>

}
