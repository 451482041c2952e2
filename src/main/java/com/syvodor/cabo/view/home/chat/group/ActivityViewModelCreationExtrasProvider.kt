/*
 * Supplies the host activity's default view-model creation extras when invoked, and throws if the
 * fragment has no activity.
 */
package com.syvodor.cabo.view.home.chat.group

import androidx.fragment.app.Fragment

class ActivityViewModelCreationExtrasProvider(private val fragment: Fragment) : Function0<Any> {

    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
