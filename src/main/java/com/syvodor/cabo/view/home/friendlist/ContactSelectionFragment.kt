package com.syvodor.cabo.view.home.friendlist

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint

/**
 * The contact picker that fragment_contact_selection binds as its fragment variable: the
 * multi-select invite list of InviteSelectionFragment.
 */
@AndroidEntryPoint
class ContactSelectionFragment : InviteSelectionFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.fragment = this
    }
}
