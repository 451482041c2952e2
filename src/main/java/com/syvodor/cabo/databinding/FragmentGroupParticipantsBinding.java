/*
 * Declares the four view fields and the two variables of fragment_group_participants, plus the
 * static factories that build a binding for that layout. The non-deprecated inflate and bind
 * overloads forward to deprecated ones with a null component. So every path ends in
 * inflateInternal or ViewDataBinding.bind with R.layout.fragment_group_participants. The subclass
 * constructor fills the view fields once, and the subclass setters write the variables that the
 * getters read back.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.chat.group.ViewAllParticipants;

/**
 * Holds the views of fragment_group_participants: the toolbar, the participants list and the loading overlay.
 */
public abstract class FragmentGroupParticipantsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final RecyclerView groupParticipantsRecyclerview;

  @NonNull
  public final RelativeLayout chatLoadingAnimation;

  @NonNull
  public final LottieAnimationView lottieLayer;

  @Bindable
  protected ViewAllParticipants mFragment;

  @Bindable
  protected ChatListViewModel mViewModel;

  /**
   * Stores each view unchanged. The subclass passes bindings[1] to bindings[4] in this parameter
   * order.
   */
  protected FragmentGroupParticipantsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout toolbar, RecyclerView groupParticipantsRecyclerview, RelativeLayout chatLoadingAnimation, LottieAnimationView lottieLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.groupParticipantsRecyclerview = groupParticipantsRecyclerview;
    this.chatLoadingAnimation = chatLoadingAnimation;
    this.lottieLayer = lottieLayer;
  }

  public abstract void setFragment(@Nullable ViewAllParticipants fragment);

  @Nullable
  public ViewAllParticipants getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable ChatListViewModel viewModel);

  @Nullable
  public ChatListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGroupParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the deprecated four-argument overload, with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentGroupParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to inflate(inflater, null), which inflates with no parent and attachToRoot false, so
    // the caller attaches getRoot() itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null component is handed on to inflateInternal as the binding component.
    return ViewDataBinding.<FragmentGroupParticipantsBinding>inflateInternal(inflater, R.layout.fragment_group_participants, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupParticipantsBinding>inflateInternal(inflater, R.layout.fragment_group_participants, null, false, component);
  }

  public static FragmentGroupParticipantsBinding bind(@NonNull View view) {
    // The two-argument overload casts the result, so view must be the root of
    // fragment_group_participants.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentGroupParticipantsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupParticipantsBinding)bind(component, view, R.layout.fragment_group_participants);
  }
}
