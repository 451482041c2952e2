/*
 * Holds typed references to the views of the fragment_friend_list_contact layout, together with
 * bindable FriendListFragment and ChatListViewModel slots. Compared with the friend-list binding,
 * it adds ivSelectAll, tvSelectAll and tvSelectedNum. Instances come only from the static inflate
 * and bind methods or from a subclass constructor, and every one of those paths names
 * R.layout.fragment_friend_list_contact. The abstract setters are supplied by the concrete
 * subclass and write the protected fields that the getters return.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
public abstract class FragmentFriendListContactBinding extends ViewDataBinding {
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
  public final ImageView ivSelectAll;

  @NonNull
  public final ImageView searchBack;

  @NonNull
  public final RecyclerView testContactsRecyclerView;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectedNum;

  /**
   * Null until setFragment stores a fragment. It is read back by getFragment.
   */
  @Bindable
  protected FriendListFragment mFragment;

  /**
   * Same ChatListViewModel type as the friend-list binding, but a separate field for each binding
   * instance.
   */
  @Bindable
  protected ChatListViewModel mViewModel;

  /**
   * Parameters arrive in alphabetical order of the field names. A subclass must pass each view in
   * exactly this position, because several views share the ImageView or TextView type and a swap
   * would still compile.
   */
  public FragmentFriendListContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout addButton, View contactSyncLayout, View emptyView,
      AutoCompleteTextView etSearch, AppCompatImageView ivSearch, ImageView ivSelectAll,
      ImageView searchBack, RecyclerView testContactsRecyclerView, TextView tvSelectAll,
      TextView tvSelectedNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.contactSyncLayout = contactSyncLayout;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.ivSelectAll = ivSelectAll;
    this.searchBack = searchBack;
    this.testContactsRecyclerView = testContactsRecyclerView;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedNum = tvSelectedNum;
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
  public static FragmentFriendListContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the (inflater, component) overload with a null component, so there is no parent and
    // nothing is attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentFriendListContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentFriendListContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation with a parent ends here with the contact layout id. The type argument sets the
    // returned binding type.
    return ViewDataBinding.<FragmentFriendListContactBinding>inflateInternal(inflater, R.layout.fragment_friend_list_contact, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFriendListContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout root's layout parameters are not applied, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentFriendListContactBinding>inflateInternal(inflater, R.layout.fragment_friend_list_contact, null, false, component);
  }

  public static FragmentFriendListContactBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFriendListContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base type returned by ViewDataBinding.bind is cast to this binding.
    return (FragmentFriendListContactBinding)bind(component, view, R.layout.fragment_friend_list_contact);
  }
}
