/*
 * Writes a media id and its duration into the duration table and replaces any conflicting row;
 * placeholders 1 and 2 follow the column order in the query.
 */
package com.melvora.data.media.entity

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class DurationEntityInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<DurationEntity>(database) {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `duration` (`duration_media_id`,`media_duration`) VALUES (?,?)"

  public override fun bind(stmt: SupportSQLiteStatement, entity: DurationEntity) {
    stmt.bindLong(1, entity.mediaId.toLong())
    stmt.bindLong(2, entity.mediaDuration)
  }
}
