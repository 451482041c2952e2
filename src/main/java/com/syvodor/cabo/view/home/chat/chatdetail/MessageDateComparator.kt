/*
 * Orders messages oldest first; a missing date counts as the current time, so it sorts after past
 * messages.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import sdk.chat.core.dao.Message
import java.util.Comparator
import java.util.Date

class MessageDateComparator : Comparator<Message> {
    override fun compare(o1: Message, o2: Message): Int {
        val date1 = o1.date ?: Date()
        val date2 = o2.date ?: Date()
        return compareValues(date1, date2)
    }
}
