/*
 * Tapping the log-in-now text runs the login screen's fixed navigation action; the clicked view is
 * ignored.
 */
package com.syvodor.cabo.view.login

import android.view.View
import com.syvodor.cabo.R

/**
 * Click handler that navigates the fragment to one fixed destination.
 */
class LogInByEmailClickListener(val fragment: LoginFragmentV2) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.navigate(R.id.action_loginFragmentV2_lambda15_target)
    }
}
