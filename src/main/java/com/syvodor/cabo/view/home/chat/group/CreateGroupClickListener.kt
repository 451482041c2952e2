/*
 * Handles a tap by resetting the view model's group-created response, then opening an
 * AddGroupBottomSheet with the chat search fragment as its callback.
 */
package com.syvodor.cabo.view.home.chat.group

import android.view.View

class CreateGroupClickListener(val fragment: ChatSearchFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        this.fragment.viewModelChatList.mGroupCreatedResponse?.postValue(null)
        AddGroupBottomSheet().apply {
            setCallBack(this@CreateGroupClickListener.fragment, "")
            show(this@CreateGroupClickListener.fragment.parentFragmentManager, tag)
        }
    }
}
