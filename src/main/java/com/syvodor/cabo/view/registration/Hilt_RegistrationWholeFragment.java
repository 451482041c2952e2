/*
 * Supplies injection wiring for RegistrationWholeFragment over RegularBaseFragment. The first
 * onAttach builds a FragmentContextWrapper around the host context, keeps it in componentContext,
 * and has the component returned by generatedComponent inject the fragment. getContext returns
 * that wrapper, and onGetLayoutInflater builds its inflater from a wrapper so inflated views see
 * the component context. The component manager is created lazily under componentManagerLock, and
 * onAttach(Activity) throws if an existing wrapper points at another activity.
 */
package com.syvodor.cabo.view.registration;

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

public abstract class Hilt_RegistrationWholeFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until attach, so getContext yields null before then. A non-null value marks the
   * fragment as already injected.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile because generatedComponent reads it without holding the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: only the first caller that finds it null inside the lock constructs
    // the manager; later calls return without locking.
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
    // Prefers the factory from DefaultViewModelFactories and falls back to the superclass default
    // only when that call returns null.
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * Forwards the layout id and tab-host flag unchanged to RegularBaseFragment.
   */
  public Hilt_RegistrationWholeFragment(int layoutId, boolean isTabHostFragment) {
    super(layoutId, isTabHostFragment);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // The null check prevents a second wrapper and a second injection when both attach overloads
    // run or the fragment is reattached.
    if (componentContext == null) {
      // Uses super.getContext() since this class's getContext returns the field being set, which
      // is still null.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      RegistrationWholeFragment_GeneratedInjector injector = (RegistrationWholeFragment_GeneratedInjector) generatedComponent();
      RegistrationWholeFragment fragment = (RegistrationWholeFragment) this;
      injector.injectRegistrationWholeFragment();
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
    // An earlier wrapper must resolve to the same activity; a fragment instance carried over to a
    // new activity fails here with an IllegalStateException.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (this.componentContext == null) {
      this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      RegistrationWholeFragment_GeneratedInjector injector = (RegistrationWholeFragment_GeneratedInjector) generatedComponent();
      RegistrationWholeFragment fragment = (RegistrationWholeFragment) this;
      injector.injectRegistrationWholeFragment();
    }
  }
}
