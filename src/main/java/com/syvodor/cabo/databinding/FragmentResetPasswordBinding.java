/*
 * Holds typed references to ten views of the reset-password layout, among them the new and confirm
 * password fields and the continue button, plus the ResetPasswordViewModel used by binding
 * expressions. Instances come from inflate or bind. setViewModel is left to the subclass, which
 * writes mViewModel and schedules the password fields to be filled from it, and getViewModel
 * returns that field.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.login.forgot_password.reset_password.ResetPasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final AppCompatImageView imageView9;

  @NonNull
  public final AppCompatImageView ivCabo;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView resetPasswordDesc;

  @NonNull
  public final AppCompatTextView resetYourPassword;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @Bindable
  protected ResetPasswordViewModel mViewModel;

  /**
   * Each view argument is found by the subclass in the inflated tree and stored once in a final
   * field. _localFieldCount is passed on to ViewDataBinding, which uses it for observed-field
   * tracking.
   */
  public FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnContinue, TextInputEditText etConfirmPassword,
      TextInputEditText etNewPassword, AppCompatImageView imageView9, AppCompatImageView ivCabo,
      ScrollView nestedScrollView, AppCompatTextView resetPasswordDesc,
      AppCompatTextView resetYourPassword, TextInputLayout tilConfirmPassword,
      TextInputLayout tilNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.imageView9 = imageView9;
    this.ivCabo = ivCabo;
    this.nestedScrollView = nestedScrollView;
    this.resetPasswordDesc = resetPasswordDesc;
    this.resetYourPassword = resetYourPassword;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilNewPassword = tilNewPassword;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted and simply leaves
   * nothing to read on the next pass.
   */
  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; if attachToRoot is true, the inflated view is added to
   * root right away.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_reset_password and returns the binding created
    // for it, cast by the explicit type argument.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout parameters are not resolved until the
    // caller adds the view to a container.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated with fragment_reset_password and casts the
    // library's result to this type.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
