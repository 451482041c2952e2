/*
 * Same pattern as the reported-action dialog but for managing a group member: the
 * manage_user_dialog layout is inflated once, its action rows are found lazily, and the builder is
 * set in init for BaseDialogHelper. setClickListenerToDialogIcon ties a row to a callback that
 * closes the dialog afterwards.
 */
package com.syvodor.cabo.view.home.chat.group

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.syvodor.cabo.R
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

class RoleDialog(context: Context) : BaseDialogHelper() {

    /**
     * First read in init via setView, so the lazy row lookups all search this single inflated
     * view.
     */
    val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.manage_user_dialog,
            null
        )
    }


    override val builder: AlertDialog.Builder

    val makeGroupAdminLinear: LinearLayout by lazy { dialogView.findViewById<LinearLayout>(R.id.make_group_admin_linear) }
    val closeIcon by lazy { dialogView.findViewById<FloatingActionButton>(R.id.close_icon) }
    val removeLinear: LinearLayout by lazy { dialogView.findViewById<LinearLayout>(R.id.remove_linear) }
    val banLinear: LinearLayout by lazy { dialogView.findViewById<LinearLayout>(R.id.ban_linear) }
    val unBanLinear by lazy { dialogView.findViewById<LinearLayout>(R.id.un_ban_linear) }
    val makeGroupMemberLinear: LinearLayout by lazy { dialogView.findViewById<LinearLayout>(R.id.make_group_member_linear) }
    val viewProfileLinear by lazy { dialogView.findViewById<LinearLayout>(R.id.view_profile_linear) }



    init {
        builder = AlertDialog.Builder(context).setView(dialogView)

    }

    /**
     * The callback runs before dismissal. Dismissal still happens when function is null, and is
     * skipped if dialog is null.
     */
    fun setClickListenerToDialogIcon(view : View, function: (() -> Unit)?){
        view.setOnClickListener {
            function?.invoke()
            dialog?.dismiss()
        }
    }




}
