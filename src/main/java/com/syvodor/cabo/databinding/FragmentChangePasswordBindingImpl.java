/*
 * Keeps the three password fields of the change-password screen in two-way sync with the view
 * model's resetPasswordData. setViewModel sets dirty bit 0x1 and invalidateAll sets bit 0x2, and
 * both schedule executeBindings. executeBindings takes and clears those bits under the object
 * lock, copies oldPassword, newPassword and confirmPassword into the matching edit texts, and
 * attaches text watchers only when bit 0x2 is set. Each watcher runs one of the three inverse
 * listeners, which read the edited text back and pass it to the matching ResetPasswordData setter.
 * mViewModel and mDirtyFlags are shared by these paths, and the flags are only read or written
 * inside synchronized(this).
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodor.cabo.BR;
import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.ResetPasswordData;
import com.syvodor.cabo.view.login.change_password.ChangePasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding  {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills; it is built once,
     * in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 12 are filled by id. Slot 0 holds the root ConstraintLayout and slots 1 to 3
        // hold the three password edit texts, which the constructor takes from the array without
        // an id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.labelScreenTitle, 5);
        sViewsWithIds.put(R.id.ivCabo, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.labelEnterNewPassword, 8);
        sViewsWithIds.put(R.id.tilOldPassword, 9);
        sViewsWithIds.put(R.id.tilNewPassword, 10);
        sViewsWithIds.put(R.id.tilConfirmPassword, 11);
        sViewsWithIds.put(R.id.btnResetPassword, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Inverse binding for the confirm field: when etConfirmPassword's text changes, it reads
        // the text as a String and writes it through resetPasswordData.setConfirmPassword. It does
        // nothing if mViewModel or its resetPasswordData is null, so text typed before a view
        // model is set is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.resetPasswordData.confirmPassword
            //         is viewModel.resetPasswordData.setConfirmPassword((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etConfirmPassword);
            // localize variables for thread safety
            // viewModel.resetPasswordData != null
            boolean viewModelResetPasswordDataJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.resetPasswordData
            ResetPasswordData viewModelResetPasswordData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelResetPasswordData = viewModel.resetPasswordData;

                viewModelResetPasswordDataJavaLangObjectNull = (viewModelResetPasswordData) != (null);
                if (viewModelResetPasswordDataJavaLangObjectNull) {




                    viewModelResetPasswordData.setConfirmPassword(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the confirm listener, reading etNewPassword and writing through
     * setNewPassword.
     */
    private InverseBindingListener etNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.resetPasswordData.newPassword
            //         is viewModel.resetPasswordData.setNewPassword((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etNewPassword);
            // localize variables for thread safety
            // viewModel.resetPasswordData != null
            boolean viewModelResetPasswordDataJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;
            // viewModel.resetPasswordData
            ResetPasswordData viewModelResetPasswordData = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelResetPasswordData = viewModel.resetPasswordData;

                viewModelResetPasswordDataJavaLangObjectNull = (viewModelResetPasswordData) != (null);
                if (viewModelResetPasswordDataJavaLangObjectNull) {




                    viewModelResetPasswordData.setNewPassword(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etOldPassword, writing through setOldPassword only after both null checks
     * pass.
     */
    private InverseBindingListener etOldPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.resetPasswordData.oldPassword
            //         is viewModel.resetPasswordData.setOldPassword((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etOldPassword);
            // localize variables for thread safety
            // viewModel.resetPasswordData != null
            boolean viewModelResetPasswordDataJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.resetPasswordData
            ResetPasswordData viewModelResetPasswordData = null;
            // viewModel
            ChangePasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelResetPasswordData = viewModel.resetPasswordData;

                viewModelResetPasswordDataJavaLangObjectNull = (viewModelResetPasswordData) != (null);
                if (viewModelResetPasswordDataJavaLangObjectNull) {




                    viewModelResetPasswordData.setOldPassword(((String) (callbackArg_0)));
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public FragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 13-element array: slot 0 for the root plus
        // slots 1 to 12, all of which are used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the parent constructor's parameter order. For
        // example, bindings[12] is btnResetPassword because sViewsWithIds maps
        // R.id.btnResetPassword to 12. The 0 passed as the local field count means no observable
        // fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[12]
            , (View) bindings[7]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[9]
            );
        // Clears the tags on the three edit texts and on the root after mapBindings has used them
        // to place these views in slots 0 to 3.
        this.etConfirmPassword.setTag(null);
        this.etNewPassword.setTag(null);
        this.etOldPassword.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root view, so it can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first bind with bit 0x2, so the first executeBindings both fills the
        // fields and installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing a pending 0x1. Nothing is lost, because 0x2
                // alone passes both masks checked in executeBindings (0x3 and 0x2).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no observed fields, pending work means exactly a nonzero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A value
        // of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        // The reference is stored before the bit is set, so the bind triggered by that bit reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 refreshes the three texts only; the watchers stay as they were attached on
            // the 0x2 pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the view model is observed. Changes made elsewhere to resetPasswordData
        // therefore reach the fields only on a later setViewModel or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask in one locked step means a setViewModel arriving mid-bind
        // sets a fresh bit and requests another pass, instead of having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.resetPasswordData != null
        boolean viewModelResetPasswordDataJavaLangObjectNull = false;
        // viewModel
        ChangePasswordViewModel viewModel = mViewModel;
        // viewModel.resetPasswordData.newPassword
        String viewModelResetPasswordDataNewPassword = null;
        // viewModel.resetPasswordData.oldPassword
        String viewModelResetPasswordDataOldPassword = null;
        // viewModel.resetPasswordData
        ResetPasswordData viewModelResetPasswordData = null;
        // viewModel.resetPasswordData.confirmPassword
        String viewModelResetPasswordDataConfirmPassword = null;



        // Either bit means the texts must be recomputed. For example, after setViewModel the flags
        // are 0x1, and 0x1 & 0x3 = 0x1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.resetPasswordData
                    viewModelResetPasswordData = viewModel.resetPasswordData;
                }


                // If the view model or its resetPasswordData is null, all three strings stay null
                // and the fields are set with null.
                viewModelResetPasswordDataJavaLangObjectNull = (viewModelResetPasswordData) != (null);
                if (viewModelResetPasswordDataJavaLangObjectNull) {


                    // read viewModel.resetPasswordData.newPassword
                    viewModelResetPasswordDataNewPassword = viewModelResetPasswordData.getNewPassword();
                    // read viewModel.resetPasswordData.oldPassword
                    viewModelResetPasswordDataOldPassword = viewModelResetPasswordData.getOldPassword();
                    // read viewModel.resetPasswordData.confirmPassword
                    viewModelResetPasswordDataConfirmPassword = viewModelResetPasswordData.getConfirmPassword();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the read above, so the strings written here are the ones just
            // read.
            TextViewBindingAdapter.setText(this.etConfirmPassword, viewModelResetPasswordDataConfirmPassword);
            TextViewBindingAdapter.setText(this.etNewPassword, viewModelResetPasswordDataNewPassword);
            TextViewBindingAdapter.setText(this.etOldPassword, viewModelResetPasswordDataOldPassword);
        }
        // Only the 0x2 pass attaches watchers. With flags 0x1, 0x1 & 0x2 = 0 and this block is
        // skipped, so setting a new view model does not register the watchers again.
        if ((dirtyFlags & 0x2L) != 0) {

            // The before, on and after callbacks are null and only the inverse listener is passed,
            // so a text change is reported solely through that listener to the ResetPasswordData
            // setter.
            TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etConfirmPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etNewPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNewPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etOldPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etOldPasswordandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
