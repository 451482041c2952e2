/*
 * Returns the reporter name from the first stored report for an entity, or an empty string if none
 * exist.
 */
package com.syvodor.cabo.view.home.chat

suspend fun ChatListViewModel.loadUserReportedUserName(
    entityID: String
):String?{
    val userMsgReportLiveData = caboRepository.getUserReportedMessage(entityID)
    return if(userMsgReportLiveData.isNotEmpty()) userMsgReportLiveData[0].reportedByUserName else ""
}
