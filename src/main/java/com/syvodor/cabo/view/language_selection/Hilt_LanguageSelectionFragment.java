/*
 * Provides dependency-injection setup for the language selection fragment. On the first attach it
 * wraps the host context, fetches the fragment component and injects the fragment through
 * LanguageSelectionFragment_GeneratedInjector. The component manager is created lazily under a
 * lock and reused. componentContext is shared by both onAttach overloads so the work runs once.
 * getContext and the layout inflater expose the wrapped context, and the default view model
 * factory prefers the one DefaultViewModelFactories returns.
 */
package com.syvodor.cabo.view.language_selection;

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

public abstract class Hilt_LanguageSelectionFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the lock-free read in generatedComponent never sees a partly constructed manager;
   * assigned only while holding componentManagerLock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_LanguageSelectionFragment(int layoutId, boolean isTabHostFragment) {
    super(layoutId, isTabHostFragment);
  }

  @Override
  public final Object generatedComponent() {
    // First test skips locking once set; the repeated test under the lock stops concurrent first
    // callers from creating two managers.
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
    // Returns null before onAttach has run, since componentContext is assigned there.
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory fragmentFactory =
        DefaultViewModelFactories.getFragmentFactory(this);
    // When the app-level lookup returns null, the superclass default factory is used.
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  public ViewComponentManager.FragmentContextWrapper componentContext;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    if (componentContext == null) {
      // super.getContext supplies the unwrapped host context, because this class's getContext
      // would still return the null componentContext.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      LanguageSelectionFragment_GeneratedInjector injector = (LanguageSelectionFragment_GeneratedInjector) generatedComponent();
      // Checks that this instance is a LanguageSelectionFragment before injecting.
      LanguageSelectionFragment fragment = (LanguageSelectionFragment) this;
      injector.injectLanguageSelectionFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the base inflater with this fragment lets inflated views resolve dependencies from
    // the fragment's component.
    return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // A repeated attach is allowed only with the same activity the existing wrapper was built on;
    // the first attach has no wrapper and always passes.
    Preconditions.checkState(
        wrappedContext == null ||
            FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      LanguageSelectionFragment_GeneratedInjector injector = (LanguageSelectionFragment_GeneratedInjector) generatedComponent();
      // Checks that this instance is a LanguageSelectionFragment before injecting.
      LanguageSelectionFragment fragment = (LanguageSelectionFragment) this;
      injector.injectLanguageSelectionFragment();
    }
  }
}
