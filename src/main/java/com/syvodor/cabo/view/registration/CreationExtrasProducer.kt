/*
 * Supplies CreationExtras for building a view model: each call reads the Lazy owner, resolving it
 * on first use, and returns that owner's default extras.
 */
package com.syvodor.cabo.view.registration

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val viewModelStoreOwner = ownerDelegate.value
        // An owner without a default view model factory gets CreationExtras.Empty instead.
        return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
