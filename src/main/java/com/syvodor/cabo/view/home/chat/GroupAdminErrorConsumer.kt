/*
 * Error handler that reports any failure as false on mGroupAdminAdded, the field the
 * owner-permission listeners also post to.
 */
package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Consumer

internal class GroupAdminErrorConsumer(private val model: ChatListViewModel) : Consumer<Any> {
    override fun accept(throwable: Any) {
        // Any failure posts false to mGroupAdminAdded, whatever the throwable is.
        println("error on leaving")
        model.mGroupAdminAdded.postValue(false)
    }
}
