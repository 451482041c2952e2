/*
 * Sends the callback, code 3 sequence that zzbk uses, with a zzbr built from this object as the
 * callback.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

final class zzbs extends zzbj {

  @Override
  public final void zza(zzbh service) throws RemoteException {
    zzbr stub = new zzbr(this);
    Parcel data = service.zza();
    zzc.zze(data, stub);
    service.zzc(data, 3);
  }
}
