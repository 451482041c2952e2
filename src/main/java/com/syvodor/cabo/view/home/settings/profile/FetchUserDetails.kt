/*
 * Reads the logged-in user from the repository in a coroutine and posts it to userLD.
 */
package com.syvodor.cabo.view.home.settings.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun ProfileViewModel.fetchUserDetails() {
    viewModelScope.launch {
        this@fetchUserDetails.userLD.postValue(caboRepository.getLoggedInUser())
    }
}
