/*
 * Holds typed references to the views of the fragment_friend_list layout, plus two bindable slots:
 * a FriendListFragment and a ChatListViewModel. It builds on the Android data binding library's
 * ViewDataBinding. Instances come from the static inflate methods or from bind on an existing
 * view, and all of them are keyed by R.layout.fragment_friend_list. Both setters are abstract and
 * left to the concrete subclass. The getters read the protected fields that those setters write.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.friendlist.FriendListFragment;

@SuppressWarnings("unchecked")
public abstract class FragmentFriendListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addButton;

  @NonNull
  public final View contactSyncLayout;

  @NonNull
  public final View emptyView;

  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final RecyclerView testContactsRecyclerView;

  /**
   * Bindable slot for the hosting fragment, written by the subclass's setFragment. It stays null
   * until set.
   */
  @Bindable
  protected FriendListFragment mFragment;

  /**
   * Bindable ChatListViewModel slot, returned as is by getViewModel.
   */
  @Bindable
  protected ChatListViewModel mViewModel;

  /**
   * Stores the views located by the subclass, in this parameter order. _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  public FragmentFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addButton, View contactSyncLayout, View emptyView,
      AutoCompleteTextView etSearch, AppCompatImageView ivSearch, ImageView searchBack,
      RecyclerView testContactsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.contactSyncLayout = contactSyncLayout;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.searchBack = searchBack;
    this.testContactsRecyclerView = testContactsRecyclerView;
  }

  public abstract void setFragment(@Nullable FriendListFragment fragment);

  public abstract void setViewModel(@Nullable ChatListViewModel viewModel);

  @Nullable
  public FriendListFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public ChatListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    // Picks the (inflater, component) overload with a null component, so nothing is attached and
    // no parent is used.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point for inflation with an explicit parent, keyed by the friend-list layout id.
    return ViewDataBinding.<FragmentFriendListBinding>inflateInternal(inflater, R.layout.fragment_friend_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendListBinding>inflateInternal(inflater, R.layout.fragment_friend_list, null, false, component);
  }

  public static FragmentFriendListBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFriendListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (FragmentFriendListBinding)bind(component, view, R.layout.fragment_friend_list);
  }
}
