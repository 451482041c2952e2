package com.syvodor.cabo.view.login

import android.view.View

import androidx.activity.`FullyDrawnReporter$$ExternalSyntheticLambda0`

class LoginFragmentV2ExternalSyntheticLambda12(val fragment: LoginFragmentV2) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // With an empty formatted number, the phone field runs the action 100 ms after focus.
        if (hasFocus && fragment.formatedNumber.length == 0) {
            fragment.binding?.editTextPhoneNumber?.editTextView
                ?.postDelayed(`FullyDrawnReporter$$ExternalSyntheticLambda0`(fragment), 100L)
        }
    }
}
