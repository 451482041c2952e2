/*
 * Single-method callback that hands the chosen Friend back to the code that showed the matches.
 */
package com.syvodor.cabo.utils

import com.syvodor.cabo.data.entities.Friend

/**
 * Told which user was picked from a list of several matches.
 */
interface OnUserSelectedListener {
    fun onUserSelected(friend: Friend)
}
