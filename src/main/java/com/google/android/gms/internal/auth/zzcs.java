/*
 * Runnable whose run bumps the shared zzdc.zzi counter, the same counter that zzcf and zzcn
 * increment when content changes.
 */
package com.google.android.gms.internal.auth;

public final class zzcs implements Runnable {

  private zzcs() {}

  static {
    new zzcs();
  }

  @Override
  public final void run() {
    zzdc.zzi.incrementAndGet();
  }
}
