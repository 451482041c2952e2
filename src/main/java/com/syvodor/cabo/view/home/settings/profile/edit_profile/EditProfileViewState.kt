/*
 * A closed set of states for the edit-profile screen, each carrying only the data needed to render
 * it; because the class is sealed, a when over it can cover every case without an else branch.
 */
package com.syvodor.cabo.view.home.settings.profile.edit_profile

import com.syvodor.cabo.data.entities.DobData
import com.syvodor.cabo.view.registration.FieldValidator.FormErrors

sealed class EditProfileViewState {

    object Loading : EditProfileViewState()

    /**
     * dobIndex is nullable, so any code rendering this state must handle a missing list.
     */
    data class SetUserDetails(val dobIndex: List<String>?, val gender: String) :
        EditProfileViewState()

    data class ValidationFailed(val errors: List<FormErrors>) : EditProfileViewState()
    data class ImageUploadFailed(val message: String) : EditProfileViewState()
    data class ImageUploadSuccess(val fileName: String) : EditProfileViewState()
    data class ProfileUpdateSuccess(val message: String) : EditProfileViewState()


    data class DobLists(val result: DobData) : EditProfileViewState()
    data class ScreenNameGenerated(val screenName: String) : EditProfileViewState()



}
