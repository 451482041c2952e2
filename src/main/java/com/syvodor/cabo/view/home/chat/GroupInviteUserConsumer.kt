/*
 * Per-user step of a group invite or add batch. For the user at a given index, it sends the
 * matching event through sendEventGroupUserAdded and raises the shared all-added flag when that
 * index is the list's last.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.view.home.chat.group.ThreadDetails
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import sdk.chat.core.dao.User

/**
 * users is read only for its last index.
 */
class GroupInviteUserConsumer(
    private val isInvite: Boolean,
    private val index: Int,
    private val users: List<String>,
    private val isAllAdded: Ref.BooleanRef,
    private val viewModel: ChatListViewModel,
    private val threadDetails: ThreadDetails
) : Consumer<User?> {
    override fun accept(user: User?) {
        // Invite and add differ only in the event marker sent. The flag is shared through a Ref,
        // so after the last index sets it, later sends report true. A null user sends nothing.
        if (isInvite) {
            // The last user of the list marks the whole batch as added
            if (index == users.lastIndex) {
                // For three users, index 2 sets the flag, so that user's send passes true. Indices
                // 0 and 1 pass whatever the flag holds when they run.
                isAllAdded.element = true
            }
            if (user != null) {
                viewModel.sendEventGroupUserAdded(user, "@-invite-group-chat-@", threadDetails, isAllAdded.element)
            }
        } else {
            if (index == users.lastIndex) {
                isAllAdded.element = true
            }
            if (user != null) {
                viewModel.sendEventGroupUserAdded(user, "@-add-group-chat-@", threadDetails, isAllAdded.element)
            }
        }
    }
}
