/*
 * Hilt injection base for the requests screen, built on RegularBaseFragment with a fixed layout
 * and the tab-host flag on. It lazily creates a FragmentComponentManager. On the first attach it
 * wraps the host context, casts the component to RequestsFragment_GeneratedInjector and calls
 * injectRequestsFragment. That wrapper is then served by getContext and fed into the layout
 * inflater, while view models use the DefaultViewModelFactories factory when one is available.
 */
package com.syvodor.cabo.view.home.chat.requests;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.syvodor.cabo.R;
import com.syvodor.cabo.view.base.RegularBaseFragment;

import com.syvodor.cabo.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RequestsFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * No-argument constructor that always passes R.layout.fragment_requests and true, so subclasses
   * cannot choose another layout through it.
   */
  public Hilt_RequestsFragment() {
    super(R.layout.fragment_requests, true);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Built under componentManagerLock so that concurrent first calls create a single
          // manager.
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
      // The cast relies on createContextWrapper returning a FragmentContextWrapper;
      // super.getContext supplies the unwrapped host context because this class's getContext would
      // return null here.
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      RequestsFragment_GeneratedInjector injector = ((RequestsFragment_GeneratedInjector) generatedComponent());
      // fails early if this is not the concrete fragment
      RequestsFragment fragment = (RequestsFragment) this;
      injector.injectRequestsFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Replaces the inflater with one over the wrapped context, so that inflated views resolve
    // their context through the fragment's component wrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
    // Passes when no wrapper exists yet or when the wrapper's activity is this activity; any other
    // activity makes checkState throw.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper)
        == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      RequestsFragment_GeneratedInjector injector = ((RequestsFragment_GeneratedInjector) generatedComponent());
      // fails early if this is not the concrete fragment
      RequestsFragment fragment = (RequestsFragment) this;
      injector.injectRequestsFragment();
    }
  }
}
