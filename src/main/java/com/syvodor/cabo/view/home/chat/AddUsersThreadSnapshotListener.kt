/*
 * Receives the thread node's snapshot and decides how the logged-in user joins before the chosen
 * users are added. It reads the stored type and creator, writes the user's member status under the
 * thread, and then adds the users through ChatSDK. For type "1" the add runs directly; otherwise
 * it runs inside AddUsersToFetchedThreadConsumer once the status write finishes. Both routes end
 * in AddUsersCompleteAction or AddUsersErrorConsumer. It shares state with ChatListViewModel:
 * mCreatorId, loggedUser, the dm subscription map and mAddUserToGroupResponse, which carries every
 * result.
 */
package com.syvodor.cabo.view.home.chat

import com.google.firebase.FirebaseApp
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User
import sdk.chat.core.session.ChatSDK
import sdk.guru.common.RX

/**
 * Handles the thread node snapshot: updates the local thread type, checks the creator, marks the
 * logged-in user as member and adds `users`.
 */
internal class AddUsersThreadSnapshotListener (
  private val model: ChatListViewModel,
  private val entityID: String,
  private val users: List<User?>,
  private val thread: Thread?,
  private val isFromJoin: Boolean,
  private val groupCreatedWithoutUser: Boolean,
) : ValueEventListener {
  /**
   * Always true here, so the lambdas below always post a result.
   */
  private val needToPostValue = true
  override fun onDataChange(snapshot: DataSnapshot) {
    // The stored type must parse as an Int, or toInt throws.
    val threadType = snapshot.child("type").value.toString()
    // update persists the new type locally; a null thread skips both calls.
    thread?.type = threadType.toInt()
    thread?.update()

    // A missing creator reads as "null", not "", and the next check replaces it with mCreatorId
    // when that is set.
    var isFromCreator = snapshot.child("creator").value.toString()
    // Stored "a" with mCreatorId "b" gives "b"; with an empty mCreatorId, "a" stays.
    if (isFromCreator != "" && isFromCreator != model.mCreatorId && model.mCreatorId.isNotEmpty()) {
      // A locally known creator takes precedence over the stored one.
      isFromCreator = model.mCreatorId
    }
    // With no creator, failure is posted and nobody is added.
    if (isFromCreator == "") {
      model.mAddUserToGroupResponse.postValue(false)
      return
    }
    // Type "1" records invitedBy and sets member status without waiting, then adds users; other
    // types add users only after the status write completes.
    if (threadType == "1") {
      // Uses the database of the default Firebase app.
      val databaseRef = FirebaseDatabase.getInstance(FirebaseApp.getInstance())
      // Path is "pre_1/users/<chatID>/threads/<thread id>", with the local thread's entityID
      // preferred over the passed one.
      databaseRef.getReference(
        "pre_1/users/" + model.loggedUser.chatID + "/threads/"
            + (thread?.entityID ?: entityID)
      )
        .child("invitedBy")
        .setValue(isFromCreator).addOnCompleteListener {}
      // Completion of this write and the one above is not awaited, because their listeners are
      // empty.
      ChatListViewModel.getThreadReference(thread?.entityID ?: entityID)
        .child(model.loggedUser.chatID ?: "")
        .child("status").setValue("member")
        .addOnCompleteListener {
        }
        .addOnCanceledListener {
        }
      // For type "1" the add starts at once, alongside the two writes above.
      model.dm.add(
        ChatSDK.thread().addUsersToThread(
          ChatSDK.db().fetchOrCreateThreadWithEntityID(thread?.entityID ?: entityID), users
        )
          .observeOn(RX.io())
          .doOnError(AddUsersErrorConsumer(needToPostValue, model))
          .doOnComplete(
            AddUsersCompleteAction(model, users, thread, needToPostValue, isFromJoin, groupCreatedWithoutUser)
          )
          .subscribe({}, {})
      )
    } else {
      ChatListViewModel.getThreadReference(thread?.entityID ?: entityID)
        .child(model.loggedUser.chatID ?: "")
        .child("status").setValue("member")
        .addOnCompleteListener {
          // Once the status is written the users are added to the thread
          AddUsersToFetchedThreadConsumer(model, users, thread, needToPostValue, isFromJoin, groupCreatedWithoutUser)
            .accept(ChatSDK.db().fetchOrCreateThreadWithEntityID(thread?.entityID ?: entityID))
        }
        .addOnCanceledListener { model.mAddUserToGroupResponse.postValue(false) }
    }
  }

  override fun onCancelled(error: DatabaseError) {
    // A cancelled read counts as a failed add.
    model.mAddUserToGroupResponse.postValue(false)
  }
}
