/*
 * Wraps one fixed fragment as a no-argument function that returns it on every call.
 */
package com.syvodor.cabo.view.registration

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
