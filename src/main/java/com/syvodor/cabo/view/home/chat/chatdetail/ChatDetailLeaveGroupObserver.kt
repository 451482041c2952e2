/*
 * Handles the leave-group result from LiveData: true navigates back, false shows a generic error
 * toast, and null or non-Boolean values are ignored.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import androidx.lifecycle.Observer
import com.syvodor.cabo.R

class ChatDetailLeaveGroupObserver(private val fragment: ChatDetailFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val leaved = t as? Boolean
        leaved?.let { response ->
            if(response){
                fragment.onBackPressed()
            }else {
                fragment.showToast(fragment.requireActivity().getString(R.string.error_400))
            }
            // Clearing the value stops LiveData from delivering this result again to a later
            // observer.
            fragment.viewModelChatList.mLeaveGroupResponse.postValue(null)
        }
    }
}
