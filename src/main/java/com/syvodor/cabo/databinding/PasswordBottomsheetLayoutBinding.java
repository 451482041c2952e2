/*
 * Declares typed, non-null references to every id-bearing view of password_bottomsheet_layout,
 * plus the LoginViewModel that the concrete subclass binds to the password field. All static
 * inflate and bind overloads resolve to ViewDataBinding with the same layout id and return the
 * subclass instance the library creates for it. The view model is supplied through setViewModel
 * after inflation; until then getViewModel returns null and the password field shows no model
 * value.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.login.LoginViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PasswordBottomsheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonYes;

  @NonNull
  public final androidx.cardview.widget.CardView cardView2;

  @NonNull
  public final FloatingActionButton closeButton;

  @NonNull
  public final View divider2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView ivDp;

  @NonNull
  public final ConstraintLayout languageConstraintLayout;

  @NonNull
  public final TextInputEditText passwordET;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final RelativeLayout pathRelative;

  @NonNull
  public final ConstraintLayout topLayer;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvFriendName;

  @NonNull
  public final AppCompatTextView tvLanguageOrInvite;

  @NonNull
  public final AppCompatTextView tvScreenName;

  @NonNull
  public final RelativeLayout userDetailsRelative;

  /**
   * Written by the subclass's setViewModel, which also marks the binding dirty and requests a
   * rebind; assigning the field directly would leave the password text stale.
   */
  protected LoginViewModel mViewModel;

  /**
   * Receives sixteen views already cast from the subclass's bindings array. passwordET is the only
   * one the subclass later rebinds, and the rest are plain references.
   */
  public PasswordBottomsheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonYes, androidx.cardview.widget.CardView cardView2,
      FloatingActionButton closeButton, View divider2, Guideline guideline, CircleImageView ivDp,
      ConstraintLayout languageConstraintLayout, TextInputEditText passwordET,
      TextInputLayout passwordTextInputLayout, RelativeLayout pathRelative,
      ConstraintLayout topLayer, AppCompatTextView tvForgotPassword,
      AppCompatTextView tvFriendName, AppCompatTextView tvLanguageOrInvite,
      AppCompatTextView tvScreenName, RelativeLayout userDetailsRelative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonYes = buttonYes;
    this.cardView2 = cardView2;
    this.closeButton = closeButton;
    this.divider2 = divider2;
    this.guideline = guideline;
    this.ivDp = ivDp;
    this.languageConstraintLayout = languageConstraintLayout;
    this.passwordET = passwordET;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.pathRelative = pathRelative;
    this.topLayer = topLayer;
    this.tvForgotPassword = tvForgotPassword;
    this.tvFriendName = tvFriendName;
    this.tvLanguageOrInvite = tvLanguageOrInvite;
    this.tvScreenName = tvScreenName;
    this.userDetailsRelative = userDetailsRelative;
  }

  /**
   * The subclass's version updates mViewModel, sets dirty bit 0x1 and requests a rebind, so
   * executeBindings reads the new model's login details.
   */
  public abstract void setViewModel(LoginViewModel viewModel);

  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PasswordBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The null component makes this the same as the deprecated overload with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static PasswordBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PasswordBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.password_bottomsheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PasswordBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the root view
    // wherever it is needed.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PasswordBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PasswordBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.password_bottomsheet_layout, null, false, component);
  }

  public static PasswordBottomsheetLayoutBinding bind(@NonNull View view) {
    // Expects a view inflated from password_bottomsheet_layout; the cast in the component overload
    // relies on bind returning that layout's binding class.
    return bind(view, null);
  }

  @Deprecated
  public static PasswordBottomsheetLayoutBinding bind(@NonNull View view, Object component) {
    return (PasswordBottomsheetLayoutBinding)bind(component, view, R.layout.password_bottomsheet_layout);
  }
}
