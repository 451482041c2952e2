/*
 * Drives paged user search for the friend list and hides the soft keyboard while the list scrolls.
 * The base PaginationScrollListener queries isLoading and isLastPage and calls loadMoreItems. That
 * state is shared: the fragment holds isLoading, pageNo and the search text, and the view model
 * holds isApiCalled and isApiCalledCompleted. Results come back through the view model, not
 * through this class.
 */
package com.syvodor.cabo.view.home.friendlist

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.utils.PaginationScrollListener
import com.syvodor.cabo.utils.hideKeyboard

class FriendListScrollListener(
        private val fragment: FriendListFragment,
        layoutManager: RecyclerView.LayoutManager?
): PaginationScrollListener(layoutManager as LinearLayoutManager) {
    override fun isLoading(): Boolean = fragment.isLoading

    // Never a last page: the end of results is tracked by isApiCalledCompleted, as in ContactsScrollListener.
    override fun isLastPage(): Boolean = false

    override fun loadMoreItems() {
        val data: String? = fragment.binding?.etSearch?.text?.toString()?.trim()
        // Paging stops when the trimmed search text is blank, and also while a call is already in
        // flight.
        if(data != "" && !fragment.viewModel.isApiCalled) {
            if (!fragment.viewModel.isApiCalledCompleted) {
                fragment.isLoading = true
                //increment page no to fetch next page
                fragment.pageNo += 10
                val data: String? = fragment.binding?.etSearch?.text?.toString()?.trim()
                fragment.viewModel.searchUserApi(fragment.pageNo, data)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        //Check Keyboard visible or not
        val isKeyboardVisible: Boolean = try {
            val imm = fragment.requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // The method is reached by reflection. Any failure, including its absence, leaves
            // isKeyboardVisible false, so the keyboard is then never hidden.
            val getInputMethodWindowVisibleHeight = InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight")
            val height = getInputMethodWindowVisibleHeight.invoke(imm) as Int
            height > 0
        } catch (e: Exception) {
            false
        }

        //check items scrolled up or not
        if (isKeyboardVisible && dy > 0) {
            //Hide Keyboard
            fragment.hideKeyboard()
        }
    }
}
