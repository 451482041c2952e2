/*
 * Handles dependency injection setup for AboutListFragment, extending RegularBaseFragment. The
 * first call to onAttach wraps the host context, stores the wrapper, and injects through the
 * lazily created component. getContext and onGetLayoutInflater then expose the wrapper rather than
 * the host context. generatedComponent guards manager creation with a lock, and onAttach(Activity)
 * fails if an existing wrapper belongs to another activity.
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

public abstract class Hilt_AboutListFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Remains null until attach, so getContext returns null beforehand. A set value means injection
   * already happened.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Declared volatile because it is read outside the synchronized block.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked initialization, so the manager is built once even when two threads call this
    // concurrently.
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
    // The factory from DefaultViewModelFactories is used when present; a null result falls through
    // to the superclass default.
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  public Hilt_AboutListFragment(int layoutId, boolean isTabHostFragment) {
    super(layoutId, isTabHostFragment);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Skips wrapping and injection when a wrapper already exists, so a repeat attach does not
    // inject twice.
    if (componentContext == null) {
      // Reads super.getContext() because this class's getContext returns the wrapper, which is
      // still null at this point.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      AboutListFragment_GeneratedInjector injector = (AboutListFragment_GeneratedInjector) generatedComponent();
      AboutListFragment fragment = (AboutListFragment) this;
      injector.injectAboutListFragment();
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
    // If a wrapper exists, its activity must equal the one now attaching; otherwise this throws
    // and nothing is reinjected.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (this.componentContext == null) {
      this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      AboutListFragment_GeneratedInjector injector = (AboutListFragment_GeneratedInjector) generatedComponent();
      AboutListFragment fragment = (AboutListFragment) this;
      injector.injectAboutListFragment();
    }
  }
}
