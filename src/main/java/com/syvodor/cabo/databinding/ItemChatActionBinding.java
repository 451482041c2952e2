/*
 * Typed view holder for the item_chat_action layout, holding a ConstraintLayout root and two text
 * views, plus bindable Message and click-listener variables. inflate creates the views from the
 * layout and returns the matching binding, and bind attaches to a view tree already inflated from
 * that layout. The abstract setData and setCallBack are implemented by the concrete subclass,
 * which stores the values in mData and mCallBack for the getters to return.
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
import com.syvodor.cabo.utils.OnListItemClickListener;

import sdk.chat.core.dao.Message;

public abstract class ItemChatActionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView textViewMsgEvent;

  @NonNull
  public final TextView textViewMsgEventDate;

  /**
   * Stays null until setData runs in the subclass, and the getter returns it as stored.
   */
  protected Message mData;

  protected OnListItemClickListener mCallBack;

  public ItemChatActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout parent, TextView textViewMsgEvent, TextView textViewMsgEventDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
    this.textViewMsgEvent = textViewMsgEvent;
    this.textViewMsgEventDate = textViewMsgEventDate;
  }

  public abstract void setData(@Nullable Message data);

  public abstract void setCallBack(@Nullable OnListItemClickListener callBack);

  @Nullable
  public Message getData() {
    return mData;
  }

  @Nullable
  public OnListItemClickListener getCallBack() {
    return mCallBack;
  }

  @NonNull
  public static ItemChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * A non-null root with attachToRoot false lets the inflater use the parent's layout params while
   * leaving attachment to the caller.
   */
  @Deprecated
  @NonNull
  public static ItemChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatActionBinding>inflateInternal(inflater, R.layout.item_chat_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatActionBinding>inflateInternal(inflater, R.layout.item_chat_action, null, false, component);
  }

  public static ItemChatActionBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * The layout id is passed to the base bind so it can match the view tree to item_chat_action
   * before the result is cast to this type.
   */
  @Deprecated
  public static ItemChatActionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatActionBinding)bind(component, view, R.layout.item_chat_action);
  }
}
