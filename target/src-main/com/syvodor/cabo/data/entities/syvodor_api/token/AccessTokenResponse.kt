package com.syvodor.cabo.data.entities.syvodor_api.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * errorReason is the only non-null field. It defaults to an empty string when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class AccessTokenResponse(
     @Json(name = "accessToken"        )var accessToken:String? =null,
     @Json(name = "refreshToken"       )var refreshToken:String?=null,
     @Json(name = "expiresInSeconds"   )var expiresInSeconds:Int?=null,
     @Json(name = "isRequestSuccessful")var isRequestSuccessful : Boolean? =null,
     @Json(name = "errorReason")var errorReason:String="")
