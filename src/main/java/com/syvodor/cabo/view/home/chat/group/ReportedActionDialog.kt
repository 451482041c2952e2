/*
 * Builds the dialog for acting on a reported message: one layout is inflated, its controls are
 * looked up lazily, and an AlertDialog.Builder is wrapped around it for BaseDialogHelper. Callers
 * wire controls through setClickListenerToReceive and switch the access-related options with
 * hideOtherOptions and showAllOptions, which touch only those three views.
 */
package com.syvodor.cabo.view.home.chat.group

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ReportedActionDialog(context: Context) : BaseDialogHelper() {

    /**
     * Inflated with a null parent, so layout params come from the dialog. The first read happens
     * in init through setView, so every lazy view below searches this one instance.
     */
    val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.dialog_reported_action,
            null
        )
    }
    /**
     * Has no initializer; Kotlin accepts this because init assigns it exactly once.
     */
    override val builder: AlertDialog.Builder

    val closeIcon: FloatingActionButton by lazy { dialogView.findViewById(R.id.close_icon) }
    val ivRemoveUserRadio: ImageView by lazy { dialogView.findViewById(R.id.iv_remove_user_radio) }
    val ivSuspendUserRadio: ImageView by lazy { dialogView.findViewById(R.id.iv_suspend_user_radio) }
    val cbDeleteMessage: CheckBox by lazy { dialogView.findViewById(R.id.cb_delete_message) }
    val cbUpdateUserAccess: CheckBox by lazy { dialogView.findViewById(R.id.cb_update_user_access) }
    val rbSuspendUserLinear: LinearLayout by lazy { dialogView.findViewById(R.id.rb_remove_user_linear) }
    val llRemoveUser: LinearLayout by lazy { dialogView.findViewById(R.id.ll_remove_user) }
    val llSuspendUser: LinearLayout by lazy { dialogView.findViewById(R.id.rb_remove_user_linear) }
    val cbNoAction: CheckBox by lazy { dialogView.findViewById(R.id.cb_no_action) }


    val btnUnsure: TextView by lazy { dialogView.findViewById(R.id.btn_unsure) }
    val btnMarkAsResolved: Button by lazy { dialogView.findViewById(R.id.btn_mark_as_resolved) }



    init {
        builder = AlertDialog.Builder(context).setView(dialogView)

    }




    /**
     * Replaces any listener already on the view. With a null function the click still lands but
     * does nothing, and the dialog stays open.
     */
    fun setClickListenerToReceive(view: View, function: (() -> Unit)?) {
        view.setOnClickListener {
            function?.invoke()
        }
    }

    /**
     * GONE also frees the views' layout space; the delete and no-action checkboxes keep their
     * state.
     */
    fun hideOtherOptions() {
        cbUpdateUserAccess.visibility = View.GONE
        llRemoveUser.visibility = View.GONE
        llSuspendUser.visibility = View.GONE
    }

    fun showAllOptions() {
        cbUpdateUserAccess.visibility = View.VISIBLE
        llRemoveUser.visibility = View.VISIBLE
        llSuspendUser.visibility = View.VISIBLE
    }
}
