/*
 * Builds a waiting dialog from the scan_wait_dialog layout and exposes its close button so callers
 * can attach handlers. The builder reads dialogView during construction, so the layout is inflated
 * when the object is created, and each lazy view is found in that same inflated view.
 */
package com.syvodor.cabo.view.home.scan

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View

import com.airbnb.lottie.LottieAnimationView
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.syvodor.cabo.view.MainActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ChatConnectionWaitDialog(context: MainActivity) : BaseDialogHelper() {

    private val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.scan_wait_dialog, null) }
    val closeIcon: FloatingActionButton by lazy {
        dialogView.findViewById(R.id.closeIcon)
    }

    private val  animationView :LottieAnimationView by lazy {
        dialogView.findViewById(R.id.pulsing_circles)
    }
    /**
     * Must stay below dialogView: property initializers run in order, and the lazy delegate has to
     * exist before this line reads it.
     */
    override val builder = AlertDialog.Builder(context).setView(dialogView)

    class DismissClickListener(private val function: (() -> Unit)?, private val helper: BaseDialogHelper) : View.OnClickListener {
        // Runs the optional callback first, then dismisses the helper's dialog if one exists.
        override fun onClick(view: View?) {
            function?.invoke()
            helper.dialog?.dismiss()
        }
    }
}
