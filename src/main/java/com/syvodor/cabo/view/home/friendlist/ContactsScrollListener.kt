/*
 * Drives paging for contact search and hides the keyboard when the user scrolls down the list.
 * When the base pagination listener asks for more items, it advances fragment.pageNo by 10 and
 * calls the search API with the current search text. Paging halts through the view model's
 * isApiCalled and isApiCalledCompleted flags and the fragment's isLoading, because isLastPage is
 * always false.
 */
package com.syvodor.cabo.view.home.friendlist

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.utils.PaginationScrollListener
import com.syvodor.cabo.utils.hideKeyboard

/**
 * The layout manager is cast to LinearLayoutManager when the listener is built, so the
 * RecyclerView must already use one by then.
 */
class ContactsScrollListener(
    private val fragment: InviteSelectionFragment,
    layoutManager: RecyclerView.LayoutManager?
) : PaginationScrollListener(layoutManager as LinearLayoutManager) {

    override fun loadMoreItems() {
        val searchString = fragment.binding?.list?.etSearch?.text?.toString()?.trim()
        if (searchString != "") {
            // While a call is marked in flight, or after an empty page has marked the search
            // completed, a scroll to the end triggers nothing.
            if (fragment.viewModel.isApiCalled || fragment.viewModel.isApiCalledCompleted) {

            } else {
                fragment.isLoading = true
                // pageNo works as an offset that grows in steps of 10: the first load-more sends
                // 10, the next 20, and so on.
                fragment.pageNo = fragment.pageNo + 10
                fragment.viewModel.searchUserApi(
                    fragment.pageNo,
                    fragment.binding?.list?.etSearch?.text?.toString()?.trim()
                )
            }
        }

    }

    override fun isLastPage() = false

    override fun isLoading() = fragment.isLoading

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // the keyboard height is only reachable through a hidden InputMethodManager method
        val isKeyboardVisible: Boolean = try {
            val inputMethodManager =
                fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val method =
                InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight")
            // Any failure, such as the method being absent or blocked, is caught and treated as a
            // hidden keyboard.
            val result = method.invoke(inputMethodManager) as Int
            result > 0
        } catch (e: Exception) {
            false
        }
        if (isKeyboardVisible) {
            // dy > 0 means the content is scrolling toward later items, so the keyboard is
            // dismissed only on that direction.
            if (dy > 0) {
                fragment.hideKeyboard()
            }
        }
    }

}
