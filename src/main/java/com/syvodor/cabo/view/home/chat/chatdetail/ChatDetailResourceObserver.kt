/*
 * Observes LiveData for two screens, selected by classId: 0 expects a ChatDetailFragment with a
 * Resource<Message>, and any other value expects an UploadProfilePictureFragment with a String.
 * For chat detail it branches on the resource status; for a locally created message it appends the
 * message, re-sorts and re-renders the shared list, and reloads messages. For the upload screen, a
 * non-empty string hides progress and pops the back stack.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import androidx.lifecycle.Observer
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.add_profile_picture.UploadProfilePictureFragment
import com.syvodor.cabo.view.base.RegularBaseFragment
import sdk.chat.core.dao.Message

class ChatDetailResourceObserver(private val fragment: RegularBaseFragment, private val classId: Int) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (classId) {
            0 -> {
                val fragmentNextObj = fragment as ChatDetailFragment
                // At runtime this cast checks only the Resource class, because the Message type
                // argument is erased.
                t as Resource<Message>
                // Branches follow the declaration order of the resource status values
                when (t.status) {
                    Resource.Status.SUCCESS -> {
                        fragmentNextObj.mBackTranslationListSize=1
                    }

                    Resource.Status.ERROR -> {
                        fragmentNextObj.hideLoadingProgress(R.id.open_chat_detail)
                        fragmentNextObj.showToast(fragmentNextObj.getString(R.string.msg_unknown_error))
                    }

                    Resource.Status.LOADING -> {
                        if (fragmentNextObj.mThreadId.isEmpty()) {
                            fragmentNextObj.otherChatSDKUser?.entityID
                        }
                    }
                    Resource.Status.LOCAL_MESSAGE -> {
                        // Inserting at index size appends to the end; the !! operators throw if
                        // the list or the data is null.
                        fragmentNextObj.messageListGlobal?.add(fragmentNextObj.messageListGlobal?.size!!, t.data!!)
                        val sortedList = ChatDetailFragment.filterAndSortMessages(fragmentNextObj.messageListGlobal ?: emptyList())
                        fragmentNextObj.messageListGlobal?.clear()
                        fragmentNextObj.messageListGlobal?.addAll(sortedList)
                        fragmentNextObj.messageListGlobal?.let {
                            // This path passes an empty reported ID, while the delete paths pass
                            // the fragment's reportedEntityId.
                            fragmentNextObj.chatDetailAdapter?.setAdapterData(
                                ChatDetailFragment.filterAndSortMessages(it),
                                false,
                                ""
                            )
                        }
                        fragmentNextObj.loadMessages(true)
                    }
                    else -> {}
                }
            }

            else -> {
                fragment as UploadProfilePictureFragment
                t as String
                // An empty string leaves both the progress indicator and the screen unchanged.
                if (t.isNotEmpty()) {
                    fragment.hideLoadingProgress(R.id.open_chat_detail)
                    fragment.popBackStack()
                }
            }
        }
    }
}
