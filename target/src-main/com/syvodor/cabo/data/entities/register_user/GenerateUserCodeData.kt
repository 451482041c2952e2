package com.syvodor.cabo.data.entities.register_user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GenerateUserCodeData {
    /**
     * The empty default lets a missing screenName key still yield a value.
     */
    var screenName = ""

}
