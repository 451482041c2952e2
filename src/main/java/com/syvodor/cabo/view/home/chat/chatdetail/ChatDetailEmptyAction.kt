/*
 * An RxJava Action whose run does nothing, for completion callbacks that need no work.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import io.reactivex.functions.Action

class ChatDetailEmptyAction: Action {
    override fun run() {

    }
}
