/*
 * Focus-loss handler for the screen-name field: it sends the typed name to the view model's
 * screen-name request, records it as the last value sent, and marks the name as generated on the
 * fragment. It shares lastEditedScreenName and isScreenNameGenerated with the fragment, and those
 * fields decide whether a later focus loss sends again.
 */
package com.syvodor.cabo.view.registration

import android.view.View
import com.syvodor.cabo.data.entities.register_user.GenerateUserCodeData
import com.syvodor.cabo.utils.FBAnalyticsHelper

class ScreenNameFocusChangeListener(private val fragment: RegistrationFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, b: Boolean) {
        when {
            // Only focus loss acts. Gaining focus does nothing and is not logged.
            !b -> {
                fragment.binding?.editTextScreenName?.text.toString().let { s ->
                    if (s.isNotEmpty()) {
                        when {
                            // The typed screen name is sent as is, not randomised. Empty or
                            // unchanged text sends nothing and logs nothing.
                            fragment.lastEditedScreenName != s -> {

                                val generateUserCodeData = GenerateUserCodeData()
                                generateUserCodeData.screenName = s
                                fragment.viewModel.executeGenerateScreenName(generateUserCodeData)
                                // Updated as soon as the request is issued, so typing the same
                                // text again after a failed request sends nothing.
                                fragment.lastEditedScreenName = s
                                // Set even for a name the user typed; the flag records only that a
                                // request went out.
                                fragment.isScreenNameGenerated = true
                                FBAnalyticsHelper.logEvent(
                                    fragment.requireActivity(),
                                    "screen_name_click"
                                )

                            }
                        }
                    }
                }
            }
        }
    }
}
