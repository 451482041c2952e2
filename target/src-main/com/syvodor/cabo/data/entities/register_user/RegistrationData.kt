package com.syvodor.cabo.data.entities.register_user

import com.squareup.moshi.JsonClass

/**
 * JSON keys follow the property names as written, except screenName, which goes out as "ScreenName",
 * the one key with a capital first letter.
 */
@JsonClass(generateAdapter = true)
class RegistrationData {
    var firstName : String ="";
    var lastName: String  ="";
    var emailAddress: String ="";
    /**
     * The privacy flags start true until set otherwise.
     */
    var isEmailPrivate: Boolean = true;
    var password: String ="";
    var confirmPassword: String ="";
    var dateOfBirth: String ="";
    var dobDate: String ="";
    var dobMonth: String ="";
    var dobYear: String ="";
    var isDOBPrivate: Boolean =true;
    var gender: String ="";
    var isGenderPrivate: Boolean =true;
    var phoneNumber: String ="";
    var primaryLanguage: String ="";
    var isPhoneNumberPrivate: Boolean =true;
    var imageName:String = "";
    /**
     * isPhoneNumberVerified holds a String rather than a Boolean.
     */
    var isPhoneNumberVerified: String = "";
    var registerMode: String ="1";
    var uid: String ="";
    var chatsdkEmail: String = "";
    var chatsdkPassword: String = "";
    var screenName:String="";
}
