/*
 * Foreground event for RxBus carrying a push message's nullable title and body.
 */
package com.syvodor.cabo

class MessageEventNotification(val messageTitle:String?, val messageBody:String?) {
    val eventStartBle = 4
}
