/*
 * Click listener for a LanguageBaseDialog button: it ignores the clicked view, so the same
 * instance works on any button.
 */
package com.syvodor.cabo.view.base

import android.view.View

// Runs the optional callback, then dismisses the dialog.
class LanguageDialogDropdownClickListener(
    private val function: (() -> Unit)?,
    private val helper: LanguageBaseDialog
) : View.OnClickListener {
    /**
     * When helper.dialog is null, only the callback runs, and nothing is dismissed.
     */
    override fun onClick(view: View?) {
        // The callback runs before the dismiss, so it still sees the dialog open.
        function?.invoke()
        helper.dialog?.dismiss()
    }
}
