/*
 * Failure callback of the Firebase write that makes a user the owner of a thread during ownership
 * transfer.
 */
package com.syvodor.cabo.view.home.chat

import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure posts false, so observers can tell it apart from the true success signal.
 */
class OwnerPermissionFailureListener(private val model: ChatListViewModel) : OnFailureListener {
    override fun onFailure(e: Exception) {
        model.mGroupAdminAdded.postValue(false)
    }
}
