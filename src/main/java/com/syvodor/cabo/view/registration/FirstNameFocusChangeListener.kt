/*
 * First-name focus listener with two jobs: analytics when the field gains focus, and when it loses
 * focus, a screen-name request seeded from the typed name. It reads and writes
 * fragment.lastEditedName, state shared with the fragment that stops repeat requests, and hands
 * the request to the fragment's view model.
 */
package com.syvodor.cabo.view.registration

import android.view.View
import com.syvodor.cabo.data.entities.register_user.GenerateUserCodeData
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.Utils

class FirstNameFocusChangeListener(private val fragment: RegistrationFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, b: Boolean) {
        // Gaining focus only logs. Losing focus with a non-empty first name that differs from
        // lastEditedName requests a screen name built from it.
        when {
            b -> {
                FBAnalyticsHelper.logEvent(fragment.requireActivity(), "first_name_click")
            }
            else -> {
                fragment.binding?.editTextFirstName?.text.toString().let { s ->
                    if (s.isNotEmpty()) {
                        when {
                            fragment.lastEditedName != s -> {
                                val generateUserCodeData  =
                                    GenerateUserCodeData()
                                // The name sent is whatever Utils.getRandomScreenName returns for
                                // the typed first name, unlike ScreenNameFocusChangeListener,
                                // which sends its text exactly as typed.
                                generateUserCodeData.screenName = Utils.getRandomScreenName(s)
                                fragment.viewModel.executeGenerateScreenName(generateUserCodeData)
                                // Refocusing without editing sends no second request.
                                fragment.lastEditedName = s
                            }
                        }
                    }
                }
            }
        }
    }
}
