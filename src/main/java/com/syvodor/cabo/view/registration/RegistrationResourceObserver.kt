/*
 * Drives the registration screen from the request's result status. On success it stores the chat
 * ID for the registered user, hides the progress and navigates to the profile-picture step with
 * the user's details. On error it shows a message that stays until the user dismisses it, and
 * while loading it shows the progress. Any other ordinal changes nothing.
 */
package com.syvodor.cabo.view.registration

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.Resource
import com.google.android.material.snackbar.Snackbar

class RegistrationResourceObserver(val fragment: RegistrationFragment) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        // Status ordinals: 0 success, 1 error, 4 loading.
        when (resource.status.ordinal) {
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.updateChatID(fragment.viewModel.registeredUser)
                fragment.hideLoadingProgress(R.id.loadingProgressLayout)
                // The bundle values are read from the view model's registeredUser, which
                // RegistrationViewStateObserver assigns on RegistrationSuccess.
                fragment.navigateWithBundle(
                    R.id.action_registration_to_uploadProfilePicture,
                    bundleOf(
                        "imageName" to fragment.viewModel.registeredUser.imageName,
                        "userID" to fragment.viewModel.registeredUser.userID,
                        "email" to fragment.viewModel.registeredUser.emailAddress,
                        "password" to fragment.viewModel.registeredUser.password
                    )
                )
            }
            1 -> {
                val message = resource.message
                // With a null or empty message nothing happens, and the progress layout is left as
                // it was.
                if (!message.isNullOrEmpty()) {
                    fragment.hideLoadingProgress(R.id.loadingProgressLayout)
                    // LENGTH_INDEFINITE keeps the snackbar on screen until its action is tapped.
                    val snackbar = Snackbar.make(fragment.requireView(), message.toString(), Snackbar.LENGTH_INDEFINITE)
                    // The action only closes the snackbar, which a click on any action does.
                    snackbar.setAction(R.string.snackbar_action_ok) { }
                    snackbar.show()
                }
            }
            4 -> fragment.showLoadingProgress(R.id.loadingProgressLayout)
        }
    }
}
