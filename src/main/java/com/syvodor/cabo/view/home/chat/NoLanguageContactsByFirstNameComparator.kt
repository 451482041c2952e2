/*
 * Orders friends the same way as LanguageContactsByFirstNameComparator, so both give the same
 * sort; two null first names compare as equal.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.data.entities.Friend

class NoLanguageContactsByFirstNameComparator : Comparator<Friend> {
    /**
     * Orders friends by first name.
     */
    override fun compare(o1: Friend, o2: Friend): Int {
        // Null first names sort first. The comparison is case-sensitive.
        return compareValues(o1.firstName, o2.firstName)
    }
}
