/*
 * Handles picking the fourth report reason: it enables OK, stores that option's label, and has the
 * fragment update the four checkboxes.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.view.home.chat.group.ReportDialog
import kotlin.jvm.internal.Ref

/**
 * selectedOption is a mutable holder, so writing its element lets any holder of the same Ref read
 * the chosen label.
 */
internal class ReportOptionFourSelected (
    private val dialog: ReportDialog,
    private val selectedOption: Ref.ObjectRef<String>,
    private val fragment: ChatDetailFragment,

): Function0<Unit> {
    override fun invoke() {
        dialog.okButton.isEnabled = true
        selectedOption.element = dialog.optionFourTextView.text.toString()

        fragment.setSelections(
            dialog.optionFourCheckBox,
            dialog.optionOneCheckBox,
            dialog.optionTwoCheckBox,
            dialog.optionThreeCheckBox
        )
    }
}
