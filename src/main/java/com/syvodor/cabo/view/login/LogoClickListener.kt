/*
 * Dispatches a view click on a numeric id to one target; navigation runs before the analytics log,
 * and the activity is looked up from the fragment at click time.
 */
package com.syvodor.cabo.view.login

import android.view.View

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.FBAnalyticsHelper

/**
 * The id picks the target. 0 casts to LoginFragmentV2 and logs "logo_click". The other id was the
 * chat library's PostRegistrationActivity click (an R8-merged lambda of that library's internals),
 * which nothing in the app creates; it is not kept.
 */
class LogoClickListener(val target: Any, val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Ids other than 0 match no branch, so their clicks do nothing.
        when (id) {
            0 -> {
                // The cast throws ClassCastException if target is not a LoginFragmentV2, so id 0
                // must be paired with that fragment.
                val fragment = target as LoginFragmentV2
                fragment.navigate(R.id.action_loginFragment_logo_click)
                val activity = fragment.requireActivity()
                FBAnalyticsHelper.logEvent(activity, "logo_click")
            }
        }
    }
}
