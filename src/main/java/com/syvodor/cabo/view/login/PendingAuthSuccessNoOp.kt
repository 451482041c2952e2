/*
 * Success callback for a Firebase AuthResult task that takes no action, so completion changes no
 * state.
 */
package com.syvodor.cabo.view.login

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult

/**
 * Success listener whose result is not used.
 */
internal class PendingAuthSuccessNoOp : OnSuccessListener<AuthResult> {
    override fun onSuccess(result: AuthResult) {
    }
}
