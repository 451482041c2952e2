package com.syvodor.cabo.view.home.chat

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import sdk.chat.core.dao.User
import sdk.chat.core.session.ChatSDK

class UserByEntityIdSource(private val entityID: String) : SingleOnSubscribe<User> {
    override fun subscribe(emitter: SingleEmitter<User>) {
        // The lookup runs each time the Single is subscribed, not when this object is created.
        emitter.onSuccess(ChatSDK.core().getUserNowForEntityID(entityID))
    }
}
