package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.data.entities.Friend;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * This outclass will be used by DataBindingUtil class to inflate R.layout.row_cabo_invite_list.
 */
public abstract class RowCaboInviteListBinding extends ViewDataBinding {
    @NonNull
    public final TextView changeRole;
    @NonNull
    public final ImageView chatButton;
    @NonNull
    public final ImageView chatOrInviteButton;
    @NonNull
    public final View divider2;
    @NonNull
    public final CircleImageView ivDp;
    @NonNull
    public final RelativeLayout pathRelative;
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final AppCompatTextView tvFriendName;
    @NonNull
    public final AppCompatTextView tvScreenName;
  /**
   * Getters below return the last value set, or null if none was set. The friend type here is
   * Friend, not ContactSyncFriend.
   */
  @Bindable
  protected OnListItemClickListener mCallBack;
  @Bindable
  protected Friend mFriend;
  /**
   * Boxed, so it may be null when the row was bound without a position.
   */
  @Bindable
  protected Integer mPosition;
  @Bindable
  protected Utils mUtils;

  /**
   * Constructor order decides which view lands in which field. tvFriendName and tvScreenName share
   * a type, so swapping them would not be caught at compile time.
   */
  public RowCaboInviteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeRole, ImageView chatButton, ImageView chatOrInviteButton, View divider2,
      CircleImageView ivDp, RelativeLayout pathRelative, ConstraintLayout topContainer,
      AppCompatTextView tvFriendName, AppCompatTextView tvScreenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeRole = changeRole;
    this.chatButton = chatButton;
    this.chatOrInviteButton = chatOrInviteButton;
    this.divider2 = divider2;
    this.ivDp = ivDp;
    this.pathRelative = pathRelative;
    this.topContainer = topContainer;
    this.tvFriendName = tvFriendName;
    this.tvScreenName = tvScreenName;
  }

  public abstract void setCallBack(OnListItemClickListener callBack);

  public abstract void setFriend(Friend friend);

  public abstract void setPosition(Integer position);

  public abstract void setUtils(Utils utils);

  public OnListItemClickListener getCallBack() {
    return mCallBack;
  }

  public Friend getFriend() {
    return mFriend;
  }

  public Integer getPosition() {
    return mPosition;
  }

  public Utils getUtils() {
    return mUtils;
  }

  /**
   * Binds an already inflated R.layout.row_cabo_invite_list.
   *
   * @param view R.layout.row_cabo_invite_list root view.
   *
   */
  public static RowCaboInviteListBinding bind(@NonNull View view) {
    // Falls through to the deprecated form using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated R.layout.row_cabo_invite_list.
   *
   * @param view R.layout.row_cabo_invite_list root view.
   *
   * @param component The DataBindingComponent to use for this inflation.
   */
  @Deprecated
  public static RowCaboInviteListBinding bind(@NonNull View view,
      @SuppressWarnings("unused")
      Object component) {
    // Returns the binding registered for row_cabo_invite_list on an already inflated view.
    return (RowCaboInviteListBinding) ViewDataBinding.bind(component, view, R.layout.row_cabo_invite_list);
  }

  /**
   * This getter will be used by DataBindingUtil class to inflate R.layout.row_cabo_invite_list.
   * This method will be used when inflating R.layout.row_cabo_invite_list
   * into an existing ViewGroup.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * @param root The ViewGroup to attach the inflated layout to.
   * @param attachToRoot True to attach the layout to the root ViewGroup once inflated.
   * 
   */
  @NonNull
  public static RowCaboInviteListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This getter will be used by DataBindingUtil class to inflate R.layout.row_cabo_invite_list.
   * This method will be used when inflating R.layout.row_cabo_invite_list
   * into an existing ViewGroup.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * @param root The ViewGroup to attach the inflated layout to.
   * @param attachToRoot True to attach the layout to the root ViewGroup once inflated.
   * @param component The DataBindingComponent to use for this inflation.
   */
  @Deprecated
  @NonNull
  public static RowCaboInviteListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root,
      boolean attachToRoot, @SuppressWarnings("unused")
      Object component) {
    // When attachToRoot is false, root is used only for layout params. The adapter decides when
    // the row joins the list.
    return ViewDataBinding.<RowCaboInviteListBinding>inflateInternal(inflater, R.layout.row_cabo_invite_list, root, attachToRoot, component);
  }

  /**
   * Inflates R.layout.row_cabo_invite_list without a parent.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * 
   */
  @NonNull
  public static RowCaboInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.row_cabo_invite_list without a parent.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * @param component The DataBindingComponent to use for this inflation.
   */
  @Deprecated
  @NonNull
  public static RowCaboInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("unused")
      Object component) {
    // Inflated without a parent, so the root element's layout_ attributes are dropped.
    return ViewDataBinding.<RowCaboInviteListBinding>inflateInternal(inflater, R.layout.row_cabo_invite_list, null, false, component);
  }
}
