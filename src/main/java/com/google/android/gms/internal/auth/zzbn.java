/*
 * Callback that completes a String task from a returned token.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzbn extends zzbd {

  public final TaskCompletionSource<String> zza;

  public zzbn(TaskCompletionSource<String> taskSource) {
    this.zza = taskSource;
  }

  @Override
  public final void zzc(String token) throws RemoteException {
    Status status = token != null ? Status.RESULT_SUCCESS :
        new Status(3006, null, null, null);
    TaskUtil.setResultOrApiException(status, token, zza);
  }
}
