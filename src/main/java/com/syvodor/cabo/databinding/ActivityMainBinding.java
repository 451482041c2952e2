/*
 * Gives typed access to the activity_main layout. The four fields expose the views that carry ids
 * in that layout, and the static methods either inflate the layout or attach to one already
 * inflated. The short overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those pass R.layout.activity_main to ViewDataBinding so that a binding for
 * that layout is created and cast to this type.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.syvodor.cabo.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final View loadingProgressLayout;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView textView2;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   * ActivityMainBindingImpl passes 0 because this layout observes nothing.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View loadingProgressLayout, ProgressBar progressBar2, ConstraintLayout progressLayout,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgressLayout = loadingProgressLayout;
    this.progressBar2 = progressBar2;
    this.progressLayout = progressLayout;
    this.textView2 = textView2;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // If root is given and attachToRoot is true, LayoutInflater adds the inflated view to root.
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // This passes a null parent and attachToRoot false. The root view comes back detached and
    // without parent layout params, so the caller has to add it to a view tree.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
