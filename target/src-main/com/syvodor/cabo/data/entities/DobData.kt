package com.syvodor.cabo.data.entities

/**
 * Month, day and year values are held as strings rather than numbers.
 */
data class DobData(
    val months: List<String>,
    val dates: List<String>,
    val years: List<String>,
)
