/*
 * Accepts a result of any type and discards it, so attaching this listener changes nothing on
 * success.
 */
package com.syvodor.cabo.view.login

import com.google.android.gms.tasks.OnSuccessListener

/**
 * The backup check's result needs nothing more on the screen.
 */
class LoginByEmailFragmentSuccessListener : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
    }
}
