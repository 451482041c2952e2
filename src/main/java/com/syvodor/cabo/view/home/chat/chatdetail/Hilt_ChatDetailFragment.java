/*
 * Base class that ChatDetailFragment extends so it is injected when it attaches. The subclass
 * constructor supplies the layout id and tab-host flag, which go straight to RegularBaseFragment.
 * Injection happens once, in whichever onAttach overload runs first while componentContext is
 * still null. That call builds the context wrapper, gets the component through the lazily created
 * FragmentComponentManager and calls injectChatDetailFragment. getContext then returns the
 * wrapper, and layout inflation uses it.
 */
package com.syvodor.cabo.view.home.chat.chatdetail;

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

public abstract class Hilt_ChatDetailFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Written once under componentManagerLock and read without it; volatile makes that unlocked read
   * see the finished object.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_ChatDetailFragment(int contentLayoutId, boolean isTabHostFragment) {
    super(contentLayoutId, isTabHostFragment);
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
    // Returns the wrapper rather than super.getContext(), so callers get null until the first
    // attach has run.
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
    // The superclass runs first because super.getContext(), used just below, must already return
    // the attached context.
    super.onAttach(context);
    // Wrap the context and inject only on the first attach.
    if (componentContext == null) {
      componentContext =
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The cast throws ClassCastException unless the component implements
      // ChatDetailFragment_GeneratedInjector.
      ChatDetailFragment_GeneratedInjector injector = (ChatDetailFragment_GeneratedInjector) generatedComponent();
      // The cast throws ClassCastException if this instance is not a ChatDetailFragment.
      ChatDetailFragment fragment = (ChatDetailFragment) this;
      injector.injectChatDetailFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Example: the fragment is attached to activity A, detached, then attached to B. findActivity
    // returns A, A is not B, and the check throws.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    if (this.componentContext == null) {
      this.componentContext =
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ChatDetailFragment_GeneratedInjector injector = (ChatDetailFragment_GeneratedInjector) generatedComponent();
      ChatDetailFragment fragment = (ChatDetailFragment) this;
      injector.injectChatDetailFragment();
    }
  }
}
