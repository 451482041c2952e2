/*
 * Records an analytics event every time the password field gains focus; losing focus leaves
 * everything unchanged.
 */
package com.syvodor.cabo.view.registration

import android.view.View
import com.syvodor.cabo.utils.FBAnalyticsHelper

/**
 * Only focus gain is logged. Losing focus does nothing.
 */
class PasswordFocusAnalyticsListener(private val fragment: RegistrationFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, b: Boolean) {
        when {
            b -> {
                FBAnalyticsHelper.logEvent(fragment.requireActivity(), "password_click")
            }
        }
    }
}
