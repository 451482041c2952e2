/*
 * Issues a remote call whose String answer completes a task. accept wraps the task source in a
 * zzbn callback, puts that callback into a Parcel obtained from the client's zzbh service, and
 * sends it with code 3. The task is finished later, when the callback is invoked, not by this
 * method.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzbk implements RemoteCall {
  @Override
  public final void accept(Api.Client client, Object taskSource)
      throws RemoteException {
    // The client must be a zzbe, or this cast throws ClassCastException before anything is sent.
    BaseGmsClient authClient = (zzbe) client;
    TaskCompletionSource<String> tcs =
        (TaskCompletionSource<String>) taskSource;

    zzbn callback = new zzbn(tcs);
    zzbh service = (zzbh) authClient.getService();
    Parcel data = service.zza();
    zzc.zze(data, callback);
    service.zzc(data, 3);
  }
}
