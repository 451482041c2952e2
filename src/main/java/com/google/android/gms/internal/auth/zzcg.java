/*
 * Caches the key/value rows of a content URI, with one instance per URI kept in the static
 * registry zzb. zzb(key) loads the whole table lazily, using double-checked locking on zzh. The
 * zzcf observer nulls zzh on any change, so the next lookup reloads. zzd unregisters every
 * observer and empties the registry.
 */
package com.google.android.gms.internal.auth;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Binder;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class zzcg implements zzcl {
  public static final String[] zza = {"key", "value"};
  public static final ArrayMap zzb = new ArrayMap();

  public final ContentResolver zzc;
  public final Uri zzd;
  public final ContentObserver zzf;
  public final Object zzg;
  public final ArrayList zzi;

  public volatile Map<String, String> zzh;

  /**
   * The observer is created before registration. The getClass calls throw NullPointerException on
   * a null resolver or URI before anything is registered.
   */
  public zzcg(ContentResolver resolver, Uri uri) {
    this.zzf = new zzcf(this);
    this.zzg = new Object();
    this.zzi = new ArrayList();
    resolver.getClass();
    uri.getClass();
    this.zzc = resolver;
    this.zzd = uri;
    resolver.registerContentObserver(uri, false, zzf);
  }

  public static zzcg zza(
      ContentResolver resolver, Uri uri) {
    // If registration throws SecurityException, null is returned and nothing is cached, so a later
    // call tries again.
    synchronized (zzcg.class) {
      zzcg flags = (zzcg) zzb.getOrDefault(uri, null);
      if (flags == null) {
        try {
          flags = new zzcg(resolver, uri);
          zzb.put(uri, flags);
        } catch (SecurityException e) {
          // Return null to indicate lack of access
          return null;
        }
      }
      return flags;
    }
  }

  /**
   * A static synchronized method locks zzcg.class, the same lock zza uses, so registry changes
   * never overlap.
   */
  public static synchronized void zzd() {
    for (zzcg flags : (Iterable<zzcg>) zzb.values()) {
      flags.zzc.unregisterContentObserver(flags.zzf);
    }
    zzb.clear();
  }

  @Override
  public final Object zzb(String key) {
    Map<String, String> map = zzh;
    if (map == null) {
      synchronized (zzg) {
        // zzh is read again under zzg so that only one thread loads, while the others reuse its
        // map.
        map = zzh;
        if (map == null) {
          // The provider read touches disk, so this thread's StrictMode policy is relaxed for the
          // load and restored in the finally block.
          StrictMode.ThreadPolicy allowed = StrictMode.allowThreadDiskReads();
          try {
            zzce loader = new zzce(this);
            try {
              try {
                map = (Map<String, String>) loader.zza();
              } catch (SecurityException denied) {
                // Retry with the calling identity cleared.
                long token = Binder.clearCallingIdentity();
                try {
                  map = (Map<String, String>) loader.zza();
                } finally {
                  Binder.restoreCallingIdentity(token);
                }
              }
            } catch (SecurityException | SQLiteException | IllegalStateException e) {
              // A failed load leaves zzh null, so the next lookup retries. This call answers from
              // an empty map, which returns null for every key.
              map = null;
            }
          } finally {
            StrictMode.setThreadPolicy(allowed);
          }
          zzh = map;
        }
      }
    }
    if (map == null) {
      map = Collections.emptyMap();
    }
    return map.get(key);
  }
}
