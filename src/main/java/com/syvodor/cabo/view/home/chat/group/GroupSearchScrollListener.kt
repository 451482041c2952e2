/*
 * Hides the soft keyboard when the user starts dragging the search results list of a
 * ChatSearchFragment, but only while the fragment reports the keyboard as visible.
 */
package com.syvodor.cabo.view.home.chat.group

import androidx.recyclerview.widget.RecyclerView

import com.syvodor.cabo.utils.hideKeyboard

internal class GroupSearchScrollListener(private val fragment: ChatSearchFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the start of a user drag triggers this; flinging or settling states leave the
        // keyboard alone.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && fragment.isKeyboardVisible) {
            fragment.requireActivity().hideKeyboard()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            // Only touches the view model; no further action on downward scroll
            fragment.viewModelChatList
        }
    }
}
