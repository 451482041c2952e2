/*
 * Checked-change listener that drops every toggle; the box's state is not copied into the fragment
 * or its view model here.
 */
package com.syvodor.cabo.view.login

import android.widget.CompoundButton

/**
 * Holds the fragment, but no toggle changes its state here.
 */
class RememberCheckBoxNoOp(val fragment: LoginFragmentV2) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Checked state changes are ignored.
    }
}
