// Stand-in for Firebase Storage's StorageException, which no registry serves; the error the Storage stand-in fails with.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    StorageException(String message) {
        super(message == null ? "Storage error" : message);
    }
}
