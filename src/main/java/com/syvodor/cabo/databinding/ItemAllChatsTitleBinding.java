/*
 * Holds references to the four views of the item_all_chats_title layout, a notification bubble, a
 * progress bar, an image and a title text, plus two variables: a click listener and a ThreadModel.
 * ItemAllChatsTitleBindingImpl implements the setters. The static inflate and bind factories
 * obtain instances through the AndroidX ViewDataBinding helpers for that layout.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.view.home.chat.ThreadModel;

public abstract class ItemAllChatsTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNotificationBubble;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ImageView titleImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written only by the subclass setters. The subclass's click handler reads both fields again at
   * click time.
   */
  protected OnListItemClickListener mCallBack;

  protected ThreadModel mData;

  /**
   * Receives already-resolved views in the order used by the subclass's bindings array.
   * _localFieldCount passes to ViewDataBinding unchanged.
   */
  public ItemAllChatsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNotificationBubble, ProgressBar progressBar2, ImageView titleImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotificationBubble = ivNotificationBubble;
    this.progressBar2 = progressBar2;
    this.titleImageView = titleImageView;
    this.titleTextView = titleTextView;
  }

  public abstract void setCallBack(OnListItemClickListener callBack);

  public abstract void setData(ThreadModel data);

  public OnListItemClickListener getCallBack() {
    return mCallBack;
  }

  public ThreadModel getData() {
    return mData;
  }

  /**
   * Uses a null component. With attachToRoot false, root only lends layout parameters to the
   * inflated title row.
   */
  @NonNull
  public static ItemAllChatsTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemAllChatsTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemAllChatsTitleBinding>inflateInternal(inflater, R.layout.item_all_chats_title, root, attachToRoot, component);
  }

  /**
   * Selects the Object overload with a null component, inflating with no parent so no layout
   * parameters apply.
   */
  @NonNull
  public static ItemAllChatsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemAllChatsTitleBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemAllChatsTitleBinding>inflateInternal(inflater, R.layout.item_all_chats_title, null, false, component);
  }

  /**
   * Binds an existing item_all_chats_title root view with no component and casts the library
   * result to this type.
   */
  public static ItemAllChatsTitleBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemAllChatsTitleBinding bind(@NonNull View view,
      Object component) {
    return (ItemAllChatsTitleBinding)bind(component, view, R.layout.item_all_chats_title);
  }
}
