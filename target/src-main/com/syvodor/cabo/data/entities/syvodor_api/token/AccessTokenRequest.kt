package com.syvodor.cabo.data.entities.syvodor_api.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable and defaults to null, so a missing key and an explicit JSON null give
 * the same object.
 */
@JsonClass(generateAdapter = true)
data class AccessTokenRequest (@Json(name = "clientId"       )var clientId:String?=null ,
                               @Json(name = "clientSecret"   )var clientSecret:String?=null,
                               @Json(name = "userEmail"      )var userEmail:String?=null,
                               @Json(name = "grantType"      )var grantType:String?=null,
                               @Json(name = "grantToken"     )var grantToken:String?=null)
