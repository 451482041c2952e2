/*
 * Responds to the status of a Resource. A success starts the chat id update for the stored
 * registered user, an error hides the progress and may show its message, and loading is ignored.
 */
package com.syvodor.cabo.view.registration

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.Resource
import kotlinx.coroutines.launch

/**
 * Observer for [Resource] status changes.
 *
 * @constructor Creates a new instance of [ResourceStatusObserver].
 * @param fragment The [RegistrationWholeFragment] associated with the observer.
 */
class ResourceStatusObserver(
    private val fragment: RegistrationWholeFragment
) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // This launches on viewModelScope's default dispatcher and reads registeredUser,
                // so LoginStateObserver must have stored it through RegistrationSuccess first.
                fragment.viewModel.viewModelScope.launch {
                    fragment.viewModel.updateChatID(fragment.viewModel.registeredUser)
                }
            }

            Resource.Status.ERROR -> {
                // An error with a null or empty message only hides the progress, so the user sees
                // no alert.
                fragment.hideLoadingProgress(R.id.progress)
                val message = resource.message
                if (!message.isNullOrEmpty()) {
                    fragment.showSimpleAlert(message)
                }
            }

            Resource.Status.LOADING -> {}
            else -> {}
        }
    }
}
