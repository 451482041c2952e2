package com.syvodor.cabo.data.entities.image_upload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so keys missing from the response read back as null.
 */
@JsonClass(generateAdapter = true)
data class ImageUploadResponse(
    @field:Json(name = "Code")
    var code: Int? = null,
    @field:Json(name = "Data")
    var data: String? = null,
    @field:Json(name = "Message")
    var message: String? = null
)
