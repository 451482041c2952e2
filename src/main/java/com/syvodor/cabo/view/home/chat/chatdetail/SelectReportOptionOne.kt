/*
 * Handles picking the first report reason: it enables the OK button, stores the first option's
 * label in the Ref that ReportSubmitAction reads, and passes setSelections the first checkbox
 * followed by the other three.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.view.home.chat.group.ReportDialog
import kotlin.jvm.internal.Ref

class SelectReportOptionOne(
    private val reportDialog: ReportDialog,
    private val selectedOption: Ref.ObjectRef<String>,
    private val fragment: ChatDetailFragment
) : () -> Unit {

    override fun invoke() {
        reportDialog.okButton.isEnabled = true
        selectedOption.element = reportDialog.optionOneTextView.text.toString()
        fragment.setSelections(
            reportDialog.optionOneCheckBox,
            reportDialog.optionTwoCheckBox,
            reportDialog.optionThreeCheckBox,
            reportDialog.optionFourCheckBox
        )
    }
}
