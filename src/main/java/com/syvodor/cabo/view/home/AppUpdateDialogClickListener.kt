/*
 * Click listener that runs an optional callback and then dismisses the dialog of any
 * BaseDialogHelper. A null callback only dismisses.
 */
package com.syvodor.cabo.view.home

import android.view.View
import com.syvodor.cabo.utils.customviews.BaseDialogHelper

class AppUpdateDialogClickListener(private val onClick: (() -> Unit)?,
                                   private val dialog: BaseDialogHelper) : View.OnClickListener {
    override fun onClick(view: View?) {
        onClick?.invoke()
        dialog.dialog?.dismiss()
    }
}
