/*
 * Callable whose invocation does nothing, passed where a no-op callback fits.
 */
package com.syvodor.cabo.view.home.friendlist

object ObserveVmDismiss : () -> Unit {
    override fun invoke() {
    }
}
