// Stand-in for Firebase Realtime Database's DatabaseException, which no registry serves; thrown for bad paths or values.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
