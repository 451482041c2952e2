package com.syvodor.cabo.view.login

import android.view.View

/**
 * Click handler that navigates the fragment to one fixed destination.
 */
class LogInByEmailClickListener(val fragment: LoginFragmentV2) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.navigate(2131361896)
    }
}
