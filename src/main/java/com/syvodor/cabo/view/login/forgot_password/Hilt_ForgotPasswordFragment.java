/*
 * Abstract base that connects the forgot-password fragment to its own dependency component. The
 * first onAttach wraps the host context, lazily builds the component manager, casts the component
 * to the forgot-password injector and runs it. From then on the wrapper backs getContext and
 * inflation, and view models come from the app's fragment factory when there is one.
 */
package com.syvodor.cabo.view.login.forgot_password;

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

public abstract class Hilt_ForgotPasswordFragment
    extends RegularBaseFragment implements GeneratedComponentManager<Object> {
  public ViewComponentManager.FragmentContextWrapper componentContext;

  /**
   * Volatile, so a manager published inside the lock is seen whole by threads that check it
   * without locking.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_ForgotPasswordFragment(int contentLayoutId, boolean isTabHostFragment) {
    super(contentLayoutId, isTabHostFragment);
  }

  @Override
  public final Object generatedComponent() {
    // The outer null test avoids locking once a manager exists; the inner one keeps two threads
    // that both saw null from creating two managers.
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
    ViewModelProvider.Factory factory =
        DefaultViewModelFactories.getFragmentFactory(this);
    // A null result from DefaultViewModelFactories means no fragment factory, so the superclass
    // default is used.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // This guard is shared with the Activity overload, so the first overload to run wraps and
    // injects and the later one does nothing.
    if (componentContext == null) {
      Context baseContext = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      ForgotPasswordFragment_GeneratedInjector injector = (ForgotPasswordFragment_GeneratedInjector) this.generatedComponent();
      ForgotPasswordFragment fragment = (ForgotPasswordFragment) this;
      injector.injectForgotPasswordFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the fragment-bound wrapper, not the plain context from the inherited
    // inflater.
    return LayoutInflater.from((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper fragmentContext = componentContext;
    // Passes on first attach or when re-attaching to the same activity; a different activity fails
    // instead of reusing the old wrapper.
    Preconditions.checkState(fragmentContext == null
        || FragmentComponentManager.findActivity(fragmentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (componentContext == null) {
      Context baseContext = super.getContext();
      componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
      ForgotPasswordFragment_GeneratedInjector injector = (ForgotPasswordFragment_GeneratedInjector) this.generatedComponent();
      ForgotPasswordFragment fragment = (ForgotPasswordFragment) this;
      injector.injectForgotPasswordFragment();
    }
  }
}
