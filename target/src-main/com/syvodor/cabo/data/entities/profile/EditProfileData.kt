package com.syvodor.cabo.data.entities.profile

import com.syvodor.cabo.data.entities.User

/**
 * Every string starts empty and user starts as a new User, so none of them is null.
 */
class EditProfileData {
    var user = User()
    var firstName = ""
    var lastName = ""
    var dob = ""
    var emailAddress = ""
    var gender = ""
    var phoneNumber = ""
    var dobDate = ""
    var dobMonth = ""
    var dobYear = ""
    var ScreenName = ""
}
