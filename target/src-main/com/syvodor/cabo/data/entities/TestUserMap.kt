package com.syvodor.cabo.data.entities

/**
 * All fields default to empty strings, so no-argument construction works.
 */
data class TestUserMap(
    val name: String = "",
    val email: String = ""
)
