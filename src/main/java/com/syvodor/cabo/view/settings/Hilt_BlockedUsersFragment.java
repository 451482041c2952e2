/*
 * Wires BlockedUsersFragment into dependency injection above RegularBaseFragment. On the first
 * attach, onAttach turns the host context into a FragmentContextWrapper, stores it in
 * componentContext, and asks the component from generatedComponent to inject. From then on,
 * getContext returns the wrapper and onGetLayoutInflater produces an inflater over one. The
 * component manager is created lazily under a lock, and onAttach(Activity) blocks reattaching to a
 * different activity.
 */
package com.syvodor.cabo.view.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.syvodor.cabo.view.base.RegularBaseFragment;

import com.syvodor.cabo.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BlockedUsersFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until onAttach assigns it, which also makes getContext return null before attach. It
   * doubles as the already-injected flag.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so the lock-free first read in generatedComponent sees a manager that is fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Only callers that find no manager take the lock, and the second check inside ensures only
    // one manager is ever constructed.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns the DefaultViewModelFactories result when it is non-null; otherwise defers to the
    // superclass factory.
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  public Hilt_BlockedUsersFragment(int layoutId, boolean isTabHostFragment) {
    super(layoutId, isTabHostFragment);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Prevents building a second wrapper and running injection again when both attach overloads
    // run or the fragment attaches later.
    if (componentContext == null) {
      // Uses super.getContext() because the overridden getContext returns the field this line is
      // about to set.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      BlockedUsersFragment_GeneratedInjector injector = (BlockedUsersFragment_GeneratedInjector) generatedComponent();
      BlockedUsersFragment fragment = (BlockedUsersFragment) this;
      injector.injectBlockedUsersFragment();
    }
  }

  /**
   * Creates a new {@link LayoutInflater} from a
   * {@link ViewComponentManager.FragmentContextWrapper} instead of the original
   * {@link Activity}. This enables Dagger Hilt to retrieve the base context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
    // A missing wrapper or one from the same activity passes; a wrapper from another activity
    // throws an IllegalStateException before any injection.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (this.componentContext == null) {
      this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      BlockedUsersFragment_GeneratedInjector injector = (BlockedUsersFragment_GeneratedInjector) generatedComponent();
      BlockedUsersFragment fragment = (BlockedUsersFragment) this;
      injector.injectBlockedUsersFragment();
    }
  }
}
