/*
 * Writes one album cover row into album_cover, keyed by media id, and replaces any row it
 * conflicts with; a null cover path is stored as SQL NULL.
 */
package com.melvora.data.media.entity

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class AlbumCoverPathEntityInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<AlbumCoverPathEntity>(database) {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `album_cover` (`album_cover_media_id`,`album_cover_path`) VALUES (?,?)"

  public override fun bind(stmt: SupportSQLiteStatement, entity: AlbumCoverPathEntity) {
    // The id goes through toLong because bindLong takes a Long.
    stmt.bindLong(1, entity.mediaId.toLong())
    val _tmpMediaAlbumCoverPath: String? = entity.mediaAlbumCoverPath
    if (_tmpMediaAlbumCoverPath == null) {
      stmt.bindNull(2)
    } else {
      stmt.bindString(2, _tmpMediaAlbumCoverPath)
    }
  }
}
