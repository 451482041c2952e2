/*
 * Builds a friend-request dialog from its layout and lets callers attach actions to its close,
 * accept and reject controls. Each setter wraps the given action in a listener that also dismisses
 * the dialog. As a result, any control wired this way closes the dialog after its action runs.
 */
package com.syvodor.cabo.view.home

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.syvodor.cabo.view.MainActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import de.hdodenhof.circleimageview.CircleImageView

class FriendRequestDialog(context: MainActivity) : BaseDialogHelper() {
    val dialogView: View by lazy { LayoutInflater.from(context).inflate(R.layout.friend_request_dialog, null) }
    /**
     * Touching dialogView in this initializer inflates the layout at construction time.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        .setView(dialogView)

    val profileImage : CircleImageView by lazy { dialogView.findViewById(R.id.profile_image) }
    val closeIcon : FloatingActionButton by lazy { dialogView.findViewById(R.id.closeIcon) }
    val acceptButton : Button by lazy { dialogView.findViewById(R.id.acceptButton) }
    val rejectButton : Button by lazy { dialogView.findViewById(R.id.rejectButton) }
    val name : TextView by lazy { dialogView.findViewById(R.id.friendRequestName) }

    /**
     * Calling a setter again replaces the earlier listener. Passing null leaves a control that
     * only dismisses the dialog.
     */
    fun setCloseIconOnClickListener(func: (() -> Unit)?) {
        closeIcon.setOnClickListener(FriendRequestDialogClickListener(func, this))
    }

    fun setAcceptButtonOnClickListener(func: (() -> Unit)?) {
        acceptButton.setOnClickListener(FriendRequestDialogClickListener(func, this))
    }

    fun setRejectButtonOnClickListener(func: (() -> Unit)?) {
        rejectButton.setOnClickListener(FriendRequestDialogClickListener(func, this))
    }



}
