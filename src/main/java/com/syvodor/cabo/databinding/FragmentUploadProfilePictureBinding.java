/*
 * Abstract binding for the upload-profile-picture layout. The inflate methods inflate
 * R.layout.fragment_upload_profile_picture and the bind methods wrap a root that is already
 * inflated, and both routes end in ViewDataBinding, which builds the generated subclass and passes
 * the four views into this constructor. The overloads without a component delegate to the
 * deprecated ones with null, so every path reaches inflateInternal or bind with the same layout
 * id.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

/**
 * Holds typed references to the views of fragment_upload_profile_picture. It has no layout
 * variables, so click handling and text must be set on these fields directly.
 */
public abstract class FragmentUploadProfilePictureBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final View roundedBg;

  /**
   * The subclass locates the views and passes them in. Storing them in final fields fixes them for
   * the binding's lifetime, so they are never looked up again.
   */
  public FragmentUploadProfilePictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSkip, Button btnUpload, ImageView ivAddPhoto,
      View roundedBg) {
    // _localFieldCount counts the observable fields watched. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.btnUpload = btnUpload;
    this.ivAddPhoto = ivAddPhoto;
    this.roundedBg = roundedBg;
  }

  @NonNull
  public static FragmentUploadProfilePictureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null component selects the default DataBindingComponent.
    return inflate(inflater, null);
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies the
   * layout params, and the caller still has to add the view.
   */
  @NonNull
  public static FragmentUploadProfilePictureBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentUploadProfilePictureBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // With a null root and attachToRoot set to false, the view gets no parent layout params, and
    // the caller must add it to a parent.
    return ViewDataBinding.<FragmentUploadProfilePictureBinding>inflateInternal(inflater, R.layout.fragment_upload_profile_picture, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUploadProfilePictureBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<FragmentUploadProfilePictureBinding>inflateInternal(inflater, R.layout.fragment_upload_profile_picture, root, attachToRoot, component);
  }

  /**
   * The view should be the root of fragment_upload_profile_picture, since the binding is looked
   * up by that layout id.
   */
  public static FragmentUploadProfilePictureBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentUploadProfilePictureBinding bind(@NonNull View view,
      Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (FragmentUploadProfilePictureBinding)bind(component, view, R.layout.fragment_upload_profile_picture);
  }
}
