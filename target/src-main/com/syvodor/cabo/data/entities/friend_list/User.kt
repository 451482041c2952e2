package com.syvodor.cabo.data.entities.friend_list

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds UserJsonAdapter by name in this package, so renaming or moving either class breaks
 * the lookup. The privacy flags are kept as strings rather than booleans.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "userID") var userID: String? = null,
    @Json(name = "chatID") var chatID: String? = null,
    @Json(name = "firstName") var firstName: String? = null,
    @Json(name = "lastName") var lastName: String? = null,
    @Json(name = "gender") var gender: String? = null,
    @Json(name = "imageName") var imageName: String? = null,
    @Json(name = "emailAddress") var emailAddress: String? = null,
    @Json(name = "phoneNumber") var phoneNumber: String? = null,
    @Json(name = "primaryLanguage") var primaryLanguage: String? = null,
    @Json(name = "isActive") var isActive: Any? = null,
    @Json(name = "dateOfBirth") var dateOfBirth: String? = null,
    @Json(name = "isEmailPrivate") var isEmailPrivate: String? = null,
    @Json(name = "isDOBPrivate") var isDOBPrivate: String? = null,
    @Json(name = "isGenderPrivate") var isGenderPrivate: String? = null,
    @Json(name = "isPhoneNumberPrivate") var isPhoneNumberPrivate: String? = null
) {
    /**
     * This replaces the data-class toString, so a property added to the constructor is left out
     * until it is added here too.
     */
    override fun toString(): String {
        return "User(userID=$userID, chatID=$chatID, firstName=$firstName, lastName=$lastName, gender=$gender, imageName=$imageName, emailAddress=$emailAddress, phoneNumber=$phoneNumber, primaryLanguage=$primaryLanguage, isActive=$isActive, dateOfBirth=$dateOfBirth, isEmailPrivate=$isEmailPrivate, isDOBPrivate=$isDOBPrivate, isGenderPrivate=$isGenderPrivate, isPhoneNumberPrivate=$isPhoneNumberPrivate)"
    }
}
