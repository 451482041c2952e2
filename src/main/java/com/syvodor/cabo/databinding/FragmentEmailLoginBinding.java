/*
 * Holds typed references to views of the fragment_email_login layout and the LoginViewModel bound
 * to them, with static inflate and bind entry points. Overloads without a component pass null to
 * the component-taking versions, which hand R.layout.fragment_email_login to ViewDataBinding.
 * FragmentEmailLoginBindingImpl fills the constructor and implements setViewModel, after which
 * getViewModel returns the stored model.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.login.LoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentEmailLoginBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the binding keeps pointing
   * at the views it was built with.
   */
  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final ConstraintLayout clLoginEmail;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextInputEditText emailET;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final AppCompatImageView ivBackEmailLogin;

  @NonNull
  public final AppCompatImageView ivCabo;

  @NonNull
  public final TextInputEditText passwordET;

  @NonNull
  public final TextInputLayout passwordTil;

  @NonNull
  public final AppCompatTextView tvCreate;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvLogInNow;

  @NonNull
  public final AppCompatTextView tvNewUser;

  @NonNull
  public final AppCompatTextView tvTerms;

  /**
   * Written by the subclass's setViewModel; null until then, and getViewModel returns it as is.
   */
  protected LoginViewModel mViewModel;

  /**
   * Views arrive positionally after the three base-class arguments; several share a type, so a
   * reordered call still compiles but wires the wrong view to a field.
   */
  public FragmentEmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnLogin, ConstraintLayout clLoginEmail, ConstraintLayout clMain,
      TextInputEditText emailET, TextInputLayout emailTil, AppCompatImageView ivBackEmailLogin,
      AppCompatImageView ivCabo, TextInputEditText passwordET, TextInputLayout passwordTil,
      AppCompatTextView tvCreate, AppCompatTextView tvForgotPassword,
      AppCompatTextView tvLogInNow, AppCompatTextView tvNewUser, AppCompatTextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.clLoginEmail = clLoginEmail;
    this.clMain = clMain;
    this.emailET = emailET;
    this.emailTil = emailTil;
    this.ivBackEmailLogin = ivBackEmailLogin;
    this.ivCabo = ivCabo;
    this.passwordET = passwordET;
    this.passwordTil = passwordTil;
    this.tvCreate = tvCreate;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLogInNow = tvLogInNow;
    this.tvNewUser = tvNewUser;
    this.tvTerms = tvTerms;
  }

  /**
   * FragmentEmailLoginBindingImpl implements this by storing the model, setting its dirty bit and
   * requesting a rebind.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes a null component on to the four-argument inflate.
   */
  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * No parent and not attached: the caller must add the returned root view to a hierarchy.
   */
  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Attaches to a view already inflated from fragment_email_login, with a null component.
   */
  public static FragmentEmailLoginBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * Every inflate path reaches ViewDataBinding.inflateInternal with this fixed layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentEmailLoginBinding>inflateInternal(inflater, R.layout.fragment_email_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentEmailLoginBinding>inflateInternal(inflater, R.layout.fragment_email_login, null, false, component);
  }

  /**
   * Delegates to ViewDataBinding's static bind and casts the result to this type.
   */
  @Deprecated
  public static FragmentEmailLoginBinding bind(@NonNull View view, Object component) {
    return (FragmentEmailLoginBinding)bind(component, view, R.layout.fragment_email_login);
  }
}
