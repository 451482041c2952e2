/*
 * Builds the dialog view when constructed, since builder reads dialogView at once. closeIcon and
 * inviteButton are looked up on first use, and the caller wires their clicks.
 */
package com.syvodor.cabo.view.home.friendlist

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Offers an SMS invite to a contact that no user matched.
 */
class InviteUsersDialog(context: Context) : BaseDialogHelper() {

    val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_invite_users, null)
    }

    /**
     * Initialised at construction, which forces the lazy dialogView to inflate right away.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    val closeIcon: FloatingActionButton by lazy { dialogView.findViewById(R.id.inviteUsersClose) }
    val inviteButton: Button by lazy { dialogView.findViewById(R.id.inviteUsersInvite) }
}
