/*
 * Gives MainActivity its Hilt activity component. generatedComponent lazily builds one
 * ActivityComponentManager per instance. onCreate casts that component to
 * MainActivity_GeneratedInjector and injects the activity before BaseActivity's onCreate runs.
 * getDefaultViewModelProviderFactory prefers a factory taken from the activity entry point's set.
 */
package com.syvodor.cabo.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.syvodor.cabo.BaseActivity;

import dagger.hilt.EntryPoints;
import com.syvodor.cabo.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MainActivity extends BaseActivity implements GeneratedComponentManager<Object> {public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Double-checked locking: the volatile read skips the lock once the manager exists, and the
   * second check inside the lock stops two threads from each building a manager.
   */
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factoryFromSet = DefaultViewModelFactories.getFactoryFromSet(
        ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class))
            .getActivityViewModelFactory());
    if (factoryFromSet != null) {
      return factoryFromSet;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
    super.onCreate(savedInstanceState);
  }

}
