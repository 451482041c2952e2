/*
 * Returns the same fixed Fragment instance on every call.
 */
package com.syvodor.cabo.view.home.scan

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment{
    override fun invoke(): Fragment = fragment
}
