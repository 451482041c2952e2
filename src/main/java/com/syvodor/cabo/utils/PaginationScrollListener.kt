/*
 * Scroll hook for paged lists. Each scroll callback first asks the subclass whether a page is
 * loading or the last page is reached, then checks whether the end of the list is on screen, and
 * only then calls loadMoreItems.
 */
package com.syvodor.cabo.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled near its end, unless a page is loading or the
 * last page has been reached.
 */
abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (!isLoading() && !isLastPage()) {
            // Example: 8 rows on screen, the first at 92, 100 in all, so 8 + 92 >= 100 and the
            // last row is showing. An empty list reports -1 and never triggers.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                // onScrolled fires many times during one fling, so isLoading must turn true before
                // loadMoreItems returns, or the same page is asked for again.
                loadMoreItems()
            }
        }
    }

    protected abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean
}
