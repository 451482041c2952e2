/*
 * Observer that bumps the shared zzdc.zzi counter on any change to the content it watches.
 */
package com.google.android.gms.internal.auth;

import android.database.ContentObserver;

final class zzcn extends ContentObserver {

  public zzcn() {
    super(null);
  }

  @Override
  public final void onChange(boolean selfChange) {
    zzdc.zzi.incrementAndGet();
  }
}
