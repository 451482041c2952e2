package com.syvodor.cabo.utils.customviews

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.syvodor.cabo.R

abstract class BaseDialogHelper {
    abstract val builder: AlertDialog.Builder
    var dialog: AlertDialog? = null
    var cancelable = true

    fun create(): AlertDialog {
        // cancelable and any cancel listener must be set before this call to take effect.
        dialog = builder.setCancelable(cancelable).create()
        if (dialog?.window != null)
            dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimationStyle
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog!!
    }

    fun onCancelListener(func: () -> Unit) {
        builder.setOnCancelListener { func.invoke() }
    }
}
