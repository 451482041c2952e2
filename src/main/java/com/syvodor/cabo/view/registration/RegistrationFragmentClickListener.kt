/*
 * Handles the registration button, at most once per click through OnSingleClickListener. It hides
 * the keyboard, then branches on the fragment's isScreenNameGenerated flag: it either submits the
 * form through the view model or asks the view model to generate a screen name from the typed
 * text.
 */
package com.syvodor.cabo.view.registration

import com.syvodor.cabo.data.entities.register_user.GenerateUserCodeData
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.OnSingleClickListener
import com.syvodor.cabo.utils.hideKeyboard

class RegistrationFragmentClickListener(private var fragment: RegistrationFragment) : OnSingleClickListener() {
    override fun onSingleClick() {
        fragment.hideKeyboard()

        if(fragment.isScreenNameGenerated)
        {
            fragment.viewModel.validateAndSubmitForm()
            // The analytics event is logged only on this branch, not when an empty field leads
            // straight to submission.
            FBAnalyticsHelper.logEvent(fragment.requireActivity(), "registeration_complete_button_click")
        }
        else
        {
            // A missing binding yields the text "null", which still counts as non-empty
            var isGenerated = fragment.binding?.editTextScreenName?.text.toString().length > 0
            // A typed name is sent for generation instead of being submitted. Submission waits for
            // a later click that finds isScreenNameGenerated true, unless the field is empty.
            if (isGenerated)
            {
                var data: GenerateUserCodeData = GenerateUserCodeData()
                data.screenName  = fragment.binding?.editTextScreenName?.text.toString()
                fragment.viewModel.executeGenerateScreenName(data)
            }else
            {
                fragment.viewModel.validateAndSubmitForm()
            }
        }



    }


}
