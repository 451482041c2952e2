/*
 * Abstract binding for the blocked-users layout. It exposes the recycler view, the empty-state
 * view and the toolbar, and holds a settings view model and a fragment variable. Static factories
 * inflate or bind the fragment_blocked_users layout and return it as this type, and the subclass
 * supplies the setters.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.settings.SettingsViewModel;
import com.syvodor.cabo.view.settings.BlockedUsersFragment;

public abstract class FragmentBlockedUsersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView blockedUsersRecyclerView;

  @NonNull
  public final View emptyState;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The view model and fragment are filled only by the subclass setters, so the getters return
   * null before those setters run.
   */
  protected SettingsViewModel mViewModel;

  protected BlockedUsersFragment mFragment;

  /**
   * Each view argument is stored as passed; the subclass picks the mapBindings slot that feeds
   * each parameter.
   */
  public FragmentBlockedUsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView blockedUsersRecyclerView, View emptyState, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockedUsersRecyclerView = blockedUsersRecyclerView;
    this.emptyState = emptyState;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable BlockedUsersFragment fragment);

  @Nullable
  public BlockedUsersFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call resolves to the (LayoutInflater, Object) overload, so the layout is
    // inflated with no parent, not attached, and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null, as LayoutInflater requires.
    return ViewDataBinding.<FragmentBlockedUsersBinding>inflateInternal(inflater, R.layout.fragment_blocked_users, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBlockedUsersBinding>inflateInternal(inflater, R.layout.fragment_blocked_users, null, false, component);
  }

  public static FragmentBlockedUsersBinding bind(@NonNull View view) {
    // Resolves to the (View, Object) overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentBlockedUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated fragment_blocked_users layout.
    return (FragmentBlockedUsersBinding)bind(component, view, R.layout.fragment_blocked_users);
  }
}
