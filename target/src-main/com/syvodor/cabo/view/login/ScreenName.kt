package com.syvodor.cabo.view.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Empty-string defaults fill any key absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ScreenName(
    @Json(name = "FirstName")
    val firstName: String="",
    @Json(name = "ScreenName")
    val screenName: String="",
    @Json(name = "ImageName")
    val imageName: String=""
)
