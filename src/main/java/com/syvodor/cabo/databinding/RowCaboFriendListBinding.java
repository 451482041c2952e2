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
import com.syvodor.cabo.data.entities.friend_list.ContactSyncFriend;
import com.syvodor.cabo.utils.OnListItemClickListener;
import com.syvodor.cabo.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * This outclass will be used by DataBindingUtil class to inflate R.layout.row_cabo_friend_list.
 */
public abstract class RowCaboFriendListBinding extends ViewDataBinding {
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
    public final AppCompatTextView tvLanguageOrInvite;
    @NonNull
    public final AppCompatTextView tvScreenName;
  /**
   * These values are only what was last set, and they are null before that. The friend here is a
   * ContactSyncFriend, unlike the invite and group rows, which take Friend.
   */
  @Bindable
  protected OnListItemClickListener mCallBack;
  @Bindable
  protected ContactSyncFriend mFriend;
  /**
   * Boxed Integer, so getPosition returns null until a position is set.
   */
  @Bindable
  protected Integer mPosition;
  @Bindable
  protected Utils mUtils;

  /**
   * Views are matched by argument position. Swapping two of the same type, such as the three
   * AppCompatTextViews, still compiles but wires the wrong widget to the field.
   */
  public RowCaboFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeRole, ImageView chatButton, ImageView chatOrInviteButton, View divider2,
      CircleImageView ivDp, RelativeLayout pathRelative, ConstraintLayout topContainer,
      AppCompatTextView tvFriendName, AppCompatTextView tvLanguageOrInvite,
      AppCompatTextView tvScreenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeRole = changeRole;
    this.chatButton = chatButton;
    this.chatOrInviteButton = chatOrInviteButton;
    this.divider2 = divider2;
    this.ivDp = ivDp;
    this.pathRelative = pathRelative;
    this.topContainer = topContainer;
    this.tvFriendName = tvFriendName;
    this.tvLanguageOrInvite = tvLanguageOrInvite;
    this.tvScreenName = tvScreenName;
  }

  public abstract void setCallBack(OnListItemClickListener callBack);

  public abstract void setFriend(ContactSyncFriend friend);

  public abstract void setPosition(Integer position);

  public abstract void setUtils(Utils utils);

  public OnListItemClickListener getCallBack() {
    return mCallBack;
  }

  public ContactSyncFriend getFriend() {
    return mFriend;
  }

  public Integer getPosition() {
    return mPosition;
  }

  public Utils getUtils() {
    return mUtils;
  }

  /**
   * Binds an already inflated R.layout.row_cabo_friend_list.
   *
   * @param view R.layout.row_cabo_friend_list root view.
   *
   */
  public static RowCaboFriendListBinding bind(@NonNull View view) {
    // Uses the default component and is otherwise the same as the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated R.layout.row_cabo_friend_list.
   *
   * @param view R.layout.row_cabo_friend_list root view.
   *
   * @param component The DataBindingComponent to use for this inflation.
   */
  @Deprecated
  public static RowCaboFriendListBinding bind(@NonNull View view,
      @SuppressWarnings("unused")
      Object component) {
    // The component is passed through despite the unused marker. The binding returned is the one
    // registered for row_cabo_friend_list.
    return (RowCaboFriendListBinding) ViewDataBinding.bind(component, view, R.layout.row_cabo_friend_list);
  }

  /**
   * This getter will be used by DataBindingUtil class to inflate R.layout.row_cabo_friend_list.
   * This method will be used when inflating R.layout.row_cabo_friend_list
   * into an existing ViewGroup.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * @param root The ViewGroup to attach the inflated layout to.
   * @param attachToRoot True to attach the layout to the root ViewGroup once inflated.
   * 
   */
  @NonNull
  public static RowCaboFriendListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both paths inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This getter will be used by DataBindingUtil class to inflate R.layout.row_cabo_friend_list.
   * This method will be used when inflating R.layout.row_cabo_friend_list
   * into an existing ViewGroup.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * @param root The ViewGroup to attach the inflated layout to.
   * @param attachToRoot True to attach the layout to the root ViewGroup once inflated.
   * @param component The DataBindingComponent to use for this inflation.
   */
  @Deprecated
  @NonNull
  public static RowCaboFriendListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root,
      boolean attachToRoot, @SuppressWarnings("unused")
      Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it. A
    // list adapter must not attach the row itself.
    return ViewDataBinding.<RowCaboFriendListBinding>inflateInternal(inflater, R.layout.row_cabo_friend_list, root, attachToRoot, component);
  }

  /**
   * Inflates R.layout.row_cabo_friend_list without a parent.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * 
   */
  @NonNull
  public static RowCaboFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.row_cabo_friend_list without a parent.
   *
   * @param inflater The LayoutInflater to use for this inflation.
   * @param component The DataBindingComponent to use for this inflation.
   */
  @Deprecated
  @NonNull
  public static RowCaboFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("unused")
      Object component) {
    // With no parent, the layout_ attributes on the root element are not applied.
    return ViewDataBinding.<RowCaboFriendListBinding>inflateInternal(inflater, R.layout.row_cabo_friend_list, null, false, component);
  }
}
