/*
 * Predicate that accepts a thread only when its entity ID equals the selected ID, so a null
 * selection matches threads whose ID is null.
 */
package com.syvodor.cabo.view.home.chat.group

import com.syvodor.cabo.view.home.chat.ThreadModel

class ChatSearchFragmentCallbackMethodViewGroup(
    private val selectedThread: String?
) : (ThreadModel) -> Boolean{


    override fun invoke(thread: ThreadModel): Boolean {
        return thread.entityID == selectedThread
    }
}
