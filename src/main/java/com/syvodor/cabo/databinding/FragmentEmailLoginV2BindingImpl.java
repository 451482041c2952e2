/*
 * Pushes data from the login view model and the language map into the email login views, and pulls
 * edited email and password text back into the model. Each setter records which input changed as a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the instance lock and updates only the views tied to them. A full invalidation, started by
 * the constructor, also attaches the text watchers whose inverse listeners copy user edits into
 * viewModel.loginDetails. The fragment reference is stored, but no expression here reads it.
 */
package com.syvodor.cabo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodor.cabo.data.entities.LanguageMap;
import com.syvodor.cabo.data.entities.login.LoginDetails;
import com.syvodor.cabo.utils.BindingAdapterKt;
import com.syvodor.cabo.view.login.LoginFragmentV2;
import com.syvodor.cabo.view.login.LoginViewModel;
import com.github.pelrarex.phoneinputview.PhoneInputView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.syvodor.cabo.R;

public class FragmentEmailLoginV2BindingImpl extends FragmentEmailLoginV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, so mapBindings only resolves views from this tree.
    sIncludes = null;
    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Indices start at 5 because slots 0 to 4 belong to the root and the four views whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.ivCabo, 5);
    sViewsWithIds.put(R.id.ivBackEmailLogin, 6);
    sViewsWithIds.put(R.id.languageLayout, 7);
    sViewsWithIds.put(R.id.tvLogInNow, 8);
    sViewsWithIds.put(R.id.tvCreate, 9);
    sViewsWithIds.put(R.id.orLinear, 10);
    sViewsWithIds.put(R.id.divider, 11);
    sViewsWithIds.put(R.id.textViewContinue, 12);
    sViewsWithIds.put(R.id.divider2, 13);
    sViewsWithIds.put(R.id.linearTwo, 14);
    sViewsWithIds.put(R.id.btnGoogleSignUp, 15);
    sViewsWithIds.put(R.id.ivGoogle, 16);
    sViewsWithIds.put(R.id.btnAppleSignUp, 17);
    sViewsWithIds.put(R.id.ivApple, 18);
    sViewsWithIds.put(R.id.orLinear2, 19);
    sViewsWithIds.put(R.id.divider3, 20);
    sViewsWithIds.put(R.id.divider4, 21);
    sViewsWithIds.put(R.id.clLoginEmail, 22);
    sViewsWithIds.put(R.id.emailTil, 23);
    sViewsWithIds.put(R.id.editTextPhoneNumber, 24);
    sViewsWithIds.put(R.id.usePhoneTextView, 25);
    sViewsWithIds.put(R.id.passwordTil, 26);
    sViewsWithIds.put(R.id.checkBoxForgotPasswordRemember, 27);
    sViewsWithIds.put(R.id.tvForgotPassword, 28);
    sViewsWithIds.put(R.id.btnLogin, 29);
    sViewsWithIds.put(R.id.tvTerms, 30);
  }

  // writes emailET's text back to viewModel.loginDetails.emailAddress
  private InverseBindingListener emailETandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the field's current text first. mViewModel is copied to a local so the null check
      // and the write use the same reference. If the view model or its loginDetails is null, the
      // edit is dropped.
      String textString = TextViewBindingAdapter.getTextString(emailET);
      LoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        LoginDetails loginDetails = viewModel.loginDetails;
        if (loginDetails != null) {
          loginDetails.setEmailAddress(textString);
        }
      }
    }
  };

  // writes passwordET's text back to viewModel.loginDetails.password
  private InverseBindingListener passwordETandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Follows the same path as the email listener but ends in setPassword, so a null view model
      // or loginDetails again drops the edit.
      String textString = TextViewBindingAdapter.getTextString(passwordET);
      LoginViewModel viewModel = mViewModel;
      if (viewModel != null) {
        LoginDetails loginDetails = viewModel.loginDetails;
        if (loginDetails != null) {
          loginDetails.setPassword(textString);
        }
      }
    }
  };

  public FragmentEmailLoginV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 31 slots, one for each index from 0 to 30 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private FragmentEmailLoginV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which matches onFieldChange
    // returning false. Each cast must match the view type at its index, and bindings[0] is the
    // root scroll view.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[17]
        , (ConstraintLayout) bindings[15]
        , (AppCompatTextView) bindings[29]
        , (AppCompatCheckBox) bindings[27]
        , (ConstraintLayout) bindings[22]
        , (NestedScrollView) bindings[0]
        , (View) bindings[11]
        , (View) bindings[13]
        , (View) bindings[20]
        , (View) bindings[21]
        , (PhoneInputView) bindings[24]
        , (TextInputEditText) bindings[3]
        , (TextInputLayout) bindings[23]
        , (AppCompatImageView) bindings[18]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[16]
        , (ConstraintLayout) bindings[7]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[19]
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[26]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (AppCompatTextView) bindings[28]
        , (AppCompatImageView) bindings[8]
        , (AppCompatTextView) bindings[30]
        , (AppCompatTextView) bindings[2]
        , (TextView) bindings[25]
        );
    // Clears the tags on the root and on the four views that executeBindings writes to. setRootTag
    // then ties this binding to the root view.
    this.clMain.setTag(null);
    this.emailET.setTag(null);
    this.ivFlag.setTag(null);
    this.passwordET.setTag(null);
    this.txtViewCountryName.setTag(null);
    setRootTag(root);
    // Sets only flag 0x8. The first executeBindings therefore fills every bound view and attaches
    // the text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x8 alone is enough to run every block in executeBindings,
        // because both 0xa and 0xc include it.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit counts as pending, including the all-ones value the field starts with.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Ids 4, 10 and 18 are routed to the fragment, language and view-model setters. Any other id
   * returns false, so the caller can tell the variable does not belong to this layout.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setFragment((LoginFragmentV2) variable);
    }
    else if (10 == variableId) {
      setLanguage((LanguageMap) variable);
    }
    else if (18 == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the fragment. No flag is set and no rebind is requested, because executeBindings
   * never reads it.
   */
  public void setFragment(@Nullable LoginFragmentV2 Fragment) {
    this.mFragment = Fragment;
  }
  /**
   * Sets bit 0x2 under the lock before notifying and requesting a rebind, so the pending pass sees
   * the language change.
   */
  public void setLanguage(@Nullable LanguageMap Language) {
    this.mLanguage = Language;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  /**
   * Sets bit 0x4 under the lock so the next pass reloads the email and password text from the new
   * model.
   */
  public void setViewModel(@Nullable LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false because no observable fields are registered. Changes made inside loginDetails
    // only reach the views when setViewModel or invalidateAll runs again.
    return false;
  }

  @Override
  public void executeBindings() {
    // Takes and clears the flags together under the lock. A setter that runs during this pass sets
    // bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LanguageMap language = mLanguage;
    String mLanguageDisplayName = null;
    LoginViewModel viewModel = mViewModel;
    LoginDetails viewModelLoginDetails = null;
    String viewModelLoginDetailsEmailAddress = null;
    String viewModelLoginDetailsPassword = null;

    // 0xa means language (0x2) or full invalidation (0x8). For example, after setLanguage alone
    // dirtyFlags is 0x2. 0x2 & 0xa is nonzero, so this block runs. 0x2 & 0xc is zero, so the typed
    // email and password are left alone. 0x8 is clear, so the watchers are not reattached.
    if ((dirtyFlags & 0xaL) != 0) {
            if (language != null) {
                // read language.displayName
                mLanguageDisplayName = language.getDisplayName();
            }
    }
    // 0xc means viewModel (0x4) or full invalidation. If the view model or loginDetails is null,
    // both strings stay null and the two fields are blanked.
    if ((dirtyFlags & 0xcL) != 0) {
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
    if ((dirtyFlags & 0xaL) != 0) {
        // The content description is applied only at API level 4 or higher. The flag image and
        // country name are set regardless, and a null language gives a null name.
        if(getBuildSdkInt() >= 4) {
            this.ivFlag.setContentDescription(mLanguageDisplayName);
        }
        BindingAdapterKt.bindFlagImage(this.ivFlag, language);
        TextViewBindingAdapter.setText(this.txtViewCountryName, mLanguageDisplayName);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // TextViewBindingAdapter.setText skips the write when the new text equals the current
        // text. A value the inverse listener just copied back therefore does not rewrite the
        // field.
        TextViewBindingAdapter.setText(this.emailET, viewModelLoginDetailsEmailAddress);
        TextViewBindingAdapter.setText(this.passwordET, viewModelLoginDetailsPassword);
    }
    // Watchers are attached only on full invalidation, so they are installed once rather than on
    // every language or view-model change.
    if ((dirtyFlags & 0x8L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.emailET, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailETandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.passwordET, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordETandroidTextAttrChanged);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 1 (0x2L): language
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
