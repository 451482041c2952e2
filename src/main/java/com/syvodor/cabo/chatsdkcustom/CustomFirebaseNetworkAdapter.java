/*
 * Subclasses the Firebase network adapter without overriding anything, so every call gets the
 * parent's behavior.
 */
package com.syvodor.cabo.chatsdkcustom;

import sdk.chat.firebase.adapter.FirebaseNetworkAdapter;

/**
 * The network adapter MainApplication hands to FirebaseModule.setNetworkAdapter. The Cabo-specific thread calls
 * (roleForUserInGroup, deleteThreadMessage, deleteMessageReport) are served by the chat library's thread handler,
 * so this adapter adds nothing of its own.
 */
public class CustomFirebaseNetworkAdapter extends FirebaseNetworkAdapter {
    public CustomFirebaseNetworkAdapter() {
        // The explicit super call matches the implicit default, and the constructor takes no
        // arguments.
        super();
    }
}
