/*
 * Callback that turns a ProxyResponse into the outcome of the waiting task.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzbm extends zzbd {

  public final TaskCompletionSource<ProxyResponse> zza;

  public zzbm(TaskCompletionSource<ProxyResponse> taskSource) {
    this.zza = taskSource;
  }

  @Override
  public final void zzb(ProxyResponse proxyResponse)
      throws RemoteException {
    Status status =
        new Status(proxyResponse.googlePlayServicesStatusCode, null, null, null);
    TaskUtil.setResultOrApiException(status, proxyResponse, zza);
  }
}
