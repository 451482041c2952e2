/*
 * Turns off autofill for a view and, through that importance value, for everything inside it.
 */
package com.syvodor.cabo.view

import android.view.View

class DisableAutofillWithDescendantsOutline {
    companion object {
        // 8 = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        @JvmStatic
        fun disableAutofillWithDescendants(view: View) {
            view.setImportantForAutofill(8)
        }
    }
}
