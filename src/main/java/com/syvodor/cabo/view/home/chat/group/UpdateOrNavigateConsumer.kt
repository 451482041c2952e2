/*
 * Collects users emitted one at a time into a shared list. When the list's count equals the
 * fragment's selection size, it disposes the dmAddUsers subscription. It then either sends a group
 * request built from the current thread's details or adds the users to the thread directly.
 */
package com.syvodor.cabo.view.home.chat.group

import android.view.View
import io.reactivex.functions.Consumer
import sdk.chat.core.dao.User
import sdk.chat.core.interfaces.ThreadType

class UpdateOrNavigateConsumer(
    private val users: ArrayList<User>,
    private val fragment: AddUserToGroupFragment
) : Consumer<Any?> {

    @Throws(Exception::class)
    override fun accept(`object`: Any?) {
        // Null emissions are ignored. A value that is not a User throws ClassCastException.
        val user: User = `object` as User? ?: return

        users.add(user)

        // The action fires once, on the emission that makes the counts equal, for example the
        // third user when three were selected.
        if (users.size == fragment.mSelectedList?.size ?: 0) {
            fragment.viewModel.dmAddUsers.dispose()
            if (users.size > 0) {
                fragment.binding?.chatLoadingAnimation?.visibility = View.VISIBLE
                // In invite mode a request is sent. Otherwise the users are added to the thread at
                // once.
                if (fragment.isInvite) {
                    val details = ThreadDetails(
                        entityID = fragment.mThread?.entityID ?: "",
                        groupName = fragment.mThread?.name ?: "",
                        groupImage = fragment.mThread?.imageUrl ?: "",
                        title_translations = fragment.mThread?.metaValueForKey("title_translations")?.stringValue
                            ?: ""
                    )
                    fragment.viewModel.sendGroupRequest(
                        users = users,
                        mThreadDetails = details,
                        isPublicGroup = fragment.mThread?.typeIs(ThreadType.PublicGroup) == true
                    )
                } else {
                    // mThread must be set on this path, or the !! throws.
                    fragment.viewModel.addUsers(
                        fragment.mThread!!,
                        users,
                        true,
                        fragment.isFromCreate
                    )
                }
            } else {
                fragment.popBackStack()
            }
        }
    }
}
