package com.syvodor.cabo.data.repository

import android.content.Context
import com.syvodor.cabo.R
import java.util.Calendar

/**
 * Supplies option lists for a date-of-birth picker; every value is returned as a display string.
 */
class DobRepository {
    fun loadDates(): List<String> {
        // Always days 1 to 31 whatever the month; checking a date such as 31 February is left to
        // the caller.
        val dates = mutableListOf<String>()
        (1..31).forEach {
            dates += ("$it")
        }
        return dates
    }

    fun loadMonths(context: Context): List<String> {
        return context.resources.getStringArray(R.array.months).toList()
    }

    fun loadYears(): List<String> {
        val years = mutableListOf<String>()
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val last100Year = currentYear - 100
        (last100Year..currentYear).forEach {
            years += ("$it")
        }
        // 101 years, newest first: the current year N down to N - 100.
        return years.asReversed()
    }
}
