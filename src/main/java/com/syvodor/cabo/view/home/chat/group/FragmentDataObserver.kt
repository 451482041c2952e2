/*
 * Passes LiveData values to one of two fragments, chosen by classId. Under id 0, a Boolean true
 * clears the view model's cached group and reloads the message list; any other value is ignored.
 * Under other ids, the value is cast to a Resource and its status ordinal picks the step: show
 * progress, hide progress and toast an error, or fill the profile screen. On success, the profile
 * path stores the Friend on the fragment, hides private or empty fields, loads the flag and avatar
 * with Glide, and sets the relation that decides which connect row is shown.
 */
package com.syvodor.cabo.view.home.chat.group

import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.utils.Utils
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.settings.profile.FriendsProfileFragment

import java.util.Locale

// classId 0 observes group creation in ChatSearchFragment; any other value observes
// the friend profile loaded in FriendsProfileFragment.
class FragmentDataObserver(
    val fragment: RegularBaseFragment, val classId: Int
) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        when (classId) {
            0 -> {
                // The bare cast narrows fragment to ChatSearchFragment for this branch and throws
                // ClassCastException if any other fragment was paired with id 0.
                fragment as ChatSearchFragment
                // Only a Boolean true matches. Null, which CreateGroupClickListener posts before
                // opening the sheet, and false both fall through with no effect.
                if (obj == true) {
                    fragment.viewModelChatList.clearMyGroup()
                    fragment.setMessageList(true)
                    return
                }
                return
            }
            else -> {
                val fragment = this.fragment as FriendsProfileFragment
                run {
                    // Status ordinals: 0 success, 1 error, 4 loading
                    when ((obj as Resource<*>).status.ordinal) {
                        4 -> fragment.showLoadingProgress(R.id.progress_view_layout)
                        1 -> {
                            fragment.hideLoadingProgress(R.id.progress_view_layout)
                            fragment.showToast(fragment.getString(R.string.msg_unknown_error))
                        }
                        0 -> {
                            fragment.hideLoadingProgress(R.id.progress_view_layout)
                            // Stored on the fragment, so every later step, including the relation
                            // set below, reads the same Friend instance.
                            fragment.userData = obj.data as Friend?
                            val genderPrivate: String? = fragment.userData?.isGenderPrivate
                            // Privacy flags are strings compared with "true". A null flag or a
                            // null gender keeps the group visible, because a null isEmpty result
                            // is not equal to true, while an empty gender hides it.
                            if (genderPrivate == "true" || fragment.userData?.gender?.isEmpty() == true) {
                                fragment.binding?.genderGroup?.visibility = View.GONE
                            }
                            val phoneNumberPrivate: String? = fragment.userData?.isPhoneNumberPrivate
                            if (phoneNumberPrivate == "true" || fragment.userData?.phoneNumber?.isEmpty() == true) {
                                fragment.binding?.phoneGroup?.visibility = View.GONE
                            }
                            val dOBPrivate: String? = fragment.userData?.isDOBPrivate
                            if (dOBPrivate == "true" || fragment.userData?.dateOfBirth?.isEmpty() == true) {
                                fragment.binding?.dobGroup?.visibility = View.GONE
                            }
                            val emailPrivate: String? = fragment.userData?.isEmailPrivate
                            // Email is hidden only by its flag; an empty address leaves the view
                            // visible.
                            if (emailPrivate == "true") {
                                fragment.binding?.tvEmail?.visibility = View.GONE
                            }
                            val str: String? = fragment.userData?.isGenderPrivate
                            // The three dividers go only when gender, phone and date of birth are
                            // all private. If any one flag is not "true", all three stay, even
                            // when those fields were hidden for being empty.
                            if (str == "true") {
                                val str2: String? = fragment.userData?.isPhoneNumberPrivate
                                if (str2 == "true") {
                                    val str3: String? = fragment.userData?.isDOBPrivate
                                    if (str3 == "true") {
                                        fragment.binding?.divider3?.visibility = View.GONE
                                        fragment.binding?.divider4?.visibility = View.GONE
                                        fragment.binding?.divider5?.visibility = View.GONE
                                    }
                                }
                            }
                            val dateOfBirth: String? = fragment.userData?.dateOfBirth
                            // A date with slashes has them swapped for dashes, so 01/02/2000
                            // becomes 01-02-2000. A null date, or one with no slash at all, is
                            // shown as an empty string.
                            val formattedDateOfBirth: String =
                                if (dateOfBirth == null || !dateOfBirth.contains("/", false)) {
                                    ""
                                } else {
                                    dateOfBirth.replace("/", "-", false)
                                }
                            fragment.binding?.dobTextView?.text = formattedDateOfBirth
                            fragment.binding?.genderTextView?.text = fragment.userData?.gender
                            fragment.binding?.phoneTextView?.text = fragment.userData?.phoneNumber
                            val screenName: String? = fragment.userData?.screenName
                            // Screen name is set only when present, so a null keeps whatever text
                            // the layout already holds.
                            if (screenName != null) {
                                fragment.binding?.tvScreenName?.text = screenName
                            }
                            fragment.binding?.tvEmail?.text = fragment.userData?.emailAddress
                            val tvProfileName: TextView? = fragment.binding?.tvProfileName
                            if (tvProfileName != null) {
                                val userData: Friend? = fragment.userData
                                tvProfileName.text =
                                    if (userData != null) Utils.getDisplayName(userData) else null
                            }
                            // A missing primary language is passed as an empty string. A null map
                            // hides both the language row and tvEmail2.
                            val languageMapWithCode: LanguageMap? = Utils.getLanguageMapWithCode(
                                fragment.requireContext(),
                                fragment.userData?.primaryLanguage ?: ""
                            )
                            if (languageMapWithCode == null) {
                                fragment.binding?.languageLayout?.visibility = View.GONE
                                fragment.binding?.tvEmail2?.visibility = View.GONE
                            } else {
                                // The flag drawable is looked up by name: flagCode when it is
                                // non-empty, otherwise languageCode, lowercased in the default
                                // locale. For example, flagCode "AB" searches drawable/ab.
                                val identifier: Int = if (languageMapWithCode.flagCode.length > 0) {
                                    fragment.resources.getIdentifier(
                                        "drawable/" + languageMapWithCode.flagCode.lowercase(
                                            Locale.getDefault()
                                        ), null, fragment.requireContext().packageName
                                    )
                                } else {
                                    fragment.resources.getIdentifier(
                                        "drawable/" + languageMapWithCode.languageCode.lowercase(
                                            Locale.getDefault()
                                        ), null, fragment.requireContext().packageName
                                    )
                                }
                                // getIdentifier returns 0 when no drawable has that name, and the
                                // flag image is then left as it was.
                                if (identifier != 0) {
                                    fragment.binding?.ivFlag?.let {
                                        // DiskCacheStrategy.DATA caches the unmodified source data
                                        // rather than transformed results.
                                        Glide.with(fragment.requireContext()).load(identifier)
                                            .apply(
                                                RequestOptions().diskCacheStrategy(
                                                    DiskCacheStrategy.DATA
                                                )
                                            ).into(it)
                                    }
                                }
                                // The display name is set whenever a map is found, even if no flag
                                // drawable matched.
                                fragment.binding?.txtViewCountryName?.text =
                                    languageMapWithCode.displayName
                            }
                            fragment.binding?.ivProfile?.let {
                                // Utils.getProperImageUrl turns the stored image name into the
                                // address Glide loads, and the user placeholder shows while the
                                // image loads.
                                Glide.with(fragment.requireContext())
                                    .load(Utils.getProperImageUrl(fragment.userData?.imageName!!))
                                    .placeholder(R.drawable.ic_user_chat)
                                    .into(it)
                            }
                            // Root and option views are revealed only on success, so the loading
                            // and error states leave them as the layout defines them.
                            fragment.binding?.rootLayout?.visibility = View.VISIBLE
                            fragment.binding?.profileOptions?.visibility = View.VISIBLE
                            // Relation becomes 2 when the view model reports this chatID as a
                            // friend, and 5 otherwise; a null chatID also gives 5.
                            if (fragment.userData?.chatID?.let {
                                    fragment.viewModelChatList.isFriend(
                                        it
                                    )
                                } == true) fragment.userData?.relation =
                                2 else fragment.userData?.relation = 5
                            // Relation 5 swaps the connected row for the connect row. For 2,
                            // neither row's visibility is changed here.
                            if (fragment.userData?.relation == 5) {
                                fragment.binding?.connectedLinear?.visibility = View.GONE
                                fragment.binding?.connectLinear?.visibility = View.VISIBLE
                            }
                        }
                        else -> fragment.hideLoadingProgress(R.id.progress_view_layout)
                    }
                }
            }
        }
    }
}
