/*
 * Close-icon callback for the block dialog; invoking it does nothing.
 */
package com.syvodor.cabo.view

object BlockDialogCloseNoOp : () -> Unit {
    override fun invoke() {}
}
