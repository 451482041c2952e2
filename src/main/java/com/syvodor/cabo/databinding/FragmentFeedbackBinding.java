/*
 * Declares the view handles and bindable variables for the feedback layout, plus the inflate and
 * bind entry points that create them. Views are fixed at construction in final fields. The
 * feedback fragment and settings view model start null, are supplied through abstract setters in a
 * concrete class, and are read back through the getters. The inflate overloads build a new tree
 * from R.layout.fragment_feedback, while bind wraps an existing one.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.settings.SettingsViewModel;
import com.syvodor.cabo.view.settings.FeedbackFragment;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout clSourceLanguage;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final ConstraintLayout feedbackSelect;

  @NonNull
  public final LinearLayout llCategorySelect;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final View toolbar;

  @NonNull
  public final AppCompatTextView tvSelectedCategory;

  /**
   * Bindable so change notifications can refer to it. It stays null until the concrete setFragment
   * runs.
   */
  @Bindable
  protected FeedbackFragment mFragment;

  /**
   * Holds the settings view model for the layout's expressions. It is null until setViewModel is
   * called.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Stores each view exactly as passed, in parameter order. _localFieldCount goes unchanged to the
   * base class.
   */
  public FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, ConstraintLayout clSourceLanguage, AppCompatEditText etMessage,
      ConstraintLayout feedbackSelect, LinearLayout llCategorySelect, TextView textView14,
      TextView textView15, View toolbar, AppCompatTextView tvSelectedCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.clSourceLanguage = clSourceLanguage;
    this.etMessage = etMessage;
    this.feedbackSelect = feedbackSelect;
    this.llCategorySelect = llCategorySelect;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.toolbar = toolbar;
    this.tvSelectedCategory = tvSelectedCategory;
  }

  public abstract void setFragment(@Nullable FeedbackFragment fragment);

  @Nullable
  public FeedbackFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the deprecated overload, which inflates fragment_feedback under
    // root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the (inflater, Object) overload, which gives no parent and attachToRoot false, so the
    // root view is returned detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_feedback, the layout id
    // handed to the base bind.
    return (FragmentFeedbackBinding)ViewDataBinding.bind(component, view, R.layout.fragment_feedback);
  }
}
