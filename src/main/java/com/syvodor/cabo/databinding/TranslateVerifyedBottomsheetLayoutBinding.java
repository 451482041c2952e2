/*
 * Holds typed references to the nine named views of the translate_verifyed_bottomsheet_layout
 * layout, including the send and cancel buttons, and offers static factories that inflate that
 * layout or attach to a view already inflated from it. It declares no bindable variables, so
 * callers use the view fields directly, for example to attach click listeners. Each inflate or
 * bind overload passes the same layout id to ViewDataBinding.inflateInternal or bind and differs
 * only in parent, attach flag and binding component.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

public abstract class TranslateVerifyedBottomsheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backTranslationView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final View handle;

  @NonNull
  public final View imageView15;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final View view5;

  /**
   * The nine view arguments are stored in the order given, so a subclass must pass them in this
   * parameter order. _localFieldCount is the number of observable fields the base class tracks.
   */
  public TranslateVerifyedBottomsheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout backTranslationView, AppCompatTextView btnCancel,
      AppCompatTextView btnSend, View handle, View imageView15, ImageView imageView2,
      TextView textView7, TextView textView8, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTranslationView = backTranslationView;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.handle = handle;
    this.imageView15 = imageView15;
    this.imageView2 = imageView2;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view5 = view5;
  }

  /**
   * When attachToRoot is false, root only supplies LayoutParams and the returned root view is left
   * unattached.
   */
  @NonNull
  public static TranslateVerifyedBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranslateVerifyedBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranslateVerifyedBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.translate_verifyed_bottomsheet_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout attributes have no parent to build
   * LayoutParams from until the view is added to a container.
   */
  @NonNull
  public static TranslateVerifyedBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranslateVerifyedBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TranslateVerifyedBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.translate_verifyed_bottomsheet_layout, null, false, component);
  }

  /**
   * The view must come from translate_verifyed_bottomsheet_layout, because the result is cast to
   * this binding type.
   */
  public static TranslateVerifyedBottomsheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslateVerifyedBottomsheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TranslateVerifyedBottomsheetLayoutBinding)bind(component, view, R.layout.translate_verifyed_bottomsheet_layout);
  }
}
