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
 * This outclass will be used by DataBindingUtil class to inflate R.layout.row_group_list.
 */
public abstract class RowGroupListBinding extends ViewDataBinding {
    @NonNull
    public final TextView changeRole;
    @NonNull
    public final ImageView chatButton;
    @NonNull
    public final ImageView chatOrInviteButton;
    @NonNull
    public final View divider2;
    @NonNull
    public final ImageView ivCaboUser;
    @NonNull
    public final CircleImageView ivDp;
    @NonNull
    public final RelativeLayout pathRelative;
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final AppCompatTextView tvFriendName;
    @NonNull
    public final AppCompatTextView tvLanguageOrInvite;
    @NonNull
    public final AppCompatTextView tvScreenName;
  /**
   * Getters return the last value set, or null if none was set. The friend type is Friend, as in
   * the invite and friends rows.
   */
  @Bindable
  protected OnListItemClickListener mCallBack;
  @Bindable
  protected Friend mFriend;
  /**
   * Boxed Integer, so it reads null if the row was bound without a position.
   */
  @Bindable
  protected Integer mPosition;
  @Bindable
  protected Utils mUtils;

  /**
   * Argument order fixes the view-to-field wiring. chatButton, chatOrInviteButton and ivCaboUser
   * are all ImageView, so a swap among them compiles unnoticed.
   */
  public RowGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeRole, ImageView chatButton, ImageView chatOrInviteButton, View divider2,
      ImageView ivCaboUser, CircleImageView ivDp, RelativeLayout pathRelative,
      ConstraintLayout topContainer, AppCompatTextView tvFriendName,
      AppCompatTextView tvLanguageOrInvite, AppCompatTextView tvScreenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeRole = changeRole;
    this.chatButton = chatButton;
    this.chatOrInviteButton = chatOrInviteButton;
    this.divider2 = divider2;
    this.ivCaboUser = ivCaboUser;
    this.ivDp = ivDp;
    this.pathRelative = pathRelative;
    this.topContainer = topContainer;
    this.tvFriendName = tvFriendName;
    this.tvLanguageOrInvite = tvLanguageOrInvite;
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
   * Binds an already inflated R.layout.row_group_list.
   *
   * @param view R.layout.row_group_list root view.
   *
   */
  public static RowGroupListBinding bind(@NonNull View view) {
    // Falls through with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated R.layout.row_group_list.
   *
   * @param view R.layout.row_group_list root view.
   *
   * @param component The DataBindingComponent to use for this inflation.
   */
  @Deprecated
  public static RowGroupListBinding bind(@NonNull View view,
      @SuppressWarnings("unused")
      Object component) {
    // Returns the binding registered for row_group_list on an already inflated view.
    return (RowGroupListBinding) ViewDataBinding.bind(component, view, R.layout.row_group_list);
  }

  /**
   * This getter will be used by DataBindingUtil class to inflate R.layout.row_group_list.
   * This method will be used when inflating R.layout.row_group_list
   * into an existing ViewGroup.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * @param root The ViewGroup to attach the inflated layout to.
   * @param attachToRoot True to attach the layout to the root ViewGroup once inflated.
   * 
   */
  @NonNull
  public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This getter will be used by DataBindingUtil class to inflate R.layout.row_group_list.
   * This method will be used when inflating R.layout.row_group_list
   * into an existing ViewGroup.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * @param root The ViewGroup to attach the inflated layout to.
   * @param attachToRoot True to attach the layout to the root ViewGroup once inflated.
   * @param component The DataBindingComponent to use for this inflation.
   */
  @Deprecated
  @NonNull
  public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @SuppressWarnings("unused")
      Object component) {
    // With attachToRoot false, root supplies only layout params. The row is returned unattached,
    // as a list adapter expects.
    return ViewDataBinding.<RowGroupListBinding>inflateInternal(inflater, R.layout.row_group_list, root, attachToRoot, component);
  }

  /**
   * Inflates R.layout.row_group_list without a parent.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * 
   */
  @NonNull
  public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.row_group_list without a parent.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * @param component The DataBindingComponent to use for this inflation.
   */
  @Deprecated
  @NonNull
  public static RowGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("unused")
      Object component) {
    // Without a parent, the root element's layout_ attributes are ignored, so sizing falls to
    // whoever adds the view.
    return ViewDataBinding.<RowGroupListBinding>inflateInternal(inflater, R.layout.row_group_list, null, false, component);
  }
}
