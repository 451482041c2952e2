/*
 * Runs as the doOnComplete step after users are added to a thread, from both
 * AddUsersThreadSnapshotListener and AddUsersToFetchedThreadConsumer. It first re-admits the
 * current user if they had left the thread. Then, when a result is expected, it reports success
 * and, for an add rather than a join, notifies the chat SDK and sends group requests through
 * ChatListViewModel. Its companion AddUsersErrorConsumer covers the failure path of the same
 * chains.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.view.home.chat.group.ThreadDetails
import io.reactivex.functions.Action
import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User
import sdk.chat.core.dao.UserThreadLink
import sdk.chat.core.events.NetworkEvent
import sdk.chat.core.session.ChatSDK

internal class AddUsersCompleteAction(
  private val model: ChatListViewModel,
  private val users: List<User?>,
  private val thread: Thread?,
  private val needToPostValue: Boolean,
  private val isFromJoin: Boolean,
  private val groupCreatedWithoutUser: Boolean
) : Action {
  /**
   * Declared throwing so the signature matches RxJava's Action.run, which may throw Exception.
   */
  @Throws(Exception::class)
  override fun run() {
    // If the current user had left this thread, their link's left flag is cleared.
    val userThreadLink: UserThreadLink? = thread?.getUserThreadLink(ChatSDK.currentUser().id)
    // A null thread, or a current user with no link on the thread, skips this step.
    if (userThreadLink != null && userThreadLink.hasLeft()) {
      thread?.getUserThreadLink(ChatSDK.currentUser().id)?.setHasLeft(false);
    }
    // When needToPostValue is false, the action ends here: no event, no result and no group
    // request.
    if (needToPostValue) {
      // Only users other than the logged-in one (chatID compared with entityID) are kept for the
      // names below.
      val userFiltered: MutableList<User?> = ArrayList()
      for (user in users) {
        // A null user has a null entityID, so it is kept whenever the logged user's chatID is not
        // null.
        if (model.loggedUser.chatID != user?.entityID) {
          userFiltered.add(user)
        }
      }
      if (userFiltered.size == 1) {
        userFiltered.map { user ->
          val name = user?.metaStringForKey("first_name") ?: ""
        }
      } else {
        var names = ""
        // Several users' first names are joined with " , ", e.g. "Ann" and "Bo" give "Ann , Bo".
        userFiltered.map { user ->
          names = if (names != "")
            names + " , " + user?.metaStringForKey("first_name")
          else
            user?.metaStringForKey("first_name") ?: ""
        }
      }
      // A join only posts true; an add also fires threadUserAdded with no user or message and
      // sends group requests to every user in `users`.
      if (!isFromJoin) {
        ChatSDK.events().source().accept(
          NetworkEvent.threadUserAdded(
            thread,
            null,
            null
          )
        )
        // For a group created without users, true is not posted here, but the group request still
        // goes out.
        if (!groupCreatedWithoutUser)
          // This can run on the io scheduler; postValue hands the value to observers on the main
          // thread.
          model.mAddUserToGroupResponse.postValue(true)

        // Missing thread fields are sent as empty strings.
        model.sendGroupRequest(
          users.filterNotNull(),
          ThreadDetails(
            thread?.entityID ?: "",
            thread?.name ?: "",
            thread?.imageUrl ?: "",
            thread?.metaValueForKey("title_translations")?.stringValue ?: ""
          ),
          false
        )
      } else model.mAddUserToGroupResponse.postValue(true)
    }
  }

}
