/*
 * An RxJava Action whose only effect, when run on completion, is one stdout log line.
 */
package com.syvodor.cabo.chatsdkcustom;

import io.reactivex.functions.Action;

/** Completion handler for the chat login in LoginAuthenticateAction; the follow-up work runs in LoginResponseAction. */
public class CustomFirebaseEventHandlerCompleteAction implements Action {
    @Override
    public void run() {
        System.out.println("Cabo Log ChatSDK authenticate complete");
    }
}
