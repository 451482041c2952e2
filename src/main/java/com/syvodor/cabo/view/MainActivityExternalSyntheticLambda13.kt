/*
 * Implements three unrelated callbacks in one class: an ExoPlayer Bundleable creator that rebuilds
 * a Tracks object from a Bundle, an RxJava Throwable consumer, and a Single source that loads
 * public chat threads from ChatSDK. The three share no state, so each entry point can be called on
 * its own and in any order. The Single source reads the configured public room lifetime on each
 * subscription and emits either every public thread or only those still within that lifetime.
 */
package com.syvodor.cabo.view

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.common.collect.ImmutableList
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import java.util.Date
import java.util.concurrent.TimeUnit
import sdk.chat.core.interfaces.ThreadType
import sdk.chat.core.session.ChatSDK

class MainActivityExternalSyntheticLambda13 : Bundleable.Creator<Bundleable>,
    SingleOnSubscribe<List<sdk.chat.core.dao.Thread>>, Consumer<Any?> {

    override fun fromBundle(bundle: Bundle): Bundleable {
        // the track groups are stored under the base-36 key of field 0
        val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
        // A bundle without the list gives an empty Tracks rather than failing.
        val groups: ImmutableList<Tracks.Group> = if (parcelableArrayList == null) ImmutableList.of()
            else BundleableUtil.fromBundleList(Tracks.Group.CREATOR, parcelableArrayList)
        return Tracks(groups)
    }

    override fun accept(o: Any?) {
        val throwable = o as Throwable?
        if (throwable != null) {
            throwable.message
        }
    }

    override fun subscribe(singleEmitter: SingleEmitter<List<sdk.chat.core.dao.Thread>>) {
        val threads = ChatSDK.thread().getThreads(ThreadType.Public)
        // A lifetime of zero disables filtering, so the full list is emitted unchanged.
        if (ChatSDK.config().publicChatRoomLifetimeMinutes == 0L) {
            singleEmitter.onSuccess(threads)
            return
        }
        val time = Date().time
        val arrayList = ArrayList<sdk.chat.core.dao.Thread>()
        // skip public rooms older than the configured lifetime
        for (thread in threads) {
            // A thread with no creation date is always kept, and an age equal to the lifetime
            // counts as expired; with a 60-minute lifetime, a thread created 90 minutes ago
            // (5,400,000 ms ≥ 3,600,000 ms) is dropped.
            if (!(thread.creationDate != null && time - thread.creationDate.time >= TimeUnit.MINUTES.toMillis(ChatSDK.config().publicChatRoomLifetimeMinutes))) {
                arrayList.add(thread)
            }
        }
        singleEmitter.onSuccess(arrayList)
    }
}
