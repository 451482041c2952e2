// Stand-in for the chat library's FirebasePushModule, which no registry serves; the app only checks that a push
// broadcast handler is installed (ChatSDK.push().broadcastHandler). No messages are sent to any push service.
package sdk.chat.firebase.push;

import android.content.Context;

import sdk.chat.core.module.Module;
import sdk.chat.core.session.ChatSDK;

public class FirebasePushModule implements Module {
    private static final FirebasePushModule instance = new FirebasePushModule();

    public static FirebasePushModule shared() {
        return instance;
    }

    @Override
    public void activate(Context context) {
        ChatSDK.shared().setPushHandler(new PushHandler());
    }

    public static class PushHandler {
        private final Object broadcastHandler = new Object();

        public Object getBroadcastHandler() {
            return broadcastHandler;
        }
    }
}
