package com.syvodor.cabo.data.entities

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time; missing JSON keys keep the zero or empty-string
 * defaults.
 */
@JsonClass(generateAdapter = true)
data class ThreadDetailsReport(
    var id: Long = 0,
    var groupEntityID: String = "",
    var groupName: String = "",
    var groupImage: String = "",
    var reportedUserEntityID: String = "",
    var reportedUserName: String = "",
    var reportedTime: String = "",
    var reportedMessageId: String = "",
    var reportedMessageText: String = "",
    var reportedByUserEntityID: String = "",
    var reportedByUserName: String = "",
    var currentUserId: String = ""
)
