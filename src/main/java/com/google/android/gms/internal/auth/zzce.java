package com.google.android.gms.internal.auth;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads every key/value row from the owner's content URI into a map.
 */
public final class zzce implements zzck {

  public final zzcg zza;

  public zzce(zzcg owner) {
    this.zza = owner;
  }

  @Override
  public final Object zza() {
    // The query uses projection {"key","value"}, so column 0 is the key and column 1 is the value.
    // A null cursor or zero rows yields an immutable empty map. For duplicate keys, the later row
    // wins.
    zzcg owner = this.zza;
    Cursor cursor =
        owner.zzc.query(
            owner.zzd, zzcg.zza, null, null, null);
    if (cursor == null) {
      return Collections.emptyMap();
    }
    try {
      int count = cursor.getCount();
      if (count == 0) {
        return Collections.emptyMap();
      }
      Map<String, String> map =
          count <= 256 ? new ArrayMap<>(count) : new HashMap<>(count, 1.0F);
      while (cursor.moveToNext()) {
        map.put(cursor.getString(0), cursor.getString(1));
      }
      return map;
    } finally {
      // The cursor is closed even if reading a row throws.
      cursor.close();
    }
  }
}
