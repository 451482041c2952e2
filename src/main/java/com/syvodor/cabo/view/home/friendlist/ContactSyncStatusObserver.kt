/*
 * Keeps the contact-sync progress layout in step with the view model's sync status, reacting to
 * each status the fragment observes. Only LOADING shows the layout; every other value, including
 * null, hides it. SUCCESS, FAILURE and both error outcomes also set the status back to null.
 * FAILURE shows a toast, while the two error outcomes pass the problem to the view model's shared
 * error handlers.
 */
package com.syvodor.cabo.view.home.friendlist

import android.view.View
import androidx.lifecycle.Observer
import com.syvodor.cabo.R
import com.syvodor.cabo.view.base.BaseViewModel

class ContactSyncStatusObserver(
    private val fragment: InviteSelectionFragment
) : Observer<ContactSyncStatus.Status?> {
    override fun onChanged(value: ContactSyncStatus.Status?) {
        when (value) {
            ContactSyncStatus.Status.SUCCESS -> {
                fragment.binding?.list?.contactSyncLayout?.visibility = View.GONE
                // The status goes back to null once the result has been handled, and a null value
                // lands in the else branch, which only hides the layout.
                fragment.viewModel.contactSyncStatus.changeStatus(null)
            }

            ContactSyncStatus.Status.FAILURE -> {
                fragment.binding?.list?.contactSyncLayout?.visibility = View.GONE
                fragment.viewModel.contactSyncStatus.changeStatus(null)
                fragment.showToast(fragment.getString(R.string.msg_unknown_error))
            }

            ContactSyncStatus.Status.LOADING -> {
                fragment.binding?.list?.contactSyncLayout?.visibility = View.VISIBLE
            }

            ContactSyncStatus.Status.NETWORK_ERROR -> {
                fragment.binding?.list?.contactSyncLayout?.visibility = View.GONE
                // A network error goes to the view model's handler instead of a local toast,
                // unlike FAILURE.
                fragment.viewModel.onNetworkError()
                fragment.viewModel.contactSyncStatus.changeStatus(null)
            }

            ContactSyncStatus.Status.UNKNOWN_ERROR -> {
                fragment.binding?.list?.contactSyncLayout?.visibility = View.GONE
                fragment.viewModel.onUnknownError(
                    BaseViewModel.UnknownErrorCabo(
                        "unknown error while syncing contact"
                    )
                )
                fragment.viewModel.contactSyncStatus.changeStatus(null)
            }

            else -> {
                fragment.binding?.list?.contactSyncLayout?.visibility = View.GONE
            }
        }
    }
}
