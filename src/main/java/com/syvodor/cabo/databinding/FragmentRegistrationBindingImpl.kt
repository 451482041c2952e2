/*
 * Binds the registration form's views to a RegistrationViewModel and a RegistrationFragment. It
 * pushes nine text values from the view model's registrationData into their views and writes user
 * edits back into the same fields. The setters and invalidateAll set bits in mDirtyFlags, and
 * executeBindings takes and clears those bits under the lock to decide which blocks run. Text is
 * pushed when the view model bit or the full-rebind bit is set. Text watchers and the terms click
 * handler are attached only on a full rebind. The fragment is read only at click time.
 */
package com.syvodor.cabo.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

import com.syvodor.cabo.R
import com.syvodor.cabo.data.entities.register_user.RegistrationData
import com.syvodor.cabo.generated.callback.OnClickListener
import com.syvodor.cabo.utils.FBAnalyticsHelper
import com.syvodor.cabo.utils.customviews.custom_radio_group.RadioImageButton
import com.syvodor.cabo.utils.customviews.custom_radio_group.RadioImageGroup
import com.syvodor.cabo.view.registration.RegistrationFragment
import com.syvodor.cabo.view.registration.RegistrationViewModel
import com.github.pelrarex.phoneinputview.PhoneInputView

/**
 * The root view is scanned once into a 39-slot array, and each slot is cast to the view type the
 * parent binding expects. Slots 0 to 10 hold the root and the bound views, and slots 11 to 38 come
 * from sViewsWithIds. A slot number here must match the id table below and the layout, or the cast
 * fails when the binding is created.
 */
class FragmentRegistrationBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) :
    FragmentRegistrationBinding(
        bindingComponent,
        root,
        0,
        bindings[31] as AppCompatTextView,
        bindings[29] as com.google.android.material.textview.MaterialTextView,
        bindings[6] as com.google.android.material.textfield.TextInputEditText,
        bindings[4] as com.google.android.material.textfield.TextInputEditText,
        bindings[2] as com.google.android.material.textfield.TextInputEditText,
        bindings[5] as com.google.android.material.textfield.TextInputEditText,
        bindings[30] as PhoneInputView,
        bindings[1] as com.google.android.material.textfield.TextInputEditText,
        bindings[3] as com.google.android.material.textfield.TextInputEditText,
        bindings[28] as RadioImageButton,
        bindings[32] as Guideline,
        bindings[34] as Guideline,
        bindings[33] as Guideline,
        bindings[14] as androidx.appcompat.widget.AppCompatImageView,
        bindings[13] as androidx.appcompat.widget.AppCompatImageView,
        bindings[21] as AppCompatTextView,
        bindings[25] as AppCompatTextView,
        bindings[35] as AppCompatTextView,
        bindings[15] as AppCompatTextView,
        bindings[27] as RadioImageButton,
        bindings[11] as ScrollView,
        bindings[26] as RadioImageGroup,
        bindings[37] as TextView,
        bindings[38] as TextView,
        bindings[36] as TextView,
        bindings[20] as com.google.android.material.textfield.TextInputLayout,
        bindings[23] as com.google.android.material.textfield.TextInputLayout,
        bindings[18] as com.google.android.material.textfield.TextInputLayout,
        bindings[16] as com.google.android.material.textfield.TextInputLayout,
        bindings[22] as com.google.android.material.textfield.TextInputLayout,
        bindings[19] as com.google.android.material.textfield.TextInputLayout,
        bindings[12] as com.google.android.material.textfield.TextInputLayout,
        bindings[17] as com.google.android.material.textfield.TextInputLayout,
        bindings[24] as com.google.android.material.textfield.TextInputLayout,
        bindings[8] as AutoCompleteTextView,
        bindings[7] as AutoCompleteTextView,
        bindings[10] as AppCompatTextView,
        bindings[9] as AutoCompleteTextView,
    ), OnClickListener.Listener {
    // bit 0x1: fragment, bit 0x2: viewModel, bit 0x4: full rebind
    private var mDirtyFlags: Long = -1
    // Root ConstraintLayout from slot 0, kept so its tag can be cleared in the init block.
    private var mboundView0: ConstraintLayout? = null
    // The only click callback, with source id 1 and this binding as its listener; it is attached
    // to tvTermsConditions on a full rebind.
    private val mCallback26: OnClickListener
    // Any set bit counts as pending, so with the -1 start value a fresh binding reports pending
    // until executeBindings first clears the flags.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    // Overwrites rather than ORs, so bits 0x1 and 0x2 are dropped; 0x4 passes both masks in
    // executeBindings, so all of their work is redone anyway.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    // Returning false means no observed field triggers a rebind, so changes made to
    // registrationData elsewhere reach the views only after setViewModel or invalidateAll.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    // Variable ids: 4 = fragment, 18 = viewModel
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        var variableSet = true
        if (4 == variableId) {
            // An object of the wrong type passed under id 4 or 18 makes this cast throw
            // ClassCastException.
            setFragment(variable as RegistrationFragment?)
        } else if (18 == variableId) {
            setViewModel(variable as RegistrationViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    // Sets bit 0x2, so the next executeBindings re-reads registrationData and pushes all nine text
    // values but does not re-attach watchers; a null view model empties those views.
    override fun setViewModel(viewModel: RegistrationViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // Tells observers of this binding that the viewModel property changed; requestRebind then
        // asks for executeBindings to run.
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    // Bit 0x1 matches neither mask in executeBindings, so setting the fragment changes no view; it
    // matters only because _internalCallbackOnClick reads mFragment when the terms text is
    // clicked.
    override fun setFragment(fragment: RegistrationFragment?) {
        mFragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    // Example: after init the flags are 4, so 4 and 0x6 is nonzero and the texts are set, and 4
    // and 0x4 is nonzero so the watchers and click listener are attached; a later setViewModel
    // leaves the flags at 2, which passes the 0x6 test but not the 0x4 test.
    public override fun executeBindings() {

        var viewModelRegistrationData: RegistrationData? = null
        var viewModelRegistrationDataEmailAddress: String? = null
        var viewModelRegistrationDataDobYear: String? = null
        var viewModelRegistrationDataFirstName: String? = null
        var viewModelRegistrationDataScreenName: String? = null
        var viewModelRegistrationDataDobDate: String? = null
        var viewModelRegistrationDataDobMonth: String? = null
        var viewModelRegistrationDataConfirmPassword: String? = null
        var viewModelRegistrationDataPassword: String? = null
        var viewModelRegistrationDataLastName: String? = null

            val dirtyFlags: Long
            // Snapshot and reset happen together under the lock the setters use, so a bit set
            // while this method runs survives for the next pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0
            }
        // Read once into a local so the registrationData read and the text pushes below use the
        // same view model.
        var vmrvm = mViewModel
        if (dirtyFlags and 0x6L != 0L) {
        // With a null view model or a null registrationData, every text local stays null and the
        // views below get null text, which empties them.
        if (vmrvm != null) {
            // read viewModel.registrationData
            viewModelRegistrationData = vmrvm.registrationData
        }

            if (viewModelRegistrationData != null) {
                // read viewModel.registrationData.emailAddress
                viewModelRegistrationDataEmailAddress = viewModelRegistrationData.emailAddress
                // read viewModel.registrationData.dobYear
                viewModelRegistrationDataDobYear = viewModelRegistrationData.dobYear
                // read viewModel.registrationData.firstName
                viewModelRegistrationDataFirstName = viewModelRegistrationData.firstName
                // read viewModel.registrationData.screenName
                viewModelRegistrationDataScreenName = viewModelRegistrationData.screenName
                // read viewModel.registrationData.dobDate
                viewModelRegistrationDataDobDate = viewModelRegistrationData.dobDate
                // read viewModel.registrationData.dobMonth
                viewModelRegistrationDataDobMonth = viewModelRegistrationData.dobMonth
                // read viewModel.registrationData.confirmPassword
                viewModelRegistrationDataConfirmPassword =
                    viewModelRegistrationData.confirmPassword
                // read viewModel.registrationData.password
                viewModelRegistrationDataPassword = viewModelRegistrationData.password
                // read viewModel.registrationData.lastName
                viewModelRegistrationDataLastName = viewModelRegistrationData.lastName
            }
        }
        // The adapter's setText leaves a view untouched when its text already matches, so the
        // cursor stays put when a value a watcher wrote back comes round again on a later rebind.
        if (dirtyFlags and 0x6L != 0L) {

            // Each view is paired with one registrationData field, and the watchers below use the
            // same pairing; editTextSecondName takes lastName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.editTextConfirmPassword,
                viewModelRegistrationDataConfirmPassword
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.editTextEmail,
                viewModelRegistrationDataEmailAddress
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.editTextFirstName,
                viewModelRegistrationDataFirstName
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.editTextPassword,
                viewModelRegistrationDataPassword
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.editTextScreenName,
                viewModelRegistrationDataScreenName
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.editTextSecondName,
                viewModelRegistrationDataLastName
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.tvDate,
                viewModelRegistrationDataDobDate
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.tvMonth,
                viewModelRegistrationDataDobMonth
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                this.tvYear,
                viewModelRegistrationDataDobYear
            )
        }
        // Only a full rebind attaches listeners; setTextWatcher with null before and on callbacks
        // installs a watcher that calls the given InverseBindingListener on each text change.
        if (dirtyFlags and 0x4L != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                this.editTextConfirmPassword,
                null,
                null,
                null,
                editTextConfirmPasswordandroidTextAttrChanged
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                this.editTextEmail,
                null,
                null,
                null,
                editTextEmailandroidTextAttrChanged
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                this.editTextFirstName,
                null,
                null,
                null,
                editTextFirstNameandroidTextAttrChanged
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                this.editTextPassword,
                null,
                null,
                null,
                editTextPasswordandroidTextAttrChanged
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                this.editTextScreenName,
                null,
                null,
                null,
                editTextScreenNameandroidTextAttrChanged
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                this.editTextSecondName,
                null,
                null,
                null,
                editTextSecondNameandroidTextAttrChanged
            )
            // Attached in the same full-rebind block, so terms clicks are handled from the first
            // executeBindings on.
            this.tvTermsConditions.setOnClickListener(mCallback26)
            // The three date-of-birth views are AutoCompleteTextView, so a choice picked from
            // their lists changes the text, fires the watcher and lands in dobDate, dobMonth or
            // dobYear.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                this.tvDate,
                null,
                null,
                null,
                tvDateandroidTextAttrChanged
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                this.tvMonth,
                null,
                null,
                null,
                tvMonthandroidTextAttrChanged
            )

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(
                this.tvYear,
                null,
                null,
                null,
                tvYearandroidTextAttrChanged
            )
        }
    }

    // Neither sourceId nor the clicked view is read. With a null fragment the click does nothing.
    // Otherwise it navigates to the web view destination with "pagename" set to "terms" and then
    // logs the analytics event.
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        // fragment
        val fragment = mFragment
        // fragment != null
        val fragmentJavaLangObjectNull = fragment != null
        // The check is on the local copy, so a fragment cleared from mFragment during the click
        // cannot break the !! below.
        if (fragmentJavaLangObjectNull) {
            fragment!!.navigateWithBundle(
                R.id.action_registration_to_webViewFragment,
                bundleOf("pagename" to "terms")
            )
            // Logged only after navigate returns; requireActivity throws IllegalStateException if
            // the fragment has no activity at click time.
            FBAnalyticsHelper.logEvent(fragment.requireActivity(), "terms_registration_click")
        }
    }

    companion object {

        /**
         * No included layouts, so mapBindings creates no nested bindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * These views have ids but no bound expressions, so they are found by id and given slots
         * 11 to 38. Slots 0 to 10 hold the root and the views whose text or click handling is
         * bound here.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray()

        /**
         * Runs once when the companion is first used, before the secondary constructor passes the
         * table to mapBindings. Every id put here must exist in the layout. Otherwise its slot
         * stays null, and the non-null cast in the primary constructor throws.
         */
        init {
            // The !! on the first put lets the compiler treat the table as non-null for the
            // remaining puts.
            sViewsWithIds!!.put(R.id.nestedScrollView, 11)
            sViewsWithIds.put(R.id.tilScreenName, 12)
            sViewsWithIds.put(R.id.ivCabo, 13)
            sViewsWithIds.put(R.id.ivBack, 14)
            sViewsWithIds.put(R.id.labelRegister, 15)
            sViewsWithIds.put(R.id.tilFirstName, 16)
            sViewsWithIds.put(R.id.tilSecondName, 17)
            sViewsWithIds.put(R.id.tilEmail, 18)
            sViewsWithIds.put(R.id.tilPassword, 19)
            sViewsWithIds.put(R.id.tilConfirmPassword, 20)
            sViewsWithIds.put(R.id.labelDob, 21)
            sViewsWithIds.put(R.id.tilMonth, 22)
            sViewsWithIds.put(R.id.tilDate, 23)
            sViewsWithIds.put(R.id.tilYear, 24)
            sViewsWithIds.put(R.id.labelGender, 25)
            sViewsWithIds.put(R.id.rgGender, 26)
            sViewsWithIds.put(R.id.male, 27)
            sViewsWithIds.put(R.id.female, 28)
            sViewsWithIds.put(R.id.cbGenderPrivate, 29)
            sViewsWithIds.put(R.id.editTextPhoneNumber, 30)
            sViewsWithIds.put(R.id.btnRegister, 31)
            sViewsWithIds.put(R.id.guideline1, 32)
            sViewsWithIds.put(R.id.guidelineCenter, 33)
            sViewsWithIds.put(R.id.guideline2, 34)
            sViewsWithIds.put(R.id.labelPhoneNumber, 35)
            sViewsWithIds.put(R.id.textView6, 36)
            sViewsWithIds.put(R.id.screenNameError, 37)
            sViewsWithIds.put(R.id.textError, 38)
        }
    }

    // The constructor callers use: mapBindings fills 39 slots from root and the id table, one more
    // than the highest slot 38, before the private constructor casts them.
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent,
        root,
        39,
        sIncludes,
        sViewsWithIds)
    )

    init {
        // Here bindings is the primary constructor parameter, which stays in scope in init blocks.
        mboundView0 = bindings[0] as ConstraintLayout?
        editTextConfirmPassword.setTag(null)
        editTextEmail.setTag(null)
        editTextFirstName.setTag(null)
        editTextPassword.setTag(null)
        editTextScreenName.setTag(null)
        editTextSecondName.setTag(null)
        mboundView0!!.setTag(null)
        tvDate.setTag(null)
        tvMonth.setTag(null)
        tvTermsConditions.setTag(null)
        tvYear.setTag(null)
        // Links root to this binding so a later lookup of the binding from the root view returns
        // it.
        setRootTag(root)
        // Created before invalidateAll so mCallback26 is ready for the first full rebind.
        mCallback26 = OnClickListener(this, 1)
        // Sets the flags to 4 and requests the first rebind, which fills the texts and attaches
        // the watchers and click listener.
        invalidateAll()
    }

    // On each change it reads the confirm password view's text as a String and stores it in
    // registrationData.confirmPassword. Each listener below repeats this pattern for one field. An
    // empty field stores an empty string.
    private val editTextConfirmPasswordandroidTextAttrChanged: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.registrationData.confirmPassword
                //         is viewModel.registrationData.setConfirmPassword((java.lang.String) callbackArg_0)
                val callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextConfirmPassword)

                // mViewModel is read at change time, so a view model set later still receives
                // edits, while a null view model or null registrationData drops them.
                var vmrvm = mViewModel
                // localize variables for thread safety
                // viewModel != null
                val viewModelJavaLangObjectNull = vmrvm != null
                // viewModel.registrationData != null
                var vmrvmRegistrationData: RegistrationData? = null
                var vmrvmRegistrationDataJavaLangObjectNull = false
                if (viewModelJavaLangObjectNull) {

                    vmrvmRegistrationData = vmrvm!!.registrationData

                    vmrvmRegistrationDataJavaLangObjectNull = vmrvmRegistrationData != null
                }

                // The write does not set any dirty bit, so the view is not re-set from the value
                // just stored.
                if (vmrvmRegistrationDataJavaLangObjectNull) {
                    vmrvmRegistrationData!!.confirmPassword = callbackArg_0
                }
            }
        }
    // Stores the email view's text in registrationData.emailAddress, dropping it when there is no
    // view model or registrationData.
    private val editTextEmailandroidTextAttrChanged: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.registrationData.emailAddress
                //         is viewModel.registrationData.setEmailAddress((java.lang.String) callbackArg_0)
                val callbackArg_0 =
                    androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextEmail)

                var vmrvm = mViewModel
                // localize variables for thread safety
                // viewModel != null
                val viewModelJavaLangObjectNull = vmrvm != null
                // viewModel.registrationData != null
                var vmrvmRegistrationData: RegistrationData? = null
                var viewModelRegistrationDataJavaLangObjectNull = false
                if (viewModelJavaLangObjectNull) {

                    vmrvmRegistrationData = vmrvm!!.registrationData

                    viewModelRegistrationDataJavaLangObjectNull = vmrvmRegistrationData != null
                }

                if (viewModelRegistrationDataJavaLangObjectNull) {
                    vmrvmRegistrationData!!.emailAddress = callbackArg_0

                }
            }
        }
    // Stores the first name view's text in registrationData.firstName under the same null rules.
    private val editTextFirstNameandroidTextAttrChanged: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.registrationData.firstName
                //         is viewModel.registrationData.setFirstName((java.lang.String) callbackArg_0)
                val callbackArg_0 =
                    TextViewBindingAdapter.getTextString(editTextFirstName)

                var vmrvm = mViewModel
                // localize variables for thread safety
                // viewModel != null
                val viewModelJavaLangObjectNull = vmrvm != null
                // viewModel.registrationData != null
                var vmrvmRegistrationData: RegistrationData? = null
                var viewModelRegistrationDataJavaLangObjectNull = false
                if (viewModelJavaLangObjectNull) {

                    vmrvmRegistrationData = vmrvm!!.registrationData

                    viewModelRegistrationDataJavaLangObjectNull = vmrvmRegistrationData != null
                }

                if (viewModelRegistrationDataJavaLangObjectNull) {
                    vmrvmRegistrationData!!.firstName = callbackArg_0

                }
            }
        }
    // Stores the password view's text in registrationData.password; confirmPassword is written
    // only by its own listener, so the two fields change independently.
    private val editTextPasswordandroidTextAttrChanged: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.registrationData.password
                //         is viewModel.registrationData.setPassword((java.lang.String) callbackArg_0)
                val callbackArg_0 =
                    TextViewBindingAdapter.getTextString(editTextPassword)

                var vmrvm = mViewModel
                // localize variables for thread safety
                // viewModel != null
                val viewModelJavaLangObjectNull = vmrvm != null
                // viewModel.registrationData != null
                var vmrvmRegistrationData: RegistrationData? = null
                var viewModelRegistrationDataJavaLangObjectNull = false
                if (viewModelJavaLangObjectNull) {

                    vmrvmRegistrationData = vmrvm!!.registrationData

                    viewModelRegistrationDataJavaLangObjectNull = vmrvmRegistrationData != null
                }

                if (viewModelRegistrationDataJavaLangObjectNull) {
                    vmrvmRegistrationData!!.password = callbackArg_0

                }
            }
        }
    // Stores the screen name view's text in registrationData.screenName under the same null rules.
    private val editTextScreenNameandroidTextAttrChanged: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.registrationData.screenName
                //         is viewModel.registrationData.setScreenName((java.lang.String) callbackArg_0)
                val callbackArg_0 =
                    TextViewBindingAdapter.getTextString(editTextScreenName)

                var vmrvm = mViewModel
                // localize variables for thread safety
                // viewModel != null
                val viewModelJavaLangObjectNull = vmrvm != null
                // viewModel.registrationData != null
                var vmrvmRegistrationData: RegistrationData? = null
                var viewModelRegistrationDataJavaLangObjectNull = false
                if (viewModelJavaLangObjectNull) {

                    vmrvmRegistrationData = vmrvm!!.registrationData

                    viewModelRegistrationDataJavaLangObjectNull = vmrvmRegistrationData != null
                }

                if (viewModelRegistrationDataJavaLangObjectNull) {
                    vmrvmRegistrationData!!.screenName = callbackArg_0

                }
            }
        }
    // Writes lastName, matching executeBindings, which fills editTextSecondName from lastName.
    private val editTextSecondNameandroidTextAttrChanged: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.registrationData.lastName
                //         is viewModel.registrationData.setLastName((java.lang.String) callbackArg_0)
                val callbackArg_0 =
                    TextViewBindingAdapter.getTextString(editTextSecondName)

                var vmrvm = mViewModel
                // localize variables for thread safety
                // viewModel != null
                val viewModelJavaLangObjectNull = vmrvm != null
                // viewModel.registrationData != null
                var vmrvmRegistrationData: RegistrationData? = null
                var viewModelRegistrationDataJavaLangObjectNull = false
                if (viewModelJavaLangObjectNull) {

                    vmrvmRegistrationData = vmrvm!!.registrationData

                    viewModelRegistrationDataJavaLangObjectNull = vmrvmRegistrationData != null
                }

                if (viewModelRegistrationDataJavaLangObjectNull) {
                    vmrvmRegistrationData!!.lastName = callbackArg_0

                }
            }
        }
    // Stores tvDate's text in dobDate, whether the text was typed or picked from the list.
    private val tvDateandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.registrationData.dobDate
            //         is viewModel.registrationData.setDobDate((java.lang.String) callbackArg_0)
            val callbackArg_0 =
                TextViewBindingAdapter.getTextString(tvDate)

            var vmrvm = mViewModel
            // localize variables for thread safety
            // viewModel != null
            val viewModelJavaLangObjectNull = vmrvm != null
            // viewModel.registrationData != null
            var vmrvmRegistrationData: RegistrationData? = null
            var viewModelRegistrationDataJavaLangObjectNull = false
            if (viewModelJavaLangObjectNull) {

                vmrvmRegistrationData = vmrvm!!.registrationData

                viewModelRegistrationDataJavaLangObjectNull = vmrvmRegistrationData != null
            }

            if (viewModelRegistrationDataJavaLangObjectNull) {
                vmrvmRegistrationData!!.dobDate = callbackArg_0

            }
        }
    }
    // Stores tvMonth's text in dobMonth under the same null rules as the other listeners.
    private val tvMonthandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.registrationData.dobMonth
            //         is viewModel.registrationData.setDobMonth((java.lang.String) callbackArg_0)
            val callbackArg_0 =
                TextViewBindingAdapter.getTextString(tvMonth)

            var vmrvm = mViewModel
            // localize variables for thread safety
            // viewModel != null
            val viewModelJavaLangObjectNull = vmrvm != null
            // viewModel.registrationData != null
            var vmrvmRegistrationData: RegistrationData? = null
            var viewModelRegistrationDataJavaLangObjectNull = false
            if (viewModelJavaLangObjectNull) {

                vmrvmRegistrationData = vmrvm!!.registrationData

                viewModelRegistrationDataJavaLangObjectNull = vmrvmRegistrationData != null
            }

            if (viewModelRegistrationDataJavaLangObjectNull) {
                vmrvmRegistrationData!!.dobMonth = callbackArg_0

            }
        }
    }
    // Stores tvYear's text in dobYear; like the other fields, it stays a String exactly as shown
    // in the view.
    private val tvYearandroidTextAttrChanged: InverseBindingListener =
        object : InverseBindingListener {
            override fun onChange() {
                // Inverse of viewModel.registrationData.dobYear
                //         is viewModel.registrationData.setDobYear((java.lang.String) callbackArg_0)
                val callbackArg_0 =
                    TextViewBindingAdapter.getTextString(tvYear)

                var vmrvm = mViewModel
                // localize variables for thread safety
                // viewModel != null
                val viewModelJavaLangObjectNull = vmrvm != null
                // viewModel.registrationData != null
                var vmrvmRegistrationData: RegistrationData? = null
                var viewModelRegistrationDataJavaLangObjectNull = false
                if (viewModelJavaLangObjectNull) {

                    vmrvmRegistrationData = vmrvm!!.registrationData

                    viewModelRegistrationDataJavaLangObjectNull = vmrvmRegistrationData != null
                }

                if (viewModelRegistrationDataJavaLangObjectNull) {
                    vmrvmRegistrationData!!.dobYear = callbackArg_0

                }
            }
        }
}
