/*
 * Dismiss callback whose invoke has an empty body, so dismissing takes no action.
 */
package com.syvodor.cabo.view

object CreateUpdateDialogDismiss : () -> Unit {
    override fun invoke() {}
}
