package com.syvodor.cabo.data.entities.syvodor_api.translation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field may be absent. Only backTranslatedLanguageList rejects an explicit JSON null, and it
 * defaults to an empty ArrayList.
 */
@JsonClass(generateAdapter = true)
data class Translation(
    @Json(name = "translatedText")
    var translatedText: String? = null,
    @Json(name = "targetLanguageCode")
    var targetLanguageCode: String? = null,
    @Json(name = "sourceLanguageCode")
    var sourceLanguageCode: String? = null,
    @Json(name = "targetLanguage")
    var targetLanguage: String? = null,
    @Json(name = "backTranslatedText")
    var backTranslatedText: String? = null,
    @Json(name = "backTranslatedLanguageList")
    var backTranslatedLanguageList: List<String> = kotlin.collections.ArrayList()
)
