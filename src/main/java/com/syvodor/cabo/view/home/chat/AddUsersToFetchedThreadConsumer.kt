/*
 * Receives the fetched or created thread from AddUsersThreadSnapshotListener's status-write
 * callback and adds the users to that target. The original, possibly null, thread is passed on
 * unchanged to AddUsersCompleteAction, which reads its link and details.
 */
package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Consumer
import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.DisposableMap
import sdk.guru.common.RX

/**
 * Once the target thread is available, adds `users` to it; the subscription is kept in model.dm.
 */
internal class AddUsersToFetchedThreadConsumer(
  private val model: ChatListViewModel,
  private val users: List<User?>,
  private val thread: Thread?,
  private val needToPostValue: Boolean,
  private val isFromJoin: Boolean,
  private val groupCreatedWithoutUser: Boolean
) : Consumer<Thread> {
  /**
   * Declared throwing to match RxJava's Consumer.accept signature.
   */
  @Throws(Throwable::class)
  override fun accept(target: Thread) {
    val dm: DisposableMap = model.dm
    val lambda = AddUsersErrorConsumer(needToPostValue, model)
    // Errors go to AddUsersErrorConsumer and completion to AddUsersCompleteAction, so the empty subscribe
    // handles neither outcome itself.
    dm.add(
      ChatSDK.thread().addUsersToThread(target, users).observeOn(RX.io())
        .doOnError(lambda).doOnComplete(
          AddUsersCompleteAction(model, users, thread, needToPostValue, isFromJoin, groupCreatedWithoutUser)
        )
        .subscribe({}, {}))
  }
}
