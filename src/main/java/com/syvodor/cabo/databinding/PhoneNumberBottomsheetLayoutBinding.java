/*
 * Gives typed references to the views of phone_number_bottomsheet_layout, including the custom
 * OtpTextView, and static inflate and bind entry points that return the concrete binding for that
 * layout. The PhoneVerifyBottomSheet reference is stored through the abstract setFragment and read
 * back through getFragment. All inflate overloads reach inflateInternal, and all bind overloads
 * reach ViewDataBinding.bind, with the same layout id.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.customviews.otp.OtpTextView;
import com.syvodor.cabo.view.registration.PhoneVerifyBottomSheet;

public abstract class PhoneNumberBottomsheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonEdit;

  @NonNull
  public final AppCompatButton buttonSendCode;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View handle;

  @NonNull
  public final View keyboardView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView otpDescription;

  @NonNull
  public final LinearLayout otpLinear;

  @NonNull
  public final OtpTextView otpTextView;

  @NonNull
  public final RelativeLayout progressbar;

  @NonNull
  public final TextView resendOtpTextView;

  @NonNull
  public final TextView secDescription;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final AppCompatTextView txtPhVerificationTitle;

  @NonNull
  public final ImageView verifiedImageView;

  /**
   * Null until setFragment runs; getFragment returns whatever was last stored, with no check.
   */
  protected PhoneVerifyBottomSheet mFragment;

  /**
   * Fifteen views arrive already cast and are stored as they are, so each field is exactly the
   * argument in the same position; no lookup by id happens here.
   */
  public PhoneNumberBottomsheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonEdit, AppCompatButton buttonSendCode,
      ImageView closeButton, View handle, View keyboardView, LinearLayout linearLayout2,
      TextView otpDescription, LinearLayout otpLinear, OtpTextView otpTextView,
      RelativeLayout progressbar, TextView resendOtpTextView, TextView secDescription,
      TextView textViewPhoneNumber, AppCompatTextView txtPhVerificationTitle,
      ImageView verifiedImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEdit = buttonEdit;
    this.buttonSendCode = buttonSendCode;
    this.closeButton = closeButton;
    this.handle = handle;
    this.keyboardView = keyboardView;
    this.linearLayout2 = linearLayout2;
    this.otpDescription = otpDescription;
    this.otpLinear = otpLinear;
    this.otpTextView = otpTextView;
    this.progressbar = progressbar;
    this.resendOtpTextView = resendOtpTextView;
    this.secDescription = secDescription;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.txtPhVerificationTitle = txtPhVerificationTitle;
    this.verifiedImageView = verifiedImageView;
  }

  /**
   * getFragment returns mFragment, so it reflects this call only if the subclass stores its
   * argument there.
   */
  public abstract void setFragment(PhoneVerifyBottomSheet fragment);

  public PhoneVerifyBottomSheet getFragment() {
    return mFragment;
  }

  @NonNull
  public static PhoneNumberBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // A null component is forwarded, making this the same as the deprecated overload without a
    // binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static PhoneNumberBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates phone_number_bottomsheet_layout, attaching it to root when
    // attachToRoot is true, and returns the binding created for the inflated tree.
    return ViewDataBinding.<PhoneNumberBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.phone_number_bottomsheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneNumberBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload with null, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PhoneNumberBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PhoneNumberBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.phone_number_bottomsheet_layout, null, false, component);
  }

  public static PhoneNumberBottomsheetLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view; the cast in the next overload depends on bind producing the
    // binding registered for phone_number_bottomsheet_layout.
    return bind(view, null);
  }

  @Deprecated
  public static PhoneNumberBottomsheetLayoutBinding bind(@NonNull View view,
      Object component) {
    return (PhoneNumberBottomsheetLayoutBinding)bind(component, view, R.layout.phone_number_bottomsheet_layout);
  }
}
