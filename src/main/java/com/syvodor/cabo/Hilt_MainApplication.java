/*
 * Gives the application a lazily built Hilt component and injects the application with it before
 * the rest of onCreate runs.
 */
package com.syvodor.cabo;

import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Hilt's base of MainApplication: holds the application component and injects the application. */
public abstract class Hilt_MainApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The supplier runs only when the manager first needs the component, and it wraps this
      // application as the context module.
      return new DaggerMainApplication_HiltComponents_ApplicationC(new ApplicationContextModule(Hilt_MainApplication.this));
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    ((MainApplication_GeneratedInjector) generatedComponent()).injectMainApplication();
    // Injection comes before super.onCreate, so injected fields are already set for any subclass
    // code that runs after its super call.
    super.onCreate();
  }
}
