/*
 * LiveData observer whose behaviour is chosen by classId: 0 handles public group pages for
 * ChatSearchFragment, 1 handles contact sync status for FriendListFragment, and any other value
 * handles ProfileViewState for ProfileFragment. Each branch first casts the fragment to its
 * matching type, so a fragment paired with the wrong classId throws ClassCastException on its
 * first update. The received value then drives list updates, loaders, navigation, toasts or alerts
 * on that fragment.
 */
package com.syvodor.cabo.view.home.chat.group

import android.content.res.Resources
import android.os.Build
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.syvodor.cabo.R
import com.syvodor.cabo.view.MainActivity
import com.syvodor.cabo.view.base.BaseViewModel
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.ThreadModel
import com.syvodor.cabo.view.home.friendlist.ContactSyncStatus
import com.syvodor.cabo.view.home.friendlist.FriendListFragment
import com.syvodor.cabo.view.home.settings.profile.ProfileFragment
import com.syvodor.cabo.view.home.settings.profile.ProfileViewState
import com.yariksoffice.lingver.Lingver

class ChatSearchFragmentObserver(private val fragment: RegularBaseFragment,private val classId: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {

        when(classId) {

            0 -> {

                // This cast statement also smart-casts fragment for the rest of the branch.
                fragment as ChatSearchFragment

                var isNotEmpty = false

                // A null list skips both blocks below, so a null update does nothing.
                val mList = data as MutableList<*>?

                var changed = false

                if (mList != null) {

                    isNotEmpty = mList.isNotEmpty()

                    // Compares list contents with the stored list, so a list equal to it counts as
                    // unchanged and is ignored.
                    changed = fragment.publicGroupListObserve != mList

                    if (isNotEmpty && changed) {

                        // Until own groups and reported groups have both been added, pages are
                        // only collected here, deduplicated by entity ID within each page. The
                        // block below appends only when both flags are set, so each page is
                        // appended exactly once.
                        if (!(fragment.isMyGroupAdded && fragment.isReportedAdded)) fragment.publicGroupListObserve.addAll(

                            (mList as MutableList<ThreadModel>).distinctBy {

                                it.entityID

                            }.toMutableList()

                        )

                        // Any non-empty, changed page hides the first dialog when the host is
                        // MainActivity, whatever the flags are.
                        if(fragment.requireActivity() is MainActivity){

                            (fragment.requireActivity() as MainActivity).hideFirstDialog(false)

                        }


                    }
                }


                if (mList != null) {

                    val isMyGroupAdded = fragment.isMyGroupAdded

                    val isReportedAdded = fragment.isReportedAdded


                    // The flags are read only now, after the first block has run, so both blocks
                    // see the same values on this call.
                    if(isNotEmpty && changed && isMyGroupAdded && isReportedAdded){

                        fragment.publicGroupListObserve.addAll(

                            (mList as MutableList<ThreadModel>).distinctBy {

                                it.entityID

                            }.toMutableList()

                        )


                        val mSearchGlobalData = fragment.mSearchGlobalData
                        // The section header is found by its name, not by its position.
                        val publicGroupPosition = mSearchGlobalData.indexOfFirst { it.name == "public_group_title" }
                        val pageMin = fragment.pageMin

                        if (publicGroupPosition != -1) {

                            // Only a page of at least pageMin items clears the header's loader and
                            // marks the adapter; for example, with pageMin 20 a page of 20 items
                            // clears it, while a page of 12 leaves the loader showing.
                            if(mList.size >= pageMin){
                                (mSearchGlobalData[publicGroupPosition]).publicLoader = false
                                fragment.allChatsAdapter.notifyItemChanged(publicGroupPosition)
                                fragment.allChatsAdapter.isPublicAdded = true
                            }
                        }
                        // addPublicList runs for every page that reaches this point, whatever its
                        // size and whether or not the header was found.
                        fragment.addPublicList()

                        if(mList.size >= pageMin){
                            // The same threshold decides isPublicGroupAdded, so it is set only
                            // after a page of at least pageMin items.
                            fragment.isPublicGroupAdded = true
                        }
                        return
                    }
                }
            }

            1 -> {

                fragment as FriendListFragment

                // A null status falls through to the else branch, which only hides the loader.
                when ((data as ContactSyncStatus.Status?)) {

                    ContactSyncStatus.Status.LOADING -> {

                        fragment.showLoadingProgress(R.id.progressLoader)

                    }

                    ContactSyncStatus.Status.FAILURE -> {

                        fragment.hideLoadingProgress(R.id.progressLoader)

                        // Each finished status is reset to null once handled; if that reset
                        // reaches this observer, it lands in the else branch and only hides the
                        // loader.
                        fragment.viewModel.contactSyncStatus.changeStatus(null)

                        fragment.showToast(fragment.getString(R.string.msg_unknown_error))

                    }

                    ContactSyncStatus.Status.SUCCESS -> {

                        fragment.hideLoadingProgress(R.id.progressLoader)

                        fragment.viewModel.contactSyncStatus.changeStatus(null)

                        // The bottom sheet receives isFromContact set to true in its arguments.
                        val notFoundedContact = arrayOf("isFromContact" to true)

                        fragment.navigateWithBundle(
                            R.id.action_friendListFragment_to_bottomSheetAddContact,
                            bundleOf(*notFoundedContact)
                        )

                    }

                    ContactSyncStatus.Status.NETWORK_ERROR -> {

                        fragment.hideLoadingProgress(R.id.progressLoader)

                        // The error is reported before the status is cleared, the same order used
                        // in the unknown-error branch below.
                        fragment.viewModel.onNetworkError()

                        fragment.viewModel.contactSyncStatus.changeStatus(null)

                    }

                    ContactSyncStatus.Status.UNKNOWN_ERROR -> {

                        fragment.hideLoadingProgress(R.id.progressLoader)

                        fragment.viewModel.onUnknownError(BaseViewModel.UnknownErrorCabo("unknown error while observing contact sync"))

                        fragment.viewModel.contactSyncStatus.changeStatus(null)

                    }

                    else -> {

                        fragment.hideLoadingProgress(R.id.progressLoader)

                    }
                }


            }


            else -> {
                fragment as ProfileFragment
                // A null state falls through to the empty else branch and does nothing.
                when (val state = data as ProfileViewState?) {
                    is ProfileViewState.Loading -> {
                        fragment.showLoadingProgress(R.id.progressLoader)
                    }
                    is ProfileViewState.ChangeLanguage -> {

                    }
                    is ProfileViewState.Logout -> {
                        fragment.hideLoadingProgress(R.id.progressLoader)
                        // A failed logout keeps the user on the profile screen and shows an alert
                        // instead of navigating.
                        if (state.isSuccess) {
                            if (state.clearData) {

                                // When data is cleared, the app locale is reset to the device's
                                // system locale before navigating: API 24 and later read the first
                                // entry of the locale list, and older versions read the single
                                // locale field.
                                val appLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                    Resources.getSystem().configuration.locales[0]

                                } else {

                                    Resources.getSystem().configuration.locale

                                }

                                Lingver.getInstance().setLocale(fragment.requireContext(), appLanguage)
                                fragment.navigateWithoutBackStack(R.id.action_profileFragment_to_welcomeFragment, null)

                            } else {
                                // Without clearing data, the app locale is left as it is and only
                                // the navigation happens.
                                fragment.navigateWithoutBackStack(R.id.action_profileFragment_to_welcomeFragment, null)
                            }
                        } else {
                            fragment.showSimpleAlert(
                                fragment.getString(R.string.logout),
                                fragment.getString(R.string.logout_failed_desc)
                            )
                        }
                    }
                    is ProfileViewState.DeleteUser -> {
                    }
                    ProfileViewState.ChangeLanguage -> {

                    }
                    ProfileViewState.Loading -> {

                    }
                    else -> {

                    }
                }
            }
        }
    }
}
