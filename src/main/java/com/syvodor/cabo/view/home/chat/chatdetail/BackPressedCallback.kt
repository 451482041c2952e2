/*
 * Routes every system back press to the fragment's onBackPressed; the callback starts enabled.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import androidx.activity.OnBackPressedCallback

internal class BackPressedCallback (
    private val fragment: ChatDetailFragment
): OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.onBackPressed()
    }

}
