/*
 * On each edit, onInteractionListener comes first, then onOTPComplete if the code has reached full
 * length.
 */
package com.syvodor.cabo.utils.customviews.otp

/**
 * Told of every edit of an OtpTextView, and of the code once all its digits are entered.
 */
interface OTPListener {
    fun onInteractionListener()
    fun onOTPComplete(otp: String)
}
