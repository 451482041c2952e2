/*
 * Singleton no-argument callback; invoking it does nothing.
 */
package com.syvodor.cabo.view

object ChatConnectionWaitNoOp : () -> Unit {
    override fun invoke() {}
}
