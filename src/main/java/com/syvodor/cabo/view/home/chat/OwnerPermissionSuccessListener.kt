/*
 * Success callback of the owner-permission write in OwnershipTransferAction; its true signals a
 * finished transfer on mGroupAdminAdded.
 */
package com.syvodor.cabo.view.home.chat

import com.google.android.gms.tasks.OnSuccessListener

/**
 * postValue may be called from any thread, and observers receive true on the main thread.
 */
class OwnerPermissionSuccessListener(private val model: ChatListViewModel) : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        model.mGroupAdminAdded.postValue(true)
    }
}
