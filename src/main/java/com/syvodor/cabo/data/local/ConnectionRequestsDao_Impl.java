package com.syvodor.cabo.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.syvodor.cabo.data.entities.ConnectionRequest;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConnectionRequestsDao_Impl implements ConnectionRequestsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConnectionRequest> __insertionAdapterOfConnectionRequest;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChatConnectionRequestByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFriendConnectionRequestByUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConnectionRequest;

  public ConnectionRequestsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConnectionRequest = new EntityInsertionAdapter<ConnectionRequest>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `connection_request_table` (`id`,`type`,`userId`,`userChatId`,`date`,`status`,`active`,`userName`,`userImage`,`userLanguage`,`currentUserChatId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConnectionRequest entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getType());
        statement.bindLong(3, entity.getUserId());
        statement.bindString(4, entity.getUserChatId());
        statement.bindLong(5, entity.getDate());
        final int _tmp = entity.getStatus() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.getActive() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindString(8, entity.getUserName());
        statement.bindString(9, entity.getUserImage());
        statement.bindString(10, entity.getUserLanguage());
        statement.bindString(11, entity.getCurrentUserChatId());
      }
    };
    this.__preparedStmtOfDeleteChatConnectionRequestByUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM connection_request_table WHERE userId = ? and type = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFriendConnectionRequestByUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM connection_request_table WHERE userId = ? and type = 2";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteConnectionRequest = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM connection_request_table WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ConnectionRequest connectionRequest, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConnectionRequest.insert(connectionRequest);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteChatConnectionRequestByUserId(final long userId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatConnectionRequestByUserId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteChatConnectionRequestByUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFriendConnectionRequestByUserId(final long userId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFriendConnectionRequestByUserId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteFriendConnectionRequestByUserId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteConnectionRequest(final long connectionRequestId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConnectionRequest.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, connectionRequestId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteConnectionRequest.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<ConnectionRequest>> getAllRequestsCurrentUser(final int type, final String currentUserChatIds) {
    final String _sql = "SELECT * FROM connection_request_table WHERE type =? AND currentUserChatId =? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindString(_argIndex, currentUserChatIds);
    return __db.getInvalidationTracker().createLiveData(new String[] {"connection_request_table"}, false, new Callable<List<ConnectionRequest>>() {
      @Override
      @NonNull
      public List<ConnectionRequest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
          final int _cursorIndexOfUserLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "userLanguage");
          final int _cursorIndexOfCurrentUserChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserChatId");
          final List<ConnectionRequest> _result = new ArrayList<ConnectionRequest>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConnectionRequest _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpUserChatId;
            _tmpUserChatId = _cursor.getString(_cursorIndexOfUserChatId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = _tmp != 0;
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpUserImage;
            _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
            final String _tmpUserLanguage;
            _tmpUserLanguage = _cursor.getString(_cursorIndexOfUserLanguage);
            final String _tmpCurrentUserChatId;
            _tmpCurrentUserChatId = _cursor.getString(_cursorIndexOfCurrentUserChatId);
            _item = new ConnectionRequest(_tmpId,_tmpType,_tmpUserId,_tmpUserChatId,_tmpDate,_tmpStatus,_tmpActive,_tmpUserName,_tmpUserImage,_tmpUserLanguage,_tmpCurrentUserChatId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ConnectionRequest>> getAllRequestsBoth(final int type, final int typeAdd) {
    final String _sql = "SELECT * FROM connection_request_table WHERE (type =? OR type =?) ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, typeAdd);
    return __db.getInvalidationTracker().createLiveData(new String[] {"connection_request_table"}, false, new Callable<List<ConnectionRequest>>() {
      @Override
      @NonNull
      public List<ConnectionRequest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
          final int _cursorIndexOfUserLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "userLanguage");
          final int _cursorIndexOfCurrentUserChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserChatId");
          final List<ConnectionRequest> _result = new ArrayList<ConnectionRequest>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConnectionRequest _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpUserChatId;
            _tmpUserChatId = _cursor.getString(_cursorIndexOfUserChatId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = _tmp != 0;
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpUserImage;
            _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
            final String _tmpUserLanguage;
            _tmpUserLanguage = _cursor.getString(_cursorIndexOfUserLanguage);
            final String _tmpCurrentUserChatId;
            _tmpCurrentUserChatId = _cursor.getString(_cursorIndexOfCurrentUserChatId);
            _item = new ConnectionRequest(_tmpId,_tmpType,_tmpUserId,_tmpUserChatId,_tmpDate,_tmpStatus,_tmpActive,_tmpUserName,_tmpUserImage,_tmpUserLanguage,_tmpCurrentUserChatId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllRequestsList(final String currentUserChatIds,
      final Continuation<? super List<ConnectionRequest>> $completion) {
    final String _sql = "SELECT * FROM connection_request_table WHERE currentUserChatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, currentUserChatIds);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConnectionRequest>>() {
      @Override
      @NonNull
      public List<ConnectionRequest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "userChatId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfUserImage = CursorUtil.getColumnIndexOrThrow(_cursor, "userImage");
          final int _cursorIndexOfUserLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "userLanguage");
          final int _cursorIndexOfCurrentUserChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentUserChatId");
          final List<ConnectionRequest> _result = new ArrayList<ConnectionRequest>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConnectionRequest _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpUserChatId;
            _tmpUserChatId = _cursor.getString(_cursorIndexOfUserChatId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final boolean _tmpStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = _tmp != 0;
            final boolean _tmpActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfActive);
            _tmpActive = _tmp_1 != 0;
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpUserImage;
            _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage);
            final String _tmpUserLanguage;
            _tmpUserLanguage = _cursor.getString(_cursorIndexOfUserLanguage);
            final String _tmpCurrentUserChatId;
            _tmpCurrentUserChatId = _cursor.getString(_cursorIndexOfCurrentUserChatId);
            _item = new ConnectionRequest(_tmpId,_tmpType,_tmpUserId,_tmpUserChatId,_tmpDate,_tmpStatus,_tmpActive,_tmpUserName,_tmpUserImage,_tmpUserLanguage,_tmpCurrentUserChatId);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
