/*
 * Sorts Friend entries by first name with case-sensitive string order: Ana, ana and Ben sort as
 * Ana, Ben, ana.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.data.entities.Friend

/**
 * Comparator that orders friends by first name.
 */
class LanguageContactsByFirstNameComparator : Comparator<Friend> {

    override fun compare(o1: Friend, o2: Friend): Int {
        // Null first names sort before others. Upper and lower case differ.
        return compareValues(o1.firstName, o2.firstName)
    }
}
