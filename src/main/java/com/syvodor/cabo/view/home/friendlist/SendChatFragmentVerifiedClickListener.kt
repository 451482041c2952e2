/*
 * Handles a tap on the verification icon of SendChatFragment (classId 0) or a group action on
 * GroupDetailsFragment (any other classId). For the first, it replaces any tooltip with one above
 * verifiedImageView2 whose text depends on needToShowPopup; for the second, it runs the
 * internet-checked callback or leaves the screen, depending on checkRole().
 */
package com.syvodor.cabo.view.home.friendlist

import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.ViewTooltip
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.group.GroupDetailsFragment
import com.syvodor.cabo.view.home.chat.group.GroupDetailsInternetCheckedCallback

class SendChatFragmentVerifiedClickListener(private val fragment: RegularBaseFragment, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> {
                val message = if ((fragment as SendChatFragment).needToShowPopup) {
                    fragment.requireContext().getString(R.string.info_verified)
                } else {
                    fragment.requireContext().getString(R.string.info_not_verified)
                }
                // binding!! throws if the view has been destroyed, so this relies on taps arriving
                // only while the view exists.
                val verifiedView = fragment.binding!!.verifiedImageView2
                // Closing the old tooltip before assigning the new one keeps viewTooltip pointing
                // at the only open tooltip, which removeToolTip relies on to dismiss it later.
                fragment.removeToolTip()
                fragment.viewTooltip = ViewTooltip
                        .on(verifiedView)
                        .position(ViewTooltip.Position.TOP)
                        .arrowSourceMargin(0)
                        .arrowTargetMargin(0)
                        .text(message)
                        .textSize(15f)
                        .align(ViewTooltip.ALIGN.CENTER)
                        .color(Color.parseColor("#32353a"))
                        .clickToHide(true)
                        .textGravity(Gravity.CENTER_HORIZONTAL.or(Gravity.CENTER_VERTICAL))
                        .autoHide(false, 0)
                        .tooltipAnimation(ViewTooltip.FadeTooltipAnimation())
                        .show()
            }
            else -> {
                if (!(fragment as GroupDetailsFragment).checkRole()) {
                    GroupDetailsInternetCheckedCallback(fragment).invoke(true)
                } else {
                    fragment.popBackStack()
                }
            }
        }
    }
}
