/*
 * SpatulaHeaderResult that only carries a Status, built either from an explicit status or from a
 * header string.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

public final class zzbv implements ProxyApi.SpatulaHeaderResult {

  public final Status zza;

  /**
   * A null status throws NullPointerException here, so getStatus never returns null.
   */
  public zzbv(Status status) {
    this.zza = Preconditions.checkNotNull(status);
  }

  /**
   * A null header throws NullPointerException. Any non-null header yields RESULT_SUCCESS.
   */
  public zzbv(String spatulaHeader) {
    Preconditions.checkNotNull(spatulaHeader);
    this.zza = Status.RESULT_SUCCESS;
  }

  @Override
  public final Status getStatus() {
    return zza;
  }
}
