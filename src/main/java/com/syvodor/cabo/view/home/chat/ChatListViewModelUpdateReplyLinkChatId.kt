package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.data.entities.User

internal suspend fun ChatListViewModel.updateReplyLinkChatId(
    entityId: String?,
    user: User?
) {
    // Update the reply link chat id in the cabo repository
    caboRepository.updateReplyId(entityId ?: "")
    // Push the updated user
    user?.replyChatId = entityId
    // A null user still gets the repository update but skips the push.
    chatRepository.pushUserData(user ?: return)
}
