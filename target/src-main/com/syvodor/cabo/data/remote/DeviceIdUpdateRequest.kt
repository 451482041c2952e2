package com.syvodor.cabo.data.remote

import com.squareup.moshi.JsonClass

/**
 * Device token update http request body
 */
@JsonClass(generateAdapter = true)
class DeviceIdUpdateRequest(
    var userid : String? = "",
    var deviceToken : String? = ""
)
