/*
 * Cancel callback whose invoke has an empty body, so cancelling takes no action.
 */
package com.syvodor.cabo.view

object CreateUpdateDialogCancel : () -> Unit {
    override fun invoke() {}
}
