/*
 * Holds typed references to the two text views and the top-level container of the translation_item
 * layout, plus one bindable Translation named model. Static factories either inflate that layout
 * or attach to a view already inflated from it. The concrete subclass implements setModel, which
 * stores the value and schedules a rebind, while getModel returns the last stored value or null.
 * Each inflate or bind overload passes the same layout id to ViewDataBinding.inflateInternal or
 * bind and differs only in parent, attach flag and binding component.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.syvodor_api.translation.Translation;

public abstract class TranslationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewLanguage;

  @NonNull
  public final TextView textViewText;

  @NonNull
  public final ConstraintLayout topLayer;

  /**
   * Null until setModel runs. The subclass reads it when binding views.
   */
  @Bindable
  protected Translation mModel;

  /**
   * The view arguments are stored in the order given, so a subclass must pass them in this
   * parameter order. _localFieldCount is the number of observable fields the base class tracks.
   */
  public TranslationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewLanguage, TextView textViewText, ConstraintLayout topLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewLanguage = textViewLanguage;
    this.textViewText = textViewText;
    this.topLayer = topLayer;
  }

  public abstract void setModel(@Nullable Translation Model);

  @Nullable
  public Translation getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is false, root only supplies LayoutParams, as a list adapter needs when
   * creating an item.
   */
  @NonNull
  public static TranslationItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranslationItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranslationItemBinding>inflateInternal(inflater, R.layout.translation_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout attributes have no parent to build
   * LayoutParams from until the item is added somewhere.
   */
  @NonNull
  public static TranslationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranslationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TranslationItemBinding>inflateInternal(inflater, R.layout.translation_item, null, false, component);
  }

  /**
   * The view must come from translation_item, because the result is cast to this binding type.
   */
  public static TranslationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TranslationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TranslationItemBinding)bind(component, view, R.layout.translation_item);
  }
}
