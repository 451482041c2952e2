/*
 * Prepares a fragment for injection on its first attach. onAttach wraps the host context,
 * generatedComponent lazily builds the component manager, and the component, cast to
 * ContactSelectionFragment_GeneratedInjector, injects the fragment. After that, getContext and
 * layout inflaters go through the wrapped context, and view models use the Hilt fragment factory
 * when it is available.
 */
package com.syvodor.cabo.view.home.friendlist;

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

public abstract class Hilt_ContactSelectionFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Null until the first attach. Once assigned, both onAttach overloads skip the injection block,
   * so injection happens only once per instance.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_ContactSelectionFragment(int contentLayoutId,
      boolean shouldShowBindingProgress) {
    super(contentLayoutId, shouldShowBindingProgress);
  }

  /**
   * Double-checked locking: the check inside componentManagerLock guarantees a single manager
   * under concurrent calls, and the volatile field lets later readers skip the lock safely.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Returns the wrapper built in onAttach, so callers before attach get null.
   */
  @Override
  public final Context getContext() {
    return componentContext;
  }

  /**
   * Only when DefaultViewModelFactories returns null does this fall back to the base class
   * factory.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    if (componentContext == null) {
      // Takes the host from super.getContext() because the override above still returns null here.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ContactSelectionFragment_GeneratedInjector injector = (ContactSelectionFragment_GeneratedInjector) this.generatedComponent();
      ContactSelectionFragment fragment = (ContactSelectionFragment) (Object) this;
      injector.injectContactSelectionFragment();
    }
  }

  /**
   * Wraps the base inflater's context so that views inflated for this fragment carry its component
   * context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // Fails if the stored wrapper's activity differs from the activity now attaching, which
    // happens when one fragment instance is attached to two hosts.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ContactSelectionFragment_GeneratedInjector injector = (ContactSelectionFragment_GeneratedInjector) this.generatedComponent();
      ContactSelectionFragment fragment = (ContactSelectionFragment) (Object) this;
      injector.injectContactSelectionFragment();
    }
  }
}
