package com.syvodor.cabo.view.registration

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model store owner
class RegistrationFragmentOwnerProducer(private val fragment: Fragment) : Function0<Any> {
    /**
     * Typed as Any, so callers must cast the result themselves.
     */
    override fun invoke(): Any {
        return fragment
    }
}
