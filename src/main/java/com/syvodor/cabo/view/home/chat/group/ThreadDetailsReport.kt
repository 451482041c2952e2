/*
 * Records a report on a group message: the group, the reported user and message, the time, and who
 * reported it. Every field may be null, and the resolver and action taken default to empty
 * strings.
 */
package com.syvodor.cabo.view.home.chat.group

data class ThreadDetailsReport(
        val groupEntityID: String?,
        val groupName: String?,
        val groupImage: String?,
        val reportedUserEntityID: String?,
        val reportedUserName: String?,
        val reportedTime: String?,
        val reportedMessageId: String?,
        val reportedMessageText: String?,
        val reportedByUserEntityID: String?,
        val reportedByUserName: String?,
        val resolvedByUserId: String? = "",
        val actionTaken: String? = "",
)
