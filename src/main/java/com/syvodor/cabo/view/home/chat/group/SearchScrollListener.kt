package com.syvodor.cabo.view.home.chat.group

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.utils.PaginationScrollListener
import com.syvodor.cabo.utils.hideKeyboard

/**
 * The cast throws if manager is null or not a LinearLayoutManager.
 */
class SearchScrollListener(
    private val fragment: AddUserToGroupFragment,
    manager: RecyclerView.LayoutManager?
) : PaginationScrollListener(manager as LinearLayoutManager) {

    /**
     * Returns `true` if this is the last page.
     */
    override fun isLastPage(): Boolean {
        return fragment.isLastPage
    }

    /**
     * Returns boolean if the pagination is currently loading.
     */
    override fun isLoading(): Boolean {
        return fragment.isLoading
    }

    /**
     * Requests the next page of search results while a search text is entered.
     */
    override fun loadMoreItems() {
        val searchText = fragment.binding?.listInclude?.etSearch?.text?.toString()?.trim()
        // Paging runs only with search text entered; a null text (no binding) also passes.
        if (searchText != "") {
            // No request while the view model reports a call in progress or completed.
            if (!fragment.viewModel.isApiCalled && !fragment.viewModel.isApiCalledCompleted) {
                fragment.isLoading = true
                // pageNo is an offset stepped by 10 (0, 10, 20); once non-zero, the observer
                // appends instead of rebuilding.
                fragment.pageNo += 10
                fragment.viewModel.searchUserApi(fragment.pageNo, fragment.binding?.listInclude?.etSearch?.text?.toString()?.trim())
            }
        }
    }

    /**
     * Callback method to be invoked when the RecyclerView has been scrolled. This will be
     * called after the scroll has completed.
     * This callback will also be called if visible item range changes after a layout
     * calculation. In that case, dx and dy will be 0.
     *
     * @param recyclerView The RecyclerView which scrolled.
     * @param dx           The amount of horizontal scroll.
     * @param dy           The amount of vertical scroll.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        var isKeyboardShowing = false
        try {
            val imm = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Reached by reflection; if the call fails, the exception is swallowed and the
            // keyboard counts as hidden.
            val heightField = InputMethodManager::class.java.getMethod("getInputMethodWindowVisibleHeight")
            val height = heightField.invoke(imm) as Int
            isKeyboardShowing = height > 0
        } catch (e: Exception) {
        }
        // Hides the keyboard only while scrolling toward later items.
        if (isKeyboardShowing && dy > 0) {
            fragment.hideKeyboard()
        }
    }
}
