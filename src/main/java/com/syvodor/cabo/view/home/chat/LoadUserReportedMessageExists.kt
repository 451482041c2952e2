/*
 * Reports whether any reported-message entry exists for the given entity and user ID by negating
 * the repository result's emptiness check.
 */
package com.syvodor.cabo.view.home.chat

suspend fun ChatListViewModel.loadUserReportedMessageExists(
    entityID: String,
    userEntityID: String
):Boolean{
    val userMsgReportLiveData = caboRepository.getUserReportedMessageLiveData(entityID, userEntityID)
    val userMsgReportExists = userMsgReportLiveData.isEmpty()
    return !userMsgReportExists
}
