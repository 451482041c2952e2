/*
 * Gives typed access to the views of the fragment_contact_selection layout and holds two bindable
 * values, a ContactSelectionFragment and a ChatListViewModel. Each static inflate and bind
 * overload leads to ViewDataBinding.inflateInternal or bind with this layout id. The binding
 * object returned there fills these final fields through the constructor. Callers inflate or bind
 * first, then pass the fragment and view model through the abstract setters. The getters return
 * whatever was last stored, which is null before any setter call.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.friendlist.ContactSelectionFragment;

public abstract class FragmentContactSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final RelativeLayout chatLoadingAnimation;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clTopsection;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is the binding of an included layout rather than a plain view, so the included layout's
   * own views are reached through this object.
   */
  @NonNull
  public final FragmentFriendListContactBinding list;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final TextView tvAddConnection;

  @NonNull
  public final TextView tvContactsCount;

  @NonNull
  public final TextView tvSkip;

  /**
   * Stays null until setFragment runs, and getFragment returns it unchanged.
   */
  @Bindable
  protected ContactSelectionFragment mFragment;

  @Bindable
  protected ChatListViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the concrete subclass passes
   * 1, for the included list binding. Each view argument is stored as is in the field of the same
   * name.
   */
  public FragmentContactSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnNext, RelativeLayout chatLoadingAnimation, ConstraintLayout clParent,
      ConstraintLayout clTopsection, View divider1, ImageView ivBack,
      FragmentFriendListContactBinding list, ImageView nextImage, TextView tvAddConnection,
      TextView tvContactsCount, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.chatLoadingAnimation = chatLoadingAnimation;
    this.clParent = clParent;
    this.clTopsection = clTopsection;
    this.divider1 = divider1;
    this.ivBack = ivBack;
    this.list = list;
    this.nextImage = nextImage;
    this.tvAddConnection = tvAddConnection;
    this.tvContactsCount = tvContactsCount;
    this.tvSkip = tvSkip;
  }

  public abstract void setFragment(@Nullable ContactSelectionFragment fragment);

  public abstract void setViewModel(@Nullable ChatListViewModel viewModel);

  @Nullable
  public ContactSelectionFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public ChatListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContactSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. With attachToRoot false, root only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContactSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentContactSelectionBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class from the layout id, and the type argument gives the
    // result this abstract type.
    return ViewDataBinding.<FragmentContactSelectionBinding>inflateInternal(inflater, R.layout.fragment_contact_selection, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentContactSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactSelectionBinding>inflateInternal(inflater, R.layout.fragment_contact_selection, null, false, component);
  }

  @Deprecated
  public static FragmentContactSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to have been inflated from fragment_contact_selection.
    return (FragmentContactSelectionBinding)bind(component, view, R.layout.fragment_contact_selection);
  }
}
