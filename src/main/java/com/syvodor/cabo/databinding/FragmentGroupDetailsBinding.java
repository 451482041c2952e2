/*
 * Declares the view fields and the two variables of fragment_group_details, and the static entry
 * points that create a binding for it. Both inflate overloads and bind go through ViewDataBinding,
 * and the subclass constructor fills every view field once. The fragment and the view model sit in
 * protected fields that subclass setters write and the getters here read back.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.chat.group.GroupDetailsFragment;

/**
 * Holds the views of fragment_group_details: the toolbar, the group's picture, name and type, its
 * action rows (edit, participants, invite, invite link, shared content, action log, leave) and the
 * loading overlay.
 */
public abstract class FragmentGroupDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView groupDetailsImage;

  @NonNull
  public final TextView groupDetailsName;

  @NonNull
  public final TextView groupDetailsType;

  @NonNull
  public final TextView editGroupDetails;

  @NonNull
  public final TextView groupParticipantsLinear;

  @NonNull
  public final TextView inviteMembersLinear;

  @NonNull
  public final TextView shareInviteLink;

  @NonNull
  public final TextView sharedContentLinear;

  @NonNull
  public final TextView groupActionLog;

  @NonNull
  public final TextView leaveGroup;

  @NonNull
  public final RelativeLayout chatLoadingAnimation;

  @NonNull
  public final LottieAnimationView lottieLayer;

  @Bindable
  protected GroupDetailsFragment mFragment;

  @Bindable
  protected ChatListViewModel mViewModel;

  /**
   * Each view argument is stored unchanged, in parameter order. _localFieldCount is handed to
   * ViewDataBinding; the subclass passes 0.
   */
  protected FragmentGroupDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout toolbar, ImageView groupDetailsImage, TextView groupDetailsName, TextView groupDetailsType,
      TextView editGroupDetails, TextView groupParticipantsLinear, TextView inviteMembersLinear,
      TextView shareInviteLink, TextView sharedContentLinear, TextView groupActionLog, TextView leaveGroup,
      RelativeLayout chatLoadingAnimation, LottieAnimationView lottieLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.groupDetailsImage = groupDetailsImage;
    this.groupDetailsName = groupDetailsName;
    this.groupDetailsType = groupDetailsType;
    this.editGroupDetails = editGroupDetails;
    this.groupParticipantsLinear = groupParticipantsLinear;
    this.inviteMembersLinear = inviteMembersLinear;
    this.shareInviteLink = shareInviteLink;
    this.sharedContentLinear = sharedContentLinear;
    this.groupActionLog = groupActionLog;
    this.leaveGroup = leaveGroup;
    this.chatLoadingAnimation = chatLoadingAnimation;
    this.lottieLayer = lottieLayer;
  }

  /**
   * Implemented by the subclass, which decides what storing the fragment does.
   */
  public abstract void setFragment(@Nullable GroupDetailsFragment fragment);

  @Nullable
  public GroupDetailsFragment getFragment() {
    // Returns whatever setFragment last stored, or null if it was never called.
    return mFragment;
  }

  public abstract void setViewModel(@Nullable ChatListViewModel viewModel);

  @Nullable
  public ChatListViewModel getViewModel() {
    // Returns the last stored view model, or null if setViewModel was never called.
    return mViewModel;
  }

  @NonNull
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates fragment_group_details and adds it to root only when attachToRoot
    // is true. The trailing null means no binding component is used.
    return ViewDataBinding.<FragmentGroupDetailsBinding>inflateInternal(inflater, R.layout.fragment_group_details, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must add getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<FragmentGroupDetailsBinding>inflateInternal(inflater, R.layout.fragment_group_details, null, false, null);
  }

  public static FragmentGroupDetailsBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_group_details, because the result is cast to
    // this type. No binding component is passed.
    return (FragmentGroupDetailsBinding) bind(null, view, R.layout.fragment_group_details);
  }
}
