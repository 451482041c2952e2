/*
 * Singleton callback whose invoke has an empty body, so triggering it has no effect.
 */
package com.syvodor.cabo.view

object NotificationPopUpNoOp : () -> Unit {
    override fun invoke() {
    }
}
