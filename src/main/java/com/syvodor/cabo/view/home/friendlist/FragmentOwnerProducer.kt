/*
 * Returns the wrapped Fragment, typed as Any, whenever it is invoked.
 */
package com.syvodor.cabo.view.home.friendlist

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val thisViewModels: Fragment) : () -> Any {

    override fun invoke(): Any = thisViewModels

}
