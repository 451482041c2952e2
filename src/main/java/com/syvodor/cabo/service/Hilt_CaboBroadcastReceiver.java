/*
 * Injects CaboBroadcastReceiver's dependencies on its first onReceive, using the component found
 * from the receiving Context. The volatile injected flag, checked again under injectedLock, makes
 * the injection run only once even when broadcasts overlap. A subclass must call super.onReceive
 * before it uses any injected field.
 */
package com.syvodor.cabo.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/** Hilt's base of CaboBroadcastReceiver: injects the receiver when a broadcast arrives. */
public abstract class Hilt_CaboBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((CaboBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectCaboBroadcastReceiver((CaboBroadcastReceiver) this);
          injected = true;
        }
      }
    }
  }
}
