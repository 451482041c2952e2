/*
 * Returns the host activity's default view-model factory when invoked, so view models are built at
 * activity scope.
 */
package com.syvodor.cabo.view.home.chat.group

import androidx.fragment.app.Fragment

class ActivityViewModelProviderFactoryProvider(private val fragment: Fragment) : Function0<Any> {

    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
