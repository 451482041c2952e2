/*
 * Listens to the phone input's validity callbacks and stores each result on the fragment. The
 * first call that is invalid, or valid with a non-empty formatted number, sets
 * isCheckedPhoneNumber and runs checkPhoneNumber. When the stored number parses as valid,
 * checkPhoneNumber rewrites the field as its national number with the device's region code.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.utils.Utils
import com.github.pelrarex.phoneinputview.events.OnValidEntryListener
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * Tracks the validity of the entered phone number and, once, reformats a valid number
 * with the device's region code.
 */
internal class LoginPhoneValidEntryListener(
    private val fragment: LoginFragmentV2
) : OnValidEntryListener {
    override fun onValidEntry(valid: Boolean) {
        fragment.isValid = valid
        // A null formatted number skips everything after the validity update, including the
        // one-time check.
        if (fragment.binding?.editTextPhoneNumber?.formatedNumber != null) {
            if (valid) {
                if (fragment.binding?.editTextPhoneNumber?.formatedNumber?.isNotEmpty() == true) {
                    fragment.formatedNumber = fragment.binding?.editTextPhoneNumber?.formatedNumber.orEmpty()
                    if (!fragment.isCheckedPhoneNumber) {
                        fragment.isCheckedPhoneNumber = true
                        checkPhoneNumber()
                    }
                }
            } else if (!fragment.isCheckedPhoneNumber) {
                fragment.isCheckedPhoneNumber = true
                checkPhoneNumber()
            }
        }
    }

    private fun checkPhoneNumber() {
        try {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            // Parsing without a region needs a leading '+'; otherwise it throws, and the catch
            // only prints the stack trace.
            val number = phoneNumberUtil.parse(fragment.formatedNumber, null)
            if (phoneNumberUtil.isValidNumber(number)) {
                // If setPhoneNumber reports validity again, isCheckedPhoneNumber is already true,
                // so no second check follows.
                fragment.binding?.editTextPhoneNumber?.setPhoneNumber(
                    number.nationalNumber.toString(),
                    Utils.getRegionCode(fragment.requireActivity())
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
