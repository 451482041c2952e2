/*
 * Holds process-wide static state: a UserManager slot and a volatile flag that starts true only on
 * releases before Android N.
 */
package com.google.android.gms.internal.auth;

import android.os.Build;
import android.os.UserManager;

public final class zzcc {
  public static UserManager zza;

  public static volatile boolean zzb = Build.VERSION.SDK_INT < Build.VERSION_CODES.N;

  private zzcc() {}
}
