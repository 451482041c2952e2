/*
 * Routes LiveData updates by lambdaId. Id 0 casts target to MainActivity and reacts to a Resource
 * whose success toast is block_success; every status ends by hiding or showing the shared progress
 * bar. Any other id casts target to AddUserToGroupFragment and reacts to a contact sync status.
 * That branch shows the contact sync layout only while loading. Each other named status hides it
 * and resets contactSyncStatus through changeStatus(null), and a null status falls to the final
 * branch, which just hides the layout.
 */
package com.syvodor.cabo.view

import android.view.View
import androidx.lifecycle.Observer
import com.syvodor.cabo.R
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.base.BaseViewModel
import com.syvodor.cabo.view.home.chat.group.AddUserToGroupFragment
import com.syvodor.cabo.view.home.friendlist.ContactSyncStatus

// lambdaId selects which of the merged lambda bodies runs
class MainActivityExternalSyntheticLambda17(
    @JvmField val target: Any,
    @JvmField val lambdaId: Int
) : Observer<Any?> {

    override fun onChanged(obj: Any?) {
        when (lambdaId) {
            0 -> {
                val mainActivity = target as MainActivity
                val resource = obj as Resource<*>
                val iOrdinal = resource.status.ordinal
                // Ordinals 0 and 1 also toast, 4 shows the bar, and any other ordinal only hides
                // it; for example, ordinal 3 fails all three checks and just hides the bar.
                if (iOrdinal != 0) {
                    if (iOrdinal != 1) {
                        if (iOrdinal != 4) {
                            mainActivity.hideLoadingProgress(R.id.progress_bar)
                        } else {
                            // 0 is View.VISIBLE, so a status with ordinal 4 keeps the bar shown
                            // until a later update hides it.
                            mainActivity.findViewById<View>(R.id.progress_bar).setVisibility(0)
                        }
                    } else {
                        mainActivity.hideLoadingProgress(R.id.progress_bar)
                        val string = mainActivity.getString(R.string.msg_unknown_error)
                        mainActivity.showToast(string)
                    }
                } else {
                    mainActivity.hideLoadingProgress(R.id.progress_bar)
                    val string2 = mainActivity.getString(R.string.block_success)
                    mainActivity.showToast(string2)
                }
            }
            else -> {
                val addUserToGroupFragment = target as AddUserToGroupFragment
                val status = obj as ContactSyncStatus.Status?
                when (status) {
                    ContactSyncStatus.Status.LOADING -> {
                        // Visibility 0 is View.VISIBLE and 8 is View.GONE; a null binding, include
                        // or layout skips the change without error.
                        addUserToGroupFragment.binding?.listInclude?.contactSyncLayout?.setVisibility(0)
                    }
                    ContactSyncStatus.Status.FAILURE -> {
                        addUserToGroupFragment.binding?.listInclude?.contactSyncLayout?.setVisibility(8)
                        // Resetting after the failure means the next sync starts from a null
                        // status.
                        addUserToGroupFragment.viewModel.contactSyncStatus.changeStatus(null)
                        val string3 = addUserToGroupFragment.getString(R.string.msg_unknown_error)
                        addUserToGroupFragment.showToast(string3)
                    }
                    ContactSyncStatus.Status.SUCCESS -> {
                        addUserToGroupFragment.binding?.listInclude?.contactSyncLayout?.setVisibility(8)
                        addUserToGroupFragment.viewModel.contactSyncStatus.changeStatus(null)
                    }
                    ContactSyncStatus.Status.NETWORK_ERROR -> {
                        addUserToGroupFragment.binding?.listInclude?.contactSyncLayout?.setVisibility(8)
                        // Network and unknown errors go to the view model's error handlers instead
                        // of a toast, then reset like the other finished states.
                        addUserToGroupFragment.viewModel.onNetworkError()
                        addUserToGroupFragment.viewModel.contactSyncStatus.changeStatus(null)
                    }
                    ContactSyncStatus.Status.UNKNOWN_ERROR -> {
                        addUserToGroupFragment.binding?.listInclude?.contactSyncLayout?.setVisibility(8)
                        addUserToGroupFragment.viewModel.onUnknownError(BaseViewModel.UnknownErrorCabo("unknown error while syncing contact"))
                        addUserToGroupFragment.viewModel.contactSyncStatus.changeStatus(null)
                    }
                    else -> {
                        // Covers a null status, including the one set by changeStatus(null) in the
                        // branches above.
                        addUserToGroupFragment.binding?.listInclude?.contactSyncLayout?.setVisibility(8)
                    }
                }
            }
        }
    }
}
