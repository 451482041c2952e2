package com.syvodor.cabo.data.entities.register_user

import com.syvodor.cabo.data.entities.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The wire key is capitalised as User. Whether the key is absent or null, user ends up null.
 */
@JsonClass(generateAdapter = true)
data class Data (
    @field:Json(name = "User")
    val user: User? = null

)
