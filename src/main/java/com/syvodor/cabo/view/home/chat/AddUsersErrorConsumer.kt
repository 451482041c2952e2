/*
 * Failure counterpart of AddUsersCompleteAction in the add-users chains; it keeps no error
 * details.
 */
package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Consumer

internal class AddUsersErrorConsumer(
  private val needToPostValue: Boolean,
  private val model: ChatListViewModel
) : Consumer<Throwable> {
  @Throws(Throwable::class)
  override fun accept(error: Throwable) {
    // A result is posted only when the caller waits for one; otherwise the error is dropped here.
    if (needToPostValue) {
      model.mAddUserToGroupResponse.postValue(false)
    }
  }
}
