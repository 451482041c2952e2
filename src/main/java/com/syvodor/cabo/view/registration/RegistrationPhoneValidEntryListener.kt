/*
 * Receives the phone widget's validity callback and copies it into the registration view model,
 * keeping both the flag and the stored number current on every entry change, then logs the
 * interaction.
 */
package com.syvodor.cabo.view.registration

import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.github.pelrarex.phoneinputview.events.OnValidEntryListener

/**
 * Sets the validity flag first, then stores the number; a null formatted number becomes an empty
 * string and any other is trimmed.
 */
class RegistrationPhoneValidEntryListener(private val fragment: RegistrationFragment) : OnValidEntryListener {
    override fun onValidEntry(b: Boolean) {
        fragment.viewModel.isValidPhoneNumber = b
        when {
            fragment.binding?.editTextPhoneNumber?.getFormatedNumber() == null -> {
                // If registrationData is null, neither branch stores a number, but the flag above
                // is already set.
                fragment.viewModel.registrationData?.phoneNumber = ""
            }
            else -> {
                fragment.viewModel.registrationData?.phoneNumber = fragment.binding?.editTextPhoneNumber?.getFormatedNumber()
                    ?.trim() ?: ""
            }
        }
        // Logged on every validity callback, whether the number is valid or not.
        FBAnalyticsHelper.logEvent(fragment.requireActivity(), "phone_click")
    }
}
