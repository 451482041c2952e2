/*
 * Keeps the fragment's generated-screen-name flag in step with what the user types, and only
 * afterTextChanged does any work. It shares lastEditedScreenName and isScreenNameGenerated with
 * RegistrationViewStateObserver, which sets both when a name is generated.
 */
package com.syvodor.cabo.view.registration

import android.text.Editable
import android.text.TextWatcher

class ScreenNameTextWatcher(val fragment: RegistrationFragment) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    // A manual edit that differs from the last screen name marks it as no longer generated.
    override fun afterTextChanged(editable: Editable?) {
        if (fragment.lastEditedScreenName.isNotEmpty()) {
            // For example, with "Sam7" saved, typing "Sam" clears the flag, and "Sam" becomes the
            // saved name.
            fragment.isScreenNameGenerated = editable.toString() == fragment.lastEditedScreenName
            if (!fragment.isScreenNameGenerated) {
                fragment.lastEditedScreenName = editable.toString()
            }
        }
        // This takes effect only while lastEditedScreenName is empty, since the block above
        // otherwise makes the two equal. For example, typing "a" with no saved name clears the
        // flag.
        if (editable.toString() != fragment.lastEditedScreenName) {
            fragment.isScreenNameGenerated = false
        }
    }
}
