/*
 * Holds typed references to the views of the fragment_forgot_password layout and a
 * ForgotPasswordViewModel slot, built on the Android data binding library's ViewDataBinding.
 * Callers get an instance from one of the static inflate methods, which inflate the layout, or
 * from bind, which wraps a view that is already inflated. Every inflate path ends in
 * ViewDataBinding.inflateInternal, and bind ends in ViewDataBinding.bind, each with
 * R.layout.fragment_forgot_password. A concrete subclass supplies setViewModel, while getViewModel
 * only reads the shared mViewModel field.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.login.forgot_password.ForgotPasswordViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final AppCompatTextView forgotPasswordDesc;

  @NonNull
  public final AppCompatTextView forgotYourPassword;

  @NonNull
  public final AppCompatImageView imageView9;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCabo;

  @NonNull
  public final AppCompatTextView labelRememberPassword;

  @NonNull
  public final AppCompatTextView labelTranslate;

  @NonNull
  public final ConstraintLayout llToolbar;

  @NonNull
  public final ConstraintLayout llToolbarTop;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final View viewOverlay;

  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  /**
   * Receives views that a subclass has already located and stores each one in its final field.
   * _localFieldCount is passed unchanged to ViewDataBinding.
   */
  public FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnContinue, View divider, TextInputEditText etEmail,
      AppCompatTextView forgotPasswordDesc, AppCompatTextView forgotYourPassword,
      AppCompatImageView imageView9, AppCompatImageView ivBack, AppCompatImageView ivCabo,
      AppCompatTextView labelRememberPassword, AppCompatTextView labelTranslate,
      ConstraintLayout llToolbar, ConstraintLayout llToolbarTop, NestedScrollView nestedScrollView,
      TextInputLayout tilEmail, AppCompatTextView tvLogin, View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.divider = divider;
    this.etEmail = etEmail;
    this.forgotPasswordDesc = forgotPasswordDesc;
    this.forgotYourPassword = forgotYourPassword;
    this.imageView9 = imageView9;
    this.ivBack = ivBack;
    this.ivCabo = ivCabo;
    this.labelRememberPassword = labelRememberPassword;
    this.labelTranslate = labelTranslate;
    this.llToolbar = llToolbar;
    this.llToolbarTop = llToolbarTop;
    this.nestedScrollView = nestedScrollView;
    this.tilEmail = tilEmail;
    this.tvLogin = tvLogin;
    this.viewOverlay = viewOverlay;
  }

  /**
   * Abstract, so the concrete binding decides what storing a view model does beyond keeping the
   * reference.
   */
  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument (inflater, component) overload. The layout is therefore
    // inflated with no parent, is not attached, and has no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null binding component. root and attachToRoot keep their usual
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here with the fixed layout id. The type argument tells
    // inflateInternal which binding type to return.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout root's layout parameters are not applied, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
  }

  public static FragmentForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (FragmentForgotPasswordBinding)bind(component, view, R.layout.fragment_forgot_password);
  }
}
