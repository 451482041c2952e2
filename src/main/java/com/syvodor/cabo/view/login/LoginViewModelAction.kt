package com.syvodor.cabo.view.login

import com.syvodor.cabo.data.repository.ChatRepository
import io.reactivex.functions.Action

// Shared action: 0 does nothing, any other value runs the chat repository's action.
class LoginViewModelAction(
  private val classId: Int
) : Action {
  /**
   * Any nonzero id, including negative ones, triggers the repository action.
   */
  override fun run() {
    when (classId) {
      0 -> return
      else -> ChatRepository.onCompleteAction()
    }
  }
}
