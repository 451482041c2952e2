package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.utils.customviews.swipe_delete.SwipeHelper
import sdk.chat.core.dao.Message

/**
 * Holds the fragment, the swiped message and the message types, and declares no members of its
 * own.
 */
class SwipeUnderlayClickListener(
    private val fragment: ChatDetailFragment,
    private val message: Message,
    private val list: List<Message.Type>
) : SwipeHelper.UnderlayButtonClickListener{

}
