/*
 * Implements MediaFileDao over a Room database. Three writers insert media, duration and album
 * cover rows through their own insertion adapters, each inside its own transaction, and one shared
 * statement deletes by path. Readers bind their arguments into a pooled RoomSQLiteQuery and walk
 * the cursor into media rows, plain strings, single values or joined SelectedMediaModel rows, then
 * close the cursor and release the statement. Suspend members run through CoroutinesRoom, and one
 * member returns a Flow that re-queries when the media table changes. Blocking members refuse to
 * run inside a suspending transaction, and the joined readers return only media rows that have
 * both a duration row and an album cover row.
 */
package com.melvora.data.media.entity

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

public class MediaFileDao_Impl(
  __db: RoomDatabase,
) : MediaFileDao {
  private val __db: RoomDatabase

  /**
   * There is one adapter per table, each owning its INSERT OR REPLACE text and its bind order;
   * each is built once and reused for every insert.
   */
  private val __insertionAdapterOfMediaFileEntity: EntityInsertionAdapter<MediaFileEntity>

  private val __insertionAdapterOfDurationEntity: EntityInsertionAdapter<DurationEntity>

  private val __insertionAdapterOfAlbumCoverPathEntity: EntityInsertionAdapter<AlbumCoverPathEntity>

  /**
   * Compiled once and handed out by acquire. Each acquire must be paired with a release so that
   * the next delete can reuse the statement.
   */
  private val __preparedStmtOfDeleteByMediaPath: SharedSQLiteStatement

  /**
   * Every helper is built from the constructor's database, so writes through the adapters and
   * reads in this class go to the same data.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfMediaFileEntity = MediaFileEntityInsertionAdapter(__db)
    this.__insertionAdapterOfDurationEntity = DurationEntityInsertionAdapter(__db)
    this.__insertionAdapterOfAlbumCoverPathEntity =
        AlbumCoverPathEntityInsertionAdapter(__db)
    this.__preparedStmtOfDeleteByMediaPath = DeleteByMediaPathStatement(__db)
  }

  /**
   * Inserts or replaces one media row. If the adapter's insert throws, setTransactionSuccessful is
   * skipped and endTransaction in the finally block rolls the write back.
   */
  override suspend fun insertMediaFile(mediaFileEntity: MediaFileEntity) {
    // The true flag makes Room run the callable on its transaction executor instead of the calling
    // coroutine's thread.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override public fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfMediaFileEntity.insert(mediaFileEntity)
          // This call must come before endTransaction; without it the finally block ends the
          // transaction as failed and the insert is undone.
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Uses the same transaction pattern as insertMediaFile to write one duration row; a row that
   * conflicts with an existing one replaces it.
   */
  override suspend fun insertDuration(durationEntity: DurationEntity) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override public fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfDurationEntity.insert(durationEntity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Uses the same transaction pattern to write one album cover row; the adapter stores a null
   * cover path as NULL.
   */
  override suspend fun insertAlbumCover(albumCoverPathEntity: AlbumCoverPathEntity) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      override public fun call() {
        __db.beginTransaction()
        try {
          __insertionAdapterOfAlbumCoverPathEntity.insert(albumCoverPathEntity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Blocking delete of every media row whose path equals mediaPath. A null argument binds SQL
   * NULL, and media_path = NULL is never true, so a null path deletes nothing.
   */
  override fun deleteByMediaPath(mediaPath: String?) {
    __db.assertNotSuspendingTransaction()
    // Borrows the shared compiled statement. The finally block returns it even when the update
    // throws, so later deletes can acquire it again.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByMediaPath.acquire()
    var _argIndex: Int = 1
    if (mediaPath == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, mediaPath)
    }
    // The single statement runs inside a transaction, so a failure rolls back, and endTransaction
    // always balances beginTransaction.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteByMediaPath.release(_stmt)
    }
  }

  /**
   * Returns a Flow of the distinct bucket names stored for one media type; a NULL bucket appears
   * as a null entry. Because arrayOf("media") is the set of observed tables, each change to media
   * re-runs the query and emits a fresh list.
   */
  override fun getDistinctBucketList(mediaType: Int): Flow<List<String?>> {
    val _sql: String = "SELECT DISTINCT media_bucket FROM media WHERE media_type = ?"
    // The argument is bound once here, outside call, because every re-run of the flow reuses the
    // same binding.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, mediaType.toLong())
    // The false flag means each query run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("media"), object :
        Callable<List<String?>> {
      override public fun call(): List<String?> {
        // Each emission opens its own cursor and closes it in the finally block, but keeps the
        // statement for the next emission.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // The list is presized from the row count so it does not grow while it fills.
          val _result: MutableList<String?> = ArrayList<String?>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: String?
            if (_cursor.isNull(0)) {
              _item = null
            } else {
              _item = _cursor.getString(0)
            }
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The flow re-runs the query on every table change, so the statement lives as long as this callable.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Blocking read that joins media with duration and album_cover, filters by bucket and type, and
   * orders by media_date_added. The inner joins drop any media row that is missing from either
   * joined table.
   */
  override fun getSelectedSortedMediaFile(
    bucket: Int,
    isAsc: Int,
    mediaType: String?,
  ): List<SelectedMediaModel> {
    // The sort direction lives in the SQL. With isAsc = 1 the first CASE yields the date and the
    // second yields NULL for every row, so rows sort ascending. With isAsc = 0 the first CASE is
    // NULL everywhere and the second sorts descending. Any other value leaves both keys NULL, and
    // the order is then unspecified.
    val _sql: String =
        "SELECT media.media_id as mediaId, media.media_name as mediaName, media.media_path as mediaPath, media.media_size as mediaSize, duration.media_duration as mediaDuration, album_cover.album_cover_path as mediaAlbumCoverPath FROM media INNER JOIN duration ON media.media_id = duration.duration_media_id INNER JOIN  album_cover ON media.media_id = album_cover.album_cover_media_id WHERE media_bucket = ? AND media_type = ? ORDER BY CASE WHEN ? = 1 THEN media_date_added END ASC, CASE WHEN ? = 0 THEN media_date_added END DESC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 4)
    var _argIndex: Int = 1
    if (mediaType == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, mediaType)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, bucket.toLong())
    _argIndex = 3
    // isAsc is bound at placeholders 3 and 4 because each CASE has its own placeholder; both CASEs
    // see the same value, which the rule above depends on.
    _statement.bindLong(_argIndex, isAsc.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, isAsc.toLong())
    // Room rejects this blocking read when it is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: MutableList<SelectedMediaModel> =
          ArrayList<SelectedMediaModel>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: SelectedMediaModel
        val _tmpMediaId: Long
        // The SELECT lists its aliased columns in a fixed order, so they are read by position 0 to
        // 5 instead of by name.
        _tmpMediaId = _cursor.getLong(0)
        val _tmpMediaName: String?
        if (_cursor.isNull(1)) {
          _tmpMediaName = null
        } else {
          _tmpMediaName = _cursor.getString(1)
        }
        val _tmpMediaPath: String?
        if (_cursor.isNull(2)) {
          _tmpMediaPath = null
        } else {
          _tmpMediaPath = _cursor.getString(2)
        }
        val _tmpMediaSize: Long
        _tmpMediaSize = _cursor.getLong(3)
        val _tmpMediaDuration: Long
        _tmpMediaDuration = _cursor.getLong(4)
        val _tmpMediaAlbumCoverPath: String?
        if (_cursor.isNull(5)) {
          _tmpMediaAlbumCoverPath = null
        } else {
          _tmpMediaAlbumCoverPath = _cursor.getString(5)
        }
        _item = SelectedMediaModel(_tmpMediaId, _tmpMediaName, _tmpMediaPath, _tmpMediaSize,
            _tmpMediaDuration, _tmpMediaAlbumCoverPath)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the pooled query is released even when mapping a row throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Counts the media rows for one bucket and type. COUNT always yields one row, so a filter with
   * no matches returns 0, not null. A null bucket binds NULL, which never equals any stored value,
   * so it also yields 0.
   */
  override suspend fun getTotalItemSizeForBucket(bucket: String?, mediaType: Int): Long? {
    val _sql: String =
        "SELECT COUNT(media_id) FROM media WHERE media_bucket = ? AND media_type = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    if (bucket == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, bucket)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, mediaType.toLong())
    // The callable runs through Room's query executor instead of the caller's thread, and the
    // statement is released inside it once the cursor has been read.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object :
        Callable<Long?> {
      override public fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            val _tmp: Long?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the largest media_date_added for one type. MAX over zero rows still produces one row
   * holding NULL, so a type with no rows gives null through the isNull branch, not through the
   * moveToFirst check.
   */
  override suspend fun getMaxDateFromMediaTable(mediaType: Int): Long? {
    val _sql: String =
        "SELECT MAX(media_date_added) as LargestDate FROM media WHERE media_type = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, mediaType.toLong())
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object :
        Callable<Long?> {
      override public fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            val _tmp: Long?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns whether no rows of the given type exist. The SQL evaluates COUNT(*) == 0 to 1 or 0.
   * For example, 0 stored rows gives 1 and so true, while 5 rows gives 0 and so false.
   */
  override suspend fun getDataCount(mediaType: Int): Boolean? {
    val _sql: String = "SELECT COUNT(*) == 0 FROM media WHERE media_type = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, mediaType.toLong())
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object :
        Callable<Boolean?> {
      override public fun call(): Boolean? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            // Any non-zero column value maps to true, and zero maps to false.
            _result = if (_tmp == null) null else _tmp != 0
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the path of a row in the bucket whose date equals the subquery's maximum. The bucket
   * and the type are each bound twice, at placeholders 1 and 3 and at 2 and 4, because the
   * subquery repeats that filter. If several rows share the date, only the first row the cursor
   * returns is used. No match yields null.
   */
  override suspend fun getLatestItemForBucket(bucket: String?, mediaType: Int): String? {
    val _sql: String =
        "SELECT media_path as LatestItem FROM media WHERE media_bucket = ?  AND media_type = ? AND media_date_added = (SELECT MAX(media_date_added) as LargestDate FROM media WHERE media_bucket = ? AND media_type = ?)"
    val _statement: RoomSQLiteQuery = acquire(_sql, 4)
    var _argIndex: Int = 1
    // A null bucket binds NULL at both placeholders. Since media_bucket = NULL is never true,
    // neither the outer query nor the subquery matches anything.
    if (bucket == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, bucket)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, mediaType.toLong())
    _argIndex = 3
    if (bucket == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, bucket)
    }
    _argIndex = 4
    _statement.bindLong(_argIndex, mediaType.toLong())
    return CoroutinesRoom.execute(__db, false, CancellationSignal(), object :
        Callable<String?> {
      override public fun call(): String? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: String?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Blocking read of every media row whose media_type is 1, 2 or 3, across all buckets and
   * unsorted. No arguments are bound, so acquire takes a count of 0.
   */
  override fun getAllImgVidMediaFile(): List<MediaFileEntity> {
    val _sql: String =
        "SELECT * FROM media WHERE media_type = 1 OR media_type = 2 OR media_type = 3"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // SELECT * gives no fixed column order, so each index is looked up by name; a missing column
      // throws instead of letting a wrong field be read.
      val _cursorIndexOfMediaId: Int = getColumnIndexOrThrow(_cursor, "media_id")
      val _cursorIndexOfMediaName: Int = getColumnIndexOrThrow(_cursor, "media_name")
      val _cursorIndexOfMediaPath: Int = getColumnIndexOrThrow(_cursor, "media_path")
      val _cursorIndexOfMediaBucket: Int = getColumnIndexOrThrow(_cursor, "media_bucket")
      val _cursorIndexOfMediaSize: Int = getColumnIndexOrThrow(_cursor, "media_size")
      val _cursorIndexOfMediaDateAdded: Int = getColumnIndexOrThrow(_cursor, "media_date_added")
      val _cursorIndexOfMediaType: Int = getColumnIndexOrThrow(_cursor, "media_type")
      val _result: MutableList<MediaFileEntity> = ArrayList<MediaFileEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MediaFileEntity
        val _tmpMediaId: Long
        _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId)
        val _tmpMediaName: String?
        if (_cursor.isNull(_cursorIndexOfMediaName)) {
          _tmpMediaName = null
        } else {
          _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName)
        }
        val _tmpMediaPath: String?
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath = null
        } else {
          _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath)
        }
        val _tmpMediaBucket: String?
        if (_cursor.isNull(_cursorIndexOfMediaBucket)) {
          _tmpMediaBucket = null
        } else {
          _tmpMediaBucket = _cursor.getString(_cursorIndexOfMediaBucket)
        }
        val _tmpMediaSize: Long
        _tmpMediaSize = _cursor.getLong(_cursorIndexOfMediaSize)
        val _tmpMediaDateAdded: Long
        _tmpMediaDateAdded = _cursor.getLong(_cursorIndexOfMediaDateAdded)
        val _tmpMediaType: Int
        _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType)
        // The constructor takes id, name, path, bucket, size, date added and type in that order,
        // which matches the variables built above.
        _item = MediaFileEntity(_tmpMediaId, _tmpMediaName, _tmpMediaPath, _tmpMediaBucket,
            _tmpMediaSize, _tmpMediaDateAdded, _tmpMediaType)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Blocking read of the same joined columns as getSelectedSortedMediaFile but without an ORDER
   * BY, so rows come back in whatever order SQLite produces.
   */
  override fun getSelectedMediaFile(bucket: Int, mediaType: String?): List<SelectedMediaModel> {
    val _sql: String =
        "SELECT media.media_id as mediaId, media.media_name as mediaName, media.media_path as mediaPath, media.media_size as mediaSize, duration.media_duration as mediaDuration, album_cover.album_cover_path as mediaAlbumCoverPath FROM media INNER JOIN duration ON media.media_id = duration.duration_media_id INNER JOIN  album_cover ON media.media_id = album_cover.album_cover_media_id WHERE media_bucket = ? AND media_type = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    if (mediaType == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, mediaType)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, bucket.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // These fixed positions match the order of the aliased SELECT list, so any reordering of
      // columns in the SQL must be mirrored here.
      val _cursorIndexOfMediaId: Int = 0
      val _cursorIndexOfMediaName: Int = 1
      val _cursorIndexOfMediaPath: Int = 2
      val _cursorIndexOfMediaSize: Int = 3
      val _cursorIndexOfMediaDuration: Int = 4
      val _cursorIndexOfMediaAlbumCoverPath: Int = 5
      val _result: MutableList<SelectedMediaModel> =
          ArrayList<SelectedMediaModel>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: SelectedMediaModel
        val _tmpMediaId: Long
        _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId)
        val _tmpMediaName: String?
        if (_cursor.isNull(_cursorIndexOfMediaName)) {
          _tmpMediaName = null
        } else {
          _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName)
        }
        val _tmpMediaPath: String?
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath = null
        } else {
          _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath)
        }
        val _tmpMediaSize: Long
        _tmpMediaSize = _cursor.getLong(_cursorIndexOfMediaSize)
        val _tmpMediaDuration: Long
        _tmpMediaDuration = _cursor.getLong(_cursorIndexOfMediaDuration)
        val _tmpMediaAlbumCoverPath: String?
        if (_cursor.isNull(_cursorIndexOfMediaAlbumCoverPath)) {
          _tmpMediaAlbumCoverPath = null
        } else {
          _tmpMediaAlbumCoverPath = _cursor.getString(_cursorIndexOfMediaAlbumCoverPath)
        }
        _item = SelectedMediaModel(_tmpMediaId, _tmpMediaName, _tmpMediaPath, _tmpMediaSize,
            _tmpMediaDuration, _tmpMediaAlbumCoverPath)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Blocking read of whole media rows for one bucket and type, unsorted. The columns are mapped by
   * name in the same way as in getAllImgVidMediaFile.
   */
  override fun getSelectedImageMediaFile(bucket: Int, mediaType: String?): List<MediaFileEntity> {
    val _sql: String = "SELECT * FROM media WHERE media_bucket = ? AND media_type = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    if (mediaType == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, mediaType)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, bucket.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfMediaId: Int = getColumnIndexOrThrow(_cursor, "media_id")
      val _cursorIndexOfMediaName: Int = getColumnIndexOrThrow(_cursor, "media_name")
      val _cursorIndexOfMediaPath: Int = getColumnIndexOrThrow(_cursor, "media_path")
      val _cursorIndexOfMediaBucket: Int = getColumnIndexOrThrow(_cursor, "media_bucket")
      val _cursorIndexOfMediaSize: Int = getColumnIndexOrThrow(_cursor, "media_size")
      val _cursorIndexOfMediaDateAdded: Int = getColumnIndexOrThrow(_cursor, "media_date_added")
      val _cursorIndexOfMediaType: Int = getColumnIndexOrThrow(_cursor, "media_type")
      val _result: MutableList<MediaFileEntity> = ArrayList<MediaFileEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MediaFileEntity
        val _tmpMediaId: Long
        _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId)
        val _tmpMediaName: String?
        if (_cursor.isNull(_cursorIndexOfMediaName)) {
          _tmpMediaName = null
        } else {
          _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName)
        }
        val _tmpMediaPath: String?
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath = null
        } else {
          _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath)
        }
        val _tmpMediaBucket: String?
        if (_cursor.isNull(_cursorIndexOfMediaBucket)) {
          _tmpMediaBucket = null
        } else {
          _tmpMediaBucket = _cursor.getString(_cursorIndexOfMediaBucket)
        }
        val _tmpMediaSize: Long
        _tmpMediaSize = _cursor.getLong(_cursorIndexOfMediaSize)
        val _tmpMediaDateAdded: Long
        _tmpMediaDateAdded = _cursor.getLong(_cursorIndexOfMediaDateAdded)
        val _tmpMediaType: Int
        _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType)
        _item = MediaFileEntity(_tmpMediaId, _tmpMediaName, _tmpMediaPath, _tmpMediaBucket,
            _tmpMediaSize, _tmpMediaDateAdded, _tmpMediaType)
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reads whole media rows for one bucket and type, ordered by date under the same CASE rule as
   * getSelectedSortedMediaFile: isAsc 1 sorts ascending and isAsc 0 sorts descending.
   */
  override fun getSelectedSortedImageMediaFile(
    bucket: Int,
    isAsc: Int,
    mediaType: String?,
  ): List<MediaFileEntity> {
    val _sql: String =
        "SELECT * FROM media WHERE media_bucket = ? AND media_type = ? ORDER BY CASE WHEN ? = 1 THEN media_date_added END ASC, CASE WHEN ? = 0 THEN media_date_added END DESC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 4)
    var _argIndex: Int = 1
    if (mediaType == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, mediaType)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, bucket.toLong())
    _argIndex = 3
    // Placeholders 3 and 4 each take isAsc, because each CASE in the ORDER BY reads its own copy.
    _statement.bindLong(_argIndex, isAsc.toLong())
    _argIndex = 4
    _statement.bindLong(_argIndex, isAsc.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfMediaId: Int = getColumnIndexOrThrow(_cursor, "media_id")
      val _cursorIndexOfMediaName: Int = getColumnIndexOrThrow(_cursor, "media_name")
      val _cursorIndexOfMediaPath: Int = getColumnIndexOrThrow(_cursor, "media_path")
      val _cursorIndexOfMediaBucket: Int = getColumnIndexOrThrow(_cursor, "media_bucket")
      val _cursorIndexOfMediaSize: Int = getColumnIndexOrThrow(_cursor, "media_size")
      val _cursorIndexOfMediaDateAdded: Int = getColumnIndexOrThrow(_cursor, "media_date_added")
      val _cursorIndexOfMediaType: Int = getColumnIndexOrThrow(_cursor, "media_type")
      val _result: MutableList<MediaFileEntity> = ArrayList<MediaFileEntity>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: MediaFileEntity
        val _tmpMediaId: Long
        _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId)
        val _tmpMediaName: String?
        if (_cursor.isNull(_cursorIndexOfMediaName)) {
          _tmpMediaName = null
        } else {
          _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName)
        }
        val _tmpMediaPath: String?
        if (_cursor.isNull(_cursorIndexOfMediaPath)) {
          _tmpMediaPath = null
        } else {
          _tmpMediaPath = _cursor.getString(_cursorIndexOfMediaPath)
        }
        val _tmpMediaBucket: String?
        if (_cursor.isNull(_cursorIndexOfMediaBucket)) {
          _tmpMediaBucket = null
        } else {
          _tmpMediaBucket = _cursor.getString(_cursorIndexOfMediaBucket)
        }
        val _tmpMediaSize: Long
        _tmpMediaSize = _cursor.getLong(_cursorIndexOfMediaSize)
        val _tmpMediaDateAdded: Long
        _tmpMediaDateAdded = _cursor.getLong(_cursorIndexOfMediaDateAdded)
        val _tmpMediaType: Int
        _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType)
        _item = MediaFileEntity(_tmpMediaId, _tmpMediaName, _tmpMediaPath, _tmpMediaBucket,
            _tmpMediaSize, _tmpMediaDateAdded, _tmpMediaType)
        _result.add(_item)
      }
      return _result
    } finally {
      // The cursor is closed and the pooled query is released even when a row fails to map.
      _cursor.close()
      _statement.release()
    }
  }
}
