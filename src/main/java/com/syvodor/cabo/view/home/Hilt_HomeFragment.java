/*
 * Binds HomeFragment to a Hilt fragment component. On the first attach, the host context is
 * wrapped and kept in componentContext, and injection is requested through the component that
 * generatedComponent creates lazily. The same wrapper is later returned by getContext and used for
 * layout inflation. ViewModel factories come from DefaultViewModelFactories when it supplies one,
 * otherwise from RegularBaseFragment.
 */
package com.syvodor.cabo.view.home;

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

/**
 * Base fragment that wraps the context and performs field injection into
 * HomeFragment when it is first attached.
 */
public abstract class Hilt_HomeFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so the unlocked first check in generatedComponent never sees a partly constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_HomeFragment(int layoutId, boolean isTabHostFragment) {
    super(layoutId, isTabHostFragment);
  }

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

  @Override
  public final Context getContext() {
    // Before the first onAttach there is no wrapper, so null is returned rather than the
    // superclass context.
    if (componentContext == null) {
      return null;
    }
    return componentContext;
  }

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
    // Guarded on componentContext because onAttach(Context) and onAttach(Activity) can both run
    // for one attach; whichever comes first injects, and the other skips.
    if (componentContext == null) {
        componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector) generatedComponent();
        HomeFragment fragment = (HomeFragment) this;
        injector.injectHomeFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater uses a fragment-bound wrapper, so views inflated here see this
    // fragment's context instead of only the activity.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper currentContext = componentContext;
    // Re-attachment passes only if no wrapper exists yet or the existing one resolves to this same
    // activity; otherwise checkState throws with the given message.
    Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    if (componentContext == null) {
        componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        HomeFragment_GeneratedInjector injector = (HomeFragment_GeneratedInjector) generatedComponent();
        HomeFragment fragment = (HomeFragment) this;
        injector.injectHomeFragment();
    }
  }

}
