package com.syvodor.cabo.data.entities.syvodor_api.translation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent includeBackTranslation becomes false, but an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class TranslateTextRequest (
    @Json(name = "textToTranslate") var textToTranslate: String? = null,
    @Json(name = "languageCodes") var languageCodes: List<String>? = null,
    @Json(name = "userId") var userId: String? = null,
    @Json(name = "includeBackTranslation") var includeBackTranslation: Boolean? = false)
