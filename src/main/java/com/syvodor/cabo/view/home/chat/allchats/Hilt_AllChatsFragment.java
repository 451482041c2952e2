/*
 * Base class for AllChatsFragment that fixes its layout and runs injection on attach. A
 * FragmentComponentManager is created lazily, under a lock, the first time generatedComponent is
 * called. onAttach wraps the base context once, casts the component to the all-chats injector and
 * invokes it. getContext and the inflater both hand out that wrapper.
 * getDefaultViewModelProviderFactory prefers the DefaultViewModelFactories factory and falls back
 * to the superclass when it gets null.
 */
package com.syvodor.cabo.view.home.chat.allchats;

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

public abstract class Hilt_AllChatsFragment extends RegularBaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Null before the first attach and never cleared here, which is why both onAttach overloads
   * inject at most once per instance.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_AllChatsFragment() {
    // Every instance uses fragment_all_chats and passes true as the base class's isTabHostFragment
    // flag, so subclasses cannot choose another layout.
    super(R.layout.fragment_all_chats, true);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock so that a thread that waited does not replace a manager
        // another thread has just made.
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
    // Falls back to the superclass factory only when DefaultViewModelFactories returns null.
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
      AllChatsFragment_GeneratedInjector injector = (AllChatsFragment_GeneratedInjector) generatedComponent();
      AllChatsFragment fragment = (AllChatsFragment) this;
      injector.injectAllChatsFragment();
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
    // Guards against a retained fragment: the check fails with the given message if
    // componentContext was built for one activity and the fragment is now attached to another.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    if (this.componentContext == null) {
      this.componentContext =
        (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      AllChatsFragment_GeneratedInjector injector = (AllChatsFragment_GeneratedInjector) generatedComponent();
      AllChatsFragment fragment = (AllChatsFragment) this;
      injector.injectAllChatsFragment();
    }
  }
}
