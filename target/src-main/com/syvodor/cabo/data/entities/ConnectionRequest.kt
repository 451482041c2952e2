package com.syvodor.cabo.data.entities

/**
 * Every field has a default, so an instance can be built empty and filled later.
 */
data class ConnectionRequest(
    var id: Long = 0,
    var type: Int = 1,
    var userId: Long = 0,
    var userChatId: String = "",
    var date: Long = 0,
    var status: Boolean = false,
    var active: Boolean = true,
    var userName: String = "",
    var userImage: String = "",
    var userLanguage: String = "",
    var currentUserChatId: String = "",
)
