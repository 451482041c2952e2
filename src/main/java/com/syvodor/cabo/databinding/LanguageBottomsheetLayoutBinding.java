/*
 * Exposes the views of language_bottomsheet_layout as typed final fields, and offers static entry
 * points that inflate that layout or attach to an existing view, returning the concrete subclass
 * behind this abstract type. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the same layout id. The LanguageSelectionBottomSheet reference is
 * kept here, but it is written only through the subclass's setFragment.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.translation.LanguageSelectionBottomSheet;

public abstract class LanguageBottomsheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView emptyViewLanguage;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final View handle;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RelativeLayout linearLayout2;

  @NonNull
  public final RelativeLayout pathRelative;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Stays null until setFragment is called, and getFragment simply returns it.
   */
  protected LanguageSelectionBottomSheet mFragment;

  /**
   * The subclass casts each view from its bindings array before passing it in, and this
   * constructor only stores them, so the field order here need not match the array order.
   */
  public LanguageBottomsheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView emptyViewLanguage, AppCompatEditText etSearch, View handle,
      AppCompatImageView ivSearch, RelativeLayout linearLayout2, RelativeLayout pathRelative,
      RecyclerView rvLanguages, AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.emptyViewLanguage = emptyViewLanguage;
    this.etSearch = etSearch;
    this.handle = handle;
    this.ivSearch = ivSearch;
    this.linearLayout2 = linearLayout2;
    this.pathRelative = pathRelative;
    this.rvLanguages = rvLanguages;
    this.txtTitle = txtTitle;
  }

  public abstract void setFragment(LanguageSelectionBottomSheet fragment);

  public LanguageSelectionBottomSheet getFragment() {
    return mFragment;
  }

  @NonNull
  public static LanguageBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes a null component, which the deprecated overload forwards unchanged to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LanguageBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LanguageBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.language_bottomsheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LanguageBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with null, so the layout is inflated with no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LanguageBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LanguageBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.language_bottomsheet_layout, null, false, component);
  }

  public static LanguageBottomsheetLayoutBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LanguageBottomsheetLayoutBinding bind(@NonNull View view, Object component) {
    // The cast relies on bind returning the binding class registered for
    // language_bottomsheet_layout.
    return (LanguageBottomsheetLayoutBinding)bind(component, view, R.layout.language_bottomsheet_layout);
  }
}
