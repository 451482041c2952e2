package com.syvodor.cabo.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi fills absent JSON keys from these defaults, so a missing privacy flag reads as "true".
 * JSON key "screenName" maps to scName; the property screenName matches only the capitalised key "ScreenName".
 */
@JsonClass(generateAdapter = true)
data class Friend (
    var localId: Long = 0,
    var userID: Long = 0,
    var chatID: String? = "",
    var emailAddress: String = "",
    var gender: String = "",
    var name: String = "",
    var imageName: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var phoneNumber: String = "",
    var primaryLanguage: String? = "",
    var dateOfBirth: String? = "",
    var relation: Int? = 0,
    var isEmailPrivate: String? = "true",
    var isDOBPrivate: String? = "true",
    var isPhoneNumberPrivate: String? ="true",
    var isGenderPrivate: String? ="true",
    var isLastNamePrivate: String? ="true",
    var isBlocked: Int? = 0,
    var blockedBy: String? = "",
    var isImported: Boolean? = false,
    var screenName : String? = "",
    @Json(name = "screenName")
    var scName : String? = "",
    var isSelected: String? = "false",
    var isDeletedUser: String? = ""
) {
    companion object {
        /** relation of a connected friend, as AddFriendsRelation stores it */
        const val CONTACT_STATE_CABOED = 2
        /** isBlocked of a blocked user */
        const val CONTACT_BLOCKED = 1
    }
}
