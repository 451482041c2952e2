/*
 * Sends the callback, null, code 1 sequence that zzbl uses, but the callback is a zzbp built from
 * this object.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

final class zzbq extends zzbi {

  @Override
  public final void zza(zzbh service) throws RemoteException {
    zzbp stub = new zzbp(this);
    Parcel data = service.zza();
    zzc.zze(data, stub);
    zzc.zzd(data, null);
    service.zzc(data, 1);
  }
}
