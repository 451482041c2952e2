/*
 * Declares the views and the single LanguageMap variable for the row_languages_with_flag layout,
 * plus static inflate and bind entry points. The root, flag, check mark and name views are final
 * fields set once from the constructor. mLanguage is assigned only through the abstract
 * setLanguage. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.row_languages_with_flag, and bind casts the library's result for that layout.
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
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.LanguageMap;

@SuppressWarnings("deprecation")
public abstract class RowLanguagesWithFlagBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ConstraintLayout clRoot;
  @NonNull
  public final AppCompatImageView ivFlag;
  @NonNull
  public final AppCompatImageView ivSelected;
  @NonNull
  public final AppCompatTextView txtViewCountryName;
  // variables
  @Nullable
  protected LanguageMap mLanguage;

  /**
   * The view arguments must come from an inflated row_languages_with_flag layout.
   * RowLanguagesWithFlagBindingImpl also uses clRoot's context to load the row backgrounds.
   */
  public RowLanguagesWithFlagBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivFlag,
      @NonNull AppCompatImageView ivSelected, @NonNull AppCompatTextView txtViewCountryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivFlag = ivFlag;
    this.ivSelected = ivSelected;
    this.txtViewCountryName = txtViewCountryName;
  }

  public abstract void setLanguage(@Nullable LanguageMap Language);

  @Nullable
  public LanguageMap getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static RowLanguagesWithFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowLanguagesWithFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the overload that takes a component, so the row is inflated with no parent, is
    // not attached and gets a null component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static RowLanguagesWithFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLanguagesWithFlagBinding>inflateInternal(inflater, R.layout.row_languages_with_flag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowLanguagesWithFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowLanguagesWithFlagBinding>inflateInternal(inflater, R.layout.row_languages_with_flag, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_languages_with_flag, using a null component.
   */
  public static RowLanguagesWithFlagBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static RowLanguagesWithFlagBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowLanguagesWithFlagBinding)bind(component, view, R.layout.row_languages_with_flag);
  }
}
