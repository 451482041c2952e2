/*
 * Immutable pair of a Context and a zzdj, with value equality, hashing and a readable string form.
 * zza must not be null, because equals, hashCode and toString all dereference it. zzb may be null.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

final class zzcd extends zzda {
  public final Context zza;
  public final zzdj zzb;

  public zzcd(Context context, zzdj hermeticFileOverrides) {
    this.zza = context;
    this.zzb = hermeticFileOverrides;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any zzda can compare equal, not just a zzcd, since the comparison goes through the
    // accessors. Two null zzdj values also match.
    if (o instanceof zzda) {
      zzda that = (zzda) o;
      if (zza.equals(that.zza())) {
        if (zzb == null
            ? that.zzb() == null
            : zzb.equals(that.zzb())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash. A null
    // zzb contributes 0, so objects that are equal also hash alike.
    int h = 1;
    h *= 1000003;
    h ^= zza.hashCode();
    h *= 1000003;
    h ^= (zzb == null) ? 0 : zzb.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "FlagsContext{"
        + "context=" + zza.toString() + ", "
        + "hermeticFileOverrides=" + String.valueOf(zzb)
        + "}";
  }

  @Override
  public Context zza() {
    return zza;
  }

  @Override
  public zzdj zzb() {
    return zzb;
  }
}
