// Stand-in for the chat library's FirebaseEncryptionModule, which no registry serves. Messages are stored in clear text
// in the database stand-in; nothing is reported anywhere.
package sdk.chat.encryption.firebase;

import android.content.Context;

import sdk.chat.core.module.Module;

public class FirebaseEncryptionModule implements Module {
    private static final FirebaseEncryptionModule instance = new FirebaseEncryptionModule();

    public static FirebaseEncryptionModule shared() {
        return instance;
    }

    @Override
    public void activate(Context context) {
    }
}
