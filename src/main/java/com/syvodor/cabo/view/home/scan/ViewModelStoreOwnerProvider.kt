/*
 * Adapts a Fragment-producing function into a ViewModelStoreOwner producer, calling ownerProducer
 * again on every invoke.
 */
package com.syvodor.cabo.view.home.scan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> Fragment): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
