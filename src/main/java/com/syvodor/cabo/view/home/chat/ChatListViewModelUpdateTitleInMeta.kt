/*
 * Serializes a title translation result to JSON and saves it as the thread's title_translations
 * meta value in the local ChatSDK database, off the main thread. If the current user is owner or
 * admin of the group, the same JSON is also written to the thread's Firebase meta node. When that
 * write completes, group invites are sent unless primaryLanguage is empty.
 */
package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.view.home.translation.TranslationViewState
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.chat.core.session.ChatSDK
import sdk.chat.firebase.adapter.FirebasePaths

internal suspend fun ChatListViewModel.updateTitleInMeta(
    translationViewState: TranslationViewState.TitleTranslationSuccess,
    primaryLanguage: String
) = withContext(
    Dispatchers.Default
) {
    val threadEntityId = translationViewState.threadEntityId
    val translationObjectToString = Gson().toJson(
        translationViewState
    )
    // Update in core db
    val thread = ChatSDK.db().fetchOrCreateThreadWithEntityID(
        threadEntityId
    )
    thread?.setMetaValue(
        "title_translations",
        translationObjectToString
    )
    // Update on firebase
    val roleForUserInGroup = ChatSDK.thread().roleForUserInGroup(
        ChatSDK.db().fetchOrCreateThreadWithEntityID(
            translationViewState.threadEntityId
        ),
        ChatSDK.currentUser()
    )
    // Any other role, including a null one, matches no branch, so only the local copy is updated.
    when (roleForUserInGroup) {
        "owner", "admin" -> {
            FirebasePaths.threadMetaRef(
                thread.entityID
            ).child(
                "title_translations"
            ).setValue(
                translationObjectToString
            ).addOnCompleteListener {
                // Firebase calls a completion listener after the write either succeeds or fails.
                println("Values added")
                if (primaryLanguage == "") return@addOnCompleteListener
                sendGroupInvites(
                    thread
                )
            }.addOnCanceledListener {
                println("Values add: failed")
            }
        }
    }
}
