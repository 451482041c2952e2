/*
 * Declares the view fields and bindable variables for the row_group_list_selected layout, plus the
 * static entry points that inflate it or attach to an existing view. The four views are final and
 * supplied through the constructor. The friend, position, utils and callback variables are
 * protected fields that only the abstract setters assign, and the getters return them unchanged.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.row_group_list_selected, and bind goes through the library's bind for the same layout.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.Friend;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("deprecation")
public abstract class RowGroupListSelectedBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView adminTitle;
  @NonNull
  public final CircleImageView ivDp;
  @NonNull
  public final ImageView removeUser;
  @NonNull
  public final AppCompatTextView tvFriendName;
  // variables
  @Nullable
  protected Friend mFriend;
  @Nullable
  protected Integer mPosition;
  @Nullable
  protected Utils mUtils;
  @Nullable
  protected OnListItemClickListener mCallBack;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks. The view arguments must
   * be views already found in the inflated layout.
   */
  public RowGroupListSelectedBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView adminTitle, @NonNull CircleImageView ivDp,
      @NonNull ImageView removeUser, @NonNull AppCompatTextView tvFriendName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminTitle = adminTitle;
    this.ivDp = ivDp;
    this.removeUser = removeUser;
    this.tvFriendName = tvFriendName;
  }

  /**
   * RowGroupListSelectedBindingImpl stores the friend, marks bit 0x1 and requests a rebind so the
   * avatar is redrawn.
   */
  public abstract void setFriend(@Nullable Friend Friend);

  @Nullable
  public Friend getFriend() {
    return mFriend;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setUtils(@Nullable Utils Utils);

  @Nullable
  public Utils getUtils() {
    return mUtils;
  }

  public abstract void setCallBack(@Nullable OnListItemClickListener CallBack);

  @Nullable
  public OnListItemClickListener getCallBack() {
    return mCallBack;
  }

  /**
   * Passes a null component, so the default binding component is used.
   */
  @NonNull
  public static RowGroupListSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowGroupListSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload that takes a component, so the row is inflated with no
    // parent, is not attached and gets a null component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static RowGroupListSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowGroupListSelectedBinding>inflateInternal(inflater, R.layout.row_group_list_selected, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowGroupListSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowGroupListSelectedBinding>inflateInternal(inflater, R.layout.row_group_list_selected, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_group_list_selected, using a null component.
   */
  public static RowGroupListSelectedBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static RowGroupListSelectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library's bind returns the general binding type.
    return (RowGroupListSelectedBinding)bind(component, view, R.layout.row_group_list_selected);
  }
}
