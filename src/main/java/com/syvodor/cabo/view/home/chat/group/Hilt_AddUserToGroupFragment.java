/*
 * Adds dependency injection to a RegularBaseFragment subclass. On the first attach it wraps the
 * host context in a Hilt FragmentContextWrapper, lazily builds a FragmentComponentManager, casts
 * its component to the injector interface and calls the inject hook. A null componentContext is
 * the shared marker for "not injected yet", so whichever onAttach overload sees it null injects
 * and later attaches skip. getContext and onGetLayoutInflater then hand out the wrapped context,
 * and view models come from the DefaultViewModelFactories factory when one exists.
 */
package com.syvodor.cabo.view.home.chat.group;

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

public abstract class Hilt_AddUserToGroupFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so that the double-checked creation in generatedComponent publishes a fully built
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_AddUserToGroupFragment(int layoutId, boolean isTabHostFragment) {
    super(layoutId, isTabHostFragment);
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked check skips the lock once the manager exists; the second check inside the lock
    // stops two racing threads from each building one.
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
    // Null until the first onAttach runs, since nothing else in this class assigns the field.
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
    if (componentContext == null) {
      // Uses super.getContext because the overridden getContext would still return the null field
      // at this point.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      AddUserToGroupFragment_GeneratedInjector injector = ((AddUserToGroupFragment_GeneratedInjector) generatedComponent());
      // fails early if this is not the concrete fragment
      AddUserToGroupFragment fragment = (AddUserToGroupFragment) this;
      injector.injectAddUserToGroupFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
    // Throws if a wrapper already exists whose activity differs from this one, for example a
    // fragment first attached to activity A and later re-attached to activity B; the same activity
    // passes.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper)
        == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      AddUserToGroupFragment_GeneratedInjector injector = ((AddUserToGroupFragment_GeneratedInjector) generatedComponent());
      // fails early if this is not the concrete fragment
      AddUserToGroupFragment fragment = (AddUserToGroupFragment) this;
      injector.injectAddUserToGroupFragment();
    }
  }
}
