/*
 * Logs the "dob_day_click" analytics event for any item click in the list it is attached to,
 * ignoring which item was chosen.
 */
package com.syvodor.cabo.view.registration

import android.view.View
import android.widget.AdapterView

import com.syvodor.cabo.utils.FBAnalyticsHelper

class DobDayClickListener(val fragment: RegistrationFragment) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // requireActivity throws if the fragment is detached when the click arrives.
        FBAnalyticsHelper.logEvent(fragment.requireActivity(), "dob_day_click")
    }
}
