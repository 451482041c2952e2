/*
 * Closed set of profile screen states; Logout and DeleteUser carry success flags that default to
 * true.
 */
package com.syvodor.cabo.view.home.settings.profile

sealed class ProfileViewState {
    object Loading : ProfileViewState()
    data class Logout(val isSuccess : Boolean = true, val clearData: Boolean) :
        ProfileViewState()
    object ChangeLanguage : ProfileViewState()
    data class DeleteUser(val isSuccess : Boolean = true) : ProfileViewState()
}
