/*
 * Builds its view at construction, since builder reads dialogView at once; the close button and
 * the list are looked up on first use. The adapter is created with the dialog, and taps reach
 * onUserSelectedListener only through onListItemClick.
 */
package com.syvodor.cabo.view.home.friendlist

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.OnListItemClickListener
import com.syvodor.cabo.utils.OnUserSelectedListener
import com.syvodor.cabo.utils.customviews.BaseDialogHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Lists the users a search found; a tapped row is handed on to onUserSelectedListener.
 */
class MultipleUsersDialog(context: Context) : BaseDialogHelper(), OnListItemClickListener {

    val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_multiple_users, null)
    }

    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    val closeIcon: FloatingActionButton by lazy { dialogView.findViewById(R.id.multipleUsersClose) }
    val recyclerView: RecyclerView by lazy { dialogView.findViewById(R.id.multipleUsersRecycler) }
    val multiUserAdapter = MultipleUsersAdapter()
    var onUserSelectedListener: OnUserSelectedListener? = null

    override fun onListItemClick(obj: Any, view: View, position: Int) {
        // obj must be a Friend or the cast throws; with no listener set, the tap is ignored.
        onUserSelectedListener?.onUserSelected(obj as Friend)
    }
}
