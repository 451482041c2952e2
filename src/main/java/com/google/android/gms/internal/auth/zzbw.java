/*
 * Parcelable value holding a version number and one optional string, written in the SafeParcelable
 * field layout. Field ids 1 and 2 in writeToParcel must match the annotated constructor
 * parameters, because CREATOR rebuilds instances from the same ids.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@ShowFirstParty
@SafeParcelable.Class
public final class zzbw extends AbstractSafeParcelable {
  @SafeParcelable.VersionField(id = 1)
  public final int zza;

  @SafeParcelable.Field(id = 2)
  public String zzb;

  public static final Parcelable.Creator<zzbw> CREATOR = new zzbx();

  /**
   * Instances made here have version 1 and a null zzb until it is assigned.
   */
  public zzbw() {
    this.zza = 1;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The position returned here has to be passed to SafeParcelWriter.zzb after the last field, so
    // every field write must sit between these two calls.
    int start = SafeParcelWriter.zza(out, 20293);
    SafeParcelWriter.writeInt(out, 1, zza);
    // Passing false means a null zzb writes nothing, so a reader sees field 2 as absent rather
    // than as an explicit null.
    SafeParcelWriter.writeString(out, 2, zzb, false);
    SafeParcelWriter.zzb(out, start);
  }

  @SafeParcelable.Constructor
  public zzbw(@SafeParcelable.Param(id = 1) int version, @SafeParcelable.Param(id = 2) String name) {
    this.zza = version;
    this.zzb = name;
  }
}
