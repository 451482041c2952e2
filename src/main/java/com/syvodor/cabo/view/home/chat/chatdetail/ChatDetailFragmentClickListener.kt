/*
 * Routes clicks for two fragments by classId. With 0, it hides the back-translation view of a
 * ChatDetailFragment. With any other value, it clears isFromSms on an InviteAdditionalNoteFragment
 * and replays that fragment's send-button click.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.view.View

import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.friendlist.InviteAdditionalNoteFragment

/**
 * Shared click listener: classId 0 serves [ChatDetailFragment], any other value serves [InviteAdditionalNoteFragment].
 */
class ChatDetailFragmentClickListener(
    private val fragment: RegularBaseFragment,
    private val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {

        when(classId){

            0 -> {

                // The cast throws ClassCastException if classId and the real fragment type
                // disagree.
                val chatDetailFragment = fragment as ChatDetailFragment

                chatDetailFragment.binding?.backTranslationView?.visibility = View.GONE

                chatDetailFragment.isBackTranslationShowing = false

            }

            else -> {

                val inviteAdditionalNoteFragment = fragment as InviteAdditionalNoteFragment

                // Cleared before performClick so the send button's handler runs with isFromSms
                // false.
                inviteAdditionalNoteFragment.isFromSms = false

                inviteAdditionalNoteFragment.binding?.btnSend?.performClick()
            }

        }




    }

}
