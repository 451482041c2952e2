/*
 * Declares the view fields of the upload options bottom sheet (gallery, camera and cancel text
 * views and two dividers inside a LinearLayout). It also provides the static methods that create a
 * binding for R.layout.upload_options_bottomsheet_layout. The layout has no bindable variables, so
 * the class only exposes views. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload in ViewDataBinding's bind, each with this layout id, and the concrete
 * subclass supplies the views to the constructor.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

public abstract class UploadOptionsBottomsheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtUploadCamera;

  @NonNull
  public final AppCompatTextView txtUploadGallery;

  /**
   * The fields are final and set only here, so each argument must be the view mapped to that id;
   * the subclass passes 0 for _localFieldCount.
   */
  public UploadOptionsBottomsheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, View divider2, LinearLayout linearLayout2,
      AppCompatTextView txtCancel, AppCompatTextView txtUploadCamera,
      AppCompatTextView txtUploadGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.linearLayout2 = linearLayout2;
    this.txtCancel = txtCancel;
    this.txtUploadCamera = txtUploadCamera;
    this.txtUploadGallery = txtUploadGallery;
  }

  @NonNull
  public static UploadOptionsBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with a null component, which ends as inflateInternal
    // with no parent, attachToRoot false and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static UploadOptionsBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root at once; root may be null only
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static UploadOptionsBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<UploadOptionsBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.upload_options_bottomsheet_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static UploadOptionsBottomsheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<UploadOptionsBottomsheetLayoutBinding>inflateInternal(inflater, R.layout.upload_options_bottomsheet_layout, root, attachToRoot, component);
  }

  public static UploadOptionsBottomsheetLayoutBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static UploadOptionsBottomsheetLayoutBinding bind(@NonNull View view,
      Object component) {
    // Attaches to a tree that is already inflated; the layout id tells ViewDataBinding which
    // binding to create for it.
    return (UploadOptionsBottomsheetLayoutBinding)bind(component, view, R.layout.upload_options_bottomsheet_layout);
  }
}
