/*
 * Handles the outcome of a Dexter request for the contacts permission on behalf of the friend list
 * screen. A grant starts ContactSyncService from the fragment's host activity. A permanent denial
 * shows an alert with a settings shortcut. A rationale request shows an alert whose buttons
 * receive the Dexter token, so the choice made there decides the rest of the request.
 */
package com.syvodor.cabo.view.home.friendlist

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.syvodor.cabo.R
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class CheckContactsPermissionListener(
        private val fragment: FriendListFragment,
        private val activity: FragmentActivity
): PermissionListener {

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        // Nothing starts if the fragment is detached, since its activity is then null.
        fragment.activity?.let { it.startService(Intent(it, ContactSyncService::class.java)) }
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        // A denial that is not permanent shows nothing here.
        if (response.isPermanentlyDenied) {
            fragment.showAlert(
                    fragment.getString(R.string.contacts_permission_denied_title),
                    fragment.getString(R.string.contacts_permission_denied_message),
                    fragment.getString(R.string.label_go_to_settings),
                    FriendListFragmentCheckContactsOpenSettingsListener(activity),
                    fragment.getString(R.string.label_never_mind),
                    FriendListFragmentCheckContactsDismissListener()
            )
        }
    }

    override fun onPermissionRationaleShouldBeShown(
            request: PermissionRequest?,
            token: PermissionToken?
    ) {
        // The token goes to both button listeners, and Dexter expects one of them to continue or
        // cancel the pending request.
        fragment.showAlert(
                fragment.getString(R.string.label_alert),
                fragment.getString(R.string.contacts_permission_rationale),
                fragment.getString(R.string.label_ask_again),
                FriendListFragmentCheckContactsContinueListener(token),
                fragment.getString(R.string.label_never_mind),
                FriendListFragmentCheckContactsCancelListener(token)
        )
    }
}
