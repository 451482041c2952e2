// Stand-in for the chat library's BaseInterfaceAdapter (ChatSDK.ui()), which no registry serves; written from this app's callers.
package sdk.chat.ui;

import android.content.Context;

import sdk.chat.core.notifications.NotificationDisplayHandler;

public class BaseInterfaceAdapter {
    private final NotificationDisplayHandler notifications;

    public BaseInterfaceAdapter(Context context) {
        notifications = new NotificationDisplayHandler(context);
    }

    public NotificationDisplayHandler notificationDisplayHandler() {
        return notifications;
    }
}
