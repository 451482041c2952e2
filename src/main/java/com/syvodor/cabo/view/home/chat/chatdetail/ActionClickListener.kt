/*
 * Click listener that runs the optional action, skipping it when null, then dismisses the helper's
 * dialog if one is showing.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.view.View
import com.syvodor.cabo.utils.customviews.BaseDialogHelper

class ActionClickListener(
    private val action: (() -> Unit)?,
    private val helper: BaseDialogHelper
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        action?.invoke()
        helper.dialog?.dismiss()
    }
}
