package com.syvodor.cabo.data.entities.syvodor_api.translation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys take these defaults. An explicit JSON null for translations or errorReason fails
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class TranslateTextResponse(
    @Json(name = "translations")
    var translations: List<Translation> = emptyList(),
    @Json(name = "statusCode")
    var statusCode: Int? = null,
    @Json(name = "errorReason")
    var errorReason: String = ""
)
