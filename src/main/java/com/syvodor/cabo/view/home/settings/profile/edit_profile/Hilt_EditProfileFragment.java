/*
 * Wires dependency injection into the edit-profile fragment before its own code runs. A
 * FragmentComponentManager is created lazily under double-checked locking. On the first attach, a
 * FragmentContextWrapper is built around the host context, and the component, cast to the
 * edit-profile injector, performs injection. getContext and onGetLayoutInflater return that
 * wrapper, so lookups and inflated views go through the component. componentContext is shared by
 * both onAttach overloads to run injection once, and the Activity overload guards against
 * re-attaching to another activity.
 */
package com.syvodor.cabo.view.home.settings.profile.edit_profile;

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

public abstract class Hilt_EditProfileFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {

  /**
   * Null before the first attach; non-null afterwards, and that state is how both attach paths
   * know injection is done.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so the first, unlocked check cannot observe a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards only manager creation; it is never held while the component itself is built or used.
   */
  public final Object componentManagerLock = new Object();

  public Hilt_EditProfileFragment(int layoutId, boolean isTabHostFragment) {
    super(layoutId, isTabHostFragment);
  }

  @Override
  public final Object generatedComponent() {
    // Lazily create the component manager with double-checked locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // The returned component is cast by onAttach to the injector interface, so it must implement
    // that interface.
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Never returns the raw host context; before the first attach the result is null.
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory for this fragment is used whenever the lookup returns one; otherwise the
    // framework default applies.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Wrap the context and inject only on the first attach.
    if (componentContext == null) {
      // super.getContext gives the real host context, which this class's overridden getContext
      // cannot provide before componentContext is set.
      Context baseContext = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      // A component that lacks the edit-profile injector interface makes this cast throw
      // ClassCastException.
      EditProfileFragment_GeneratedInjector injector = (EditProfileFragment_GeneratedInjector) generatedComponent();
      EditProfileFragment fragment = (EditProfileFragment) this;
      injector.injectEditProfileFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater's context anew, so views inflated here resolve dependencies
    // through the fragment component.
    return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrappedContext = componentContext;
    // Passes when nothing is wrapped yet, or when the wrapper resolves to this same activity; a
    // different activity fails the state check with the message below.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs injection only if the Context overload has not already done so, keeping it to one run
    // per fragment instance.
    if (componentContext == null) {
      Context baseContext = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      EditProfileFragment_GeneratedInjector injector = (EditProfileFragment_GeneratedInjector) generatedComponent();
      EditProfileFragment fragment = (EditProfileFragment) this;
      injector.injectEditProfileFragment();
    }
  }
}
