package com.syvodor.cabo.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvodor.cabo.data.entities.ThreadDetailsReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for report_table. Every write runs inside its own transaction, and every read
 * maps all twelve columns back into ThreadDetailsReport in the order its constructor takes them.
 */
public final class ReportDao_Impl implements ReportDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert. It writes one ThreadDetailsReport per call, with the SQL built once
   * by createQuery.
   */
  private final EntityInsertionAdapter<ThreadDetailsReport> __insertionAdapterOfThreadDetailsReport;

  /**
   * The three shared delete statements are acquired before each use and released in a finally
   * block, so the same compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteReportMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReportMessageThreadItem;

  private final SharedSQLiteStatement __preparedStmtOfClearData;

  /**
   * Only builds the statement holders here. SQL for each one is prepared the first time it is
   * acquired.
   */
  public ReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThreadDetailsReport = new EntityInsertionAdapter<ThreadDetailsReport>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new report built with id 0 leaves id to SQLite.
        // An id of 5 is written as 5. With OR REPLACE, a row that clashes on a unique column is
        // deleted and this one takes its place.
        return "INSERT OR REPLACE INTO `report_table` (`id`,`groupEntityID`,`groupName`,`groupImage`,`reportedUserEntityID`,`reportedUserName`,`reportedTime`,`reportedMessageId`,`reportedMessageText`,`reportedByUserEntityID`,`reportedByUserName`,`currentUserId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThreadDetailsReport value) {
        // Bind indexes are 1-based and must follow the column order in the INSERT above. Index 1
        // is id and 12 is currentUserId; a new column needs both lists changed together.
        stmt.bindLong(1, value.getId());
        // A null field is stored as SQL NULL, not as an empty string.
        if (value.getGroupEntityID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupEntityID());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getGroupImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupImage());
        }
        if (value.getReportedUserEntityID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReportedUserEntityID());
        }
        if (value.getReportedUserName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReportedUserName());
        }
        if (value.getReportedTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReportedTime());
        }
        if (value.getReportedMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReportedMessageId());
        }
        if (value.getReportedMessageText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getReportedMessageText());
        }
        if (value.getReportedByUserEntityID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReportedByUserEntityID());
        }
        if (value.getReportedByUserName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReportedByUserName());
        }
        if (value.getCurrentUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrentUserId());
        }
      }
    };
    this.__preparedStmtOfDeleteReportMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report_table WHERE reportedMessageId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReportMessageThreadItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report_table WHERE groupEntityID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report_table";
        return _query;
      }
    };
  }

  /**
   * Suspends until the row is written. If the insert throws, endTransaction runs without
   * setTransactionSuccessful and the write is rolled back.
   */
  @Override
  public Object insertReportMessage(final ThreadDetailsReport report,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfThreadDetailsReport.insert(report);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes every report of the given message, whoever filed it. A null id binds NULL, and since
   * "= NULL" is never true in SQL, that call deletes nothing.
   */
  @Override
  public Object deleteReportMessage(final String reportedMessageId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The value is bound before the transaction opens. The statement goes back to the pool in
        // the finally block even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReportMessage.acquire();
        int _argIndex = 1;
        if (reportedMessageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, reportedMessageId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteReportMessage.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * threadId is matched against groupEntityID, so every report from that group goes. As with the
   * other deletes, null matches no row.
   */
  @Override
  public Object deleteReportMessageThreadItem(final String threadId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReportMessageThreadItem.acquire();
        int _argIndex = 1;
        if (threadId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, threadId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteReportMessageThreadItem.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes all rows in report_table. There is no filter by currentUserId, so reports stored for
   * any user are cleared.
   */
  @Override
  public Object clearData(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments to bind, so the shared statement runs as acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearData.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * One-shot read of every report of a message, across all reporters. A null id yields an empty
   * list, not an error.
   */
  @Override
  public Object getUserReportedMessage(final String reportedMessageId,
      final Continuation<? super List<ThreadDetailsReport>> $completion) {
    final String _sql = "SELECT * FROM report_table  WHERE reportedMessageId = ?";
    // The statement is bound here, outside the callable, and released in the finally block after
    // its single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reportedMessageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportedMessageId);
    }
    // Lets coroutine cancellation abort the running query instead of waiting for the cursor to
    // fill.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ThreadDetailsReport>>() {
      @Override
      public List<ThreadDetailsReport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query, not per row. A missing column throws
          // here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupEntityID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupEntityID");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupImage = CursorUtil.getColumnIndexOrThrow(_cursor, "groupImage");
          final int _cursorIndexOfReportedUserEntityID = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedUserEntityID");
          final int _cursorIndexOfReportedUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedUserName");
          final int _cursorIndexOfReportedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedTime");
          final int _cursorIndexOfReportedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedMessageId");
          final int _cursorIndexOfReportedMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedMessageText");
          final int _cursorIndexOfReportedByUserEntityID = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedByUserEntityID");
          final int _cursorIndexOfReportedByUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedByUserName");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          // Sized to the row count, so the list never grows while it is being filled. No match
          // gives an empty list, never null.
          final List<ThreadDetailsReport> _result = new ArrayList<ThreadDetailsReport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThreadDetailsReport _item;
            final long _tmpId;
            // id is read as a long with no null check, unlike every other column.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGroupEntityID;
            // Each text column is checked for NULL first, so a stored NULL comes back as Java
            // null.
            if (_cursor.isNull(_cursorIndexOfGroupEntityID)) {
              _tmpGroupEntityID = null;
            } else {
              _tmpGroupEntityID = _cursor.getString(_cursorIndexOfGroupEntityID);
            }
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupImage;
            if (_cursor.isNull(_cursorIndexOfGroupImage)) {
              _tmpGroupImage = null;
            } else {
              _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
            }
            final String _tmpReportedUserEntityID;
            if (_cursor.isNull(_cursorIndexOfReportedUserEntityID)) {
              _tmpReportedUserEntityID = null;
            } else {
              _tmpReportedUserEntityID = _cursor.getString(_cursorIndexOfReportedUserEntityID);
            }
            final String _tmpReportedUserName;
            if (_cursor.isNull(_cursorIndexOfReportedUserName)) {
              _tmpReportedUserName = null;
            } else {
              _tmpReportedUserName = _cursor.getString(_cursorIndexOfReportedUserName);
            }
            final String _tmpReportedTime;
            if (_cursor.isNull(_cursorIndexOfReportedTime)) {
              _tmpReportedTime = null;
            } else {
              _tmpReportedTime = _cursor.getString(_cursorIndexOfReportedTime);
            }
            final String _tmpReportedMessageId;
            if (_cursor.isNull(_cursorIndexOfReportedMessageId)) {
              _tmpReportedMessageId = null;
            } else {
              _tmpReportedMessageId = _cursor.getString(_cursorIndexOfReportedMessageId);
            }
            final String _tmpReportedMessageText;
            if (_cursor.isNull(_cursorIndexOfReportedMessageText)) {
              _tmpReportedMessageText = null;
            } else {
              _tmpReportedMessageText = _cursor.getString(_cursorIndexOfReportedMessageText);
            }
            final String _tmpReportedByUserEntityID;
            if (_cursor.isNull(_cursorIndexOfReportedByUserEntityID)) {
              _tmpReportedByUserEntityID = null;
            } else {
              _tmpReportedByUserEntityID = _cursor.getString(_cursorIndexOfReportedByUserEntityID);
            }
            final String _tmpReportedByUserName;
            if (_cursor.isNull(_cursorIndexOfReportedByUserName)) {
              _tmpReportedByUserName = null;
            } else {
              _tmpReportedByUserName = _cursor.getString(_cursorIndexOfReportedByUserName);
            }
            final String _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getString(_cursorIndexOfCurrentUserId);
            }
            // Arguments must stay in this order. They are all Strings after the id, so a swap
            // still compiles but puts values in the wrong fields.
            _item = new ThreadDetailsReport(_tmpId,_tmpGroupEntityID,_tmpGroupName,_tmpGroupImage,_tmpReportedUserEntityID,_tmpReportedUserName,_tmpReportedTime,_tmpReportedMessageId,_tmpReportedMessageText,_tmpReportedByUserEntityID,_tmpReportedByUserName,_tmpCurrentUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspends and returns a plain list once; it does not observe later changes. Both filters must
   * match, and if either argument is null the result is empty.
   */
  @Override
  public Object getUserReportedMessageLiveData(final String reportedMessageId,
      final String userEntityId,
      final Continuation<? super List<ThreadDetailsReport>> $completion) {
    final String _sql = "SELECT * FROM report_table  WHERE reportedMessageId = ? AND  reportedByUserEntityID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (reportedMessageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reportedMessageId);
    }
    // The second placeholder is the reporter, matched against reportedByUserEntityID.
    _argIndex = 2;
    if (userEntityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userEntityId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ThreadDetailsReport>>() {
      @Override
      public List<ThreadDetailsReport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupEntityID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupEntityID");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupImage = CursorUtil.getColumnIndexOrThrow(_cursor, "groupImage");
          final int _cursorIndexOfReportedUserEntityID = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedUserEntityID");
          final int _cursorIndexOfReportedUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedUserName");
          final int _cursorIndexOfReportedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedTime");
          final int _cursorIndexOfReportedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedMessageId");
          final int _cursorIndexOfReportedMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedMessageText");
          final int _cursorIndexOfReportedByUserEntityID = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedByUserEntityID");
          final int _cursorIndexOfReportedByUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedByUserName");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final List<ThreadDetailsReport> _result = new ArrayList<ThreadDetailsReport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThreadDetailsReport _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGroupEntityID;
            if (_cursor.isNull(_cursorIndexOfGroupEntityID)) {
              _tmpGroupEntityID = null;
            } else {
              _tmpGroupEntityID = _cursor.getString(_cursorIndexOfGroupEntityID);
            }
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupImage;
            if (_cursor.isNull(_cursorIndexOfGroupImage)) {
              _tmpGroupImage = null;
            } else {
              _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
            }
            final String _tmpReportedUserEntityID;
            if (_cursor.isNull(_cursorIndexOfReportedUserEntityID)) {
              _tmpReportedUserEntityID = null;
            } else {
              _tmpReportedUserEntityID = _cursor.getString(_cursorIndexOfReportedUserEntityID);
            }
            final String _tmpReportedUserName;
            if (_cursor.isNull(_cursorIndexOfReportedUserName)) {
              _tmpReportedUserName = null;
            } else {
              _tmpReportedUserName = _cursor.getString(_cursorIndexOfReportedUserName);
            }
            final String _tmpReportedTime;
            if (_cursor.isNull(_cursorIndexOfReportedTime)) {
              _tmpReportedTime = null;
            } else {
              _tmpReportedTime = _cursor.getString(_cursorIndexOfReportedTime);
            }
            final String _tmpReportedMessageId;
            if (_cursor.isNull(_cursorIndexOfReportedMessageId)) {
              _tmpReportedMessageId = null;
            } else {
              _tmpReportedMessageId = _cursor.getString(_cursorIndexOfReportedMessageId);
            }
            final String _tmpReportedMessageText;
            if (_cursor.isNull(_cursorIndexOfReportedMessageText)) {
              _tmpReportedMessageText = null;
            } else {
              _tmpReportedMessageText = _cursor.getString(_cursorIndexOfReportedMessageText);
            }
            final String _tmpReportedByUserEntityID;
            if (_cursor.isNull(_cursorIndexOfReportedByUserEntityID)) {
              _tmpReportedByUserEntityID = null;
            } else {
              _tmpReportedByUserEntityID = _cursor.getString(_cursorIndexOfReportedByUserEntityID);
            }
            final String _tmpReportedByUserName;
            if (_cursor.isNull(_cursorIndexOfReportedByUserName)) {
              _tmpReportedByUserName = null;
            } else {
              _tmpReportedByUserName = _cursor.getString(_cursorIndexOfReportedByUserName);
            }
            final String _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getString(_cursorIndexOfCurrentUserId);
            }
            _item = new ThreadDetailsReport(_tmpId,_tmpGroupEntityID,_tmpGroupName,_tmpGroupImage,_tmpReportedUserEntityID,_tmpReportedUserName,_tmpReportedTime,_tmpReportedMessageId,_tmpReportedMessageText,_tmpReportedByUserEntityID,_tmpReportedByUserName,_tmpCurrentUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Observable list of reports filed by anyone other than the given user, newest first by
   * reportedTime. The query runs again whenever report_table changes.
   */
  @Override
  public LiveData<List<ThreadDetailsReport>> getAllReportedMessageLiveData(
      final String userEntityId) {
    // Rows whose reportedByUserEntityID is NULL never pass "!=". A null userEntityId makes the
    // filter unknown for every row, so the list is empty. reportedTime is stored as text and
    // compares character by character. "9" sorts above "10" unless the times share a fixed-width
    // format.
    final String _sql = "SELECT * FROM report_table  WHERE reportedByUserEntityID != ? ORDER BY reportedTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userEntityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userEntityId);
    }
    // The callable runs on every invalidation of report_table while the LiveData is active. For
    // that reason the bound statement outlives each run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"report_table"}, false, new Callable<List<ThreadDetailsReport>>() {
      @Override
      public List<ThreadDetailsReport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupEntityID = CursorUtil.getColumnIndexOrThrow(_cursor, "groupEntityID");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfGroupImage = CursorUtil.getColumnIndexOrThrow(_cursor, "groupImage");
          final int _cursorIndexOfReportedUserEntityID = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedUserEntityID");
          final int _cursorIndexOfReportedUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedUserName");
          final int _cursorIndexOfReportedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedTime");
          final int _cursorIndexOfReportedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedMessageId");
          final int _cursorIndexOfReportedMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedMessageText");
          final int _cursorIndexOfReportedByUserEntityID = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedByUserEntityID");
          final int _cursorIndexOfReportedByUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedByUserName");
          final int _cursorIndexOfCurrentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserId");
          final List<ThreadDetailsReport> _result = new ArrayList<ThreadDetailsReport>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThreadDetailsReport _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpGroupEntityID;
            if (_cursor.isNull(_cursorIndexOfGroupEntityID)) {
              _tmpGroupEntityID = null;
            } else {
              _tmpGroupEntityID = _cursor.getString(_cursorIndexOfGroupEntityID);
            }
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpGroupImage;
            if (_cursor.isNull(_cursorIndexOfGroupImage)) {
              _tmpGroupImage = null;
            } else {
              _tmpGroupImage = _cursor.getString(_cursorIndexOfGroupImage);
            }
            final String _tmpReportedUserEntityID;
            if (_cursor.isNull(_cursorIndexOfReportedUserEntityID)) {
              _tmpReportedUserEntityID = null;
            } else {
              _tmpReportedUserEntityID = _cursor.getString(_cursorIndexOfReportedUserEntityID);
            }
            final String _tmpReportedUserName;
            if (_cursor.isNull(_cursorIndexOfReportedUserName)) {
              _tmpReportedUserName = null;
            } else {
              _tmpReportedUserName = _cursor.getString(_cursorIndexOfReportedUserName);
            }
            final String _tmpReportedTime;
            if (_cursor.isNull(_cursorIndexOfReportedTime)) {
              _tmpReportedTime = null;
            } else {
              _tmpReportedTime = _cursor.getString(_cursorIndexOfReportedTime);
            }
            final String _tmpReportedMessageId;
            if (_cursor.isNull(_cursorIndexOfReportedMessageId)) {
              _tmpReportedMessageId = null;
            } else {
              _tmpReportedMessageId = _cursor.getString(_cursorIndexOfReportedMessageId);
            }
            final String _tmpReportedMessageText;
            if (_cursor.isNull(_cursorIndexOfReportedMessageText)) {
              _tmpReportedMessageText = null;
            } else {
              _tmpReportedMessageText = _cursor.getString(_cursorIndexOfReportedMessageText);
            }
            final String _tmpReportedByUserEntityID;
            if (_cursor.isNull(_cursorIndexOfReportedByUserEntityID)) {
              _tmpReportedByUserEntityID = null;
            } else {
              _tmpReportedByUserEntityID = _cursor.getString(_cursorIndexOfReportedByUserEntityID);
            }
            final String _tmpReportedByUserName;
            if (_cursor.isNull(_cursorIndexOfReportedByUserName)) {
              _tmpReportedByUserName = null;
            } else {
              _tmpReportedByUserName = _cursor.getString(_cursorIndexOfReportedByUserName);
            }
            final String _tmpCurrentUserId;
            if (_cursor.isNull(_cursorIndexOfCurrentUserId)) {
              _tmpCurrentUserId = null;
            } else {
              _tmpCurrentUserId = _cursor.getString(_cursorIndexOfCurrentUserId);
            }
            _item = new ThreadDetailsReport(_tmpId,_tmpGroupEntityID,_tmpGroupName,_tmpGroupImage,_tmpReportedUserEntityID,_tmpReportedUserName,_tmpReportedTime,_tmpReportedMessageId,_tmpReportedMessageText,_tmpReportedByUserEntityID,_tmpReportedByUserName,_tmpCurrentUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement must stay bound for the next refresh.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Every column is a long or a String, so no type converters are needed for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
