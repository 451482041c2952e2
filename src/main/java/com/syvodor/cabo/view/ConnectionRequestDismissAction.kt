/*
 * Invoking it resets the static MainActivity.isConnectionDialogShowing flag to false.
 */
package com.syvodor.cabo.view

object ConnectionRequestDismissAction : () -> Unit {
    override fun invoke() {
        MainActivity.isConnectionDialogShowing = false
    }
}
