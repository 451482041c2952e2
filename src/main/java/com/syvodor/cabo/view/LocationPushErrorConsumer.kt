/*
 * An RxJava error consumer that casts its item to Throwable and reads the message without storing,
 * logging or rethrowing it.
 */
package com.syvodor.cabo.view

import io.reactivex.functions.Consumer

/**
 * Error consumer of the location push (MainActivityLambda6): a failed push is only read, not
 * reported. The merged MainActivityExternalSyntheticLambda13 holds the same body beside an ExoPlayer
 * Tracks creator, which the class path lacks.
 */
class LocationPushErrorConsumer : Consumer<Any?> {

    override fun accept(o: Any?) {
        // The cast throws ClassCastException for anything other than a Throwable or null.
        val throwable = o as Throwable?
        if (throwable != null) {
            throwable.message
        }
    }
}
