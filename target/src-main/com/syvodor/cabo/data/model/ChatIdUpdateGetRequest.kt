package com.syvodor.cabo.data.model

import com.squareup.moshi.JsonClass

/**
 * A missing key yields "", while an explicit JSON null yields null.
 */
@JsonClass(generateAdapter = true)
class ChatIdUpdateGetRequest(
    var userID: String? = "",
    var chatID: String? = ""
)
