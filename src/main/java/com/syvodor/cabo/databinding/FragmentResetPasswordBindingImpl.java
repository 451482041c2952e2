/*
 * Implements two-way binding of the two password fields against viewModel.resetPasswordData. In
 * one direction, executeBindings (run by the library after requestRebind) reads newPassword and
 * confirmPassword through the getters and writes them into etNewPassword and etConfirmPassword. In
 * the other, two InverseBindingListener instances, attached as text watchers, copy each edit back
 * through setNewPassword or setConfirmPassword. The dirty mask holds 0x1 for a new view model and
 * 0x2 for a full invalidation, and it is swapped out under the object's lock. onFieldChange
 * returns false and no local fields are observed, so later changes inside ResetPasswordData reach
 * the screen only after setViewModel or invalidateAll.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.ResetPasswordData;
import com.syvodor.cabo.view.login.forgot_password.reset_password.ResetPasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The eight views without binding expressions are found by id and stored in slots 3 to 10.
    // Slot 0 is the root, and slots 1 and 2 are the tagged etNewPassword and etConfirmPassword.
    sViewsWithIds.put(R.id.nestedScrollView, 3);
    sViewsWithIds.put(R.id.resetYourPassword, 4);
    sViewsWithIds.put(R.id.resetPasswordDesc, 5);
    sViewsWithIds.put(R.id.tilNewPassword, 6);
    sViewsWithIds.put(R.id.tilConfirmPassword, 7);
    sViewsWithIds.put(R.id.btnContinue, 8);
    sViewsWithIds.put(R.id.imageView9, 9);
    sViewsWithIds.put(R.id.ivCabo, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // Inverse Binding Event Handlers
  private InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.resetPasswordData.confirmPassword
      //         is viewModel.resetPasswordData.setConfirmPassword((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etConfirmPassword);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.resetPasswordData != null
      boolean viewModelResetPasswordDataJavaLangObjectNull = false;
      // viewModel
      ResetPasswordViewModel viewModel = mViewModel;
      // viewModel.resetPasswordData
      ResetPasswordData viewModelResetPasswordData = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelResetPasswordData = viewModel.resetPasswordData;

        viewModelResetPasswordDataJavaLangObjectNull = (viewModelResetPasswordData) != (null);
        if (viewModelResetPasswordDataJavaLangObjectNull) {




          viewModelResetPasswordData.setConfirmPassword(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private InverseBindingListener etNewPasswordandroidTextAttrChanged = new InverseBindingListener() {
    // Follows the same path as the confirm listener but targets setNewPassword. For example,
    // typing one character into etNewPassword stores the field's full current text, not just that
    // character.
    @Override
    public void onChange() {
      // Inverse of viewModel.resetPasswordData.newPassword
      //         is viewModel.resetPasswordData.setNewPassword((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(etNewPassword);
      // localize variables for thread safety
      // viewModel.resetPasswordData != null
      boolean viewModelResetPasswordDataJavaLangObjectNull = false;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.resetPasswordData
      ResetPasswordData viewModelResetPasswordData = null;
      // viewModel
      ResetPasswordViewModel viewModel = mViewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelResetPasswordData = viewModel.resetPasswordData;

        viewModelResetPasswordDataJavaLangObjectNull = (viewModelResetPasswordData) != (null);
        if (viewModelResetPasswordDataJavaLangObjectNull) {




          viewModelResetPasswordData.setNewPassword(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  // 0x1L: viewModel changed, 0x2L: everything invalidated
  private long mDirtyFlags = -1L;

  public FragmentResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 11 slots, indices 0 to 10, matching the casts below; the highest is ivCabo at
    // slot 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[8]
        , (TextInputEditText) bindings[2]
        , (TextInputEditText) bindings[1]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[10]
        , (ScrollView) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (TextInputLayout) bindings[7]
        , (TextInputLayout) bindings[6]
        );
    this.etConfirmPassword.setTag(null);
    this.etNewPassword.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x2 so the first pass both fills the fields and installs the watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 18 is the viewModel variable id
    if (18 == variableId) {
      setViewModel((ResetPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ResetPasswordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResetPasswordViewModel viewModel = mViewModel;
    String viewModelResetPasswordDataConfirmPassword = null;
    String viewModelResetPasswordDataNewPassword = null;
    ResetPasswordData viewModelResetPasswordData = null;

    // 0x3 matches either bit. For example, a setViewModel call before the first pass leaves the
    // mask at 0x2|0x1 = 0x3, and the text is read once. A null view model or null
    // resetPasswordData leaves both strings null for setText.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          // read viewModel.resetPasswordData
          viewModelResetPasswordData = viewModel.resetPasswordData;
        }


        if (viewModelResetPasswordData != null) {
          // read viewModel.resetPasswordData.newPassword
          viewModelResetPasswordDataNewPassword = viewModelResetPasswordData.getNewPassword();
          // read viewModel.resetPasswordData.confirmPassword
          viewModelResetPasswordDataConfirmPassword = viewModelResetPasswordData.getConfirmPassword();
        }
    }
    // Text is written before the watchers are installed below. On the first pass, filling the
    // fields therefore does not run the inverse listeners, which would write the same values back
    // into resetPasswordData.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.etConfirmPassword, viewModelResetPasswordDataConfirmPassword);
      TextViewBindingAdapter.setText(this.etNewPassword, viewModelResetPasswordDataNewPassword);
    }
    // Only a full invalidation carries 0x2, so a new view model alone keeps the watchers already
    // on the fields. The listeners read mViewModel on each edit, so they follow the new model
    // without being reattached.
    if ((dirtyFlags & 0x2L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, null, null, null, etConfirmPasswordandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etNewPassword, null, null, null, etNewPasswordandroidTextAttrChanged);
    }
  }
}
