/*
 * Observer whose id picks what it does: id 0 reacts to a login Resource, and any other id fills
 * the edit-profile fragment's userData from a User. Each branch casts the fragment to the type it
 * expects, so an id paired with the wrong fragment throws ClassCastException.
 */
package com.syvodor.cabo.view.login

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.syvodor.cabo.R
import kotlinx.coroutines.launch

import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.settings.profile.edit_profile.EditProfileFragment

class LoginFragmentV2ExternalSyntheticLambda10(val fragment: RegularBaseFragment, val id: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (id) {
            0 -> {
                val loginFragment = fragment as LoginFragmentV2
                val resource = value as Resource<*>
                val ordinal = resource.status.ordinal
                // Ordinal 0 starts the chat ID update and ordinal 1 reports a failure; any other
                // ordinal leaves the screen unchanged.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        loginFragment.hideLoadingProgress(R.id.loadingProgressLayout)
                        val message = resource.message
                        // A null or empty message hides the progress without showing an alert.
                        if (message != null && message.length > 0) {
                            loginFragment.showSimpleAlert(message)
                        }
                    }
                } else {
                    val viewModel = loginFragment.viewModel
                    val registeredUser = loginFragment.viewModel.registeredUser
                    // Launched in viewModelScope, so the update is cancelled when the view model
                    // is cleared.
                    viewModel.viewModelScope.launch { viewModel.updateChatID(registeredUser) }
                }
            }
            else -> {
                val editProfileFragment = fragment as EditProfileFragment
                val user = value as User?
                if (user != null) {
                    val userData = editProfileFragment.userData
                    // Only an empty string is filled; a null or already filled userData is kept,
                    // so later emissions do not overwrite it.
                    if (userData != null && userData.length == 0) {
                        // Values e, p and s give "emailAddress=e/phoneNumber=p/screenName=s".
                        editProfileFragment.userData = listOf(
                            "emailAddress=" + user.emailAddress,
                            "phoneNumber=" + user.phoneNumber,
                            "screenName=" + user.screenName
                        ).joinToString("/")
                    }
                }
            }
        }
    }
}
