/*
 * Routes a LiveData value to one of four screens, chosen by classId, which also decides how the
 * value is cast: 0 fills the login form from a saved PasswordCredential, 1 merges public groups
 * into the chat search list, 2 handles the Resource for opening a chat thread from the friend
 * list, and any other number shows a User's profile image. The fragment passed in must be the type
 * its classId expects, since each branch casts it with as and a mismatch throws
 * ClassCastException. All work happens in onChanged, which only changes views, fragment fields and
 * view models.
 */
package com.syvodor.cabo.view.login

import com.syvodor.cabo.view.home.chat.addToRecent
import android.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.credentials.PasswordCredential
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.Resource.Status
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.ThreadModel
import com.syvodor.cabo.view.home.chat.group.ChatSearchFragment
import com.syvodor.cabo.view.home.friendlist.FriendListFragment
import com.syvodor.cabo.view.home.settings.profile.ProfileFragment
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale
import kotlinx.coroutines.launch
import sdk.chat.core.types.MessageType

class FragmentDataObserver(private val fragment: RegularBaseFragment, private val classId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (classId) {
            0 -> {
                val v = fragment as LoginFragmentV2
                val credential = value as PasswordCredential?

                if (credential != null) {
                    val rs = credential.id.split("/")
                    val n = rs.size
                    val password = credential.password
                    if (n >= 3) {
                        v.emailAddress = rs[0].replace("emailAddress=", "")
                        v.phoneNumber = rs[1].replace("phoneNumber=", "").replace(" ", "").trim()

                        v.screenName = rs[2].replace("screenName=", "")

                        // For email login the form is not filled directly. A single-choice dialog
                        // lets the user put either the email address or the screen name into
                        // emailET, and OK only dismisses it.
                        if(!v.isPhoneNumberLogin){
                            val options = arrayOf<CharSequence>("Email Address: ${v.emailAddress}", "Screen Name: ${v.screenName}")
                            val builder = AlertDialog.Builder(v.requireContext())
                            builder.setTitle("Select an option")
                                .setSingleChoiceItems(options, -1) { dialog, which ->
                                    // Handle the selected option
                                    when (which) {
                                        0 -> {
                                            v.binding?.emailET?.setText(v.emailAddress)
                                        }
                                        1 -> {
                                            v.binding?.emailET?.setText(v.screenName)
                                        }
                                    }

                                }
                                .setPositiveButton("OK") { dialog, which ->
                                }

                            val dialog = builder.create()
                            dialog.show()
                        }
                        else{
                            try {
                                val phoneNumber =v. phoneNumber
                                val phoneNumberUtil = PhoneNumberUtil.getInstance()
                                var phoneNumberWithoutCountryCode: String? = null
                                try {
                                    // With a null default region, parse only accepts numbers in
                                    // international form with a leading +. Anything else throws,
                                    // is caught here and leaves the region null. Example:
                                    // "+44207946" has country code 44, giving region "GB".
                                    val phoneNumberProto = phoneNumberUtil.parse(phoneNumber, null)
                                    val regionCode = phoneNumberUtil.getRegionCodeForCountryCode(phoneNumberProto.countryCode)
                                    // setPhoneNumber takes the number's region code
                                    phoneNumberWithoutCountryCode = regionCode
                                } catch (e: Exception) {

                                }


                                (v.binding?.editTextPhoneNumber)?.setPhoneNumber(LoginFragmentV2.removeCountryCode(v.phoneNumber),phoneNumberWithoutCountryCode)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }


                        // Both the email and phone branches end here, filling the password field
                        // and remembering the password in populatedPassword.
                        v.binding?.passwordET?.setText(password)

                        v.populatedPassword = password
                    }
                    else{
                        // With fewer than three parts, the whole id goes into emailET and the
                        // login button is clicked at once, so only this path signs in without user
                        // input.
                        v.binding?.emailET?.setText(credential.id)
                        v.binding?.passwordET?.setText(password)
                        v.binding?.btnLogin?.performClick()

                        v.populatedPassword = password
                    }

                }
                Unit
            }
            1 -> {
                val fragment = fragment as ChatSearchFragment
                val list = value as List<ThreadModel>
                // Any emission means the public list has loaded, even with no public groups, so
                // the first-load box (MainActivity.showFirstDialog) closes.
                fragment.viewModelChatList.loadedFirstPublicGroup = true
                fragment.viewModelChatList.loadedPublicGroup.postValue(true)

                // Skips an emission equal to what was already collected. Otherwise the list
                // replaces the contents of publicGroupListObserve.
                if (list.isNotEmpty() && fragment.publicGroupListObserve != list) {
                    // The "public_group_title" row is a separator found by name. It is added to
                    // mSearchGlobalData only when no row with that name is already there, so
                    // repeated emissions add it once.
                    var foundSeparator = false
                    if (fragment.mSearchGlobalData.isNotEmpty()) {

                        for ((index, thread) in fragment.mSearchGlobalData.withIndex()) {
                            if (thread.name == "public_group_title") {
                                foundSeparator = true
                                break
                            }
                        }
                    }
                    if (!foundSeparator)
                        // The separator's id is the current time in milliseconds cut to Int, which
                        // keeps only the low 32 bits and can be negative.
                        fragment.mSearchGlobalData.add(
                            ThreadModel(
                                "",
                                -1,
                                "public_group_title",
                                "1",
                                false,
                                null,
                                "",
                                id = System.currentTimeMillis().toInt()
                            )
                        )


                    // Clearing first means groups missing from the new emission are dropped rather
                    // than kept.
                    fragment.publicGroupListObserve.clear()
                    fragment.publicGroupListObserve.addAll(list)
                    fragment.addPublicList()
                }

            }
            2 -> {
                val fragment = fragment as FriendListFragment
                val result = value as Resource<*>
                when (result.status) {

                    // On success the thread is added to recent chats in a coroutine that
                    // navigation does not wait for. A null entityID is checked as an empty string.
                    Status.SUCCESS -> {
                        fragment. hideLoadingProgress(R.id.progressLayout)
                        val thread=  result.data as sdk.chat.core.dao.Thread
                        fragment.lifecycleScope.launch{
                            fragment.viewModel.addToRecent(thread,MessageType.Text)
                        }
                        val isFriend = if(fragment.viewModel.isChatConnected(thread.entityID?:"") || fragment.viewModel.isFriend(thread.entityID?:"")){
                            true
                        }
                        else{
                            false
                        }
                        // fromFriendList is true when the thread's entity is a connected chat or a
                        // friend, and false otherwise.
                        fragment.navigateWithBundle(R.id.chatFragment, bundleOf("fromFriendList" to isFriend))
                    }
                    Status.LOADING -> {
                        fragment. showLoadingProgress(R.id.progressLayout)
                    }
                    Status.ERROR -> {
                        // Only the exact message "user deleted" shows an alert. Every error hides
                        // the progress view.
                        if (!result.message.isNullOrEmpty() && result.message == "user deleted") {
                            val message = fragment.getString(R.string.user_deleted_msg)
                            fragment.showSimpleAlert(message)
                        }
                        fragment. hideLoadingProgress(R.id.progressLayout)
                    }
                    else -> {}
                }
                Unit
            }
            else -> {
                val fragment = fragment as ProfileFragment
                val it= value as User?
                if (it != null) {
                    // A null user changes nothing. A non-empty imageName is loaded through
                    // Utils.getProperImageUrl, with ic_profile shown while loading and on error;
                    // otherwise ic_profile is set directly.
                    if (!it.imageName.isNullOrEmpty()) {
                        fragment.binding?.ivProfile?.let { ivProfile ->
                            Glide.with(ivProfile)
                                .load(Utils.getProperImageUrl(it.imageName ?: ""))
                                .placeholder(R.drawable.ic_profile)
                                .error(R.drawable.ic_profile)
                                .into(fragment.binding?.ivProfile!!)
                        }

                    } else {

                        fragment.binding?.ivProfile?.let { ivProfile ->
                            Glide.with(ivProfile)
                                .load(R.drawable.ic_profile)
                                .into(fragment.binding?.ivProfile!!)
                        }
                    }
                }
                Unit
            }
        }
    }
}
