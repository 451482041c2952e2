/*
 * Suppresses local notifications for the thread the chat fragment is showing, by comparing entity
 * IDs, and allows all others.
 */
package sdk.chat.ui.fragments

import sdk.chat.core.interfaces.LocalNotificationHandler

class LocalNotificationFilter(private val fragment: ChatFragment): LocalNotificationHandler
{
    override fun showLocalNotification(thread: sdk.chat.core.dao.Thread?): Boolean {
        return !thread!!.entityID.equals(fragment.thread.entityID)
    }
}
