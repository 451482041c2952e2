/*
 * Holds typed references to the views of the item_chat_group_send layout, plus the click callback,
 * message and thread details a list row binds into it. Every bind and inflate overload reduces to
 * the library's bind or inflateInternal with that layout id and a component that is null unless
 * supplied, then casts the result to this type. The setters are abstract so the concrete subclass
 * controls which values trigger view updates. The getters return whatever those setters last
 * stored in the protected fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.view.home.chat.group.ThreadDetails;

import sdk.chat.core.dao.Message;

public abstract class ItemChatGroupSendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageView groupImage;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ConstraintLayout parent;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so a
   * caller can show or hide a set of views with one call.
   */
  @NonNull
  public final Group textMessageGroup;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final LinearLayout textViewMsg1;

  @NonNull
  public final TextView textViewSeeMOre;

  @NonNull
  public final ImageView verifiedImageView;

  /**
   * Typed only as View, so callers can rely on no subclass behaviour.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final TextView viewGroup;

  @NonNull
  public final Group voiceMessageGroup;

  /**
   * Click listener for the row; stored by the subclass's setCallBack and handed back unchanged by
   * getCallBack, with no call made to it here.
   */
  protected OnListItemClickListener mCallBack;

  protected Message mData;

  protected ThreadDetails mDataThread;

  /**
   * Receives the views the subclass has already mapped and keeps each in a final field, so the
   * references are fixed for the binding's lifetime; the first three arguments go straight to the
   * superclass.
   */
  public ItemChatGroupSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatImage, ConstraintLayout constraintLayout3, TextView descTextView,
      ImageView groupImage, TextView groupName, ConstraintLayout parent, Group textMessageGroup,
      TextView textViewDate, LinearLayout textViewMsg1, TextView textViewSeeMOre,
      ImageView verifiedImageView, View view3, TextView viewGroup, Group voiceMessageGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatImage = chatImage;
    this.constraintLayout3 = constraintLayout3;
    this.descTextView = descTextView;
    this.groupImage = groupImage;
    this.groupName = groupName;
    this.parent = parent;
    this.textMessageGroup = textMessageGroup;
    this.textViewDate = textViewDate;
    this.textViewMsg1 = textViewMsg1;
    this.textViewSeeMOre = textViewSeeMOre;
    this.verifiedImageView = verifiedImageView;
    this.view3 = view3;
    this.viewGroup = viewGroup;
    this.voiceMessageGroup = voiceMessageGroup;
  }

  public static ItemChatGroupSendBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if you don't use custom components.
   */
  @Deprecated
  public static ItemChatGroupSendBinding bind(@NonNull View view, Object component) {
    // The library chooses the binding class from the layout id, and this cast expects that class
    // to extend this type.
    return (ItemChatGroupSendBinding)bind(component, view, R.layout.item_chat_group_send);
  }

  @NonNull
  public static ItemChatGroupSendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view later; root may be null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemChatGroupSendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemChatGroupSendBinding)inflateInternal(inflater, R.layout.item_chat_group_send, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatGroupSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if you don't use custom components.
   */
  @Deprecated
  @NonNull
  public static ItemChatGroupSendBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return (ItemChatGroupSendBinding)inflateInternal(inflater, R.layout.item_chat_group_send, null, false, component);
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
