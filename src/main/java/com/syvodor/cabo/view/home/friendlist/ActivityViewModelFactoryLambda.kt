/*
 * Returns the hosting activity's default view-model provider factory each time it is invoked,
 * through requireActivity.
 */
package com.syvodor.cabo.view.home.friendlist

import androidx.fragment.app.Fragment

class ActivityViewModelFactoryLambda(private val fragment: Fragment) : Function0<Any> {
	override fun invoke(): Any {
		return fragment.requireActivity().defaultViewModelProviderFactory
	}
}
