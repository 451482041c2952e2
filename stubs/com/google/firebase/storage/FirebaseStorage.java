// Stand-in for Firebase Storage's FirebaseStorage, which no registry serves; written from this app's callers.
// Keeps uploaded bytes by path for the whole process; each object is also written to a file under
// java.io.tmpdir/firebase-storage-stand-in/ whose file:// URI is the download URL.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    final Map<String, byte[]> objects = new HashMap<>();
    final File dir = new File(System.getProperty("java.io.tmpdir"), "firebase-storage-stand-in");

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the app and always returns the one shared instance, unlike Firebase, which keeps a
     * separate instance for each app.
     */
    public static FirebaseStorage getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** Test hook: forgets every stored object. */
    public static void resetForTesting() {
        synchronized (INSTANCE) {
            INSTANCE.objects.clear();
        }
    }
}
