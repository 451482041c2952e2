/*
 * Supplies SplashActivity, which sits directly on AppCompatActivity, with a lazily built Hilt
 * activity component. Injection is requested through SplashActivity_GeneratedInjector before the
 * superclass onCreate runs, and the ViewModel factory comes from the entry point's set when one is
 * present.
 */
package com.syvodor.cabo.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import com.syvodor.cabo.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * The volatile field is read without locking; only when it is still null does the synchronized
   * block re-check and create the manager, so at most one manager is built per instance.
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
    // A null result from getFactoryFromSet means the set gave no factory, so the AppCompatActivity
    // default is returned instead.
    if (factoryFromSet != null) {
      return factoryFromSet;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    SplashActivity_GeneratedInjector injector = (SplashActivity_GeneratedInjector) generatedComponent();
    SplashActivity activity = (SplashActivity) this;
    injector.injectSplashActivity();
    super.onCreate(savedInstanceState);
  }

}
