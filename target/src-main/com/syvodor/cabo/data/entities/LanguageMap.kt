package com.syvodor.cabo.data.entities

/**
 * languageCode, flagCode and isSelected may be omitted. icon and isSelected stay mutable after
 * construction.
 */
data class LanguageMap(
    val displayName: String,
    val languageCode: String = "",
    val locale: String,
    val flagCode: String = "",
    val country: String,
    var icon: Int,
    var isSelected: Boolean = false,
)
