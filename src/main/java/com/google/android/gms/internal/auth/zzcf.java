package com.google.android.gms.internal.auth;

import android.database.ContentObserver;

import java.util.ArrayList;

/**
 * Observer that invalidates a zzcg's cached map when its URI changes.
 */
final class zzcf extends ContentObserver {

  public final zzcg zza;

  public zzcf(zzcg flags) {
    super(null);
    this.zza = flags;
  }

  @Override
  public final void onChange(boolean selfChange) {
    zzcg flags = zza;
    synchronized (flags.zzg) {
      // Clearing zzh under zzg makes the next zzcg.zzb call reload from the provider.
      flags.zzh = null;
      zzdc.zzi.incrementAndGet();
    }
    // Listeners are called under the zzcg's monitor, after the cache lock has been released.
    synchronized (flags) {
      for (zzch listener : (ArrayList<zzch>) flags.zzi) {
        listener.zza();
      }
    }
  }
}
