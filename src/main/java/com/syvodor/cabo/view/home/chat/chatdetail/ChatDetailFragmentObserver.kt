/*
 * Reacts to androidx Observer emissions for one of two fragments, chosen by classId. With 0, the
 * value must be a Resource, and it only toggles the toolbar progress on a ChatDetailFragment. With
 * any other value, it must be an EditProfileViewState, and each state writes into the
 * EditProfileFragment's binding, view models or fields. The edit-profile path depends on state
 * kept in the fragment: sharedViewModel selections override values arriving in SetUserDetails,
 * lastEditedScreenName links successive ScreenNameGenerated emissions, and fromLogin decides where
 * a successful update navigates.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.Observer

import com.syvodor.cabo.R
import com.syvodor.cabo.event.MessageEvent
import com.syvodor.cabo.event.RxBus
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.settings.profile.edit_profile.EditProfileFragment
import com.syvodor.cabo.view.home.settings.profile.edit_profile.EditProfileViewState
import com.syvodor.cabo.view.registration.FieldValidator

/**
 * Shared observer: classId 0 serves [ChatDetailFragment], any other value serves [EditProfileFragment].
 */
class ChatDetailFragmentObserver(
    private val fragment : RegularBaseFragment,
    private val classId : Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {

        // classId must match the fragment's real type, and the value must match the expected state
        // type; the unchecked casts below throw ClassCastException otherwise.
        when(classId){

            0 -> {
                fragment as ChatDetailFragment

                // SUCCESS and ERROR both only hide the toolbar spinner; no result data is read
                // here.
                when((value as Resource<*>).status){

                    Resource.Status.SUCCESS -> {
                        fragment.hideLoadingProgress(R.id.toolbar_progress)
                    }
                    Resource.Status.ERROR -> {
                        fragment.hideLoadingProgress(R.id.toolbar_progress)
                    }
                    Resource.Status.LOADING -> {
                        fragment.showLoadingProgress(R.id.toolbar_progress)
                    }
                    else -> {}
                }

            }

            else -> {
                // Every view update below goes through safe calls on binding, so with a null
                // binding those updates do nothing while the view-model and navigation calls still
                // run.
                fragment as EditProfileFragment

                // Loading shows the spinner, and every other state except ScreenNameGenerated
                // hides it before doing its own work.
                when (val viewState = value as EditProfileViewState) {
                    is EditProfileViewState.Loading -> {
                        fragment.showLoadingProgress(R.id.toolbar_progress)

                    }

                    is EditProfileViewState.DobLists -> {

                        fragment.hideLoadingProgress(R.id.toolbar_progress)


                        // Each of the three date pickers gets its own adapter over the matching
                        // list from viewState.result; the safe cast skips any field whose editText
                        // is not an AutoCompleteTextView.
                        val monthsAdapter = ArrayAdapter(
                            fragment.requireContext(),
                            R.layout.item_view_data_autocomplete,
                            viewState.result.months
                        )

                        (fragment.binding?.tilMonth?.editText as? AutoCompleteTextView)?.setAdapter(
                            monthsAdapter
                        )

                        val date_adapter = ArrayAdapter(
                            fragment.requireContext(),
                            R.layout.item_view_data_autocomplete,
                            viewState.result.dates
                        )
                        (fragment.binding?.tilDate?.editText as? AutoCompleteTextView)?.setAdapter(date_adapter)

                        val year_adapter = ArrayAdapter(
                            fragment.requireContext(),
                            R.layout.item_view_data_autocomplete,
                            viewState.result.years
                        )

                        (fragment.binding?.tilYear?.editText as? AutoCompleteTextView)?.setAdapter(
                            year_adapter
                        )

                        // Requested only after all three adapters have been attached.
                        fragment.viewModel.selectDob()

                    }

                    is EditProfileViewState.SetUserDetails ->{

                        fragment.hideLoadingProgress(R.id.toolbar_progress)

                        // Elvis binds tighter than >, so the check reads (size ?: 0) > 0: a null
                        // or empty dobIndex skips all three date fields.
                        if(viewState.dobIndex?.size?:0 > 0){

                            viewState.dobIndex?.let {

                                // Entry 3 fills the month, entry 1 the day and entry 2 the year,
                                // and a null entry leaves its field untouched. A value already
                                // held in sharedViewModel wins over the one from dobIndex. Passing
                                // false to setText stops the AutoCompleteTextView from filtering
                                // and opening its dropdown.
                                it[3]?.let {

                                    if(fragment.sharedViewModel.selectedMonth.value == null){

                                        (fragment.binding?.tilMonth?.editText as? AutoCompleteTextView)?.setText(
                                            it
                                            , false
                                        )
                                    }
                                    else{

                                        (fragment.binding?.tilMonth?.editText as? AutoCompleteTextView)?.setText(
                                            fragment.sharedViewModel.selectedMonth.value
                                            , false
                                        )

                                    }

                                }

                            }

                            viewState.dobIndex?.let {

                                it[1]?.let {

                                    if(fragment.sharedViewModel.selectedDay.value == null) {

                                        (fragment.binding?.tilDate?.editText as? AutoCompleteTextView)?.setText(
                                            it,
                                            false
                                        )
                                    }
                                    else{
                                        (fragment.binding?.tilDate?.editText as? AutoCompleteTextView)?.setText(
                                            fragment.sharedViewModel.selectedDay.value.toString()
                                        , false
                                        )
                                    }

                                }
                            }

                            viewState.dobIndex?.let {

                                it[2]?.let {

                                    if(fragment.sharedViewModel.selectedYear.value == null) {

                                        (fragment.binding?.tilYear?.editText as? AutoCompleteTextView)?.setText(
                                            it
                                            , false
                                        )
                                    }
                                    else{

                                        (fragment.binding?.tilYear?.editText as? AutoCompleteTextView)?.setText(
                                            fragment.sharedViewModel.selectedYear.value.toString()
                                            , false
                                        )

                                    }

                                }
                            }

                        }

                        // Cleared first, so a gender other than "male" or "female" leaves neither
                        // button checked. As with the date fields, a sharedViewModel selection
                        // overrides viewState.gender.
                        fragment.binding?.rgGender?.clearCheck()

                        val gender = if( fragment.sharedViewModel.selectedGender.value == null)  viewState.gender else fragment.sharedViewModel.selectedGender.value!! as String

                        if (gender == "male") {
                            fragment.binding?.male?.isChecked =true
                        } else if (gender == "female") {
                            fragment.binding?.female?.isChecked =true
                        }

                    }

                    is EditProfileViewState.ImageUploadFailed -> {
                        fragment.hideLoadingProgress(R.id.toolbar_progress)
                        // The failure message from the state is shown as an alert, and no field is
                        // changed.
                        fragment.showSimpleAlert(viewState.message)
                    }

                    is EditProfileViewState.ImageUploadSuccess -> {
                        fragment.hideLoadingProgress(R.id.toolbar_progress)
                        // Once the image upload succeeds, the flow moves on to validating and
                        // uploading the rest of the profile through the view model.
                        fragment.viewModel.validateUserDetailsAndUpload("", null, null, false)
                    }

                    is EditProfileViewState.ValidationFailed -> {
                        fragment.hideLoadingProgress(R.id.toolbar_progress)
                        val errors = viewState.errors

                        // Each name field shows the mandatory text when its error is in the set.
                        // Otherwise it is given an empty string, which replaces any message left
                        // from an earlier failed attempt.
                        fragment.binding?.tilFirstName?.error =
                            if (errors.contains(FieldValidator.FormErrors.MISSING_FIRST_NAME)) fragment.getString(
                                R.string.field_is_mandatory
                            ) else ""
                        fragment.binding?.tilSecondName?.error =
                            if (errors.contains(FieldValidator.FormErrors.MISSING_LAST_NAME)) fragment.getString(
                                R.string.field_is_mandatory
                            ) else ""

                        fragment.binding?.tilScreenName?.error=
                            if (errors.contains(FieldValidator.FormErrors.MISSING_SCREENNAME)) fragment.getString(R.string.field_is_mandatory)
                            else ""

                        // MISSING_EMAIL is checked first, so when both email errors are present
                        // the mandatory text is shown.
                        fragment.binding?.tilEmail?.error=
                            if (errors.contains(FieldValidator.FormErrors.MISSING_EMAIL)) fragment.getString(R.string.field_is_mandatory)
                            else if (errors.contains(FieldValidator.FormErrors.INVALID_EMAIL)) fragment.getString(R.string.invalid_email_address)
                            else ""

                        // The phone input's text field is the second child of its inner LinearLayout
                        ((fragment.binding?.eTPhoneNumber?.get(0) as LinearLayout)[1] as AppCompatEditText).error =
                            if (errors.contains(FieldValidator.FormErrors.MISSING_PHONE)) fragment.getString(R.string.field_is_mandatory) else if(errors.contains(
                                    FieldValidator.FormErrors.INVALID_PHONE))fragment.getString(R.string.invalid_phone_number) else null

                        // The phone error sits on an inner AppCompatEditText reached by child
                        // position, and there null clears it. The casts on that child chain throw
                        // if the layout's structure differs.
                        if (errors.contains(FieldValidator.FormErrors.MISSING_PHONE))
                            ((fragment.binding?.eTPhoneNumber?.get(0) as LinearLayout)[1] as AppCompatEditText).error =
                                fragment.getString(R.string.field_is_mandatory)

                    }
                    is EditProfileViewState.ProfileUpdateSuccess -> {

                        fragment.hideLoadingProgress(R.id.toolbar_progress)

                        fragment.showToast(fragment.getString(R.string.update_profile_success))

                        // After login, the home screen replaces the back stack so Back does not
                        // return to this form. The analytics event and an empty MessageEvent on
                        // RxBus announce the move. Otherwise the user simply returns to the
                        // previous screen.
                        if (fragment.fromLogin) {
                            fragment.navigateWithoutBackStack(R.id.action_editProfile_to_homeFragment, null)
                            FBAnalyticsHelper.logEvent(fragment.requireActivity(),"login_to_homescreen")
                            RxBus.publish(MessageEvent())
                        } else {
                            fragment.popBackStack()
                        }

                    }
                    is EditProfileViewState.ScreenNameGenerated -> {
                    val screenName = viewState.screenName

                    // Warns only when the user had typed a name and the generated one differs from
                    // it ignoring case. For example, lastEditedScreenName "Alex" with "alex7"
                    // shows the toast, while "ALEX" does not; an empty lastEditedScreenName never
                    // does.
                    if (fragment.lastEditedScreenName.isNotEmpty() && !fragment.lastEditedScreenName.equals(
                            screenName,
                            true
                        )
                    ) {
                        fragment.showToast(
                            String.format(
                                fragment.getString(R.string.screename_not_available),
                                fragment.lastEditedScreenName
                            )
                        )
                    }

                    fragment.binding?.editTextScreenName?.setText(screenName)
                    // Stored so the next ScreenNameGenerated compares against this generated name.
                    fragment.lastEditedScreenName = screenName

                    // Puts the edit icon on the end side of the field and leaves the other
                    // drawable positions empty.
                    fragment.binding?.editTextScreenName?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_edit_blue
                        ),
                        null
                    )
                    // Marks the profile as changed once a generated screen name has been filled
                    // in.
                    fragment.isUpdated = true

                    }                        }

            }




        }

    }


}
