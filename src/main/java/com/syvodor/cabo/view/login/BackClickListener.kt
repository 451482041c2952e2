/*
 * Back button handler: each single click pops the LoginFragmentV2 back stack.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.utils.OnSingleClickListener

class BackClickListener(private val fragment: LoginFragmentV2) : OnSingleClickListener() {
    override fun onSingleClick() {
        fragment.popBackStack()
    }
}
