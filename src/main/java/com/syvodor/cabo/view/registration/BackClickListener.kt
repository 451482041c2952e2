/*
 * Handles a click by asking the registration fragment to pop its back stack.
 */
package com.syvodor.cabo.view.registration

import com.syvodor.cabo.utils.OnSingleClickListener

class BackClickListener(private val fragment: RegistrationWholeFragment) : OnSingleClickListener() {
    override fun onSingleClick() {
        fragment.popBackStack()
    }
}
