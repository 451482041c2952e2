/*
 * Declares the abstract binding for the profile selection layout. Public final fields hold the
 * views found in that layout, and three @Bindable fields hold the fragment, the language and the
 * view model. The setters are abstract, so a concrete subclass decides what setting a variable
 * does, while the getters only return the stored fields. The static inflate and bind overloads
 * create an instance through ViewDataBinding, and each one ends in a call that passes
 * R.layout.fragment_profile_selection.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.LanguageMap;
import com.syvodor.cabo.view.login.LoginFragmentV2;
import com.syvodor.cabo.view.login.LoginViewModel;

public abstract class FragmentProfileSelectionBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView clMain;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivBackEmailLogin;

  @NonNull
  public final AppCompatImageView ivCabo;

  @NonNull
  public final AppCompatTextView labelTranslate;

  @NonNull
  public final RecyclerView testContactsRecyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Null until a subclass implementation of setFragment stores a value; getFragment returns it as
   * stored.
   */
  @Bindable
  protected LoginFragmentV2 mFragment;

  @Bindable
  protected LanguageMap mLanguage;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Copies the views one-to-one in the order the subclass passes them. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  public FragmentProfileSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView clMain, View divider, AppCompatImageView ivBackEmailLogin,
      AppCompatImageView ivCabo, AppCompatTextView labelTranslate,
      RecyclerView testContactsRecyclerView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.divider = divider;
    this.ivBackEmailLogin = ivBackEmailLogin;
    this.ivCabo = ivCabo;
    this.labelTranslate = labelTranslate;
    this.testContactsRecyclerView = testContactsRecyclerView;
    this.titleTextView = titleTextView;
  }

  public abstract void setFragment(@Nullable LoginFragmentV2 fragment);

  @Nullable
  public LoginFragmentV2 getFragment() {
    return mFragment;
  }

  /**
   * Delegates with a null component, so the 4-argument overload inflates with no
   * DataBindingComponent.
   */
  @NonNull
  public static FragmentProfileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentProfileSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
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

  @Deprecated
  @NonNull
  public static FragmentProfileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentProfileSelectionBinding>inflateInternal(inflater, R.layout.fragment_profile_selection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileSelectionBinding>inflateInternal(inflater, R.layout.fragment_profile_selection, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentProfileSelectionBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentProfileSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind is given this layout id, and the cast relies on the view
    // having come from that layout.
    return (FragmentProfileSelectionBinding)bind(component, view, R.layout.fragment_profile_selection);
  }
}
