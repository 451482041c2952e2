/*
 * Holds a single zzdh reference that is visible across threads without locking.
 */
package com.google.android.gms.internal.auth;

public final class zzcp {

  public static volatile zzdh zza;

  private zzcp() {}
}
