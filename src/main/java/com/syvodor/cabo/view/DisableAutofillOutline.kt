/*
 * Turns off autofill for one view by setting its importance to the value named in the comment
 * below.
 */
package com.syvodor.cabo.view

import android.view.View

class DisableAutofillOutline {
    companion object {
        // 2 = View.IMPORTANT_FOR_AUTOFILL_NO
        @JvmStatic
        fun disableAutofill(view: View) {
            view.setImportantForAutofill(2)
        }
    }
}
