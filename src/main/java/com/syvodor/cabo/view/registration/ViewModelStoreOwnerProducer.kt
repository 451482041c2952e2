/*
 * Narrows FragmentOwnerProducer's Fragment result to ViewModelStoreOwner, which Fragment
 * implements, by forwarding every call to it.
 */
package com.syvodor.cabo.view.registration

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: FragmentOwnerProducer) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
