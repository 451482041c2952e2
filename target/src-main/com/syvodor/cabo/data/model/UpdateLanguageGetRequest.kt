package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonClass

/**
 * An absent key takes the empty-string default, while an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
class UpdateLanguageGetRequest(
    var userID: String?="",
    var primaryLanguage: String?="",
    var isPhoneNumberVerified: String?="",
    var isGenderPrivate: String?="",
    var gender: String?=""
)
