package com.syvodor.cabo.view.home.chat

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import sdk.chat.core.dao.User
import sdk.chat.core.session.ChatSDK

class UserOnToSingleFunction : Function<User, SingleSource<User>> {
    /**
     * Emits the same user once userOn completes, and an error from userOn fails the Single.
     */
    override fun apply(user: User): SingleSource<User> =
        ChatSDK.core().userOn(
            user
        ).toSingle { user }
}
