/*
 * Declares the typed view handles and bindable variables for the email login layout, along with
 * the static entry points that create them. Callers get an instance through inflate, which builds
 * a new view tree from R.layout.fragment_email_login_v2, or through bind, which wraps a view that
 * was already inflated. The concrete subclass supplies the setters. Each view field is filled once
 * in the constructor and, being final, is never reassigned. The fragment, language and view-model
 * references stay null until their setters run, and the getters read them back.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.LanguageMap;
import com.syvodor.cabo.view.login.LoginFragmentV2;
import com.syvodor.cabo.view.login.LoginViewModel;
import com.github.pelrarex.phoneinputview.PhoneInputView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentEmailLoginV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnAppleSignUp;

  @NonNull
  public final ConstraintLayout btnGoogleSignUp;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatCheckBox checkBoxForgotPasswordRemember;

  @NonNull
  public final ConstraintLayout clLoginEmail;

  @NonNull
  public final NestedScrollView clMain;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final PhoneInputView editTextPhoneNumber;

  @NonNull
  public final TextInputEditText emailET;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final AppCompatImageView ivApple;

  @NonNull
  public final AppCompatImageView ivBackEmailLogin;

  @NonNull
  public final AppCompatImageView ivCabo;

  @NonNull
  public final AppCompatImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivGoogle;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final LinearLayout orLinear;

  @NonNull
  public final LinearLayout orLinear2;

  @NonNull
  public final TextInputEditText passwordET;

  @NonNull
  public final TextInputLayout passwordTil;

  @NonNull
  public final TextView textViewContinue;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatImageView tvLogInNow;

  @NonNull
  public final AppCompatTextView tvTerms;

  @NonNull
  public final AppCompatTextView txtViewCountryName;

  @NonNull
  public final TextView usePhoneTextView;

  /**
   * Marked bindable so property-change notifications can refer to it. The subclass setter writes
   * it and getFragment returns it, so it is null until that setter runs.
   */
  @Bindable
  protected LoginFragmentV2 mFragment;

  /**
   * Written by setLanguage in the subclass and read back by getLanguage. It is null until a
   * language is set.
   */
  @Bindable
  protected LanguageMap mLanguage;

  /**
   * Written by setViewModel in the subclass and read back by getViewModel. It is null until a view
   * model is set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Takes the view references in the exact order the subclass casts them out of its bindings
   * array, so any reordering must be matched on both sides. _localFieldCount is passed unchanged
   * to the base class.
   */
  public FragmentEmailLoginV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnAppleSignUp, ConstraintLayout btnGoogleSignUp,
      AppCompatTextView btnLogin, AppCompatCheckBox checkBoxForgotPasswordRemember,
      ConstraintLayout clLoginEmail, NestedScrollView clMain, View divider, View divider2,
      View divider3, View divider4, PhoneInputView editTextPhoneNumber, TextInputEditText emailET,
      TextInputLayout emailTil, AppCompatImageView ivApple, AppCompatImageView ivBackEmailLogin,
      AppCompatImageView ivCabo, AppCompatImageView ivFlag, AppCompatImageView ivGoogle,
      ConstraintLayout languageLayout, LinearLayout linearTwo, LinearLayout orLinear,
      LinearLayout orLinear2, TextInputEditText passwordET, TextInputLayout passwordTil,
      TextView textViewContinue, TextView tvCreate, AppCompatTextView tvForgotPassword,
      AppCompatImageView tvLogInNow, AppCompatTextView tvTerms, AppCompatTextView txtViewCountryName,
      TextView usePhoneTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppleSignUp = btnAppleSignUp;
    this.btnGoogleSignUp = btnGoogleSignUp;
    this.btnLogin = btnLogin;
    this.checkBoxForgotPasswordRemember = checkBoxForgotPasswordRemember;
    this.clLoginEmail = clLoginEmail;
    this.clMain = clMain;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.emailET = emailET;
    this.emailTil = emailTil;
    this.ivApple = ivApple;
    this.ivBackEmailLogin = ivBackEmailLogin;
    this.ivCabo = ivCabo;
    this.ivFlag = ivFlag;
    this.ivGoogle = ivGoogle;
    this.languageLayout = languageLayout;
    this.linearTwo = linearTwo;
    this.orLinear = orLinear;
    this.orLinear2 = orLinear2;
    this.passwordET = passwordET;
    this.passwordTil = passwordTil;
    this.textViewContinue = textViewContinue;
    this.tvCreate = tvCreate;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLogInNow = tvLogInNow;
    this.tvTerms = tvTerms;
    this.txtViewCountryName = txtViewCountryName;
    this.usePhoneTextView = usePhoneTextView;
  }

  /**
   * Implemented by the subclass. getFragment only returns what that setter stored.
   */
  public abstract void setFragment(@Nullable LoginFragmentV2 fragment);

  @Nullable
  public LoginFragmentV2 getFragment() {
    return mFragment;
  }

  public abstract void setLanguage(@Nullable LanguageMap language);

  @Nullable
  public LanguageMap getLanguage() {
    return mLanguage;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with no binding component.
   */
  @NonNull
  public static FragmentEmailLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentEmailLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the login layout under root. When attachToRoot is false, root only supplies layout
    // parameters and the returned view is not added to it.
    return ViewDataBinding.<FragmentEmailLoginV2Binding>inflateInternal(inflater, R.layout.fragment_email_login_v2, root, attachToRoot, component);
  }

  /**
   * Resolves to the (inflater, Object) overload with a null component. That overload inflates with
   * no parent and attachToRoot false, so the returned tree is detached.
   */
  @NonNull
  public static FragmentEmailLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentEmailLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailLoginV2Binding>inflateInternal(inflater, R.layout.fragment_email_login_v2, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the login layout, passing no binding component.
   */
  public static FragmentEmailLoginV2Binding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentEmailLoginV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from fragment_email_login_v2, since that layout id
    // is what the base bind is given.
    return (FragmentEmailLoginV2Binding)ViewDataBinding.bind(component, view, R.layout.fragment_email_login_v2);
  }
}
