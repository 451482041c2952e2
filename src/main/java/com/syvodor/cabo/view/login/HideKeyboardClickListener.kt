/*
 * Clicks on the view it is set on, clMain on the login screen, only close the soft keyboard.
 */
package com.syvodor.cabo.view.login

import android.view.View

import com.syvodor.cabo.utils.hideKeyboard

/**
 * Any click on the attached view only hides the keyboard.
 */
class HideKeyboardClickListener(val fragment: LoginFragmentV2) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.hideKeyboard()
    }
}
