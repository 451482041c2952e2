/*
 * Picks the ViewModel factory: the lazily resolved owner's default factory if the owner provides
 * one, otherwise the fragment's own default factory. Reading ownerDelegate.value resolves the
 * owner on the first call.
 */
package com.syvodor.cabo.view.home.scan

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.let { ownerDelegate -> (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: (fragment.defaultViewModelProviderFactory) }
}
