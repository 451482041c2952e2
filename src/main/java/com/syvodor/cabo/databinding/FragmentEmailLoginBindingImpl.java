/*
 * Keeps the email and password fields of the login screen in sync with the view model's
 * loginDetails in both directions. Setting a view model or invalidating sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * copies emailAddress and password into emailET and passwordET. When the bit set by invalidateAll
 * is present, it also attaches text watchers. Those watchers fire the two InverseBindingListeners,
 * which read each field's current text and write it back into loginDetails when both the view
 * model and loginDetails are non-null.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentEmailLoginBindingImpl extends FragmentEmailLoginBinding  {

    /**
     * There are no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills, and the private
     * constructor reads the same slot numbers back; for example, R.id.btn_login goes to slot 12,
     * which becomes btnLogin.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cabo, 3);
        sViewsWithIds.put(R.id.iv_back_email_login, 4);
        sViewsWithIds.put(R.id.tv_log_in_now, 5);
        sViewsWithIds.put(R.id.tv_new_user, 6);
        sViewsWithIds.put(R.id.tv_create, 7);
        sViewsWithIds.put(R.id.clLoginEmail, 8);
        sViewsWithIds.put(R.id.email_til, 9);
        sViewsWithIds.put(R.id.password_til, 10);
        sViewsWithIds.put(R.id.tv_forgot_password, 11);
        sViewsWithIds.put(R.id.btn_login, 12);
        sViewsWithIds.put(R.id.tv_terms, 13);
    }

    public FragmentEmailLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 to 13: the id-mapped views take 3 to 13, while clMain,
        // emailET and passwordET take 0, 1 and 2 and are not listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type of the base-class parameter it fills, so a slot number out of
     * line with sViewsWithIds would throw ClassCastException or bind the wrong view.
     */
    private FragmentEmailLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable is tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[12]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[9]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[10]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[13]
            );
        // Clears the tags on the three views that are not located by id, now that the binding
        // holds them.
        this.clMain.setTag(null);
        this.emailET.setTag(null);
        this.passwordET.setTag(null);
        // Links the root view to this binding so later lookups on that root can find it.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single 0x2 bit and schedules
        // the first pass. That pass sets the text and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet it also passes the 0x3 checks in executeBindings, so a full
                // invalidate both refreshes text and re-attaches both watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 18 is the variable id of viewModel
        if (18 == variableId) {
            setViewModel((com.syvodor.cabo.view.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.syvodor.cabo.view.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the 0x1 bit is set, so the next pass re-reads loginDetails and sets the text
            // but keeps the watchers already attached.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable accepts.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setViewModel during the pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginDetailsEmailAddress = null;
        com.syvodor.cabo.view.login.LoginViewModel viewModel = mViewModel;
        // Both strings stay null when the view model or its loginDetails is null, and null is then
        // passed to both fields.
        com.syvodor.cabo.data.entities.login.LoginDetails viewModelLoginDetails = null;
        java.lang.String viewModelLoginDetailsPassword = null;

        // Either bit qualifies: 0x1 & 0x3 and 0x2 & 0x3 are both non-zero, so setViewModel and
        // invalidateAll each lead to re-reading loginDetails.
        if ((dirtyFlags & 0x3L) != 0) {



                // loginDetails is read as a plain field, not observed, so later changes inside it
                // reach the views only after another setViewModel or invalidateAll.
                if (viewModel != null) {
                    // read viewModel.loginDetails
                    viewModelLoginDetails = viewModel.loginDetails;
                }


                if (viewModelLoginDetails != null) {
                    // read viewModel.loginDetails.emailAddress
                    viewModelLoginDetailsEmailAddress = viewModelLoginDetails.getEmailAddress();
                    // read viewModel.loginDetails.password
                    viewModelLoginDetailsPassword = viewModelLoginDetails.getPassword();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Once a watcher is attached, a changed text fires it, and the listener writes the
            // same string straight back into loginDetails.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailET, viewModelLoginDetailsEmailAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordET, viewModelLoginDetailsPassword);
        }
        // Only the 0x2 bit from invalidateAll attaches the watchers; on the first pass the text is
        // set before they exist.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordETandroidTextAttrChanged);
        }
    }
    /**
     * Runs on each text change of emailET through the watcher; when there is no view model or no
     * loginDetails, the typed text is not stored anywhere.
     */
    private InverseBindingListener emailETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginDetails.emailAddress
            //         is viewModel.loginDetails.setEmailAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailET);
            // viewModel
            com.syvodor.cabo.view.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginDetails
            com.syvodor.cabo.data.entities.login.LoginDetails viewModelLoginDetails = null;
            // viewModel.loginDetails != null
            boolean viewModelLoginDetailsJavaLangObjectNull = false;



            // mViewModel is read at call time, so text typed after a view model swap goes into the
            // new model's loginDetails.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginDetails = viewModel.loginDetails;

                viewModelLoginDetailsJavaLangObjectNull = (viewModelLoginDetails) != (null);
                if (viewModelLoginDetailsJavaLangObjectNull) {




                    viewModelLoginDetails.setEmailAddress(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the email listener for passwordET and loginDetails.setPassword, with the same null
     * checks.
     */
    private InverseBindingListener passwordETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginDetails.password
            //         is viewModel.loginDetails.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordET);
            // viewModel.loginDetails != null
            boolean viewModelLoginDetailsJavaLangObjectNull = false;
            // viewModel
            com.syvodor.cabo.view.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginDetails
            com.syvodor.cabo.data.entities.login.LoginDetails viewModelLoginDetails = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginDetails = viewModel.loginDetails;

                viewModelLoginDetailsJavaLangObjectNull = (viewModelLoginDetails) != (null);
                if (viewModelLoginDetailsJavaLangObjectNull) {




                    viewModelLoginDetails.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, but field initializers run before the constructor body, whose
     * invalidateAll overwrites this with 0x2 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
