/*
 * Receives an AuthResult and builds its string form, which is then discarded, so the callback has
 * no visible effect.
 */
package com.syvodor.cabo.view.registration

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult

/**
 * AuthResultLogger class implements an OnSuccessListener for AuthResult. It only turns the result into a string and does nothing else with it.
 */
class AuthResultLogger : OnSuccessListener<AuthResult> {
    override fun onSuccess(authResult: AuthResult) {
        authResult.toString()
    }
}
