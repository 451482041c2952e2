/*
 * Reacts to the result of a user lookup built from viewModel.userToBeAdded while
 * FriendListFragment's option sheet is open. The loading, error and success statuses each
 * re-enable the sheet's clicks and show or hide the progress view. On success, the users found,
 * minus the logged-in user, go into a MultipleUsersDialog. With no match but a first name and
 * phone number entered, the contact is saved with relation 4 and an SMS invite dialog is shown.
 * Otherwise the sheet's form errors are refreshed and a no-user-found dialog appears.
 */
package com.syvodor.cabo.view.home.friendlist

import androidx.lifecycle.Observer

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.Resource.Status
import com.syvodor.cabo.utils.SimpleDialog
import com.syvodor.cabo.view.registration.FieldValidator

class FriendListStatusObserver(val fragment: FriendListFragment): Observer<Any> {
    override fun onChanged(dataResponse: Any) {
        when ((dataResponse as Resource<*>).status){
            Status.LOADING ->{
                fragment.optionSheet?.enableClick()
                fragment.showLoadingProgress(R.id.include_loading)
            }
            Status.ERROR ->{
                fragment.optionSheet?.enableClick()
                fragment.hideLoadingProgress(R.id.include_loading)
            }
            Status.SUCCESS ->{
                fragment.optionSheet?.enableClick()
                fragment.hideLoadingProgress(R.id.include_loading)
                // The logged-in user is filtered out by email address, so a lookup that only finds
                // oneself counts as empty.
                val usersList =
                    ((dataResponse as Resource<*>).data as List<Friend>?)
                        ?.filter { it.emailAddress != fragment.viewModel.loggedUser.emailAddress }
                // Null data leaves both the sheet and the screen unchanged after the loader is
                // hidden.
                if (usersList != null) {
                    when {
                        usersList.isNotEmpty() -> {
                            // The option sheet closes before the pick list opens, and the chosen
                            // user is reported to the fragment as onUserSelectedListener.
                            fragment.optionSheet?.dismiss()
                            val usersDialog = MultipleUsersDialog(fragment.requireContext())
                            usersDialog.cancelable = true
                            usersDialog.dialog?.dismiss()
                            usersDialog.closeIcon.setOnClickListener {
                                ListItemDialogDismiss.invoke()
                                usersDialog.dialog?.dismiss()
                            }
                            // The adapter gets a mutable copy of the filtered list.
                            val userList = usersList.toMutableList()
                            val multiUserAdapter = usersDialog.multiUserAdapter
                            usersDialog.recyclerView.adapter = multiUserAdapter
                            multiUserAdapter.data = userList
                            multiUserAdapter.notifyDataSetChanged()
                            multiUserAdapter.onClick = usersDialog
                            usersDialog.onUserSelectedListener = fragment
                            // Keeping the built dialog on the fragment lets the fragment reach it
                            // later.
                            fragment.multipleUsersDialog = usersDialog.create()
                            fragment.multipleUsersDialog?.show()
                        }
                        // Reached only when no other user matched: both fields must be non-empty,
                        // and the last name, scName and screen name are copied as they are.
                        fragment.viewModel.userToBeAdded.firstName != "" && fragment.viewModel.userToBeAdded.phoneNumber != "" -> {
                            fragment.optionSheet?.dismiss()
                            val mapFriendList = Friend()
                            mapFriendList.phoneNumber = fragment.viewModel.userToBeAdded.phoneNumber
                            mapFriendList.firstName = fragment.viewModel.userToBeAdded.firstName
                            mapFriendList.lastName = fragment.viewModel.userToBeAdded.lastName
                            mapFriendList.scName = fragment.viewModel.userToBeAdded.scName
                            mapFriendList.screenName = fragment.viewModel.userToBeAdded.screenName
                            // The entry is stored with relation 4 before the invite dialog is
                            // built, so it is saved whether or not the invite is sent.
                            mapFriendList.relation = 4
                            fragment.viewModel.addUserAsFriendOrLocalContact(
                                mapFriendList
                            )
                            val inviteDialog = InviteUsersDialog(fragment.requireContext())
                            inviteDialog.cancelable = true
                            inviteDialog.dialog?.dismiss()
                            inviteDialog.closeIcon.setOnClickListener {
                                InviteDialogDismiss.invoke()
                                inviteDialog.dialog?.dismiss()
                            }
                            val inviteAction = InviteSmsAction(fragment)
                            inviteDialog.dialog?.dismiss()
                            // The invite button runs InviteSmsAction for the fragment and then
                            // closes the dialog, while the close icon fires InviteDialogDismiss
                            // instead.
                            inviteDialog.inviteButton.setOnClickListener {
                                inviteAction.invoke()
                                inviteDialog.dialog?.dismiss()
                            }
                            inviteDialog.create().show()
                        }
                        else -> {
                            // Old errors are cleared first, then at most one is shown: a missing
                            // first name is reported ahead of a missing screen name, because when
                            // stops at the first match.
                            fragment.optionSheet?.let {
                                it.binding?.tilScreenName?.error = null
                                it.binding?.tilFirstName?.error = null
                                FieldValidator.isAddContactFormValid(
                                    it.viewModel.userToBeAdded,
                                    true
                                ).let { errors ->
                                    when {
                                        errors.contains(FieldValidator.FormErrors.MISSING_FIRST_NAME) -> {
                                            it.binding?.tilFirstName?.error =
                                                it.getString(R.string.error_msg_generic_invalid_field)
                                        }
                                        errors.contains(FieldValidator.FormErrors.MISSING_SCREENNAME) -> {
                                            it.binding?.tilScreenName?.error =
                                                it.getString(R.string.error_msg_generic_invalid_field)
                                        }
                                    }
                                }
                            }
                            val caboDialog = SimpleDialog(fragment.requireContext())
                            caboDialog.descText.text = fragment.getString(R.string.message_no_user_found)
                            caboDialog.titleText.text = fragment.getString(R.string.title_no_user_found)
                            // The dialog is not cancelable, so only the close icon, wired to
                            // CaboDialogDismiss, closes it.
                            caboDialog.cancelable = false
                            caboDialog.closeIconClickListener(CaboDialogDismiss)
                            caboDialog.create().show()
                        }
                    }
                }
            }else ->{
        }
        }
    }
}
