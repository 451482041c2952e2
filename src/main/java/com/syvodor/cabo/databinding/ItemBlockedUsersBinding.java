/*
 * Holds typed references to the views of the item_blocked_users layout: an unblock button, a
 * circular image and two text views. It also carries three bindable variables: an index, a Friend
 * and a click listener. The static inflate methods build the view tree from that layout and return
 * the binding, while bind wraps a view that is already inflated. Variables are written through the
 * abstract setters, which a concrete subclass implements, and are read back through the getters,
 * which return the protected fields that subclass fills.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.Friend;
import com.syvodor.cabo.utils.OnListItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemBlockedUsersBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonUnblock;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView languageTV;

  @NonNull
  public final TextView usernameTV;

  /**
   * Backing fields for the layout variables. Only the subclass setters write them, so each getter
   * returns null until its setter has run.
   */
  protected Integer mIndex;

  protected Friend mData;

  protected OnListItemClickListener mCallBack;

  /**
   * Receives views already located by the subclass. _localFieldCount is the number of observable
   * fields the binding tracks, and it is passed straight to the base class.
   */
  public ItemBlockedUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonUnblock, CircleImageView img, TextView languageTV, TextView usernameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonUnblock = buttonUnblock;
    this.img = img;
    this.languageTV = languageTV;
    this.usernameTV = usernameTV;
  }

  public abstract void setIndex(@Nullable Integer index);

  public abstract void setData(@Nullable Friend data);

  public abstract void setCallBack(@Nullable OnListItemClickListener callBack);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  @Nullable
  public Friend getData() {
    return mData;
  }

  @Nullable
  public OnListItemClickListener getCallBack() {
    return mCallBack;
  }

  @NonNull
  public static ItemBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockedUsersBinding>inflateInternal(inflater, R.layout.item_blocked_users, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBlockedUsersBinding>inflateInternal(inflater, R.layout.item_blocked_users, null, false, component);
  }

  public static ItemBlockedUsersBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemBlockedUsersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBlockedUsersBinding)bind(component, view, R.layout.item_blocked_users);
  }
}
