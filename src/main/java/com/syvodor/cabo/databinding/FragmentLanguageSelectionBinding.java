/*
 * Holds typed references to the nine views of the fragment_language_selection layout: a search
 * field, a language RecyclerView, an empty-state text, labels and navigation images. Unlike the
 * other bindings it declares no bindable variables, so callers only read the view fields. Every
 * static factory passes this layout id to ViewDataBinding's inflateInternal or bind, and the
 * concrete subclass fills the final fields through the constructor.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.syvodor.cabo.R;

public abstract class FragmentLanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCabo;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatTextView labelPrimaryLangDesc;

  @NonNull
  public final AppCompatTextView labelSelectPrimary;

  @NonNull
  public final RecyclerView rvLanguages;

  /**
   * Each view argument is stored as given. _localFieldCount is forwarded so the base class knows
   * how many observable fields to track.
   */
  public FragmentLanguageSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnNext, TextView emptyView,
      AppCompatEditText etSearch, AppCompatImageView ivBack, AppCompatImageView ivCabo,
      AppCompatImageView ivSearch, AppCompatTextView labelPrimaryLangDesc,
      AppCompatTextView labelSelectPrimary, RecyclerView rvLanguages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCabo = ivCabo;
    this.ivSearch = ivSearch;
    this.labelPrimaryLangDesc = labelPrimaryLangDesc;
    this.labelSelectPrimary = labelSelectPrimary;
    this.rvLanguages = rvLanguages;
  }

  @NonNull
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the root gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLanguageSelectionBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_language_selection without inflating it
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root, so root must then be non-null.
    return ViewDataBinding.<FragmentLanguageSelectionBinding>inflateInternal(inflater, R.layout.fragment_language_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Detached inflation with a caller-chosen component.
    return ViewDataBinding.<FragmentLanguageSelectionBinding>inflateInternal(inflater, R.layout.fragment_language_selection, null, false, component);
  }

  @Deprecated
  public static FragmentLanguageSelectionBinding bind(@NonNull View view, Object component) {
    // The cast assumes the binding found for this view is the language-selection binding type.
    return (FragmentLanguageSelectionBinding)bind(component, view, R.layout.fragment_language_selection);
  }
}
