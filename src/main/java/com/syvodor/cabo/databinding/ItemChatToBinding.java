/*
 * Holds typed references to the views of the item_chat_to layout and the two values a row binds
 * into it: a click callback and a message. The bind and inflate overloads all finish in the
 * library's bind or inflateInternal with the item_chat_to layout id, casting the result to this
 * type. A null component is used unless the caller supplies one. setCallBack and setData are
 * abstract, and the getters return whatever the subclass stored in the protected fields.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.OnListItemClickListener;

import sdk.chat.core.dao.Message;

public abstract class ItemChatToBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView textViewDate;

  /**
   * Unlike in the group row bindings, textViewMsg1 here is a TextView rather than a LinearLayout.
   */
  @NonNull
  public final TextView textViewMsg1;

  @NonNull
  public final TextView textViewMsg2;

  @NonNull
  public final TextView textViewSeeMOre;

  @NonNull
  public final ImageView verifiedImageView;

  @NonNull
  public final View view3;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to every view it references.
   */
  @NonNull
  public final Group voiceMessageGroup;

  /**
   * Stored by setCallBack in the subclass and returned unchanged by getCallBack; nothing in this
   * class invokes it.
   */
  protected OnListItemClickListener mCallBack;

  protected Message mData;

  /**
   * Takes views the subclass has already mapped and fixes each in a final field;
   * _bindingComponent, _root and _localFieldCount go straight to the superclass.
   */
  public ItemChatToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatImage, ConstraintLayout constraintLayout3, ConstraintLayout parent,
      TextView textViewDate, TextView textViewMsg1, TextView textViewMsg2, TextView textViewSeeMOre,
      ImageView verifiedImageView, View view3, Group voiceMessageGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatImage = chatImage;
    this.constraintLayout3 = constraintLayout3;
    this.parent = parent;
    this.textViewDate = textViewDate;
    this.textViewMsg1 = textViewMsg1;
    this.textViewMsg2 = textViewMsg2;
    this.textViewSeeMOre = textViewSeeMOre;
    this.verifiedImageView = verifiedImageView;
    this.view3 = view3;
    this.voiceMessageGroup = voiceMessageGroup;
  }

  public static ItemChatToBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if you don't use custom components.
   */
  @Deprecated
  public static ItemChatToBinding bind(@NonNull View view, Object component) {
    // The library resolves the binding class from the layout id, and this cast expects that class
    // to extend this type.
    return (ItemChatToBinding)bind(component, view, R.layout.item_chat_to);
  }

  @NonNull
  public static ItemChatToBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; root may be null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemChatToBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemChatToBinding)inflateInternal(inflater, R.layout.item_chat_to, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if you don't use custom components.
   */
  @Deprecated
  @NonNull
  public static ItemChatToBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy.
    return (ItemChatToBinding)inflateInternal(inflater, R.layout.item_chat_to, null, false, component);
  }

  public abstract void setCallBack(OnListItemClickListener CallBack);

  public OnListItemClickListener getCallBack() {
    return mCallBack;
  }

  public abstract void setData(Message Data);

  public Message getData() {
    return mData;
  }
}
