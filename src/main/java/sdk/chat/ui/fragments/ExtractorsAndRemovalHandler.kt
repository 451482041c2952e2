/*
 * Bundles three callbacks in one object: an ExoPlayer extractor factory that only offers an MPEG
 * program stream extractor, a local-notification handler that allows every thread, and a realtime
 * removal listener that deletes a contact locally.
 */
package sdk.chat.ui.fragments

import android.net.Uri

import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.PsExtractor
import com.google.firebase.database.DataSnapshot

import sdk.chat.core.dao.User
import sdk.chat.core.interfaces.LocalNotificationHandler
import sdk.chat.core.session.ChatSDK
import sdk.chat.core.types.ConnectionType
import sdk.chat.firebase.adapter.utils.Generic
import sdk.guru.realtime.RealtimeEventListener

class ExtractorsAndRemovalHandler: ExtractorsFactory,
    RealtimeEventListener.Removed,
    LocalNotificationHandler
{
    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(PsExtractor())
    }

    // Ignores the URI and response headers, so every source gets the same single PsExtractor.
    override fun createExtractors(uri: Uri?, responseHeaders: MutableMap<String, MutableList<String>>?): Array<Extractor> {
        return createExtractors()
    }

    override fun showLocalNotification(thread: sdk.chat.core.dao.Thread?): Boolean {
        return true
    }

    // Nothing happens when the removed node had no value; otherwise the user is fetched or created
    // from snapshot.key before the stored map is read.
    override fun trigger(snapshot: DataSnapshot, hasValue: Boolean) {
        if (hasValue) {
            val user = ChatSDK.db().fetchOrCreateEntityWithEntityID(User::class.java, snapshot.key)
            val meta = snapshot.getValue(Generic.contactType())
            if (meta != null) {
                (meta["type"] as Long?)?.let {
                    ChatSDK.contact().deleteContactLocal(user,
                        ConnectionType.values()[it.toInt()]
                    )
                }
            }
        }
    }
}
