/*
 * Kotlin function object whose invocation does nothing, usable as an empty callback.
 */
package com.syvodor.cabo.view.home.friendlist

object CaboDialogDismiss : () -> Unit {
    override fun invoke() {
        //no-op
    }
}
