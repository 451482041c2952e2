/*
 * Casts the wrapped producer's result to ViewModelStoreOwner, throwing ClassCastException when it
 * is not one.
 */
package com.syvodor.cabo.view.registration

import androidx.lifecycle.ViewModelStoreOwner

class RegistrationFragmentViewModelStoreOwnerProducer(
    private val ownerProducer: Function0<Any>
) : Function0<Any> {
    override fun invoke(): Any {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
