/*
 * Holds typed references to the fourteen views of the fragment_join_signup layout and one bindable
 * variable, a RegistrationWholeViewModel. The static inflate and bind methods all pass this layout
 * id to ViewDataBinding, which builds the concrete subclass and fills the final view fields
 * through the constructor. The view model is stored only by the subclass's abstract setter and
 * read back through getViewModel. Callers wire listeners onto the exposed views, such as the
 * Google, Apple and email sign-up containers.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.registration.RegistrationWholeViewModel;

public abstract class FragmentJoinSignupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnAppleSignUp;

  @NonNull
  public final ConstraintLayout btnEmailSignUp;

  @NonNull
  public final ConstraintLayout btnGoogleSignUp;

  @NonNull
  public final ConstraintLayout clWelcome;

  @NonNull
  public final AppCompatImageView ivApple;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCabo;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatImageView ivGoogle;

  @NonNull
  public final ImageView ivWelcome;

  @NonNull
  public final AppCompatTextView labelJoin;

  @NonNull
  public final AppCompatTextView tvDontHave;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvTerms;

  /**
   * Null until setViewModel is called; the getter returns the current value unchanged.
   */
  protected RegistrationWholeViewModel mViewModel;

  /**
   * Stores each view argument as given into its final field, after the base constructor has linked
   * the binding to the root.
   */
  public FragmentJoinSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnAppleSignUp, ConstraintLayout btnEmailSignUp,
      ConstraintLayout btnGoogleSignUp, ConstraintLayout clWelcome, AppCompatImageView ivApple,
      AppCompatImageView ivBack, AppCompatImageView ivCabo, AppCompatImageView ivEmail,
      AppCompatImageView ivGoogle, ImageView ivWelcome, AppCompatTextView labelJoin,
      AppCompatTextView tvDontHave, AppCompatTextView tvSignIn, AppCompatTextView tvTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAppleSignUp = btnAppleSignUp;
    this.btnEmailSignUp = btnEmailSignUp;
    this.btnGoogleSignUp = btnGoogleSignUp;
    this.clWelcome = clWelcome;
    this.ivApple = ivApple;
    this.ivBack = ivBack;
    this.ivCabo = ivCabo;
    this.ivEmail = ivEmail;
    this.ivGoogle = ivGoogle;
    this.ivWelcome = ivWelcome;
    this.labelJoin = labelJoin;
    this.tvDontHave = tvDontHave;
    this.tvSignIn = tvSignIn;
    this.tvTerms = tvTerms;
  }

  /**
   * The subclass defines what storing does; the layout has no expressions that read the view
   * model.
   */
  public abstract void setViewModel(RegistrationWholeViewModel viewModel);

  public RegistrationWholeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJoinSignupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentJoinSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentJoinSignupBinding bind(@NonNull View view) {
    // Binds to a view tree already inflated from fragment_join_signup instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoinSignupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root, so root must be non-null in
    // that case.
    return ViewDataBinding.<FragmentJoinSignupBinding>inflateInternal(inflater, R.layout.fragment_join_signup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentJoinSignupBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Same as the detached overload, but with a caller-chosen component.
    return ViewDataBinding.<FragmentJoinSignupBinding>inflateInternal(inflater, R.layout.fragment_join_signup, null, false, component);
  }

  @Deprecated
  public static FragmentJoinSignupBinding bind(@NonNull View view, Object component) {
    // The cast assumes the binding found for this view is the sign-up layout's binding type.
    return (FragmentJoinSignupBinding)bind(component, view, R.layout.fragment_join_signup);
  }
}
