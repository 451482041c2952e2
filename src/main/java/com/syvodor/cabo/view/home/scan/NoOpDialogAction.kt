/*
 * A function object that does nothing, used as a dialog dismissal callback.
 */
package com.syvodor.cabo.view.home.scan

object NoOpDialogAction : () -> Unit { override fun invoke() { } }
