/*
 * Transfers a group thread from the current user to another user. It first applies the change to
 * the local thread, then writes the new creator and the owner permission to the Firebase Realtime
 * Database. Only the permission write reports back, through mGroupAdminAdded.
 */
package com.syvodor.cabo.view.home.chat

import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.functions.Action
import sdk.chat.core.dao.Thread
import sdk.chat.core.dao.User
import sdk.chat.core.session.ChatSDK

internal class OwnershipTransferAction(
    private val threadId: String,
    private val chatId: String,
    private val keepOwner: Boolean,
    private val model: ChatListViewModel
) : Action {
    override fun run() {
        // Because the lookup is fetch-or-create, an unknown threadId or chatId gives a new local
        // entity rather than null.
        val thread = ChatSDK.db().fetchOrCreateEntityWithEntityID(
            Thread::class.java,
            threadId
        )
        val user = ChatSDK.db().fetchOrCreateEntityWithEntityID(
            User::class.java,
            chatId
        )
        // Ownership handover: the current user leaves and the chatId user becomes creator. Unless
        // keepOwner is set, the current user's permission drops to member.
        thread.removeUser(ChatSDK.currentUser())
        // Both Firebase writes below use the same chatId, so remote data matches the creator set
        // here.
        thread.creator = user
        if (!keepOwner) {
            // With keepOwner true, the current user's permission is left as it was.
            thread.setPermission(ChatSDK.currentUser().entityID, "member")
        }
        thread.update()
        // Local changes are saved first. The two Firebase writes run independently, and only the
        // permission write reports back to the model.
        val database: FirebaseDatabase = FirebaseDatabase.getInstance(FirebaseApp.getInstance())
        //creator
        database.getReference("pre_1/threads/" + threadId + "/meta/creator").setValue(chatId)
            .addOnSuccessListener(CreatorWriteSuccessListener())
            .addOnFailureListener(CreatorWriteFailureListener())
        //permission
        database.getReference("pre_1/threads/" + threadId + "/permissions").child(chatId)
            .setValue("owner")
            .addOnSuccessListener(OwnerPermissionSuccessListener(model))
            .addOnFailureListener(OwnerPermissionFailureListener(model))
    }

}
