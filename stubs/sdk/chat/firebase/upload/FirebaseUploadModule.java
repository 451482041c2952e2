// Stand-in for the chat library's FirebaseUploadModule, which no registry serves. The app uploads images through the
// FirebaseStorage stand-in itself (ChatRepository.sendImageMessageToUser), so the module has nothing to install.
package sdk.chat.firebase.upload;

import android.content.Context;

import sdk.chat.core.module.Module;

public class FirebaseUploadModule implements Module {
    private static final FirebaseUploadModule instance = new FirebaseUploadModule();

    public static FirebaseUploadModule shared() {
        return instance;
    }

    /**
     * Empty, so no upload handler is installed; the library's module installs a Firebase Storage
     * upload handler here.
     */
    @Override
    public void activate(Context context) {
    }
}
