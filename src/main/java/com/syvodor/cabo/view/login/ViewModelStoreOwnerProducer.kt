/*
 * Forwards each call to the wrapped producer, so the owner is resolved anew every time.
 */
package com.syvodor.cabo.view.login

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
