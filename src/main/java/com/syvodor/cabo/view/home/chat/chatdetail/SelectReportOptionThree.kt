/*
 * Handles picking the third report reason: it enables the OK button, stores the third option's
 * label in the shared Ref, and passes setSelections the third checkbox first, followed by options
 * one, two and four.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.view.home.chat.group.ReportDialog
import kotlin.jvm.internal.Ref

class SelectReportOptionThree(
    private val reportDialog: ReportDialog,
    private val selectedOption: Ref.ObjectRef<String>,
    private val fragment: ChatDetailFragment
) : () -> Unit {

    override fun invoke() {
        reportDialog.okButton.isEnabled = true
        selectedOption.element = reportDialog.optionThreeTextView.text.toString()
        fragment.setSelections(
            reportDialog.optionThreeCheckBox,
            reportDialog.optionOneCheckBox,
            reportDialog.optionTwoCheckBox,
            reportDialog.optionFourCheckBox
        )
    }
}
