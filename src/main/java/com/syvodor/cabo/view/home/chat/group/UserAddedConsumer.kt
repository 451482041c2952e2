/*
 * Collects each added user and, once the count equals mSelectedList's size, asks the view model to
 * create a thread with the fragment's group name, image and type.
 */
package com.syvodor.cabo.view.home.chat.group

import io.reactivex.functions.Consumer
import sdk.chat.core.dao.User

class UserAddedConsumer(
    private val list: MutableList<User>,
    private val fragment: AddUserToGroupFragment
) : Consumer<User> {

    override fun accept(chatUser: User) {
        list.add(chatUser)
        fragment.mSelectedList?.let { mSelectedList ->
            if (list.size == mSelectedList.size) {
                fragment.viewModel.apply {
                    createPrivateOrPublicThread(
                        fragment.mGroupName,
                        list,
                        fragment.mGroupImage,
                        fragment.mGroupType,
                        false
                    )
                }
            }
        }

    }
}
