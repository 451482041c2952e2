/*
 * Abstract binding for group_image_list. ViewDataBinding inflates or binds the layout by
 * R.layout.group_image_list and builds the concrete subclass, which passes in the single
 * ImageView. The image string is held in mImage, written through setImage, which the subclass
 * implements, and read back through getImage. The inflate and bind overloads without a component
 * pass null to the deprecated ones that do the work.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

/**
 * Holds the one image view of group_image_list and its bindable image URL. The subclass applies
 * the URL to the view.
 */
public abstract class GroupImageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView groupSharedImage;

  @Bindable
  protected String mImage;

  /**
   * Protected, so only the concrete subclass created through inflate or bind can construct it.
   */
  protected GroupImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView groupSharedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSharedImage = groupSharedImage;
  }

  public abstract void setImage(@Nullable String image);

  /**
   * Returns the string as last stored by setImage, not anything read from the view. It is null
   * until setImage has run, or after it was given null.
   */
  @Nullable
  public String getImage() {
    return mImage;
  }

  @NonNull
  public static GroupImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static GroupImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static GroupImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupImageListBinding>inflateInternal(inflater, R.layout.group_image_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GroupImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupImageListBinding>inflateInternal(inflater, R.layout.group_image_list, null, false, component);
  }

  public static GroupImageListBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static GroupImageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupImageListBinding)bind(component, view, R.layout.group_image_list);
  }
}
