/*
 * Returns the host activity's view-model store when invoked, so fragments share activity-scoped
 * view models.
 */
package com.syvodor.cabo.view.home.chat.group

import androidx.fragment.app.Fragment

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<Any> {

    override fun invoke() = fragment.requireActivity().viewModelStore
}
