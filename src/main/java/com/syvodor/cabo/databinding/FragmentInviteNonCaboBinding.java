/*
 * Holds typed references to the views of the fragment_invite_non_cabo layout, plus two bindable
 * variables: an InviteAdditionalNoteFragment and a ChatListViewModel. Every static factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, and the concrete subclass then
 * maps the inflated views onto the fields. The view fields are final and assigned once in the
 * constructor. The two variables are stored by the subclass's abstract setters and read back
 * through the getters here.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.friendlist.InviteAdditionalNoteFragment;

public abstract class FragmentInviteNonCaboBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final ConstraintLayout clTopsection;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout nestedScrollView;

  @NonNull
  public final RecyclerView nonCaboUsersRecyclerView;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final RelativeLayout topContainerRelative;

  @NonNull
  public final TextView tvAddConnection;

  /**
   * Protected so the subclass setter can store it. getFragment returns the last value set, or null
   * if none was ever set; the same holds for mViewModel.
   */
  protected InviteAdditionalNoteFragment mFragment;

  protected ChatListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. Each view argument
   * is stored as given into its matching final field.
   */
  public FragmentInviteNonCaboBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnSend, ConstraintLayout clTopsection, View divider1,
      ImageView ivBack, LinearLayout nestedScrollView, RecyclerView nonCaboUsersRecyclerView,
      ImageView toolbarLogo, ConstraintLayout topContainer, RelativeLayout topContainerRelative,
      TextView tvAddConnection) {
    // The base constructor must run first, because it links this binding to the root view and
    // component before the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.clTopsection = clTopsection;
    this.divider1 = divider1;
    this.ivBack = ivBack;
    this.nestedScrollView = nestedScrollView;
    this.nonCaboUsersRecyclerView = nonCaboUsersRecyclerView;
    this.toolbarLogo = toolbarLogo;
    this.topContainer = topContainer;
    this.topContainerRelative = topContainerRelative;
    this.tvAddConnection = tvAddConnection;
  }

  /**
   * Abstract so the subclass decides what storing the fragment does. The getter below only returns
   * whatever that setter saved in mFragment.
   */
  public abstract void setFragment(InviteAdditionalNoteFragment fragment);

  public InviteAdditionalNoteFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(ChatListViewModel viewModel);

  public ChatListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInviteNonCaboBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one; the four-argument
    // overload does the real work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInviteNonCaboBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and has no layout params from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInviteNonCaboBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, for example one set by the fragment
    // itself; the view is not inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteNonCaboBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated layout is added to root, so root must then be
    // non-null.
    return ViewDataBinding.<FragmentInviteNonCaboBinding>inflateInternal(inflater, R.layout.fragment_invite_non_cabo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInviteNonCaboBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentInviteNonCaboBinding>inflateInternal(inflater, R.layout.fragment_invite_non_cabo, null, false, component);
  }

  @Deprecated
  public static FragmentInviteNonCaboBinding bind(@NonNull View view, Object component) {
    // The cast relies on the binding found for this view being the invite layout's binding type.
    return (FragmentInviteNonCaboBinding)bind(component, view, R.layout.fragment_invite_non_cabo);
  }
}
