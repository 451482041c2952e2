/*
 * Holds one chat thread's display data, read and written as JSON by Moshi. Most fields are
 * nullable or have defaults. The deleted flags are strings that default to "false", and type is
 * compared with THREAD_TYPE_PUBLIC_CHANNEL.
 */
package com.syvodor.cabo.view.home.chat

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time. Properties with defaults take them when their key
 * is absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ThreadModel(
    var imageUrl: String?,
    var type: Int?,
    var name: String?,
    var entityID: String?,
    var isSearch: Boolean,
    val lastMessage: String? = "",
    var lastMsgDate: String?,
    var isExpanded: Boolean = true,
    var lastMessageString: String? = "",
    val isReported: Boolean = false,
    val reportedMessageId: String = "",
    var membersCount: Int? = 0,
    val chatCount: Double? = 0.0,
    val lastChat: Long? = null,
    val addedValue: Double? = 0.0,
    val sortedValue : Double? = 0.0,
    var isdeleted : String? = "false",
    var deleted : String?  ="false",
    val timeStamp : Long? = 0,
    var publicLoader: Boolean = false,
    var aLlListPublic: Boolean = false,
    var titleTranslationList: String? = "",
    var currentTranslatedTitle : String? = "",
    val id: Int?
) {
    companion object {
        /** The type of a public group thread, as the chat library stores it. */
        const val THREAD_TYPE_PUBLIC_CHANNEL = 4
    }
}
