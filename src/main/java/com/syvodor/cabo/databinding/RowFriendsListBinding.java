package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
 * This outclass will be used by DataBindingUtil class to inflate R.layout.row_friends_list.
 */
public abstract class RowFriendsListBinding extends ViewDataBinding {
    /**
     * chatOrInviteButton is a Button here, while the other rows use an ImageView under the same
     * name. Code shared across rows cannot treat it as one type.
     */
    @NonNull
    public final Button chatOrInviteButton;
    @NonNull
    public final View divider2;
    @NonNull
    public final ImageView ivCaboUser;
    @NonNull
    public final CircleImageView ivDp;
    @NonNull
    public final RelativeLayout pathRelative;
    /**
     * The container is named topLayer here, not topContainer as in the other rows.
     */
    @NonNull
    public final ConstraintLayout topLayer;
    @NonNull
    public final AppCompatTextView tvFriendName;
    @NonNull
    public final AppCompatTextView tvLanguageOrInvite;
    @NonNull
    public final AppCompatTextView tvScreenName;
  /**
   * This row has no position variable, so the callback gets no row index from this binding. Values
   * stay null until set.
   */
  @Bindable
  protected OnListItemClickListener mCallBack;
  @Bindable
  protected Friend mFriend;
  @Bindable
  protected Utils mUtils;

  /**
   * Views are assigned in argument order. The three AppCompatTextViews would compile in any order,
   * so only their place tells them apart.
   */
  public RowFriendsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button chatOrInviteButton, View divider2, ImageView ivCaboUser, CircleImageView ivDp,
      RelativeLayout pathRelative, ConstraintLayout topLayer, AppCompatTextView tvFriendName,
      AppCompatTextView tvLanguageOrInvite, AppCompatTextView tvScreenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatOrInviteButton = chatOrInviteButton;
    this.divider2 = divider2;
    this.ivCaboUser = ivCaboUser;
    this.ivDp = ivDp;
    this.pathRelative = pathRelative;
    this.topLayer = topLayer;
    this.tvFriendName = tvFriendName;
    this.tvLanguageOrInvite = tvLanguageOrInvite;
    this.tvScreenName = tvScreenName;
  }

  public abstract void setCallBack(OnListItemClickListener callBack);

  public abstract void setFriend(Friend friend);

  public abstract void setUtils(Utils utils);

  public OnListItemClickListener getCallBack() {
    return mCallBack;
  }

  public Friend getFriend() {
    return mFriend;
  }

  public Utils getUtils() {
    return mUtils;
  }

  /**
   * Binds an already inflated R.layout.row_friends_list.
   *
   * @param view R.layout.row_friends_list root view.
   *
   */
  public static RowFriendsListBinding bind(@NonNull View view) {
    // Uses the default component, like the other overloads without a component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated R.layout.row_friends_list.
   *
   * @param view R.layout.row_friends_list root view.
   *
   * @param component The DataBindingComponent to use for this inflation.
   */
  @Deprecated
  public static RowFriendsListBinding bind(@NonNull View view,
      @SuppressWarnings("unused")
      Object component) {
    // Returns the binding registered for row_friends_list on an already inflated view.
    return (RowFriendsListBinding) ViewDataBinding.bind(component, view, R.layout.row_friends_list);
  }

  /**
   * This getter will be used by DataBindingUtil class to inflate R.layout.row_friends_list.
   * This method will be used when inflating R.layout.row_friends_list
   * into an existing ViewGroup.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * @param root The ViewGroup to attach the inflated layout to.
   * @param attachToRoot True to attach the layout to the root ViewGroup once inflated.
   * 
   */
  @NonNull
  public static RowFriendsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This getter will be used by DataBindingUtil class to inflate R.layout.row_friends_list.
   * This method will be used when inflating R.layout.row_friends_list
   * into an existing ViewGroup.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * @param root The ViewGroup to attach the inflated layout to.
   * @param attachToRoot True to attach the layout to the root ViewGroup once inflated.
   * @param component The DataBindingComponent to use for this inflation.
   */
  @Deprecated
  @NonNull
  public static RowFriendsListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @SuppressWarnings("unused")
      Object component) {
    // With attachToRoot false, root only lends layout params and the returned row is not yet in
    // the parent.
    return ViewDataBinding.<RowFriendsListBinding>inflateInternal(inflater, R.layout.row_friends_list, root, attachToRoot, component);
  }

  /**
   * Inflates R.layout.row_friends_list without a parent.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * 
   */
  @NonNull
  public static RowFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.row_friends_list without a parent.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * @param component The DataBindingComponent to use for this inflation.
   */
  @Deprecated
  @NonNull
  public static RowFriendsListBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("unused")
      Object component) {
    // No parent is given, so layout_ attributes on the root element have no effect.
    return ViewDataBinding.<RowFriendsListBinding>inflateInternal(inflater, R.layout.row_friends_list, null, false, component);
  }
}
