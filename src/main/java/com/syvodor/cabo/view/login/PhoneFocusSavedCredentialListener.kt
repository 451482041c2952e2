/*
 * Offers a saved credential when the phone field gains focus while no number has been entered.
 */
package com.syvodor.cabo.view.login

import android.view.View


class PhoneFocusSavedCredentialListener(val fragment: LoginFragmentV2) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // With an empty formatted number, the phone field runs the action 100 ms after focus.
        if (hasFocus && fragment.formatedNumber.length == 0) {
            // The delay is queued on the field's view, so a null binding schedules nothing, and
            // losing focus later does not cancel it.
            fragment.binding?.editTextPhoneNumber?.editTextView
                ?.postDelayed({ fragment.offerSavedCredential() }, 100L)
        }
    }
}
