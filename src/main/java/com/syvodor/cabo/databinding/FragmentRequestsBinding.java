/*
 * Declares the typed view holder for the requests screen layout. It exposes the empty-state view
 * and the list, and stores a fragment and a ChatListViewModel for binding expressions. Callers get
 * an instance through inflate or bind, then pass in the view model through setViewModel, which the
 * implementing subclass applies on its next binding pass. The getters read the protected fields
 * that those subclass setters write.
 */
package com.syvodor.cabo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.home.chat.ChatListViewModel;
import com.syvodor.cabo.view.home.chat.requests.RequestsFragment;

public abstract class FragmentRequestsBinding extends ViewDataBinding {
  @NonNull
  public final View emptyState;

  @NonNull
  public final RecyclerView requestsRecyclerView;

  @Bindable
  protected RequestsFragment mFragment;

  @Bindable
  protected ChatListViewModel mViewModel;

  /**
   * The three leading arguments go straight to ViewDataBinding. The two views are found by the
   * subclass in the inflated tree before this runs, so each public field is final and set once.
   */
  public FragmentRequestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyState, RecyclerView requestsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.requestsRecyclerView = requestsRecyclerView;
  }

  public abstract void setFragment(@Nullable RequestsFragment fragment);

  @Nullable
  public RequestsFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable ChatListViewModel viewModel);

  @Nullable
  public ChatListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component; when attachToRoot is false, root only
   * supplies layout parameters for the inflated view.
   */
  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_requests and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<FragmentRequestsBinding>inflateInternal(inflater, R.layout.fragment_requests, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout parameters on the layout's root element are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<FragmentRequestsBinding>inflateInternal(inflater, R.layout.fragment_requests, null, false, component);
  }

  public static FragmentRequestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequestsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from fragment_requests, such as one a
    // fragment inflated itself, and casts the library's result to this type.
    return (FragmentRequestsBinding)bind(component, view, R.layout.fragment_requests);
  }
}
