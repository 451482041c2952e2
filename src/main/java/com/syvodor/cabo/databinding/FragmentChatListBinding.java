/*
 * Declares the chat-list screen's binding: final references to four views of
 * R.layout.fragment_chat_list, plus bindable fragment and viewModel variables whose setters a
 * subclass supplies. Every static inflate and bind method ends in ViewDataBinding.inflateInternal
 * or bind with that layout id and returns the binding made for it.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListFragment;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentChatListBinding extends ViewDataBinding {
  @NonNull
  public final View notiBubble;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View view2;

  /**
   * Read by getFragment; only a subclass setter assigns it, so it is null until then.
   */
  @Bindable
  protected ChatListFragment mFragment;

  @Bindable
  protected ChatListViewModel mViewModel;

  /**
   * The four views arrive positionally, in this order, from the subclass constructor;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  public FragmentChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View notiBubble, ViewPager2 pager, TabLayout tabLayout, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notiBubble = notiBubble;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.view2 = view2;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes a null component, which reaches the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments this resolves to inflate(LayoutInflater, Object), so the layout is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  public static FragmentChatListBinding bind(@NonNull View view) {
    // Resolves to bind(View, Object) with a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatListBinding>inflateInternal(inflater, R.layout.fragment_chat_list, null, false, component);
  }

  @Deprecated
  public static FragmentChatListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for view; the result is cast to
    // this type.
    return (FragmentChatListBinding)bind(component, view, R.layout.fragment_chat_list);
  }

  public abstract void setFragment(@Nullable ChatListFragment Fragment);

  @Nullable
  public ChatListFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable ChatListViewModel ViewModel);

  @Nullable
  public ChatListViewModel getViewModel() {
    return mViewModel;
  }

}
