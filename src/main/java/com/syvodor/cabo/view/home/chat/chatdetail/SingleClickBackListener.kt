/*
 * Sends a click to the fragment's back handling, through OnSingleClickListener's onSingleClick.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import com.syvodor.cabo.utils.OnSingleClickListener

internal class SingleClickBackListener (
    private val fragment: ChatDetailFragment
) : OnSingleClickListener() {
    override fun onSingleClick() {
        fragment.onBackPressed()
    }
}
