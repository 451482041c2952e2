/*
 * Keeps checkedId in step with whichever RadioCheckable child is checked. Children register the
 * group's tracker as they are added, and the tracker unchecks the previous button when a new one
 * becomes checked. protectFromCheckedChange silences the tracker while the group itself flips
 * buttons, so its own unchecking is not taken as a user change.
 */
package com.syvodor.cabo.utils.customviews.custom_radio_group

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of RadioImageButtons of which at most one is checked: checking one unchecks the one
 * checked before; clearCheck() unchecks them all.
 */
class RadioImageGroup(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var checkedId: Int = View.NO_ID
        private set
    private val tracker = CheckedStateTracker()
    /**
     * True only while the group is setting a child's state itself; the tracker then returns at
     * once.
     */
    private var protectFromCheckedChange = false

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is RadioCheckable) {
            // A child without an id gets a generated one, so findViewById can later find it as the
            // previously checked button.
            if (child.id == View.NO_ID) child.id = View.generateViewId()
            child.addOnCheckChangeListener(tracker)
            // If several children are added already checked, the last one added becomes checkedId.
            if (child.isChecked) checkedId = child.id
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        if (child is RadioCheckable) child.removeOnCheckChangeListener(tracker)
    }

    fun clearCheck() {
        protectFromCheckedChange = true
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The tracker is silenced during this loop, so checkedId is cleared once at the end
            // rather than once per child.
            if (child is RadioCheckable && child.isChecked) child.isChecked = false
        }
        protectFromCheckedChange = false
        checkedId = View.NO_ID
    }

    inner class CheckedStateTracker : RadioCheckable.OnCheckedChangeListener {
        override fun onCheckedChanged(radioButton: View) {
            if (protectFromCheckedChange) return
            if ((radioButton as RadioCheckable).isChecked) {
                // Example: A is checked and the user checks B. B's callback finds A through
                // checkedId, unchecks A under protection, then records B.
                if (checkedId != View.NO_ID && checkedId != radioButton.id) {
                    val previous = findViewById<View>(checkedId)
                    // Without the flag, A's own callback would run with checkedId still equal to A
                    // and clear it to NO_ID. checkedId is set to B right after, so the order of
                    // these steps matters.
                    protectFromCheckedChange = true
                    if (previous is RadioCheckable) previous.isChecked = false
                    protectFromCheckedChange = false
                }
                checkedId = radioButton.id
            } else if (checkedId == radioButton.id) {
                checkedId = View.NO_ID
            }
        }
    }
}
