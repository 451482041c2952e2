/*
 * Supplies the creation extras used to build the view model, read from the lazily resolved store
 * owner. Owners without a default factory get CreationExtras.Empty.
 */
package com.syvodor.cabo.view.registration

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class RegistrationFragmentCreationExtrasProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<Any> {
    override fun invoke(): CreationExtras {
        val owner = ownerDelegate.value
        // Calling invoke forces the Lazy, so the owner must be obtainable at that moment.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
