package com.syvodor.cabo.view.login

import android.view.View

import com.syvodor.cabo.utils.FBAnalyticsHelper

import sdk.chat.ui.activities.PostRegistrationActivity

/**
 * The id picks the target. 0 casts to LoginFragmentV2 and logs "logo_click"; any other id casts to
 * PostRegistrationActivity.
 */
class LoginFragmentV2ExternalSyntheticLambda14(val target: Any, val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val fragment = target as LoginFragmentV2
                fragment.navigate(2131361899)
                val activity = fragment.requireActivity()
                FBAnalyticsHelper.logEvent(activity, "logo_click")
            }
            else -> PostRegistrationActivity.`$r8$lambda$yjF7ffFE21nu8S58lzCziT5myhY`(target as PostRegistrationActivity)
        }
    }
}
