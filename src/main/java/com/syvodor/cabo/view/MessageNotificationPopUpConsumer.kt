/*
 * An RxJava consumer that turns a MessageEventNotification into an in-app popup through
 * MainActivity.showNotificationPopUp, using its title and body.
 */
package com.syvodor.cabo.view

import com.syvodor.cabo.MessageEventNotification
import io.reactivex.functions.Consumer

class MessageNotificationPopUpConsumer(@JvmField val activity: MainActivity) : Consumer<Any> {

    override fun accept(o: Any) {
        // Any item that is not a MessageEventNotification throws ClassCastException here.
        val messageEventNotification = o as MessageEventNotification
        // Only events whose eventStartBle is 4 show a popup; all others are dropped.
        if (messageEventNotification.eventStartBle == 4) {
            activity.showNotificationPopUp(messageEventNotification.messageTitle, messageEventNotification.messageBody)
        }
    }
}
