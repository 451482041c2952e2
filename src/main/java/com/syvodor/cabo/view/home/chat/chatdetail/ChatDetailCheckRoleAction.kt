/*
 * Adapts the fragment's group-role check into an RxJava Action callback.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import io.reactivex.functions.Action

class ChatDetailCheckRoleAction(private val fragment: ChatDetailFragment) : Action {
    override fun run() {
        fragment.checkGroupRole()
    }
}
