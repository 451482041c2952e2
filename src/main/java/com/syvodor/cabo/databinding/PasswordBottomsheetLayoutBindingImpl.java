/*
 * Binds the password EditText two ways to the LoginViewModel's loginDetails password:
 * executeBindings pushes the stored password into the field, and an inverse listener copies every
 * edit back into loginDetails. A long of dirty flags, guarded by synchronizing on this, records
 * what must be refreshed: bit 0x1 for a new view model and bit 0x2 for a full invalidation. The
 * constructor sets bit 0x2 and requests a rebind, so the first executeBindings both sets the text
 * and installs the text watcher; later setViewModel calls only refresh the text.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

public class PasswordBottomsheetLayoutBindingImpl extends PasswordBottomsheetLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.cardView2, 4);
        sViewsWithIds.put(R.id.languageConstraintLayout, 5);
        sViewsWithIds.put(R.id.userDetailsRelative, 6);
        sViewsWithIds.put(R.id.topLayer, 7);
        sViewsWithIds.put(R.id.pathRelative, 8);
        sViewsWithIds.put(R.id.ivDp, 9);
        sViewsWithIds.put(R.id.tvFriendName, 10);
        sViewsWithIds.put(R.id.tvScreenName, 11);
        sViewsWithIds.put(R.id.tvLanguageOrInvite, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.passwordTextInputLayout, 14);
        sViewsWithIds.put(R.id.tvForgotPassword, 15);
        sViewsWithIds.put(R.id.buttonYes, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Reads the field's current text and writes it to viewModel.loginDetails. If either the view
     * model or its loginDetails is null, the edit is dropped without error.
     */
    private androidx.databinding.InverseBindingListener passwordETandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String java_lang_String___viewModel_loginDetails_setPassword_password___InverseBindingedittextpasswordV = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordET);
            // localize variables for thread safety
            // viewModel.loginDetails.setPassword(password)
            java.lang.String viewModelLoginDetailsSetPasswordPassword = java_lang_String___viewModel_loginDetails_setPassword_password___InverseBindingedittextpasswordV;
            // viewModel
            com.syvodor.cabo.view.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.loginDetails
            com.syvodor.cabo.data.entities.login.LoginDetails viewModelLoginDetails = null;
            // viewModel.loginDetails != null
            boolean viewModelLoginDetailsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLoginDetails = viewModel.loginDetails;

                viewModelLoginDetailsJavaLangObjectNull = (viewModelLoginDetails) != (null);
                if (viewModelLoginDetailsJavaLangObjectNull) {




                    viewModelLoginDetails.setPassword(((java.lang.String) (viewModelLoginDetailsSetPasswordPassword)));
                }
            }
        }
    };

    public PasswordBottomsheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root at 0, passwordET at 1, and the fifteen mapped ids at 2 to 16.
        // passwordET has no entry in the id table, so mapBindings finds it through its binding tag
        // instead.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PasswordBottomsheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings found on the root and on passwordET; setRootTag then stores
        // this binding on the root.
        this.passwordET.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Runs after the field initializers, so the all-ones initial flags become exactly
                // 0x2, which executeBindings treats as a full bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 18 is rejected with false, and nothing is stored.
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
            // Setting bit 0x1 under the lock makes the next executeBindings reread loginDetails,
            // even if a rebind is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property listeners with id 18 before scheduling the rebind.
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
        synchronized(this) {
            // Copying and then clearing the flags in one locked step means that changes made while
            // bindings run set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvodor.cabo.view.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelLoginDetailsPassword = null;
        com.syvodor.cabo.data.entities.login.LoginDetails viewModelLoginDetails = null;

        // Mask 0x3 matches either a new view model (0x1) or a full invalidation (0x2). For
        // example, flags of 0x1 after setViewModel enter here but fail the 0x2 test below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loginDetails
                    viewModelLoginDetails = viewModel.loginDetails;
                }


                // A null view model leaves viewModelLoginDetails null, so the password stays null
                // and setText receives null.
                if (viewModelLoginDetails != null) {
                    // read viewModel.loginDetails.password
                    viewModelLoginDetailsPassword = viewModelLoginDetails.getPassword();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which stops the inverse listener from looping a write back into loginDetails.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordET, viewModelLoginDetailsPassword);
        }
        // The watcher is installed only on a full bind (bit 0x2), so setViewModel calls, which set
        // bit 0x1 alone, do not reinstall it.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordET, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordETandroidTextAttrChanged);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
