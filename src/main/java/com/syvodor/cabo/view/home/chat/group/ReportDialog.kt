/*
 * Builds the report dialog from group_report_layout. It exposes four option rows, each with a
 * text, an icon and a container, plus a close button and a send button. Each view is looked up
 * lazily from the inflated layout the first time it is read. Building the builder reads
 * dialogView, so inflation happens during construction. The dialog itself comes from
 * BaseDialogHelper, and DialogDismissClickListener closes it through that dialog property.
 */
package com.syvodor.cabo.view.home.chat.group

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ReportDialog(context: Context) : BaseDialogHelper() {
    val dialogView: View by lazy {
        // The layout is inflated with no parent, so the root's XML layout params have no parent to
        // apply to.
        LayoutInflater.from(context).inflate(R.layout.group_report_layout, null)
    }
    /**
     * This initializer reads dialogView, so that lazy delegate must be declared above it; declared
     * below, the delegate would not yet exist.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)
    val closeIcon: FloatingActionButton by lazy {
        dialogView.findViewById(R.id.closeIcon)
    }
    val optionOneTextView: TextView by lazy { dialogView.findViewById(R.id.optionOne) }
    val optionTwoTextView: TextView by lazy { dialogView.findViewById(R.id.optionTwo) }
    val optionThreeTextView: TextView by lazy { dialogView.findViewById(R.id.optionThree) }
    val optionFourTextView: TextView by lazy { dialogView.findViewById(R.id.optionFour) }
    val optionOneCheckBox: ImageView by lazy { dialogView.findViewById(R.id.optionOneIcon) }
    val optionTwoCheckBox: ImageView by lazy { dialogView.findViewById(R.id.optionTwoIcon) }
    val optionThreeCheckBox: ImageView by lazy { dialogView.findViewById(R.id.optionThreeIcon) }
    val optionFourCheckBox: ImageView by lazy { dialogView.findViewById(R.id.optionFourIcon) }
    val optionOneLinear: LinearLayout by lazy { dialogView.findViewById(R.id.optionOneLinear) }
    val optionTwoLinear: LinearLayout by lazy { dialogView.findViewById(R.id.optionTwoLinear) }
    val optionThreeLinear: LinearLayout by lazy { dialogView.findViewById(R.id.optionThreeLinear) }
    val optionFourLinear: LinearLayout by lazy { dialogView.findViewById(R.id.optionFourLinear) }
    /**
     * okButton maps to the sendButton id in the layout.
     */
    val okButton: Button by lazy { dialogView.findViewById(R.id.sendButton) }
}
