package com.syvodor.cabo.data.entities.register_user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a missing key decodes as null.
 */
@JsonClass(generateAdapter = true)
data class RegisterUserResponse(

	@Json(name="Message")
	val message: String? = null,

	@Json(name="Data")
	val data: Data? = null,

	@Json(name="Code")
	val code: Int? = null
)
