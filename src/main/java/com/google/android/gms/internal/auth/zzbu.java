/*
 * ProxyResult that only carries a Status, given by the caller or defaulting to success.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Status;

final class zzbu implements ProxyApi.ProxyResult {

  public final Status zza;

  public zzbu(Status status) {
    this.zza = status;
  }

  @Override
  public final Status getStatus() {
    return zza;
  }

  /**
   * The no-argument form always reports RESULT_SUCCESS.
   */
  public zzbu() {
    this.zza = Status.RESULT_SUCCESS;
  }
}
