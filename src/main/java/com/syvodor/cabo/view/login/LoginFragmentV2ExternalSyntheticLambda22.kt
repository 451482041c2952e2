/*
 * Dialog click listener whose id picks the action: id 0 copies the email address or the screen
 * name into the login email field, and any other id dismisses the dialog and pops the back stack.
 */
package com.syvodor.cabo.view.login

import android.content.DialogInterface

import com.syvodor.cabo.view.base.RegularBaseFragment

class LoginFragmentV2ExternalSyntheticLambda22(val fragment: RegularBaseFragment, val id: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (id) {
            0 -> {
                val loginFragment = fragment as LoginFragmentV2
                // Index 0 picks the email address and index 1 the screen name; other indices
                // change nothing.
                if (which != 0) {
                    if (which == 1) {
                        loginFragment.binding?.emailET?.setText(loginFragment.screenName)
                    }
                } else {
                    loginFragment.binding?.emailET?.setText(loginFragment.emailAddress)
                }
            }
            else -> {
                dialog.dismiss()
                fragment.popBackStack()
            }
        }
    }
}
