/*
 * Invokes FragmentOwnerProducer and casts the returned Fragment to ViewModelStoreOwner for owner
 * lookup.
 */
package com.syvodor.cabo.view.home.friendlist

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: FragmentOwnerProducer) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner

}
