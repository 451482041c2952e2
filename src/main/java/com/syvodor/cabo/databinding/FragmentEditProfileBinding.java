/*
 * Holds typed references to views of the fragment_edit_profile layout together with the
 * EditProfileViewModel bound to them, and offers static entry points that either inflate that
 * layout or attach to a view already inflated from it. The inflate and bind overloads without a
 * component pass null to their component-taking versions, which hand
 * R.layout.fragment_edit_profile to ViewDataBinding. A concrete subclass supplies the constructor
 * arguments and implements setViewModel. Callers inflate or bind first, then call setViewModel,
 * after which getViewModel returns that model.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.customviews.custom_radio_group.RadioImageButton;
import com.syvodor.cabo.utils.customviews.custom_radio_group.RadioImageGroup;
import com.syvodor.cabo.view.home.settings.profile.edit_profile.EditProfileViewModel;
import com.github.pelrarex.phoneinputview.PhoneInputView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setViewModel has no body here, so what a new view model triggers is decided by
 * the subclass.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  /**
   * Each view field below is final and assigned once in the constructor, so a binding keeps
   * pointing at the views it was built with; a new view tree needs a new binding.
   */
  @NonNull
  public final AppCompatTextView btnUpdateProfile;

  @NonNull
  public final CheckBox cbDobPrivate;

  @NonNull
  public final CheckBox cbEmailPrivate;

  @NonNull
  public final CheckBox cbGenderPrivate;

  @NonNull
  public final CheckBox cbLastNamePrivate;

  @NonNull
  public final CheckBox cbPhonePrivate;

  @NonNull
  public final View divider;

  @NonNull
  public final PhoneInputView eTPhoneNumber;

  @NonNull
  public final ConstraintLayout editProfileParent;

  @NonNull
  public final TextInputEditText editTextScreenName;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etSecondName;

  @NonNull
  public final RadioImageButton female;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCabo;

  @NonNull
  public final ImageView ivDeletePhoto;

  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final AppCompatTextView labelDob;

  @NonNull
  public final AppCompatTextView labelGender;

  @NonNull
  public final AppCompatTextView labelPhoneNumber2;

  @NonNull
  public final AppCompatTextView labelTranslate;

  @NonNull
  public final RadioImageButton male;

  @NonNull
  public final RadioImageGroup rgGender;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilMonth;

  @NonNull
  public final TextInputLayout tilScreenName;

  @NonNull
  public final TextInputLayout tilSecondName;

  @NonNull
  public final TextInputLayout tilYear;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView tvChangePhoto;

  @NonNull
  public final AutoCompleteTextView tvDate;

  @NonNull
  public final AutoCompleteTextView tvMonth;

  @NonNull
  public final AutoCompleteTextView tvYear;

  /**
   * Protected so the subclass's setViewModel can store into it; it stays null until that call.
   */
  protected EditProfileViewModel mViewModel;

  /**
   * The first three arguments go to the base class, then one view per field in declaration order;
   * many share a type (several TextInputLayouts, AppCompatTextViews, CheckBoxes), so swapping two
   * of the same type still compiles but wires the wrong view to a field.
   */
  public FragmentEditProfileBinding(Object _bindingComponent, View _root,
       int _localFieldCount, AppCompatTextView btnUpdateProfile, CheckBox cbDobPrivate,
      CheckBox cbEmailPrivate, CheckBox cbGenderPrivate, CheckBox cbLastNamePrivate,
      CheckBox cbPhonePrivate, View divider, PhoneInputView eTPhoneNumber,
      ConstraintLayout editProfileParent, TextInputEditText editTextScreenName,
      TextInputEditText etEmail, TextInputEditText etFirstName, TextInputEditText etSecondName,
      RadioImageButton female, Guideline guideline1, Guideline guideline2, AppCompatImageView ivBack,
      AppCompatImageView ivCabo, ImageView ivDeletePhoto, CircleImageView ivProfileImage,
      AppCompatTextView labelDob, AppCompatTextView labelGender, AppCompatTextView labelPhoneNumber2,
      AppCompatTextView labelTranslate, RadioImageButton male, RadioImageGroup rgGender,
      TextInputLayout tilDate, TextInputLayout tilEmail, TextInputLayout tilFirstName,
      TextInputLayout tilMonth, TextInputLayout tilScreenName, TextInputLayout tilSecondName,
      TextInputLayout tilYear, ConstraintLayout titleLayout, AppCompatTextView tvChangePhoto,
      AutoCompleteTextView tvDate, AutoCompleteTextView tvMonth, AutoCompleteTextView tvYear) {
    // Only the binding component, root view and local field count are used by the base class; the
    // views are stored by the assignments that follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateProfile = btnUpdateProfile;
    this.cbDobPrivate = cbDobPrivate;
    this.cbEmailPrivate = cbEmailPrivate;
    this.cbGenderPrivate = cbGenderPrivate;
    this.cbLastNamePrivate = cbLastNamePrivate;
    this.cbPhonePrivate = cbPhonePrivate;
    this.divider = divider;
    this.eTPhoneNumber = eTPhoneNumber;
    this.editProfileParent = editProfileParent;
    this.editTextScreenName = editTextScreenName;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etSecondName = etSecondName;
    this.female = female;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.ivCabo = ivCabo;
    this.ivDeletePhoto = ivDeletePhoto;
    this.ivProfileImage = ivProfileImage;
    this.labelDob = labelDob;
    this.labelGender = labelGender;
    this.labelPhoneNumber2 = labelPhoneNumber2;
    this.labelTranslate = labelTranslate;
    this.male = male;
    this.rgGender = rgGender;
    this.tilDate = tilDate;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilMonth = tilMonth;
    this.tilScreenName = tilScreenName;
    this.tilSecondName = tilSecondName;
    this.tilYear = tilYear;
    this.titleLayout = titleLayout;
    this.tvChangePhoto = tvChangePhoto;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  /**
   * Left to the subclass, which must store the model in mViewModel for getViewModel to see it.
   */
  public abstract void setViewModel(EditProfileViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes a null component on to the four-argument overload, so no custom binding component is
   * used.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent: the chain ends in the two-argument overload with root null and
   * attachToRoot false, so the caller must add the returned root view to a hierarchy itself.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Attaches to a view already inflated from fragment_edit_profile, with a null component, through
   * the two-argument bind.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * Every inflate overload ends here or in the one below; the layout id is fixed, and root and
   * attachToRoot are handed unchanged to ViewDataBinding.inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with no parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * Calls ViewDataBinding's static bind with this layout id and casts the result to this type.
   */
  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, Object component) {
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
