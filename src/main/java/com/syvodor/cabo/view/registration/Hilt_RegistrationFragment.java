/*
 * Connects RegistrationFragment to dependency injection on top of RegularBaseFragment. On the
 * first attach, onAttach wraps the host context in a FragmentContextWrapper, stores it, and asks
 * the lazily built component to inject the fragment. After that, getContext and
 * onGetLayoutInflater hand out the wrapper instead of the raw host context. generatedComponent
 * creates its FragmentComponentManager at most once, and onAttach(Activity) rejects a later attach
 * to a different activity.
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

public abstract class Hilt_RegistrationFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first onAttach, so getContext returns null before attach. Nothing here clears
   * it, which is what limits injection to one run.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager that
   * another thread published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock once the manager exists; the inner check stops two racing
    // threads from each creating one.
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
    // A non-null factory from DefaultViewModelFactories wins; otherwise the base fragment's
    // default factory is used.
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  public Hilt_RegistrationFragment(int layoutId, boolean isTabHostFragment) {
    super(layoutId, isTabHostFragment);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Keeps injection to one run when both onAttach overloads fire for the same attach, or when
    // the fragment attaches again.
    if (componentContext == null) {
      // Calls super.getContext() because the overridden getContext would return this still-null
      // wrapper.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      RegistrationFragment_GeneratedInjector injector = (RegistrationFragment_GeneratedInjector) generatedComponent();
      RegistrationFragment fragment = (RegistrationFragment) this;
      injector.injectRegistrationFragment();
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
    // Passes when nothing is wrapped yet or the wrapper belongs to this same activity; a wrapper
    // tied to another activity throws.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (this.componentContext == null) {
      this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      RegistrationFragment_GeneratedInjector injector = (RegistrationFragment_GeneratedInjector) generatedComponent();
      RegistrationFragment fragment = (RegistrationFragment) this;
      injector.injectRegistrationFragment();
    }
  }
}
