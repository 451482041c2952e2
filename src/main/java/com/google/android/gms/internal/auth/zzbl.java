/*
 * Issues a remote call whose ProxyResponse answer completes a task. It follows the same path as
 * zzbk: the task source is wrapped in a zzbm callback and the callback is put into a Parcel from
 * the zzbh service. Here a null argument follows the callback, and the call goes out with code 1.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbl implements RemoteCall {
  @Override
  public final void accept(Api.Client client, Object taskSource)
      throws RemoteException {
    BaseGmsClient authClient = (zzbe) client;
    TaskCompletionSource<ProxyResponse> tcs =
        (TaskCompletionSource<ProxyResponse>) taskSource;

    zzbm callback = new zzbm(tcs);
    zzbh service = (zzbh) authClient.getService();
    Parcel data = service.zza();
    zzc.zze(data, callback);
    // This null argument is written after the callback and before the send.
    zzc.zzd(data, null);
    service.zzc(data, 1);
  }
}
