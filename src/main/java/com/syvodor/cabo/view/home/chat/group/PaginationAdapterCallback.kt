/*
 * Holds no state and gives no defaults: each screen implementing it decides what the three calls
 * do.
 */
package com.syvodor.cabo.view.home.chat.group

/**
 * What a paged list asks of its screen: retry a failed page, scroll back to the top, and show or
 * hide the toolbar while scrolling.
 */
interface PaginationAdapterCallback {
    fun retryPageLoad()

    fun scrollUp()

    fun hideShowToolbar(showHide: Boolean?)
}
