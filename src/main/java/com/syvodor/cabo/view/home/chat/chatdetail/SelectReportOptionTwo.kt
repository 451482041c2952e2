/*
 * Handles picking the second report reason: it enables the OK button, stores the second option's
 * label in the shared Ref, and passes setSelections the second checkbox first, followed by options
 * one, three and four.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.view.home.chat.group.ReportDialog
import kotlin.jvm.internal.Ref

class SelectReportOptionTwo(
    private val reportDialog: ReportDialog,
    private val selectedOption: Ref.ObjectRef<String>,
    private val fragment: ChatDetailFragment
) : () -> Unit {

    override fun invoke() {
        reportDialog.okButton.isEnabled = true
        selectedOption.element = reportDialog.optionTwoTextView.text.toString()
        fragment.setSelections(
            reportDialog.optionTwoCheckBox,
            reportDialog.optionOneCheckBox,
            reportDialog.optionThreeCheckBox,
            reportDialog.optionFourCheckBox
        )
    }
}
