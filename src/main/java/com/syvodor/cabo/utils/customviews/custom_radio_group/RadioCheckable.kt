/*
 * Extends Checkable with registration of a RadioImageGroup.CheckedStateTracker. The group adds its
 * tracker when a button joins it and removes it when the button leaves. OnCheckedChangeListener is
 * what the tracker implements, and it receives the button itself as a View.
 */
package com.syvodor.cabo.utils.customviews.custom_radio_group

import android.view.View
import android.widget.Checkable

/**
 * A checkable button of a RadioImageGroup: the group registers its tracker on each button and is
 * told every time a button's checked state is set.
 */
interface RadioCheckable : Checkable {
    fun addOnCheckChangeListener(listener: RadioImageGroup.CheckedStateTracker?)
    fun removeOnCheckChangeListener(listener: RadioImageGroup.CheckedStateTracker?)

    interface OnCheckedChangeListener {
        fun onCheckedChanged(radioButton: View)
    }
}
