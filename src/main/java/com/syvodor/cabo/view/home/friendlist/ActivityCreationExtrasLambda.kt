/*
 * Returns the hosting activity's default view-model creation extras; requireActivity throws if the
 * fragment is not attached.
 */
package com.syvodor.cabo.view.home.friendlist

import androidx.fragment.app.Fragment

class ActivityCreationExtrasLambda(private val fragment: Fragment) : Function0<Any> {
	override fun invoke(): Any {
		return fragment.requireActivity().defaultViewModelCreationExtras
	}
}
