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

    /**
     * The library opens its own add-users screen here; only the library's ThreadDetailsActivity (itself a
     * plain stand-in that nothing in the app starts) asks for it, so this stand-in has no screen to open.
     */
    public void startAddUsersToThreadActivity(Context context, String threadEntityID) {
    }
}
