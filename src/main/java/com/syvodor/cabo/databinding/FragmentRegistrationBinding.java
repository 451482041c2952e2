/*
 * Declares the abstract binding for the registration layout. Public final fields expose each view
 * of the form: text inputs and TextInputLayouts, date, month and year AutoCompleteTextViews,
 * gender radio buttons, guidelines, labels and error texts. Two @Bindable fields hold the fragment
 * and the view model. The constructor only copies the views it is given into those fields; a
 * concrete subclass supplies them and implements the abstract setters. Static inflate and bind
 * overloads create instances through ViewDataBinding for R.layout.fragment_registration.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.customviews.custom_radio_group.RadioImageButton;
import com.syvodor.cabo.utils.customviews.custom_radio_group.RadioImageGroup;
import com.syvodor.cabo.view.registration.RegistrationFragment;
import com.syvodor.cabo.view.registration.RegistrationViewModel;
import com.github.pelrarex.phoneinputview.PhoneInputView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnRegister;

  /**
   * Typed as MaterialTextView, so code using this field can only call text-view methods on it.
   */
  @NonNull
  public final MaterialTextView cbGenderPrivate;

  @NonNull
  public final TextInputEditText editTextConfirmPassword;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextFirstName;

  @NonNull
  public final TextInputEditText editTextPassword;

  /**
   * Unlike the other edit fields, this one is a PhoneInputView, not a TextInputEditText.
   */
  @NonNull
  public final PhoneInputView editTextPhoneNumber;

  @NonNull
  public final TextInputEditText editTextScreenName;

  @NonNull
  public final TextInputEditText editTextSecondName;

  /**
   * female and male are RadioImageButtons; rgGender below is the RadioImageGroup type from the
   * same package.
   */
  @NonNull
  public final RadioImageButton female;

  /**
   * Guidelines are ConstraintLayout helpers that position other views and are not drawn.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCabo;

  @NonNull
  public final AppCompatTextView labelDob;

  @NonNull
  public final AppCompatTextView labelGender;

  @NonNull
  public final AppCompatTextView labelPhoneNumber;

  @NonNull
  public final AppCompatTextView labelRegister;

  @NonNull
  public final RadioImageButton male;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final RadioImageGroup rgGender;

  @NonNull
  public final TextView screenNameError;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilMonth;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilScreenName;

  @NonNull
  public final TextInputLayout tilSecondName;

  @NonNull
  public final TextInputLayout tilYear;

  @NonNull
  public final AutoCompleteTextView tvDate;

  @NonNull
  public final AutoCompleteTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvTermsConditions;

  @NonNull
  public final AutoCompleteTextView tvYear;

  @Bindable
  protected RegistrationFragment mFragment;

  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * Parameters come in alphabetical order of field name and are copied one-to-one. Many share a
   * type, such as nine TextInputLayouts and several TextInputEditTexts. Swapping two arguments in
   * a subclass call would still compile but expose the wrong view.
   */
  public FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnRegister, MaterialTextView cbGenderPrivate,
      TextInputEditText editTextConfirmPassword, TextInputEditText editTextEmail,
      TextInputEditText editTextFirstName, TextInputEditText editTextPassword,
      PhoneInputView editTextPhoneNumber, TextInputEditText editTextScreenName,
      TextInputEditText editTextSecondName, RadioImageButton female, Guideline guideline1,
      Guideline guideline2, Guideline guidelineCenter, AppCompatImageView ivBack,
      AppCompatImageView ivCabo, AppCompatTextView labelDob, AppCompatTextView labelGender,
      AppCompatTextView labelPhoneNumber, AppCompatTextView labelRegister, RadioImageButton male,
      ScrollView nestedScrollView, RadioImageGroup rgGender, TextView screenNameError, TextView textError, TextView textView6,
      TextInputLayout tilConfirmPassword, TextInputLayout tilDate, TextInputLayout tilEmail,
      TextInputLayout tilFirstName, TextInputLayout tilMonth, TextInputLayout tilPassword,
      TextInputLayout tilScreenName, TextInputLayout tilSecondName, TextInputLayout tilYear,
      AutoCompleteTextView tvDate, AutoCompleteTextView tvMonth,
      AppCompatTextView tvTermsConditions, AutoCompleteTextView tvYear) {
    // Passes the observed-field count on to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.cbGenderPrivate = cbGenderPrivate;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextPassword = editTextPassword;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.editTextScreenName = editTextScreenName;
    this.editTextSecondName = editTextSecondName;
    this.female = female;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guidelineCenter = guidelineCenter;
    this.ivBack = ivBack;
    this.ivCabo = ivCabo;
    this.labelDob = labelDob;
    this.labelGender = labelGender;
    this.labelPhoneNumber = labelPhoneNumber;
    this.labelRegister = labelRegister;
    this.male = male;
    this.nestedScrollView = nestedScrollView;
    this.rgGender = rgGender;
    this.screenNameError = screenNameError;
    this.textError = textError;
    this.textView6 = textView6;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilDate = tilDate;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilMonth = tilMonth;
    this.tilPassword = tilPassword;
    this.tilScreenName = tilScreenName;
    this.tilSecondName = tilSecondName;
    this.tilYear = tilYear;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvTermsConditions = tvTermsConditions;
    this.tvYear = tvYear;
  }

  /**
   * Abstract, so whether setting the fragment triggers a rebind is decided by the subclass.
   */
  public abstract void setFragment(@Nullable RegistrationFragment fragment);

  @Nullable
  public RegistrationFragment getFragment() {
    return mFragment;
  }

  /**
   * Delegates with a null component. The result is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates without a parent, through the overload that takes a component, passing null.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The 3-argument inflate ends here. A null component means no DataBindingComponent is used.
   */
  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, component);
  }

  /**
   * With a null parent and no attach, layout params from a parent are not applied to the root
   * view.
   */
  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
  }

  /**
   * For a view already inflated from fragment_registration; the cast in the overload below relies
   * on that layout.
   */
  public static FragmentRegistrationBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the registration layout id, and its result is cast to this
    // abstract type.
    return (FragmentRegistrationBinding)bind(component, view, R.layout.fragment_registration);
  }
}
