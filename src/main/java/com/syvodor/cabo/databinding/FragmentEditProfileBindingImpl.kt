/*
 * Keeps an edit-profile screen and its EditProfileViewModel in sync in both directions: five
 * privacy check boxes follow isPrivateFieldsLD, four text inputs follow userLD, and three
 * date-of-birth fields follow plain view-model strings. A single bit mask, mDirtyFlags, records
 * which sources changed. The setters and LiveData callbacks only set bits and ask for a rebind,
 * and executeBindings later copies values into the views for the groups whose bits are set. The
 * InverseBindingListener fields carry edits the other way by writing straight into the current
 * view model objects.
 */
package com.syvodor.cabo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.profile.IsPrivateFields
import com.syvodor.cabo.utils.customviews.custom_radio_group.RadioImageButton
import com.syvodor.cabo.utils.customviews.custom_radio_group.RadioImageGroup
import com.syvodor.cabo.view.home.settings.profile.edit_profile.EditProfileViewModel
import com.github.pelrarex.phoneinputview.PhoneInputView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.hdodenhof.circleimageview.CircleImageView
import com.syvodor.cabo.R

/**
 * The views are cast from the array built by mapBindings. The observed LiveData are tracked by
 * local field ids 0 and 1, and the view model by variable id 18.
 */
class FragmentEditProfileBindingImpl : FragmentEditProfileBinding {
    // Bit 0: isPrivateFieldsLD, bit 1: userLD, bit 2: viewModel, bit 3: initial (listener) binding
    private var mDirtyFlags: Long = -1

