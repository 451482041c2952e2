/*
 * Sets up injection for an IntentService. onCreate lazily builds a ServiceComponentManager through
 * generatedComponent and uses the resulting component to inject this service before normal
 * startup.
 */
package com.syvodor.cabo.view.home.friendlist;

import android.app.IntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ContactSyncService extends IntentService implements GeneratedComponentManager<Object> {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_ContactSyncService() {
    // IntentService uses this name for its worker thread.
    super("ContactSyncService");
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    ((ContactSyncService_GeneratedInjector) generatedComponent()).injectContactSyncService((ContactSyncService) this);
    // This runs only after the injection above, so the injected fields are already set when
    // IntentService begins its own startup.
    super.onCreate();
  }
}
