/*
 * Holds typed references to the six views of the row_multi_users_list layout and to three bindable
 * variables: a list-item click callback, a Friend and a Utils. Static factories either inflate
 * that layout or attach to a view already inflated from it, and return an instance of a concrete
 * subclass. That subclass implements the three abstract setters, which store a variable and
 * schedule a rebind, while the getters here return the last stored value or null. Every factory
 * overload ends in ViewDataBinding.inflateInternal or bind with the same layout id and differs
 * only in parent, attach flag and binding component.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.Friend;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowMultiUsersListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chatOrInviteButton;

  @NonNull
  public final View divider2;

  @NonNull
  public final CircleImageView ivDp;

  @NonNull
  public final AppCompatTextView language;

  @NonNull
  public final AppCompatTextView tvFriendName;

  @NonNull
  public final AppCompatTextView tvScreenName;

  /**
   * Written only through the abstract setters and read by the subclass when it binds views and
   * handles clicks; null until a setter runs.
   */
  @Bindable
  protected OnListItemClickListener mCallBack;

  @Bindable
  protected Friend mFriend;

  @Bindable
  protected Utils mUtils;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * are stored in the order given, so a subclass must pass them in this parameter order.
   */
  public RowMultiUsersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chatOrInviteButton, View divider2, CircleImageView ivDp,
      AppCompatTextView language, AppCompatTextView tvFriendName, AppCompatTextView tvScreenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatOrInviteButton = chatOrInviteButton;
    this.divider2 = divider2;
    this.ivDp = ivDp;
    this.language = language;
    this.tvFriendName = tvFriendName;
    this.tvScreenName = tvScreenName;
  }

  public abstract void setCallBack(@Nullable OnListItemClickListener CallBack);

  public abstract void setFriend(@Nullable Friend Friend);

  @Nullable
  public OnListItemClickListener getCallBack() {
    return mCallBack;
  }

  @Nullable
  public Friend getFriend() {
    return mFriend;
  }

  @Nullable
  public Utils getUtils() {
    return mUtils;
  }

  public abstract void setUtils(@Nullable Utils Utils);

  /**
   * When attachToRoot is false, root is used only to build the row's LayoutParams, so a list
   * adapter can pass its parent without adding the row twice.
   */
  @NonNull
  public static RowMultiUsersListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMultiUsersListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMultiUsersListBinding>inflateInternal(inflater, R.layout.row_multi_users_list, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout attributes have no parent to build LayoutParams from
   * until the row is added somewhere.
   */
  @NonNull
  public static RowMultiUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMultiUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMultiUsersListBinding>inflateInternal(inflater, R.layout.row_multi_users_list, null, false, component);
  }

  /**
   * The view must come from row_multi_users_list, because the result is cast to this binding type.
   */
  public static RowMultiUsersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMultiUsersListBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMultiUsersListBinding)bind(component, view, R.layout.row_multi_users_list);
  }
}
