/*
 * Turns a freshly created message into a group user-added notice with a fixed marker text and a
 * readable line under "translated-text", then publishes threadUserAdded and posts success to the
 * model.
 */
package com.syvodor.cabo.view.home.chat

import kotlin.jvm.internal.Ref
import sdk.chat.core.dao.Message
import sdk.chat.core.dao.Thread
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.rigs.MessageSendRig
import sdk.chat.core.session.ChatSDK

internal class UserAddedNoticeUpdateAction(
  private val model: ChatListViewModel,
  private val thread: Thread?,
  private val ref: Ref.ObjectRef<String>
) : MessageSendRig.MessageDidCreateUpdateAction {
  override fun update(message: Message?) {
    var adder = model.loggedUser.firstName
    var isAdminAdded = thread?.creator?.entityID

    // The adder is shown as "Admin" when the thread creator's entity id equals the logged user's
    // chat id.
    if (isAdminAdded == model.loggedUser.chatID) {
      adder = "Admin"
    }
    // A null or empty name gives "<adder> joined"; otherwise "<adder> added <name>".
    if (ref.element.isNullOrEmpty()) {
      message?.setText("@-group-user-added-@")
      message?.setValueForKey(adder + " joined", "translated-text")
    } else {
      message?.setText("@-group-user-added-@")
      message?.setValueForKey(adder + " added " + ref.element, "translated-text")
    }
    ChatSDK.events().source().accept(
      NetworkEvent.threadUserAdded(
        thread,
        null,
        message
      )
    )

    model.mAddUserToGroupResponse.postValue(true)
  }
}
