/*
 * Offers saved credentials when the email field gains focus while its bound value is still empty.
 * The request is posted on the field's message queue to run 100 ms later.
 */
package com.syvodor.cabo.view.login

import android.view.View


class EmailFocusSavedCredentialListener(val fragment: LoginFragmentV2) : View.OnFocusChangeListener {

    /**
     * Posts the 100 ms delayed action only on gaining focus with a non-null, empty email. Null
     * details or a null email post nothing.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val loginDetails = fragment.viewModel.loginDetails
            var emailEmpty = false
            if (loginDetails != null) {
                val emailAddress = loginDetails.emailAddress
                if (emailAddress != null && emailAddress.length == 0) {
                    emailEmpty = true
                }
            }
            if (emailEmpty) {
                // The post goes through the binding's emailET, so with the binding gone nothing is
                // posted. The delayed action calls offerSavedCredential, which launches the
                // credential request in the fragment's lifecycle scope.
                fragment.binding?.emailET?.postDelayed({ fragment.offerSavedCredential() }, 100L)
            }
        }
    }
}
