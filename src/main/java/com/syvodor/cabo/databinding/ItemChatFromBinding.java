/*
 * Typed references to the fourteen views of item_chat_from, among them a sender name, message
 * texts, a date, an image, play and report buttons, a loading spinner and a voice-message Group.
 * It also carries bindable Message and click-listener variables. inflate builds the tree from that
 * layout and bind wraps one already inflated, and either returns the concrete subclass. That
 * subclass implements setData and setCallBack, writes mData and mCallBack, and uses the message to
 * fill the sender name view when it binds.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.utils.OnListItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import sdk.chat.core.dao.Message;

public abstract class ItemChatFromBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton reportButton;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewMsg1;

  @NonNull
  public final TextView textViewMsg2;

  @NonNull
  public final TextView textViewMsgUser;

  @NonNull
  public final ProgressBar ttsLoading;

  @NonNull
  public final ImageView verifiedImageView2;

  @NonNull
  public final View view3;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group voiceMessageGroup;

  /**
   * Read by the subclass when it binds. A null message results in a null sender text.
   */
  protected Message mData;

  protected OnListItemClickListener mCallBack;

  /**
   * The order of the view arguments must match the casts the subclass passes, because each view is
   * stored by position.
   */
  public ItemChatFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatImage, ConstraintLayout constraintLayout, CircleImageView img,
      ConstraintLayout parent, ImageButton playButton, ImageButton reportButton,
      TextView textViewDate, TextView textViewMsg1, TextView textViewMsg2,
      TextView textViewMsgUser, ProgressBar ttsLoading, ImageView verifiedImageView2, View view3,
      Group voiceMessageGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatImage = chatImage;
    this.constraintLayout = constraintLayout;
    this.img = img;
    this.parent = parent;
    this.playButton = playButton;
    this.reportButton = reportButton;
    this.textViewDate = textViewDate;
    this.textViewMsg1 = textViewMsg1;
    this.textViewMsg2 = textViewMsg2;
    this.textViewMsgUser = textViewMsgUser;
    this.ttsLoading = ttsLoading;
    this.verifiedImageView2 = verifiedImageView2;
    this.view3 = view3;
    this.voiceMessageGroup = voiceMessageGroup;
  }

  public abstract void setData(@Nullable Message data);

  /**
   * Implemented by the subclass, which stores the listener without scheduling a rebind.
   */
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
  public static ItemChatFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemChatFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is the inflated layout. When attachToRoot is true, that root is
    // also added to root.
    return ViewDataBinding.<ItemChatFromBinding>inflateInternal(inflater, R.layout.item_chat_from, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemChatFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent and attachToRoot false, so no container layout params are
    // applied.
    return ViewDataBinding.<ItemChatFromBinding>inflateInternal(inflater, R.layout.item_chat_from, null, false, component);
  }

  public static ItemChatFromBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemChatFromBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatFromBinding)bind(component, view, R.layout.item_chat_from);
  }
}
