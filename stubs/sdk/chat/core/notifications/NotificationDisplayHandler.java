// Stand-in for the chat library's NotificationDisplayHandler, which no registry serves; written from this app's callers.
package sdk.chat.core.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;

public class NotificationDisplayHandler {
    public static final String CHANNEL_ID = "chat_events";
    private final Context context;
    private int nextId = 1000;

    public NotificationDisplayHandler(Context context) {
        this.context = context;
    }

    /** Posts a system notification for an event from a user, unless that user's chat is the one on screen. */
    public void createEventNotification(String text, String title, User user) {
        if (context == null) return;
        if (user != null && user.getEntityID() != null && user.getEntityID().equals(ChatSDK.getVisibleUser())) return;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat events", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(context, CHANNEL_ID);
        } else {
            b = new Notification.Builder(context);
        }
        b.setContentTitle(title).setContentText(text).setAutoCancel(true)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_action_chat);
        nm.notify(nextId++, b.build());
    }
}
