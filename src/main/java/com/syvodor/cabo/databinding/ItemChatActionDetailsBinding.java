/*
 * Typed references to the views of item_chat_action_details (a divider, a circular image, the root
 * ConstraintLayout and three text views) plus two bindable variables, a Message and an image
 * string. The static inflate methods create the views from that layout, and bind wraps a tree
 * already inflated from it. Both return the concrete subclass, which implements setData and
 * setImage and fills mData and mImage for the getters.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import sdk.chat.core.dao.Message;

public abstract class ItemChatActionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final CircleImageView imageView16;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewMsg1;

  @NonNull
  public final TextView tvActionTaken;

  /**
   * Both variables are null until the matching setter runs, and the getters return whatever was
   * last stored.
   */
  protected Message mData;

  protected String mImage;

  /**
   * Each view argument is kept in a final public field, so callers reach the views directly
   * without looking them up.
   */
  public ItemChatActionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, CircleImageView imageView16, ConstraintLayout parent, TextView textViewDate,
      TextView textViewMsg1, TextView tvActionTaken) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.imageView16 = imageView16;
    this.parent = parent;
    this.textViewDate = textViewDate;
    this.textViewMsg1 = textViewMsg1;
    this.tvActionTaken = tvActionTaken;
  }

  public abstract void setData(@Nullable Message data);

  /**
   * Declared here and implemented by the subclass, which decides whether setting the value
   * schedules a rebind.
   */
  public abstract void setImage(@Nullable String image);

  @Nullable
  public Message getData() {
    return mData;
  }

  @Nullable
  public String getImage() {
    return mImage;
  }

  @NonNull
  public static ItemChatActionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemChatActionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatActionDetailsBinding>inflateInternal(inflater, R.layout.item_chat_action_details, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatActionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemChatActionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemChatActionDetailsBinding>inflateInternal(inflater, R.layout.item_chat_action_details, null, false, component);
  }

  /**
   * Passes no binding component; the deprecated overload below accepts one.
   */
  public static ItemChatActionDetailsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemChatActionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatActionDetailsBinding)bind(component, view, R.layout.item_chat_action_details);
  }
}
