package com.syvodor.cabo.data.entities.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property is named userId, but it is read and written under the JSON key emailAddress.
 */
@JsonClass(generateAdapter = true)
data class RevertUserDeletionRequest (
    @Json(name = "emailAddress")
    var userId: String? = null

)
