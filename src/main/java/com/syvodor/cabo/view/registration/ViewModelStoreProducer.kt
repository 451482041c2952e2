/*
 * Returns the ViewModelStore of the lazily resolved owner, and the first call resolves the Lazy
 * and fixes that owner.
 */
package com.syvodor.cabo.view.registration

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
