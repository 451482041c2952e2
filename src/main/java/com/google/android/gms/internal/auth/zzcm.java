/*
 * Reads one key's value from the zzcb.zza provider through zzcb's shared cache.
 */
package com.google.android.gms.internal.auth;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;

public final class zzcm implements zzck {

  public final zzco zza;
  public final String zzb;

  public zzcm(zzco owner, String key) {
    this.zza = owner;
    this.zzb = key;
  }

  @Override
  public final Object zza() {
    zzco owner = this.zza;
    String key = this.zzb;
    ContentResolver contentResolver = owner.zzb.getContentResolver();
    Uri uri = zzcb.zza;
    Object lock;
    // On first use this creates the cache and a lock token and registers the zzca observer. A set
    // zzk flag empties every cache and issues a new token. getAndSet resets the flag, so each
    // signal clears the caches once.
    synchronized (zzcb.class) {
      if (zzcb.zze == null) {
        zzcb.zzk.set(false);
        zzcb.zze = new HashMap();
        zzcb.zzl = new Object();
        contentResolver.registerContentObserver(
            zzcb.zza, true, new zzca());
      } else if (zzcb.zzk.getAndSet(false)) {
        zzcb.zze.clear();
        zzcb.zzf.clear();
        zzcb.zzg.clear();
        zzcb.zzh.clear();
        zzcb.zzi.clear();
        zzcb.zzl = new Object();
      }
      lock = zzcb.zzl;
      // A cached key returns at once, including a cached null, which records that the row is
      // absent.
      if (zzcb.zze.containsKey(key)) {
        String str = (String) zzcb.zze.get(key);
        return str != null ? str : null;
      }
      int length = zzcb.zzj.length;
    }
    String str2 = null;
    // The query runs outside the zzcb.class lock, so other readers are not blocked during the
    // provider call. The lock token captured earlier goes to zzcb.zzc with the result.
    Cursor query =
        contentResolver.query(
            zzcb.zza, null, null, new String[] { key }, null);
    if (query != null) {
      try {
        if (!query.moveToFirst()) {
          // An empty result caches null for this key. A null cursor caches nothing and returns
          // null.
          zzcb.zzc(lock, key, null);
        } else {
          String string = query.getString(1);
          if (string != null && string.equals(null)) {
            string = null;
          }
          zzcb.zzc(lock, key, string);
          if (string != null) {
            str2 = string;
          }
          return str2;
        }
      } finally {
        query.close();
      }
    }
    return null;
  }
}
