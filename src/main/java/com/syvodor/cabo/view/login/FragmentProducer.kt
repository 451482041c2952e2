/*
 * Returns the same fragment it was built with on every call.
 */
package com.syvodor.cabo.view.login

import androidx.fragment.app.Fragment

private class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
