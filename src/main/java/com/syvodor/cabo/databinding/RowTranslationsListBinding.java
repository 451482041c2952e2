/*
 * Holds typed references to the four views of the row_translations_list layout and one bindable
 * Translation, and offers static factories that inflate that layout or attach to a view already
 * inflated from it. The concrete subclass implements setTranslation, which stores the value and
 * schedules a rebind, while getTranslation returns the last stored value or null. Each inflate or
 * bind overload passes the same layout id to ViewDataBinding.inflateInternal or bind and differs
 * only in parent, attach flag and binding component.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.syvodor_api.translation.Translation;

public abstract class RowTranslationsListBinding extends ViewDataBinding {
  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvTranslationText;

  @NonNull
  public final ImageView verifiedImageView;

  /**
   * Null until setTranslation runs. The subclass reads it when filling the language and text
   * views.
   */
  @Bindable
  protected Translation mTranslation;

  /**
   * The view arguments are stored in the order given, so a subclass must pass them in this
   * parameter order. _localFieldCount is the number of observable fields the base class tracks.
   */
  public RowTranslationsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider2, AppCompatTextView tvLanguage, AppCompatTextView tvTranslationText,
      ImageView verifiedImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider2 = divider2;
    this.tvLanguage = tvLanguage;
    this.tvTranslationText = tvTranslationText;
    this.verifiedImageView = verifiedImageView;
  }

  public abstract void setTranslation(@Nullable Translation Translation);

  @Nullable
  public Translation getTranslation() {
    return mTranslation;
  }

  /**
   * When attachToRoot is false, root only supplies LayoutParams, which is what a list adapter
   * needs when it creates a row.
   */
  @NonNull
  public static RowTranslationsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTranslationsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTranslationsListBinding>inflateInternal(inflater, R.layout.row_translations_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowTranslationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTranslationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTranslationsListBinding>inflateInternal(inflater, R.layout.row_translations_list, null, false, component);
  }

  /**
   * The view must come from row_translations_list, because the result is cast to this binding
   * type.
   */
  public static RowTranslationsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTranslationsListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowTranslationsListBinding)bind(component, view, R.layout.row_translations_list);
  }
}
