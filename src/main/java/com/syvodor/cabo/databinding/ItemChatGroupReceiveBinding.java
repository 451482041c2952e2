/*
 * Holds typed references to the views of the item_chat_group_receive layout, plus the three values
 * a list row binds into it: a click callback, a message and thread details. Every static bind and
 * inflate overload ends in the data-binding library's bind or inflateInternal with that layout id.
 * They pass a null component unless one is given and cast the result to this type. The setters are
 * abstract, so the concrete subclass decides which values mark views for a rebind, while the
 * getters here return the protected fields those setters fill.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.view.home.chat.group.ThreadDetails;

import de.hdodenhof.circleimageview.CircleImageView;

import sdk.chat.core.dao.Message;

public abstract class ItemChatGroupReceiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final LinearLayout textViewMsg1;

  @NonNull
  public final TextView viewGroup;

  /**
   * Click listener for the row; the subclass's setCallBack stores it and getCallBack returns it
   * unchanged, and nothing in this class invokes it.
   */
  protected OnListItemClickListener mCallBack;

  protected Message mData;

  protected ThreadDetails mDataThread;

  /**
   * The subclass passes views it has already located, and each is kept in a final field so the
   * references cannot change after construction; _localFieldCount goes straight to the superclass.
   */
  public ItemChatGroupReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView descTextView, ImageView groupImage,
      TextView groupName, CircleImageView img, ConstraintLayout parent, TextView textViewDate,
      LinearLayout textViewMsg1, TextView viewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.descTextView = descTextView;
    this.groupImage = groupImage;
    this.groupName = groupName;
    this.img = img;
    this.parent = parent;
    this.textViewDate = textViewDate;
    this.textViewMsg1 = textViewMsg1;
    this.viewGroup = viewGroup;
  }

  public static ItemChatGroupReceiveBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if you don't use custom components.
   */
  @Deprecated
  public static ItemChatGroupReceiveBinding bind(@NonNull View view, Object component) {
    // The library picks the binding class from the layout id, and the cast expects that pick to be
    // a subtype of this class.
    return (ItemChatGroupReceiveBinding)bind(component, view, R.layout.item_chat_group_receive);
  }

  @NonNull
  public static ItemChatGroupReceiveBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemChatGroupReceiveBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemChatGroupReceiveBinding)inflateInternal(inflater, R.layout.item_chat_group_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatGroupReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if you don't use custom components.
   */
  @Deprecated
  @NonNull
  public static ItemChatGroupReceiveBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place getRoot() into a
    // view hierarchy itself.
    return (ItemChatGroupReceiveBinding)inflateInternal(inflater, R.layout.item_chat_group_receive, null, false, component);
  }

  public abstract void setCallBack(OnListItemClickListener CallBack);

  public OnListItemClickListener getCallBack() {
    return mCallBack;
  }

  public abstract void setData(Message Data);

  public Message getData() {
    return mData;
  }

  public abstract void setDataThread(ThreadDetails DataThread);

  public ThreadDetails getDataThread() {
    return mDataThread;
  }
}
