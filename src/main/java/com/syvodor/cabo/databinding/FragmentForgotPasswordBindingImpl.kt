/*
 * Two-way binds the forgot-password e-mail field to ForgotPasswordViewModel.emailAddress.
 * setViewModel sets dirty bit 1, and invalidateAll sets bit 2; both request a rebind.
 * executeBindings then copies emailAddress into etEmail whenever either bit is set. On bit 2 alone
 * it also installs a text watcher whose inverse listener writes typed text back to the model.
 * Dirty flags are swapped and read under synchronized(this).
 */
package com.syvodor.cabo.databinding

import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged
import androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged
import androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged

import com.syvodor.cabo.view.login.forgot_password.ForgotPasswordViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import com.syvodor.cabo.R

class FragmentForgotPasswordBindingImpl : FragmentForgotPasswordBinding {

    /**
     * Runs through the text watcher installed in executeBindings on each edit of etEmail.
     */
    private var etEmailandroidTextAttrChanged: InverseBindingListener
    private var mDirtyFlags: Long = -1
    private val mboundView0: ConstraintLayout

    public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds)) {
    }

    /**
     * mapBindings fills 17 slots. Slots 2 to 16 come from sViewsWithIds, and slots 0 and 1 are the
     * tagged root and etEmail.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0, bindings[12] as AppCompatTextView?, bindings[6] as View?, bindings[1] as TextInputEditText?, bindings[10] as AppCompatTextView?, bindings[9] as AppCompatTextView?, bindings[16] as AppCompatImageView?, bindings[3] as AppCompatImageView?, bindings[5] as AppCompatImageView?, bindings[13] as AppCompatTextView?, bindings[4] as AppCompatTextView?, bindings[2] as ConstraintLayout?, bindings[8] as ConstraintLayout?, bindings[7] as NestedScrollView?, bindings[11] as TextInputLayout?, bindings[14] as AppCompatTextView?, bindings[15] as View?) {
        // Writes edits of the e-mail field back into the view model
        this.etEmailandroidTextAttrChanged = object : InverseBindingListener {
            override fun onChange() {
                // The view model is looked up on each edit, so edits made while it is null are
                // dropped.
                val textString = TextViewBindingAdapter.getTextString(this@FragmentForgotPasswordBindingImpl.etEmail)
                val viewModel = this@FragmentForgotPasswordBindingImpl.mViewModel
                if (viewModel != null) {
                    // This assignment sets no dirty bit, so typing does not trigger
                    // executeBindings.
                    viewModel.emailAddress = textString
                }

            }
        }
        this.etEmail!!.setTag(null as Any?)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null as Any?)
        this.setRootTag(root)
        this.invalidateAll()
    }

    public override fun executeBindings() {
        var viewModel: ForgotPasswordViewModel?
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        viewModel = this.mViewModel
        var emailAddress: String? = null
        var emailAddressJavaLangString: String? = null
        // Mask 3 covers bit 1 (new view model) and bit 2 (invalidateAll). For example, dirtyFlags
        // 1 sets the text and skips the watcher, while 2 or 3 does both.
        if (dirtyFlags and 3 != 0L) {
            if (viewModel != null) {
                emailAddressJavaLangString = viewModel.emailAddress
            }

            // With no view model, emailAddress stays null and the field's text is set from null.
            emailAddress = emailAddressJavaLangString
        }

        if (dirtyFlags and 3 != 0L) {
            TextViewBindingAdapter.setText(this.etEmail, emailAddress)
        }

        // The watcher is installed only on bit 2, so a later setViewModel does not install it
        // again.
        if (dirtyFlags and 2 != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etEmail, null as BeforeTextChanged?, null as OnTextChanged?, null as AfterTextChanged?, this.etEmailandroidTextAttrChanged)
        }

    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The initial -1 is replaced here, so the constructor's first pass runs with flags 2:
            // it sets the text and installs the watcher.
            this.mDirtyFlags = 2
        }

        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (18 == variableId) {
            this.setViewModel(variable as ForgotPasswordViewModel?)
        } else {
            variableSet = false
        }

        return variableSet
    }

    public override fun setViewModel(viewModel: ForgotPasswordViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }

        // Uses the same id, 18, that setVariable accepts for the view model.
        this.notifyPropertyChanged(18)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray

        /**
         * Views here get slots 2 to 16, and only etEmail (slot 1) is bound to data.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.dummy, 2)
            sViewsWithIds.put(R.id.ivEmailError, 3)
            sViewsWithIds.put(R.id.input_container_email, 4)
            sViewsWithIds.put(R.id.ivEmailRight, 5)
            sViewsWithIds.put(R.id.divider, 6)
            sViewsWithIds.put(R.id.nested_scrollview, 7)
            sViewsWithIds.put(R.id.temp, 8)
            sViewsWithIds.put(R.id.v_divider_phone, 9)
            sViewsWithIds.put(R.id.tvCountryCodePhone, 10)
            sViewsWithIds.put(R.id.til_phone, 11)
            sViewsWithIds.put(R.id.btnFetchOtp, 12)
            sViewsWithIds.put(R.id.ivPhoneError, 13)
            sViewsWithIds.put(R.id.input_container_phone, 14)
            sViewsWithIds.put(R.id.ivPhoneRight, 15)
            sViewsWithIds.put(R.id.linearLayout, 16)
        }
    }
}
