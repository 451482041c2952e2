/*
 * Switches a chat user on with userOn, then emits that same user once the switch completes; any
 * non-User input fails the cast.
 */
package com.syvodor.cabo.view.login

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import sdk.chat.core.dao.User
import sdk.chat.core.session.ChatSDK

class LoginUserToSingleFunction : Function<Any, SingleSource<Any>> {
  override fun apply(t: Any): SingleSource<Any> {
    val u = (t as User)
    val completable = ChatSDK.core().userOn(u)
    return completable.toSingle<Any> { u }
  }
}