    /**
     * Check box to model: reads the box's state when it changes and stores it in the current
     * IsPrivateFields object. Each step looks up mViewModel again, so the listener follows a view
     * model swapped in later.
     */
    private val cbDobPrivateandroidCheckedAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = cbDobPrivate.isChecked
            val viewModel = mViewModel
            // Any null on the way (view model, LiveData or its value) drops the user's change
            // silently instead of throwing.
            if (viewModel != null) {
                val isPrivateFieldsLD = viewModel.isPrivateFieldsLD
                if (isPrivateFieldsLD != null) {
                    val value = isPrivateFieldsLD.value
                    if (value != null) {
                        // Changes the object the LiveData already holds instead of posting a new
                        // value.
                        value.isDobPrivate = checked
                    }
                }
            }
        }
    }

    /**
     * Same chain as the date-of-birth box, but for the email flag.
     */
    private val cbEmailPrivateandroidCheckedAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = cbEmailPrivate.isChecked
            val viewModel = mViewModel
            if (viewModel != null) {
                val isPrivateFieldsLD = viewModel.isPrivateFieldsLD
                if (isPrivateFieldsLD != null) {
                    val value = isPrivateFieldsLD.value
                    if (value != null) {
                        value.isEmailPrivate = checked
                    }
                }
            }
        }
    }

    /**
     * Same chain, writing the gender flag.
     */
    private val cbGenderPrivateandroidCheckedAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = cbGenderPrivate.isChecked
            val viewModel = mViewModel
            if (viewModel != null) {
                val isPrivateFieldsLD = viewModel.isPrivateFieldsLD
                if (isPrivateFieldsLD != null) {
                    val value = isPrivateFieldsLD.value
                    if (value != null) {
                        value.isGenderPrivate = checked
                    }
                }
            }
        }
    }

    /**
     * Same chain, writing the last-name flag.
     */
    private val cbLastNamePrivateandroidCheckedAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = cbLastNamePrivate.isChecked
            val viewModel = mViewModel
            if (viewModel != null) {
                val isPrivateFieldsLD = viewModel.isPrivateFieldsLD
                if (isPrivateFieldsLD != null) {
                    val value = isPrivateFieldsLD.value
                    if (value != null) {
                        value.isLastNamePrivate = checked
                    }
                }
            }
        }
    }

    /**
     * Same chain, writing the phone-number flag into isPhoneNumberPrivate.
     */
    private val cbPhonePrivateandroidCheckedAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val checked = cbPhonePrivate.isChecked
            val viewModel = mViewModel
            if (viewModel != null) {
                val isPrivateFieldsLD = viewModel.isPrivateFieldsLD
                if (isPrivateFieldsLD != null) {
                    val value = isPrivateFieldsLD.value
                    if (value != null) {
                        value.isPhoneNumberPrivate = checked
                    }
                }
            }
        }
    }

    /**
     * Text to model: copies the screen-name input's current text into the User object held by
     * userLD. Nothing is written while the view model or the user value is null.
     */
    private val editTextScreenNameandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(editTextScreenName)
            val viewModel = mViewModel
            if (viewModel != null) {
                val userLD = viewModel.userLD
                if (userLD != null) {
                    val value = userLD.value
                    if (value != null) {
                        value.screenName = textString
                    }
                }
            }
        }
    }

    /**
     * Same pattern for the email input, stored as emailAddress.
     */
    private val etEmailandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(etEmail)
            val viewModel = mViewModel
            if (viewModel != null) {
                val userLD = viewModel.userLD
                if (userLD != null) {
                    val value = userLD.value
                    if (value != null) {
                        value.emailAddress = textString
                    }
                }
            }
        }
    }

    /**
     * Same pattern for the first-name input.
     */
    private val etFirstNameandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(etFirstName)
            val viewModel = mViewModel
            if (viewModel != null) {
                val userLD = viewModel.userLD
                if (userLD != null) {
                    val value = userLD.value
                    if (value != null) {
                        value.firstName = textString
                    }
                }
            }
        }
    }

    /**
     * Writes this input's text to lastName, so the "second name" field is the user's last name.
     */
    private val etSecondNameandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(etSecondName)
            val viewModel = mViewModel
            if (viewModel != null) {
                val userLD = viewModel.userLD
                if (userLD != null) {
                    val value = userLD.value
                    if (value != null) {
                        value.lastName = textString
                    }
                }
            }
        }
    }

    /**
     * Date-of-birth fields are plain strings on the view model, so one null check is enough here,
     * unlike the LiveData-backed fields above.
     */
    private val tvDateandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(tvDate)
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel.dobDay = textString
            }
        }
    }

    /**
     * Month text goes to dobMonth in the same way.
     */
    private val tvMonthandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(tvMonth)
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel.dobMonth = textString
            }
        }
    }

    /**
     * Year text goes to dobYear in the same way.
     */
    private val tvYearandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(tvYear)
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel.dobYear = textString
            }
        }
    }

    /**
     * Pending while any dirty bit is still set. executeBindings clears them all at once.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) { return true } }
        return false
    }

    override fun invalidateAll() {
        // Setting only bit 3 is enough to refresh everything, because bit 3 is inside every mask
        // executeBindings tests (0xd, 0xe, 0xc and 0x8). It also makes the next pass reattach all
        // listeners.
        synchronized(this) { mDirtyFlags = 0x8L }
        requestRebind()
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot passed to
     * updateLiveDataRegistration: 0 for isPrivateFieldsLD, 1 for userLD. Any other slot is
     * ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelGetIsPrivateFields(`object` as LiveData<IsPrivateFields>?, fieldId)
            1 -> return onChangeViewModelGetUser(`object` as LiveData<User>?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 marks the privacy group dirty. Returning false for other ids means no rebind
     * is requested for them.
     */
    private fun onChangeViewModelGetIsPrivateFields(ViewModelGetIsPrivateFields: LiveData<IsPrivateFields>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Same rule for the user LiveData, setting bit 1.
     */
    private fun onChangeViewModelGetUser(ViewModelGetUser: LiveData<User>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 18 is accepted. Any other id returns false, so the caller can tell that
        // the variable does not belong to this binding.
        if (18 == variableId) {
            setViewModel(variable as EditProfileViewModel?)
        } else { variableSet = false }
        return variableSet
    }

    /**
     * Bit 2 sits inside masks 0xd, 0xe and 0xc, so a new view model refreshes all three groups of
     * views. Listeners are not reattached, since 0x4 & 0x8 is 0.
     */
    override fun setViewModel(viewModel: EditProfileViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        // Tells observers of this binding that property 18 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Reads and clears the flags in one locked step. A change that arrives during this pass
        // sets fresh bits and leads to a later pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = mViewModel
        // These defaults (false and null) are pushed to the views whenever the view model or a
        // LiveData value is null.
        var viewModelIsPrivateFieldsDobPrivate = false
        var viewModelIsPrivateFieldsLastNamePrivate = false
        var viewModelIsPrivateFieldsGenderPrivate = false
        var viewModelIsPrivateFieldsPhoneNumberPrivate = false
        var viewModelIsPrivateFieldsEmailPrivate = false
        var viewModelUserEmailAddress: String? = null
        var viewModelUserFirstName: String? = null
        var viewModelUserScreenName: String? = null
        var viewModelUserLastName: String? = null
        var viewModelDobDay: String? = null
        var viewModelDobMonth: String? = null
        var viewModelDobYear: String? = null
        // 0xf covers all four bits, so the reads below are skipped when nothing is dirty.
        if (dirtyFlags and 0xfL != 0L) {
            // Mask 0xd means bit 0, 2 or 3. Example: only userLD changed gives flags 0x2, and 0x2
            // & 0xd is 0, so the privacy values are neither re-read nor re-applied.
            if (dirtyFlags and 0xdL != 0L) {
                val viewModelIsPrivateFieldsLD = viewModel?.isPrivateFieldsLD
                // Moves the observer on slot 0 to the current view model's LiveData, or clears it
                // when that is null. This is what makes later emissions reach onFieldChange.
                updateLiveDataRegistration(0, viewModelIsPrivateFieldsLD)
                val viewModelIsPrivateFieldsValue = viewModelIsPrivateFieldsLD?.value
                if (viewModelIsPrivateFieldsValue != null) {
                    viewModelIsPrivateFieldsLastNamePrivate = viewModelIsPrivateFieldsValue.isLastNamePrivate
                    viewModelIsPrivateFieldsEmailPrivate = viewModelIsPrivateFieldsValue.isEmailPrivate
                    viewModelIsPrivateFieldsPhoneNumberPrivate = viewModelIsPrivateFieldsValue.isPhoneNumberPrivate
                    viewModelIsPrivateFieldsDobPrivate = viewModelIsPrivateFieldsValue.isDobPrivate
                    viewModelIsPrivateFieldsGenderPrivate = viewModelIsPrivateFieldsValue.isGenderPrivate
                }
            }
            // The date strings are not observed, so only a new view model (bit 2) or a full
            // invalidate (bit 3) re-reads them. Assigning dobDay elsewhere does not update the
            // views by itself.
            if (dirtyFlags and 0xcL != 0L && viewModel != null) {
                viewModelDobDay = viewModel.dobDay
                viewModelDobMonth = viewModel.dobMonth
                viewModelDobYear = viewModel.dobYear
            }
            // Mask 0xe means bit 1, 2 or 3. Example: setViewModel gives 0x4, and 0x4 & 0xe is 4,
            // so the user fields are re-read.
            if (dirtyFlags and 0xeL != 0L) {
                val viewModelUserLD = viewModel?.userLD
                // Moves the observer on slot 1 to the current userLD.
                updateLiveDataRegistration(1, viewModelUserLD)
                val viewModelUserValue = viewModelUserLD?.value
                if (viewModelUserValue != null) {
                    viewModelUserFirstName = viewModelUserValue.firstName
                    viewModelUserScreenName = viewModelUserValue.screenName
                    viewModelUserEmailAddress = viewModelUserValue.emailAddress
                    viewModelUserLastName = viewModelUserValue.lastName
                }
            }
        }
        // Applied under the same mask as the read above, so each box gets either the model's value
        // or false.
        if (dirtyFlags and 0xdL != 0L) {
            // A box is written only when its state differs, so a refresh leaves boxes that already
            // match untouched.
            if (this.cbDobPrivate.isChecked != viewModelIsPrivateFieldsDobPrivate) {
                this.cbDobPrivate.isChecked = viewModelIsPrivateFieldsDobPrivate
            }
            if (this.cbEmailPrivate.isChecked != viewModelIsPrivateFieldsEmailPrivate) {
                this.cbEmailPrivate.isChecked = viewModelIsPrivateFieldsEmailPrivate
            }
            if (this.cbGenderPrivate.isChecked != viewModelIsPrivateFieldsGenderPrivate) {
                this.cbGenderPrivate.isChecked = viewModelIsPrivateFieldsGenderPrivate
            }
            if (this.cbLastNamePrivate.isChecked != viewModelIsPrivateFieldsLastNamePrivate) {
                this.cbLastNamePrivate.isChecked = viewModelIsPrivateFieldsLastNamePrivate
            }
            if (this.cbPhonePrivate.isChecked != viewModelIsPrivateFieldsPhoneNumberPrivate) {
                this.cbPhonePrivate.isChecked = viewModelIsPrivateFieldsPhoneNumberPrivate
            }
        }
        // Bit 3 is set only by invalidateAll, so listeners are attached on the first pass and
        // after later invalidations. On that first pass the boxes get their state above before
        // their listeners are attached.
        if (dirtyFlags and 0x8L != 0L) {
            // The null argument leaves no separate checked-change callback. Only the inverse
            // listener receives changes.
            CompoundButtonBindingAdapter.setListeners(this.cbDobPrivate, null, cbDobPrivateandroidCheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(this.cbEmailPrivate, null, cbEmailPrivateandroidCheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(this.cbGenderPrivate, null, cbGenderPrivateandroidCheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(this.cbLastNamePrivate, null, cbLastNamePrivateandroidCheckedAttrChanged)
            CompoundButtonBindingAdapter.setListeners(this.cbPhonePrivate, null, cbPhonePrivateandroidCheckedAttrChanged)
            // Only the after-change slot is filled, so every edit ends up calling the matching
            // inverse listener, which copies the text back to the model.
            TextViewBindingAdapter.setTextWatcher(editTextScreenName, null, null, null, editTextScreenNameandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(etEmail, null, null, null, etEmailandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(etFirstName, null, null, null, etFirstNameandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(etSecondName, null, null, null, etSecondNameandroidTextAttrChanged)
            // The three date-of-birth inputs get the same kind of watcher and write back to
            // dobDay, dobMonth and dobYear.
            TextViewBindingAdapter.setTextWatcher(tvDate, null, null, null, tvDateandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(tvMonth, null, null, null, tvMonthandroidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(tvYear, null, null, null, tvYearandroidTextAttrChanged)
        }
        // Runs after the watchers are attached, so setting text here can call them. They write the
        // same text back to the model.
        if (dirtyFlags and 0xeL != 0L) {
            TextViewBindingAdapter.setText(this.editTextScreenName, viewModelUserScreenName)
            TextViewBindingAdapter.setText(this.etEmail, viewModelUserEmailAddress)
            TextViewBindingAdapter.setText(this.etFirstName, viewModelUserFirstName)
            TextViewBindingAdapter.setText(this.etSecondName, viewModelUserLastName)
        }
        // Example: flags 0x1 (only privacy changed) gives 0x1 & 0xc = 0, so the date fields keep
        // whatever the user typed.
        if (dirtyFlags and 0xcL != 0L) {
            TextViewBindingAdapter.setText(this.tvDate, viewModelDobDay)
            TextViewBindingAdapter.setText(this.tvMonth, viewModelDobMonth)
            TextViewBindingAdapter.setText(this.tvYear, viewModelDobYear)
        }
    }

    /**
     * mapBindings fills a 38-slot array, indexes 0 to 37. Views with ids come from sViewsWithIds,
     * and the rest come from the layout's binding markers.
     */
    public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds))

    /**
     * The 2 passed to super matches the two LiveData slots, 0 and 1, that onFieldChange handles.
     * Each bindings index below must match the index assigned in sViewsWithIds or in the layout.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 2
            , bindings[33] as AppCompatTextView?
            , bindings[11] as CheckBox?
            , bindings[6] as CheckBox?
            , bindings[12] as CheckBox?
            , bindings[3] as CheckBox?
            , bindings[7] as CheckBox?
            , bindings[17] as View?
            , bindings[24] as PhoneInputView?
            , bindings[0] as ConstraintLayout?
            , bindings[4] as TextInputEditText?
            , bindings[5] as TextInputEditText?
            , bindings[1] as TextInputEditText?
            , bindings[2] as TextInputEditText?
            , bindings[32] as RadioImageButton?
            , bindings[34] as Guideline?
            , bindings[35] as Guideline?
            , bindings[14] as AppCompatImageView?
            , bindings[16] as AppCompatImageView?
            , bindings[36] as ImageView?
            , bindings[18] as CircleImageView?
            , bindings[25] as AppCompatTextView?
            , bindings[29] as AppCompatTextView?
            , bindings[37] as AppCompatTextView?
            , bindings[15] as AppCompatTextView?
            , bindings[31] as RadioImageButton?
            , bindings[30] as RadioImageGroup?
            , bindings[27] as TextInputLayout?
            , bindings[23] as TextInputLayout?
            , bindings[20] as TextInputLayout?
            , bindings[26] as TextInputLayout?
            , bindings[22] as TextInputLayout?
            , bindings[21] as TextInputLayout?
            , bindings[28] as TextInputLayout?
            , bindings[13] as ConstraintLayout?
            , bindings[19] as AppCompatTextView?
            , bindings[9] as AutoCompleteTextView?
            , bindings[8] as AutoCompleteTextView?
            , bindings[10] as AutoCompleteTextView?
    ) {
        // Tags are cleared on the 13 views that are not in sViewsWithIds, which hold indexes 0 to
        // 12.
        this.cbDobPrivate.setTag(null)
        this.cbEmailPrivate.setTag(null)
        this.cbGenderPrivate.setTag(null)
        this.cbLastNamePrivate.setTag(null)
        this.cbPhonePrivate.setTag(null)
        this.editProfileParent.setTag(null)
        this.editTextScreenName.setTag(null)
        this.etEmail.setTag(null)
        this.etFirstName.setTag(null)
        this.etSecondName.setTag(null)
        this.tvDate.setTag(null)
        this.tvMonth.setTag(null)
        this.tvYear.setTag(null)
        // Registers this binding on the root view.
        setRootTag(root)
        // Must come last, after every view field is set, because it schedules the first
        // executeBindings, which reads those fields.
        invalidateAll()
    }

    companion object {
        /**
         * No included layouts are bound here.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps view ids to slots 13 to 37 of the bindings array. Each slot must match the index
         * the constructor casts, or a view ends up in the wrong field.
         */
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // The entries run in slot order from 13 to 37, one per id, with no gaps or repeats.
            sViewsWithIds.put(R.id.titleLayout, 13)
            sViewsWithIds.put(R.id.ivBack, 14)
            sViewsWithIds.put(R.id.labelTranslate, 15)
            sViewsWithIds.put(R.id.ivCabo, 16)
            sViewsWithIds.put(R.id.divider, 17)
            sViewsWithIds.put(R.id.ivProfileImage, 18)
            sViewsWithIds.put(R.id.tvChangePhoto, 19)
            sViewsWithIds.put(R.id.tilFirstName, 20)
            sViewsWithIds.put(R.id.tilSecondName, 21)
            sViewsWithIds.put(R.id.tilScreenName, 22)
            sViewsWithIds.put(R.id.tilEmail, 23)
            sViewsWithIds.put(R.id.eTPhoneNumber, 24)
            sViewsWithIds.put(R.id.labelDob, 25)
            sViewsWithIds.put(R.id.tilMonth, 26)
            sViewsWithIds.put(R.id.tilDate, 27)
            sViewsWithIds.put(R.id.tilYear, 28)
            sViewsWithIds.put(R.id.labelGender, 29)
            sViewsWithIds.put(R.id.rgGender, 30)
            sViewsWithIds.put(R.id.male, 31)
            sViewsWithIds.put(R.id.female, 32)
            sViewsWithIds.put(R.id.btnUpdateProfile, 33)
            sViewsWithIds.put(R.id.guideline1, 34)
            sViewsWithIds.put(R.id.guideline2, 35)
            sViewsWithIds.put(R.id.ivDeletePhoto, 36)
            sViewsWithIds.put(R.id.labelPhoneNumber2, 37)
        }
    }
}
