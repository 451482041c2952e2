package com.syvodor.cabo.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvodor.cabo.view.home.chat.ThreadModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ThreadModelDao_Impl implements ThreadModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ThreadModel> __insertionAdapterOfThreadModel;

  private final SharedSQLiteStatement __preparedStmtOfClearData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMyGroup;

  private final SharedSQLiteStatement __preparedStmtOfUpdateThread;

  // The three shared statements compile their SQL on first acquire and are reused across calls
  // afterwards.
  public ThreadModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfThreadModel = new EntityInsertionAdapter<ThreadModel>(__db) {
      @Override
      public String createQuery() {
        // bind() fills the 24 placeholders by position, so this column order and the indexes used
        // there must stay in step. A new column needs a new placeholder and a matching index, and
        // no existing index may shift. A row that clashes on a unique key is replaced, not
        // rejected. Inserting a thread that is already stored therefore overwrites every column,
        // including the ones passed as null.
        return "INSERT OR REPLACE INTO `public_group_table` (`imageUrl`,`type`,`name`,`entityID`,`isSearch`,`lastMessage`,`lastMsgDate`,`isExpanded`,`lastMessageString`,`isReported`,`reportedMessageId`,`membersCount`,`chatCount`,`lastChat`,`addedValue`,`sortedValue`,`isdeleted`,`deleted`,`timeStamp`,`publicLoader`,`aLlListPublic`,`titleTranslationList`,`currentTranslatedTitle`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ThreadModel value) {
        // Each nullable field binds NULL rather than a default, so a null written here reads back
        // as null.
        if (value.getImageUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getImageUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getEntityID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEntityID());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false. They never bind NULL, unlike the
        // nullable fields around them.
        _tmp = value.isSearch() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getLastMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastMessage());
        }
        if (value.getLastMsgDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastMsgDate());
        }
        final int _tmp_1;
        _tmp_1 = value.isExpanded() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getLastMessageString() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastMessageString());
        }
        final int _tmp_2;
        _tmp_2 = value.isReported() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getReportedMessageId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReportedMessageId());
        }
        if (value.getMembersCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMembersCount());
        }
        if (value.getChatCount() == null) {
          stmt.bindNull(13);
        } else {
          // chatCount, addedValue and sortedValue are bound as doubles and read with getDouble. A
          // whole number such as 3 comes back as 3.0.
          stmt.bindDouble(13, value.getChatCount());
        }
        if (value.getLastChat() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getLastChat());
        }
        if (value.getAddedValue() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getAddedValue());
        }
        if (value.getSortedValue() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getSortedValue());
        }
        if (value.getIsdeleted() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getIsdeleted());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeleted());
        }
        if (value.getTimeStamp() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getTimeStamp());
        }
        final int _tmp_3;
        _tmp_3 = value.getPublicLoader() ? 1 : 0;
        stmt.bindLong(20, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getALlListPublic() ? 1 : 0;
        stmt.bindLong(21, _tmp_4);
        if (value.getTitleTranslationList() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTitleTranslationList());
        }
        if (value.getCurrentTranslatedTitle() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCurrentTranslatedTitle());
        }
        if (value.getId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM public_group_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMyGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null entityId is bound as NULL. In SQL, entityID = NULL is never true, so such a call
        // deletes nothing and does not remove rows whose entityID is missing.
        final String _query = "DELETE FROM public_group_table WHERE entityID =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateThread = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder takes the new text and the second takes the key. That is the
        // reverse of the method's parameter order, and updateThread binds them to match this SQL,
        // not its own signature.
        final String _query = "UPDATE public_group_table SET lastMessageString = ? where entityID= ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ThreadModel threadModel, final Continuation<? super Unit> arg4) {
    // The true flag sends the write to Room's transaction executor. When a transaction is already
    // open on the calling thread, the callable runs directly inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns normally. An exception
        // skips it, and endTransaction then rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfThreadModel.insert(threadModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg4);
  }

  @Override
  public Object insertAll(final List<ThreadModel> threadModels,
      final Continuation<? super Unit> arg4) {
    // The interface's own insertAll body runs inside one transaction, so its writes commit
    // together or all roll back. insert calls made from that body run nested in the same
    // transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ThreadModelDao.DefaultImpls.insertAll(ThreadModelDao_Impl.this, threadModels, __cont), arg4);
  }

  @Override
  public Object clearData(final Continuation<? super Unit> arg4) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Every row in the table is removed. Observers of getAllPublicGroupLiveData then receive
        // an empty list.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The shared statement is released after the transaction ends, even when the delete
          // throws, so the next call can acquire it again.
          __preparedStmtOfClearData.release(_stmt);
        }
      }
    }, arg4);
  }

  @Override
  public LiveData<List<ThreadModel>> getAllPublicGroupLiveData() {
    final String _sql = "SELECT * FROM public_group_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Writes from insert, insertAll, clearData, deleteMyGroup and updateThread re-run this query
    // and push a fresh list to observers because this table is listed here. A query that also read
    // another table would need that table added to the array. The false flag means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"public_group_table"}, false, new Callable<List<ThreadModel>>() {
      @Override
      public List<ThreadModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws when the column is absent from the result. A renamed or dropped
          // column therefore fails on the first read instead of quietly yielding defaults.
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEntityID = CursorUtil.getColumnIndexOrThrow(_cursor, "entityID");
          final int _cursorIndexOfIsSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSearch");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfLastMsgDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgDate");
          final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
          final int _cursorIndexOfLastMessageString = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageString");
          final int _cursorIndexOfIsReported = CursorUtil.getColumnIndexOrThrow(_cursor, "isReported");
          final int _cursorIndexOfReportedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedMessageId");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
          final int _cursorIndexOfLastChat = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChat");
          final int _cursorIndexOfAddedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "addedValue");
          final int _cursorIndexOfSortedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sortedValue");
          final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfPublicLoader = CursorUtil.getColumnIndexOrThrow(_cursor, "publicLoader");
          final int _cursorIndexOfALlListPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "aLlListPublic");
          final int _cursorIndexOfTitleTranslationList = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTranslationList");
          final int _cursorIndexOfCurrentTranslatedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTranslatedTitle");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized from the row count so it does not grow while it fills. An empty
          // table gives an empty list, never null.
          final List<ThreadModel> _result = new ArrayList<ThreadModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ThreadModel _item;
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEntityID;
            if (_cursor.isNull(_cursorIndexOfEntityID)) {
              _tmpEntityID = null;
            } else {
              _tmpEntityID = _cursor.getString(_cursorIndexOfEntityID);
            }
            final boolean _tmpIsSearch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSearch);
            // Any non-zero stored value reads as true, so a row written elsewhere with a value
            // other than 1 still loads as true.
            _tmpIsSearch = _tmp != 0;
            final String _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final String _tmpLastMsgDate;
            if (_cursor.isNull(_cursorIndexOfLastMsgDate)) {
              _tmpLastMsgDate = null;
            } else {
              _tmpLastMsgDate = _cursor.getString(_cursorIndexOfLastMsgDate);
            }
            final boolean _tmpIsExpanded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExpanded);
            _tmpIsExpanded = _tmp_1 != 0;
            final String _tmpLastMessageString;
            if (_cursor.isNull(_cursorIndexOfLastMessageString)) {
              _tmpLastMessageString = null;
            } else {
              _tmpLastMessageString = _cursor.getString(_cursorIndexOfLastMessageString);
            }
            final boolean _tmpIsReported;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReported);
            _tmpIsReported = _tmp_2 != 0;
            final String _tmpReportedMessageId;
            if (_cursor.isNull(_cursorIndexOfReportedMessageId)) {
              _tmpReportedMessageId = null;
            } else {
              _tmpReportedMessageId = _cursor.getString(_cursorIndexOfReportedMessageId);
            }
            final Integer _tmpMembersCount;
            if (_cursor.isNull(_cursorIndexOfMembersCount)) {
              _tmpMembersCount = null;
            } else {
              _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
            }
            final Double _tmpChatCount;
            if (_cursor.isNull(_cursorIndexOfChatCount)) {
              _tmpChatCount = null;
            } else {
              _tmpChatCount = _cursor.getDouble(_cursorIndexOfChatCount);
            }
            final Long _tmpLastChat;
            if (_cursor.isNull(_cursorIndexOfLastChat)) {
              _tmpLastChat = null;
            } else {
              _tmpLastChat = _cursor.getLong(_cursorIndexOfLastChat);
            }
            final Double _tmpAddedValue;
            if (_cursor.isNull(_cursorIndexOfAddedValue)) {
              _tmpAddedValue = null;
            } else {
              _tmpAddedValue = _cursor.getDouble(_cursorIndexOfAddedValue);
            }
            final Double _tmpSortedValue;
            if (_cursor.isNull(_cursorIndexOfSortedValue)) {
              _tmpSortedValue = null;
            } else {
              _tmpSortedValue = _cursor.getDouble(_cursorIndexOfSortedValue);
            }
            final String _tmpIsdeleted;
            if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
              _tmpIsdeleted = null;
            } else {
              _tmpIsdeleted = _cursor.getString(_cursorIndexOfIsdeleted);
            }
            final String _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
            }
            final Long _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            }
            final boolean _tmpPublicLoader;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPublicLoader);
            _tmpPublicLoader = _tmp_3 != 0;
            final boolean _tmpALlListPublic;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfALlListPublic);
            _tmpALlListPublic = _tmp_4 != 0;
            final String _tmpTitleTranslationList;
            if (_cursor.isNull(_cursorIndexOfTitleTranslationList)) {
              _tmpTitleTranslationList = null;
            } else {
              _tmpTitleTranslationList = _cursor.getString(_cursorIndexOfTitleTranslationList);
            }
            final String _tmpCurrentTranslatedTitle;
            if (_cursor.isNull(_cursorIndexOfCurrentTranslatedTitle)) {
              _tmpCurrentTranslatedTitle = null;
            } else {
              _tmpCurrentTranslatedTitle = _cursor.getString(_cursorIndexOfCurrentTranslatedTitle);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            // ThreadModel's constructor is positional, and these arguments follow the insert's
            // column order. Reordering or adding constructor parameters means this call must
            // change to match.
            _item = new ThreadModel(_tmpImageUrl,_tmpType,_tmpName,_tmpEntityID,_tmpIsSearch,_tmpLastMessage,_tmpLastMsgDate,_tmpIsExpanded,_tmpLastMessageString,_tmpIsReported,_tmpReportedMessageId,_tmpMembersCount,_tmpChatCount,_tmpLastChat,_tmpAddedValue,_tmpSortedValue,_tmpIsdeleted,_tmpDeleted,_tmpTimeStamp,_tmpPublicLoader,_tmpALlListPublic,_tmpTitleTranslationList,_tmpCurrentTranslatedTitle,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is acquired once for the whole life of the LiveData and released only
      // here. The callable above runs again every time the table changes, so releasing the
      // statement inside call() would leave every later rerun with a recycled statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getThreadByEntityId(final String entityId,
      final Continuation<? super ThreadModel> arg4) {
    final String _sql = "SELECT * FROM public_group_table WHERE entityID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, which matches no row under =. The call then returns null and
    // never finds a row whose entityID is missing.
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    // Cancelling the calling coroutine triggers this signal, so a query still running can be
    // abandoned.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<ThreadModel>() {
      @Override
      public ThreadModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEntityID = CursorUtil.getColumnIndexOrThrow(_cursor, "entityID");
          final int _cursorIndexOfIsSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "isSearch");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
          final int _cursorIndexOfLastMsgDate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgDate");
          final int _cursorIndexOfIsExpanded = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpanded");
          final int _cursorIndexOfLastMessageString = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageString");
          final int _cursorIndexOfIsReported = CursorUtil.getColumnIndexOrThrow(_cursor, "isReported");
          final int _cursorIndexOfReportedMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "reportedMessageId");
          final int _cursorIndexOfMembersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "membersCount");
          final int _cursorIndexOfChatCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCount");
          final int _cursorIndexOfLastChat = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChat");
          final int _cursorIndexOfAddedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "addedValue");
          final int _cursorIndexOfSortedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sortedValue");
          final int _cursorIndexOfIsdeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfPublicLoader = CursorUtil.getColumnIndexOrThrow(_cursor, "publicLoader");
          final int _cursorIndexOfALlListPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "aLlListPublic");
          final int _cursorIndexOfTitleTranslationList = CursorUtil.getColumnIndexOrThrow(_cursor, "titleTranslationList");
          final int _cursorIndexOfCurrentTranslatedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTranslatedTitle");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final ThreadModel _result;
          // Only the first matching row is read. If several rows share an entityID the rest are
          // ignored, and when no row matches the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEntityID;
            if (_cursor.isNull(_cursorIndexOfEntityID)) {
              _tmpEntityID = null;
            } else {
              _tmpEntityID = _cursor.getString(_cursorIndexOfEntityID);
            }
            final boolean _tmpIsSearch;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSearch);
            _tmpIsSearch = _tmp != 0;
            final String _tmpLastMessage;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final String _tmpLastMsgDate;
            if (_cursor.isNull(_cursorIndexOfLastMsgDate)) {
              _tmpLastMsgDate = null;
            } else {
              _tmpLastMsgDate = _cursor.getString(_cursorIndexOfLastMsgDate);
            }
            final boolean _tmpIsExpanded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsExpanded);
            _tmpIsExpanded = _tmp_1 != 0;
            final String _tmpLastMessageString;
            if (_cursor.isNull(_cursorIndexOfLastMessageString)) {
              _tmpLastMessageString = null;
            } else {
              _tmpLastMessageString = _cursor.getString(_cursorIndexOfLastMessageString);
            }
            final boolean _tmpIsReported;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsReported);
            _tmpIsReported = _tmp_2 != 0;
            final String _tmpReportedMessageId;
            if (_cursor.isNull(_cursorIndexOfReportedMessageId)) {
              _tmpReportedMessageId = null;
            } else {
              _tmpReportedMessageId = _cursor.getString(_cursorIndexOfReportedMessageId);
            }
            final Integer _tmpMembersCount;
            if (_cursor.isNull(_cursorIndexOfMembersCount)) {
              _tmpMembersCount = null;
            } else {
              _tmpMembersCount = _cursor.getInt(_cursorIndexOfMembersCount);
            }
            final Double _tmpChatCount;
            if (_cursor.isNull(_cursorIndexOfChatCount)) {
              _tmpChatCount = null;
            } else {
              _tmpChatCount = _cursor.getDouble(_cursorIndexOfChatCount);
            }
            final Long _tmpLastChat;
            if (_cursor.isNull(_cursorIndexOfLastChat)) {
              _tmpLastChat = null;
            } else {
              _tmpLastChat = _cursor.getLong(_cursorIndexOfLastChat);
            }
            final Double _tmpAddedValue;
            if (_cursor.isNull(_cursorIndexOfAddedValue)) {
              _tmpAddedValue = null;
            } else {
              _tmpAddedValue = _cursor.getDouble(_cursorIndexOfAddedValue);
            }
            final Double _tmpSortedValue;
            if (_cursor.isNull(_cursorIndexOfSortedValue)) {
              _tmpSortedValue = null;
            } else {
              _tmpSortedValue = _cursor.getDouble(_cursorIndexOfSortedValue);
            }
            final String _tmpIsdeleted;
            if (_cursor.isNull(_cursorIndexOfIsdeleted)) {
              _tmpIsdeleted = null;
            } else {
              _tmpIsdeleted = _cursor.getString(_cursorIndexOfIsdeleted);
            }
            final String _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
            }
            final Long _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            }
            final boolean _tmpPublicLoader;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPublicLoader);
            _tmpPublicLoader = _tmp_3 != 0;
            final boolean _tmpALlListPublic;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfALlListPublic);
            _tmpALlListPublic = _tmp_4 != 0;
            final String _tmpTitleTranslationList;
            if (_cursor.isNull(_cursorIndexOfTitleTranslationList)) {
              _tmpTitleTranslationList = null;
            } else {
              _tmpTitleTranslationList = _cursor.getString(_cursorIndexOfTitleTranslationList);
            }
            final String _tmpCurrentTranslatedTitle;
            if (_cursor.isNull(_cursorIndexOfCurrentTranslatedTitle)) {
              _tmpCurrentTranslatedTitle = null;
            } else {
              _tmpCurrentTranslatedTitle = _cursor.getString(_cursorIndexOfCurrentTranslatedTitle);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result = new ThreadModel(_tmpImageUrl,_tmpType,_tmpName,_tmpEntityID,_tmpIsSearch,_tmpLastMessage,_tmpLastMsgDate,_tmpIsExpanded,_tmpLastMessageString,_tmpIsReported,_tmpReportedMessageId,_tmpMembersCount,_tmpChatCount,_tmpLastChat,_tmpAddedValue,_tmpSortedValue,_tmpIsdeleted,_tmpDeleted,_tmpTimeStamp,_tmpPublicLoader,_tmpALlListPublic,_tmpTitleTranslationList,_tmpCurrentTranslatedTitle,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This one-shot query is released as soon as its cursor is closed. The LiveData query,
          // by contrast, keeps its statement for reruns.
          _statement.release();
        }
      }
    }, arg4);
  }

  @Override
  public Object deleteMyGroup(final String entityId, final Continuation<? super Unit> arg4) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMyGroup.acquire();
        int _argIndex = 1;
        if (entityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, entityId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement goes back to the shared slot whether or not the delete succeeded.
          // Otherwise a later deleteMyGroup call could not reuse it.
          __preparedStmtOfDeleteMyGroup.release(_stmt);
        }
      }
    }, arg4);
  }

  @Override
  public Object updateThread(final String entityID, final String lastMessageString,
      final Continuation<? super Unit> arg5) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateThread.acquire();
        int _argIndex = 1;
        if (lastMessageString == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lastMessageString);
        }
        // entityID goes to index 2 because it fills the WHERE placeholder. Swapping the two
        // indexes would write the key into lastMessageString and match rows on the message text.
        _argIndex = 2;
        if (entityID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, entityID);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released even if the update throws, so later updateThread calls can
          // acquire it.
          __preparedStmtOfUpdateThread.release(_stmt);
        }
      }
    }, arg5);
  }

  // No type converters are needed because every column maps straight to a String, a number or a
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
