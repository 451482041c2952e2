/*
 * Base class that ChatListFragment extends so it receives its dependencies when it attaches. The
 * first onAttach call wraps the base context, gets a component from a lazily created
 * FragmentComponentManager and calls its injector. Later attaches skip this because
 * componentContext is already set. getContext and the layout inflater expose that wrapped context.
 * View models come from the DefaultViewModelFactories factory when it returns one.
 */
package com.syvodor.cabo.view.home.chat;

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

public abstract class Hilt_ChatListFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first onAttach, so getContext returns null before attach; a non-null
   * value marks injection as done.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
   * written by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_ChatListFragment(int contentLayoutId, boolean isTabHostFragment) {
    super(contentLayoutId, isTabHostFragment);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner one stops two threads from each creating a manager.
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
    ViewModelProvider.Factory fragmentFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if (fragmentFactory != null) {
      return fragmentFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Wrap the context and inject only on the first attach.
    if (componentContext == null) {
      componentContext =
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Throws ClassCastException if the component does not implement this injector interface.
      ChatListFragment_GeneratedInjector injector = (ChatListFragment_GeneratedInjector) generatedComponent();
      ChatListFragment fragment = (ChatListFragment) this;
      injector.injectChatListFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Re-wraps the inflater's context so that views inflated for this fragment see the fragment's
    // wrapped context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity than the one its wrapper
    // was built from. A first attach always passes because componentContext is still null.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    if (this.componentContext == null) {
      this.componentContext =
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      ChatListFragment_GeneratedInjector injector = (ChatListFragment_GeneratedInjector) generatedComponent();
      ChatListFragment fragment = (ChatListFragment) this;
      injector.injectChatListFragment();
    }
  }
}
