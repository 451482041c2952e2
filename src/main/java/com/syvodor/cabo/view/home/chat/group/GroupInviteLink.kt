/*
 * Builds invite links and turns them back into group ids, so create, threadIdOf and open must
 * agree on the "group" path and the "thread" parameter. open is the entry used when the app starts
 * from a link.
 */
package com.syvodor.cabo.view.home.chat.group

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.ShareLink
import com.syvodor.cabo.view.home.chat.chatdetail.ViewGroupBottomSheet
import sdk.chat.core.dao.Thread
import sdk.chat.core.session.ChatSDK
import java.util.UUID

/**
 * A group's invite link: https://<group_invite_link_host>/group?thread=<entity id>&invite=<key>.
 * Each link gets its own key, so the server (SaveDeepLink / GetDeepLink / UpdateDeepLink) can
 * expire one link without touching the others.
 */
object GroupInviteLink {

    fun create(context: Context, thread: Thread): String =
        Uri.Builder()
            .scheme("https")
            .authority(context.getString(R.string.group_invite_link_host))
            .appendPath("group")
            .appendQueryParameter("thread", thread.entityID)
            .appendQueryParameter("invite", UUID.randomUUID().toString())
            .build()
            .toString()

    /** The group's entity id in an invite link, or null when the link is not one. */
    fun threadIdOf(link: String?): String? {
        if (link.isNullOrEmpty()) return null
        val uri = Uri.parse(link)
        // Only the first path segment and the thread parameter are read: for
        // .../group?thread=abc&invite=k this returns abc. A different first segment or an empty
        // thread gives null, and scheme and host are not checked.
        if (uri.pathSegments?.firstOrNull() != "group") return null
        return uri.getQueryParameter("thread")?.takeIf { it.isNotEmpty() }
    }

    /**
     * Opens the join sheet for the group an invite link names (the app was started from it:
     * ShareLink.APP_SHARE_LINK). The sheet checks the link with the server (checkValidDeepLink)
     * and expires it once the user joined. Returns false when the link is not a group invite.
     */
    fun open(activity: FragmentActivity, link: String?): Boolean {
        val threadId = threadIdOf(link) ?: return false
        // The pending start link is cleared before the sheet shows, so it is not handled again.
        ShareLink.APP_SHARE_LINK = ""
        val thread = ChatSDK.db().fetchThreadWithEntityID(threadId)
        // A group not yet stored locally still opens, with an empty name and image.
        val details = ThreadDetails(threadId, thread?.name ?: "", thread?.imageUrl ?: "", "")
        val sheet = ViewGroupBottomSheet.newInstance(details, link!!, false)
        sheet.show(activity.supportFragmentManager, sheet.tag)
        return true
    }
}
