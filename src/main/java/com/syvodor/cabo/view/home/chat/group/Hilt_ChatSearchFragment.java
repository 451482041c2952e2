/*
 * Gives a RegularBaseFragment subclass its Hilt component and member injection. generatedComponent
 * lazily creates one FragmentComponentManager per fragment. The first onAttach, of either
 * overload, builds the wrapped context from the host context, fetches the component, casts it to
 * ChatSearchFragment_GeneratedInjector and calls its hook. Later attaches find componentContext
 * set and do nothing, so injection happens once per instance. The same wrapped context is returned
 * by getContext and threaded into the layout inflater.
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

public abstract class Hilt_ChatSearchFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  /**
   * Dedicated monitor for creating componentManager; final so that every thread locks the same
   * object.
   */
  public final Object componentManagerLock = new Object();

  public Hilt_ChatSearchFragment(int layoutId, boolean isTabHostFragment) {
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
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A non-null factory from DefaultViewModelFactories wins; only a null result falls back to the
    // superclass factory.
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Guards against injecting twice when an onAttach overload runs after the field has already
    // been set.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ChatSearchFragment_GeneratedInjector injector = ((ChatSearchFragment_GeneratedInjector) generatedComponent());
      // fails early if this is not the concrete fragment
      ChatSearchFragment fragment = (ChatSearchFragment) this;
      injector.injectChatSearchFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the superclass inflater so that views inflated for this fragment get a component-aware
    // context rather than the plain host one.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
    // componentContext is never cleared in this class, so a later attach to a different activity
    // fails this check instead of reusing a wrapper bound to the old one.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper)
        == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ChatSearchFragment_GeneratedInjector injector = ((ChatSearchFragment_GeneratedInjector) generatedComponent());
      // fails early if this is not the concrete fragment
      ChatSearchFragment fragment = (ChatSearchFragment) this;
      injector.injectChatSearchFragment();
    }
  }
}
