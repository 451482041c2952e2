/*
 * Holds the login response payload: a session token, the user, which defaults to a fresh User, and
 * the list of screen names, which has no default.
 */
package com.syvodor.cabo.data.entities.login

import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.view.login.ScreenName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @field:Json(name = "sessionToken")
    var sessionToken: String? = null,
    @field:Json(name = "User")
    var user: User? = User(),
    @field:Json(name = "ScreenNames")
    var screenNames: List<ScreenName>?
)
