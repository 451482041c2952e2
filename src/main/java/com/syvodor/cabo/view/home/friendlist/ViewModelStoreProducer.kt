/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving that owner on first access.
 */
package com.syvodor.cabo.view.home.friendlist

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore

}
