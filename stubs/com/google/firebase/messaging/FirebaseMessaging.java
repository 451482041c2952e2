// Stand-in for firebase-messaging's FirebaseMessaging, whose registration token comes from Google Play services
// (absent on this machine and under Robolectric). The rest of firebase-messaging (FirebaseMessagingService,
// RemoteMessage) is the served package. The token is made once per install and kept in the app's preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.datatransport.TransportFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.UUID;

public class FirebaseMessaging {
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    /**
     * Builds a new object on each call, while Firebase returns one shared instance.
     */
    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext());
    }

    /** This install's registration token. */
    public Task<String> getToken() {
        SharedPreferences store = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String token = store.getString("token", null);
        if (token == null) {
            // A random UUID serves as the token, so it does not have the form of an FCM
            // registration token.
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }

    /** Read by the served MessagingAnalytics; none here, so it skips exporting delivery metrics. */
    public static TransportFactory getTransportFactory() {
        return null;
    }
}
