package com.syvodor.cabo.data.entities.profile

class IsPrivateFields {
    /**
     * Only the last name starts private; the other fields start public.
     */
    var isLastNamePrivate = true
    var isEmailPrivate = false
    var isGenderPrivate = false
    var isDobPrivate = false
    var isPhoneNumberPrivate = false
}
