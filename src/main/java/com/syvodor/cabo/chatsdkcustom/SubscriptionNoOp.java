/*
 * One object fills both RxJava callback roles, completion and per-value, and discards whatever it
 * receives.
 */
package com.syvodor.cabo.chatsdkcustom;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** A do-nothing completion / value handler, used where a subscription needs a callback but the result is not used. */
public class SubscriptionNoOp implements Action, Consumer<Object> {
    @Override
    public void run() {
    }

    @Override
    public void accept(Object value) {
    }
}
