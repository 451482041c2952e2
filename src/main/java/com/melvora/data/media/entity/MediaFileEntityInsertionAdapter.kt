/*
 * Writes one media row of seven columns and replaces any row it conflicts with. A null name, path
 * or bucket becomes SQL NULL, while size, date added and type are always bound as integers.
 */
package com.melvora.data.media.entity

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class MediaFileEntityInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<MediaFileEntity>(database) {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `media` (`media_id`,`media_name`,`media_path`,`media_bucket`,`media_size`,`media_date_added`,`media_type`) VALUES (?,?,?,?,?,?,?)"

  public override fun bind(stmt: SupportSQLiteStatement, entity: MediaFileEntity) {
    // Placeholder numbers follow the column list in createQuery, from 1 for media_id to 7 for
    // media_type; changing one side without the other puts values in the wrong columns.
    stmt.bindLong(1, entity.mediaId)
    val _tmpMediaName: String? = entity.mediaName
    if (_tmpMediaName == null) {
      stmt.bindNull(2)
    } else {
      stmt.bindString(2, _tmpMediaName)
    }
    val _tmpMediaPath: String? = entity.mediaPath
    if (_tmpMediaPath == null) {
      stmt.bindNull(3)
    } else {
      stmt.bindString(3, _tmpMediaPath)
    }
    val _tmpMediaBucket: String? = entity.mediaBucket
    if (_tmpMediaBucket == null) {
      stmt.bindNull(4)
    } else {
      stmt.bindString(4, _tmpMediaBucket)
    }
    stmt.bindLong(5, entity.mediaSize)
    stmt.bindLong(6, entity.mediaDateAdded)
    // The type goes through toLong because bindLong takes a Long.
    stmt.bindLong(7, entity.mediaType.toLong())
  }
}
