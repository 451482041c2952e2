/*
 * Returns the hosting activity's view-model store each time it is invoked, through
 * requireActivity.
 */
package com.syvodor.cabo.view.home.friendlist

import androidx.fragment.app.Fragment

class ActivityViewModelStoreLambda(private val fragment: Fragment) : Function0<Any> {
	override fun invoke(): Any {
		return fragment.requireActivity().viewModelStore
	}
}
