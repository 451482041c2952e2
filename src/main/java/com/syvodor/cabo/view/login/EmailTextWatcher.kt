/*
 * Keeps the login email field free of spaces and clears its error after each non-empty edit.
 */
package com.syvodor.cabo.view.login

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcher(val fragment: LoginFragmentV2) : TextWatcher {


    override fun afterTextChanged(s: Editable?) {
        try {

            // Empty input returns here before the error is cleared, so an existing error stays on
            // an emptied field.
            if (s.isNullOrEmpty()) {
                return
            }
            val value = s.toString().replace(" ", "")

            fragment.binding?.emailET?.error = null
            if (s.toString() != value) {
                fragment.binding?.emailET?.setText(value)
                fragment.binding?.emailET?.setSelection(value.length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


    }

}
