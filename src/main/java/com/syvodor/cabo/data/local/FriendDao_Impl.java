package com.syvodor.cabo.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.syvodor.cabo.data.entities.Friend;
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
public final class FriendDao_Impl implements FriendDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Friend> __insertionAdapterOfFriend;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChatUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChatConnection;

  private final SharedSQLiteStatement __preparedStmtOfClearContacts;

  private final SharedSQLiteStatement __preparedStmtOfClearCloudContacts;

  private final SharedSQLiteStatement __preparedStmtOfClearImportedContacts;

  private final SharedSQLiteStatement __preparedStmtOfBlockFriend;

  private final SharedSQLiteStatement __preparedStmtOfUnblockFriend;

  private final SharedSQLiteStatement __preparedStmtOfClearData;

  public FriendDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriend = new EntityInsertionAdapter<Friend>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `friend_list_table` (`localId`,`userID`,`chatID`,`emailAddress`,`gender`,`name`,`imageName`,`firstName`,`lastName`,`phoneNumber`,`primaryLanguage`,`dateOfBirth`,`relation`,`isEmailPrivate`,`isDOBPrivate`,`isPhoneNumberPrivate`,`isGenderPrivate`,`isLastNamePrivate`,`isBlocked`,`blockedBy`,`isImported`,`ScreenName`,`scName`,`isSelected`,`isDeletedUser`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Friend entity) {
        statement.bindLong(1, entity.getLocalId());
        statement.bindLong(2, entity.getUserID());
        if (entity.getChatID() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChatID());
        }
        statement.bindString(4, entity.getEmailAddress());
        statement.bindString(5, entity.getGender());
        statement.bindString(6, entity.getName());
        statement.bindString(7, entity.getImageName());
        statement.bindString(8, entity.getFirstName());
        statement.bindString(9, entity.getLastName());
        statement.bindString(10, entity.getPhoneNumber());
        if (entity.getPrimaryLanguage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPrimaryLanguage());
        }
        if (entity.getDateOfBirth() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDateOfBirth());
        }
        if (entity.getRelation() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getRelation());
        }
        if (entity.isEmailPrivate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.isEmailPrivate());
        }
        if (entity.isDOBPrivate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.isDOBPrivate());
        }
        if (entity.isPhoneNumberPrivate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.isPhoneNumberPrivate());
        }
        if (entity.isGenderPrivate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.isGenderPrivate());
        }
        if (entity.isLastNamePrivate() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.isLastNamePrivate());
        }
        if (entity.isBlocked() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.isBlocked());
        }
        if (entity.getBlockedBy() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getBlockedBy());
        }
        final Integer _tmp = entity.isImported() == null ? null : (entity.isImported() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp);
        }
        if (entity.getScreenName() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getScreenName());
        }
        if (entity.getScName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getScName());
        }
        if (entity.isSelected() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.isSelected());
        }
        if (entity.isDeletedUser() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.isDeletedUser());
        }
      }
    };
    this.__preparedStmtOfDeleteChatUser = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM friend_list_table WHERE chatID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChatConnection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM friend_list_table WHERE userID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearContacts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM friend_list_table where isImported =0 AND IFNULL(relation, 0) != 1";
        return _query;
      }
    };
    this.__preparedStmtOfClearCloudContacts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM friend_list_table WHERE isImported=1";
        return _query;
      }
    };
    this.__preparedStmtOfClearImportedContacts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM friend_list_table WHERE isImported=1";
        return _query;
      }
    };
    this.__preparedStmtOfBlockFriend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE friend_list_table SET isBlocked = 1 WHERE chatID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnblockFriend = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE friend_list_table SET isBlocked = 0 WHERE chatID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM friend_list_table";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Friend friend, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFriend.insert(friend);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<Friend> friendList,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FriendDao.DefaultImpls.insertAll(FriendDao_Impl.this, friendList, __cont), $completion);
  }

  @Override
  public Object deleteChatUser(final String id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatUser.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfDeleteChatUser.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteChatConnection(final String id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatConnection.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfDeleteChatConnection.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearContacts(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearContacts.acquire();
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
          __preparedStmtOfClearContacts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearCloudContacts(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCloudContacts.acquire();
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
          __preparedStmtOfClearCloudContacts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearImportedContacts(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearImportedContacts.acquire();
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
          __preparedStmtOfClearImportedContacts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object blockFriend(final String id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfBlockFriend.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfBlockFriend.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object unblockFriend(final String id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUnblockFriend.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfUnblockFriend.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearData(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearData.acquire();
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
          __preparedStmtOfClearData.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<Friend>> getAllFriendsLiveData() {
    final String _sql = "SELECT * FROM friend_list_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"friend_list_table"}, false, new Callable<List<Friend>>() {
      @Override
      @NonNull
      public List<Friend> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
          final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
          final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
          final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
          final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfBlockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedBy");
          final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenName");
          final int _cursorIndexOfScName = CursorUtil.getColumnIndexOrThrow(_cursor, "scName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedUser");
          final List<Friend> _result = new ArrayList<Friend>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Friend _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpChatID;
            if (_cursor.isNull(_cursorIndexOfChatID)) {
              _tmpChatID = null;
            } else {
              _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
            }
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPrimaryLanguage;
            if (_cursor.isNull(_cursorIndexOfPrimaryLanguage)) {
              _tmpPrimaryLanguage = null;
            } else {
              _tmpPrimaryLanguage = _cursor.getString(_cursorIndexOfPrimaryLanguage);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Integer _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
            }
            final String _tmpIsEmailPrivate;
            if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
              _tmpIsEmailPrivate = null;
            } else {
              _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
            }
            final String _tmpIsDOBPrivate;
            if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
              _tmpIsDOBPrivate = null;
            } else {
              _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
            }
            final String _tmpIsPhoneNumberPrivate;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
              _tmpIsPhoneNumberPrivate = null;
            } else {
              _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
            }
            final String _tmpIsGenderPrivate;
            if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
              _tmpIsGenderPrivate = null;
            } else {
              _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
            }
            final String _tmpIsLastNamePrivate;
            if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
              _tmpIsLastNamePrivate = null;
            } else {
              _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
            }
            final Integer _tmpIsBlocked;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            final String _tmpBlockedBy;
            if (_cursor.isNull(_cursorIndexOfBlockedBy)) {
              _tmpBlockedBy = null;
            } else {
              _tmpBlockedBy = _cursor.getString(_cursorIndexOfBlockedBy);
            }
            final Boolean _tmpIsImported;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsImported)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsImported);
            }
            _tmpIsImported = _tmp == null ? null : _tmp != 0;
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpScName;
            if (_cursor.isNull(_cursorIndexOfScName)) {
              _tmpScName = null;
            } else {
              _tmpScName = _cursor.getString(_cursorIndexOfScName);
            }
            final String _tmpIsSelected;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _cursor.getString(_cursorIndexOfIsSelected);
            }
            final String _tmpIsDeletedUser;
            if (_cursor.isNull(_cursorIndexOfIsDeletedUser)) {
              _tmpIsDeletedUser = null;
            } else {
              _tmpIsDeletedUser = _cursor.getString(_cursorIndexOfIsDeletedUser);
            }
            _item = new Friend(_tmpLocalId,_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpName,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpRelation,_tmpIsEmailPrivate,_tmpIsDOBPrivate,_tmpIsPhoneNumberPrivate,_tmpIsGenderPrivate,_tmpIsLastNamePrivate,_tmpIsBlocked,_tmpBlockedBy,_tmpIsImported,_tmpScreenName,_tmpScName,_tmpIsSelected,_tmpIsDeletedUser);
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
  public LiveData<Friend> getFriendLiveData(final long id) {
    final String _sql = "SELECT * FROM friend_list_table WHERE userID =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"friend_list_table"}, false, new Callable<Friend>() {
      @Override
      @Nullable
      public Friend call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
          final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
          final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
          final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
          final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfBlockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedBy");
          final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenName");
          final int _cursorIndexOfScName = CursorUtil.getColumnIndexOrThrow(_cursor, "scName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedUser");
          final Friend _result;
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpChatID;
            if (_cursor.isNull(_cursorIndexOfChatID)) {
              _tmpChatID = null;
            } else {
              _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
            }
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPrimaryLanguage;
            if (_cursor.isNull(_cursorIndexOfPrimaryLanguage)) {
              _tmpPrimaryLanguage = null;
            } else {
              _tmpPrimaryLanguage = _cursor.getString(_cursorIndexOfPrimaryLanguage);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Integer _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
            }
            final String _tmpIsEmailPrivate;
            if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
              _tmpIsEmailPrivate = null;
            } else {
              _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
            }
            final String _tmpIsDOBPrivate;
            if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
              _tmpIsDOBPrivate = null;
            } else {
              _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
            }
            final String _tmpIsPhoneNumberPrivate;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
              _tmpIsPhoneNumberPrivate = null;
            } else {
              _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
            }
            final String _tmpIsGenderPrivate;
            if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
              _tmpIsGenderPrivate = null;
            } else {
              _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
            }
            final String _tmpIsLastNamePrivate;
            if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
              _tmpIsLastNamePrivate = null;
            } else {
              _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
            }
            final Integer _tmpIsBlocked;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            final String _tmpBlockedBy;
            if (_cursor.isNull(_cursorIndexOfBlockedBy)) {
              _tmpBlockedBy = null;
            } else {
              _tmpBlockedBy = _cursor.getString(_cursorIndexOfBlockedBy);
            }
            final Boolean _tmpIsImported;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsImported)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsImported);
            }
            _tmpIsImported = _tmp == null ? null : _tmp != 0;
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpScName;
            if (_cursor.isNull(_cursorIndexOfScName)) {
              _tmpScName = null;
            } else {
              _tmpScName = _cursor.getString(_cursorIndexOfScName);
            }
            final String _tmpIsSelected;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _cursor.getString(_cursorIndexOfIsSelected);
            }
            final String _tmpIsDeletedUser;
            if (_cursor.isNull(_cursorIndexOfIsDeletedUser)) {
              _tmpIsDeletedUser = null;
            } else {
              _tmpIsDeletedUser = _cursor.getString(_cursorIndexOfIsDeletedUser);
            }
            _result = new Friend(_tmpLocalId,_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpName,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpRelation,_tmpIsEmailPrivate,_tmpIsDOBPrivate,_tmpIsPhoneNumberPrivate,_tmpIsGenderPrivate,_tmpIsLastNamePrivate,_tmpIsBlocked,_tmpBlockedBy,_tmpIsImported,_tmpScreenName,_tmpScName,_tmpIsSelected,_tmpIsDeletedUser);
          } else {
            _result = null;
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
  public Object getAllFriends(final Continuation<? super List<Friend>> $completion) {
    final String _sql = "SELECT * FROM friend_list_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Friend>>() {
      @Override
      @NonNull
      public List<Friend> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
          final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
          final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
          final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
          final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfBlockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedBy");
          final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenName");
          final int _cursorIndexOfScName = CursorUtil.getColumnIndexOrThrow(_cursor, "scName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedUser");
          final List<Friend> _result = new ArrayList<Friend>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Friend _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpChatID;
            if (_cursor.isNull(_cursorIndexOfChatID)) {
              _tmpChatID = null;
            } else {
              _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
            }
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPrimaryLanguage;
            if (_cursor.isNull(_cursorIndexOfPrimaryLanguage)) {
              _tmpPrimaryLanguage = null;
            } else {
              _tmpPrimaryLanguage = _cursor.getString(_cursorIndexOfPrimaryLanguage);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Integer _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
            }
            final String _tmpIsEmailPrivate;
            if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
              _tmpIsEmailPrivate = null;
            } else {
              _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
            }
            final String _tmpIsDOBPrivate;
            if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
              _tmpIsDOBPrivate = null;
            } else {
              _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
            }
            final String _tmpIsPhoneNumberPrivate;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
              _tmpIsPhoneNumberPrivate = null;
            } else {
              _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
            }
            final String _tmpIsGenderPrivate;
            if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
              _tmpIsGenderPrivate = null;
            } else {
              _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
            }
            final String _tmpIsLastNamePrivate;
            if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
              _tmpIsLastNamePrivate = null;
            } else {
              _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
            }
            final Integer _tmpIsBlocked;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            final String _tmpBlockedBy;
            if (_cursor.isNull(_cursorIndexOfBlockedBy)) {
              _tmpBlockedBy = null;
            } else {
              _tmpBlockedBy = _cursor.getString(_cursorIndexOfBlockedBy);
            }
            final Boolean _tmpIsImported;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsImported)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsImported);
            }
            _tmpIsImported = _tmp == null ? null : _tmp != 0;
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpScName;
            if (_cursor.isNull(_cursorIndexOfScName)) {
              _tmpScName = null;
            } else {
              _tmpScName = _cursor.getString(_cursorIndexOfScName);
            }
            final String _tmpIsSelected;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _cursor.getString(_cursorIndexOfIsSelected);
            }
            final String _tmpIsDeletedUser;
            if (_cursor.isNull(_cursorIndexOfIsDeletedUser)) {
              _tmpIsDeletedUser = null;
            } else {
              _tmpIsDeletedUser = _cursor.getString(_cursorIndexOfIsDeletedUser);
            }
            _item = new Friend(_tmpLocalId,_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpName,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpRelation,_tmpIsEmailPrivate,_tmpIsDOBPrivate,_tmpIsPhoneNumberPrivate,_tmpIsGenderPrivate,_tmpIsLastNamePrivate,_tmpIsBlocked,_tmpBlockedBy,_tmpIsImported,_tmpScreenName,_tmpScName,_tmpIsSelected,_tmpIsDeletedUser);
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

  @Override
  public LiveData<List<Friend>> getContactsAndFriends() {
    final String _sql = "SELECT * FROM friend_list_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"friend_list_table"}, false, new Callable<List<Friend>>() {
      @Override
      @NonNull
      public List<Friend> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
          final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
          final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
          final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
          final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfBlockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedBy");
          final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenName");
          final int _cursorIndexOfScName = CursorUtil.getColumnIndexOrThrow(_cursor, "scName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedUser");
          final List<Friend> _result = new ArrayList<Friend>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Friend _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpChatID;
            if (_cursor.isNull(_cursorIndexOfChatID)) {
              _tmpChatID = null;
            } else {
              _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
            }
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPrimaryLanguage;
            if (_cursor.isNull(_cursorIndexOfPrimaryLanguage)) {
              _tmpPrimaryLanguage = null;
            } else {
              _tmpPrimaryLanguage = _cursor.getString(_cursorIndexOfPrimaryLanguage);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Integer _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
            }
            final String _tmpIsEmailPrivate;
            if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
              _tmpIsEmailPrivate = null;
            } else {
              _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
            }
            final String _tmpIsDOBPrivate;
            if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
              _tmpIsDOBPrivate = null;
            } else {
              _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
            }
            final String _tmpIsPhoneNumberPrivate;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
              _tmpIsPhoneNumberPrivate = null;
            } else {
              _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
            }
            final String _tmpIsGenderPrivate;
            if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
              _tmpIsGenderPrivate = null;
            } else {
              _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
            }
            final String _tmpIsLastNamePrivate;
            if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
              _tmpIsLastNamePrivate = null;
            } else {
              _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
            }
            final Integer _tmpIsBlocked;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            final String _tmpBlockedBy;
            if (_cursor.isNull(_cursorIndexOfBlockedBy)) {
              _tmpBlockedBy = null;
            } else {
              _tmpBlockedBy = _cursor.getString(_cursorIndexOfBlockedBy);
            }
            final Boolean _tmpIsImported;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsImported)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsImported);
            }
            _tmpIsImported = _tmp == null ? null : _tmp != 0;
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpScName;
            if (_cursor.isNull(_cursorIndexOfScName)) {
              _tmpScName = null;
            } else {
              _tmpScName = _cursor.getString(_cursorIndexOfScName);
            }
            final String _tmpIsSelected;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _cursor.getString(_cursorIndexOfIsSelected);
            }
            final String _tmpIsDeletedUser;
            if (_cursor.isNull(_cursorIndexOfIsDeletedUser)) {
              _tmpIsDeletedUser = null;
            } else {
              _tmpIsDeletedUser = _cursor.getString(_cursorIndexOfIsDeletedUser);
            }
            _item = new Friend(_tmpLocalId,_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpName,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpRelation,_tmpIsEmailPrivate,_tmpIsDOBPrivate,_tmpIsPhoneNumberPrivate,_tmpIsGenderPrivate,_tmpIsLastNamePrivate,_tmpIsBlocked,_tmpBlockedBy,_tmpIsImported,_tmpScreenName,_tmpScName,_tmpIsSelected,_tmpIsDeletedUser);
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
  public Object getAllCaboFriends(final Continuation<? super List<Friend>> $completion) {
    final String _sql = "SELECT * FROM friend_list_table WHERE relation = 2 AND isBlocked = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Friend>>() {
      @Override
      @NonNull
      public List<Friend> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
          final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
          final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
          final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
          final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfBlockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedBy");
          final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenName");
          final int _cursorIndexOfScName = CursorUtil.getColumnIndexOrThrow(_cursor, "scName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedUser");
          final List<Friend> _result = new ArrayList<Friend>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Friend _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpChatID;
            if (_cursor.isNull(_cursorIndexOfChatID)) {
              _tmpChatID = null;
            } else {
              _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
            }
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPrimaryLanguage;
            if (_cursor.isNull(_cursorIndexOfPrimaryLanguage)) {
              _tmpPrimaryLanguage = null;
            } else {
              _tmpPrimaryLanguage = _cursor.getString(_cursorIndexOfPrimaryLanguage);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Integer _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
            }
            final String _tmpIsEmailPrivate;
            if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
              _tmpIsEmailPrivate = null;
            } else {
              _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
            }
            final String _tmpIsDOBPrivate;
            if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
              _tmpIsDOBPrivate = null;
            } else {
              _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
            }
            final String _tmpIsPhoneNumberPrivate;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
              _tmpIsPhoneNumberPrivate = null;
            } else {
              _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
            }
            final String _tmpIsGenderPrivate;
            if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
              _tmpIsGenderPrivate = null;
            } else {
              _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
            }
            final String _tmpIsLastNamePrivate;
            if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
              _tmpIsLastNamePrivate = null;
            } else {
              _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
            }
            final Integer _tmpIsBlocked;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            final String _tmpBlockedBy;
            if (_cursor.isNull(_cursorIndexOfBlockedBy)) {
              _tmpBlockedBy = null;
            } else {
              _tmpBlockedBy = _cursor.getString(_cursorIndexOfBlockedBy);
            }
            final Boolean _tmpIsImported;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsImported)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsImported);
            }
            _tmpIsImported = _tmp == null ? null : _tmp != 0;
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpScName;
            if (_cursor.isNull(_cursorIndexOfScName)) {
              _tmpScName = null;
            } else {
              _tmpScName = _cursor.getString(_cursorIndexOfScName);
            }
            final String _tmpIsSelected;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _cursor.getString(_cursorIndexOfIsSelected);
            }
            final String _tmpIsDeletedUser;
            if (_cursor.isNull(_cursorIndexOfIsDeletedUser)) {
              _tmpIsDeletedUser = null;
            } else {
              _tmpIsDeletedUser = _cursor.getString(_cursorIndexOfIsDeletedUser);
            }
            _item = new Friend(_tmpLocalId,_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpName,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpRelation,_tmpIsEmailPrivate,_tmpIsDOBPrivate,_tmpIsPhoneNumberPrivate,_tmpIsGenderPrivate,_tmpIsLastNamePrivate,_tmpIsBlocked,_tmpBlockedBy,_tmpIsImported,_tmpScreenName,_tmpScName,_tmpIsSelected,_tmpIsDeletedUser);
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

  @Override
  public LiveData<List<Friend>> getContactsAndFriendsAndCloud() {
    final String _sql = "SELECT * FROM friend_list_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"friend_list_table"}, false, new Callable<List<Friend>>() {
      @Override
      @NonNull
      public List<Friend> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
          final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
          final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
          final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
          final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfBlockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedBy");
          final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenName");
          final int _cursorIndexOfScName = CursorUtil.getColumnIndexOrThrow(_cursor, "scName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedUser");
          final List<Friend> _result = new ArrayList<Friend>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Friend _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpChatID;
            if (_cursor.isNull(_cursorIndexOfChatID)) {
              _tmpChatID = null;
            } else {
              _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
            }
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPrimaryLanguage;
            if (_cursor.isNull(_cursorIndexOfPrimaryLanguage)) {
              _tmpPrimaryLanguage = null;
            } else {
              _tmpPrimaryLanguage = _cursor.getString(_cursorIndexOfPrimaryLanguage);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Integer _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
            }
            final String _tmpIsEmailPrivate;
            if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
              _tmpIsEmailPrivate = null;
            } else {
              _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
            }
            final String _tmpIsDOBPrivate;
            if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
              _tmpIsDOBPrivate = null;
            } else {
              _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
            }
            final String _tmpIsPhoneNumberPrivate;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
              _tmpIsPhoneNumberPrivate = null;
            } else {
              _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
            }
            final String _tmpIsGenderPrivate;
            if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
              _tmpIsGenderPrivate = null;
            } else {
              _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
            }
            final String _tmpIsLastNamePrivate;
            if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
              _tmpIsLastNamePrivate = null;
            } else {
              _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
            }
            final Integer _tmpIsBlocked;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            final String _tmpBlockedBy;
            if (_cursor.isNull(_cursorIndexOfBlockedBy)) {
              _tmpBlockedBy = null;
            } else {
              _tmpBlockedBy = _cursor.getString(_cursorIndexOfBlockedBy);
            }
            final Boolean _tmpIsImported;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsImported)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsImported);
            }
            _tmpIsImported = _tmp == null ? null : _tmp != 0;
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpScName;
            if (_cursor.isNull(_cursorIndexOfScName)) {
              _tmpScName = null;
            } else {
              _tmpScName = _cursor.getString(_cursorIndexOfScName);
            }
            final String _tmpIsSelected;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _cursor.getString(_cursorIndexOfIsSelected);
            }
            final String _tmpIsDeletedUser;
            if (_cursor.isNull(_cursorIndexOfIsDeletedUser)) {
              _tmpIsDeletedUser = null;
            } else {
              _tmpIsDeletedUser = _cursor.getString(_cursorIndexOfIsDeletedUser);
            }
            _item = new Friend(_tmpLocalId,_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpName,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpRelation,_tmpIsEmailPrivate,_tmpIsDOBPrivate,_tmpIsPhoneNumberPrivate,_tmpIsGenderPrivate,_tmpIsLastNamePrivate,_tmpIsBlocked,_tmpBlockedBy,_tmpIsImported,_tmpScreenName,_tmpScName,_tmpIsSelected,_tmpIsDeletedUser);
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
  public Object getFriendWithChatId(final String id,
      final Continuation<? super Friend> $completion) {
    final String _sql = "SELECT * FROM friend_list_table WHERE userID = ? OR chatID = ? OR chatID = ? OR chatID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, id);
    _argIndex = 3;
    _statement.bindString(_argIndex, id);
    _argIndex = 4;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Friend>() {
      @Override
      @Nullable
      public Friend call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
          final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
          final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
          final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
          final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfBlockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedBy");
          final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenName");
          final int _cursorIndexOfScName = CursorUtil.getColumnIndexOrThrow(_cursor, "scName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedUser");
          final Friend _result;
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpChatID;
            if (_cursor.isNull(_cursorIndexOfChatID)) {
              _tmpChatID = null;
            } else {
              _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
            }
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPrimaryLanguage;
            if (_cursor.isNull(_cursorIndexOfPrimaryLanguage)) {
              _tmpPrimaryLanguage = null;
            } else {
              _tmpPrimaryLanguage = _cursor.getString(_cursorIndexOfPrimaryLanguage);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Integer _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
            }
            final String _tmpIsEmailPrivate;
            if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
              _tmpIsEmailPrivate = null;
            } else {
              _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
            }
            final String _tmpIsDOBPrivate;
            if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
              _tmpIsDOBPrivate = null;
            } else {
              _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
            }
            final String _tmpIsPhoneNumberPrivate;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
              _tmpIsPhoneNumberPrivate = null;
            } else {
              _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
            }
            final String _tmpIsGenderPrivate;
            if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
              _tmpIsGenderPrivate = null;
            } else {
              _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
            }
            final String _tmpIsLastNamePrivate;
            if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
              _tmpIsLastNamePrivate = null;
            } else {
              _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
            }
            final Integer _tmpIsBlocked;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            final String _tmpBlockedBy;
            if (_cursor.isNull(_cursorIndexOfBlockedBy)) {
              _tmpBlockedBy = null;
            } else {
              _tmpBlockedBy = _cursor.getString(_cursorIndexOfBlockedBy);
            }
            final Boolean _tmpIsImported;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsImported)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsImported);
            }
            _tmpIsImported = _tmp == null ? null : _tmp != 0;
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpScName;
            if (_cursor.isNull(_cursorIndexOfScName)) {
              _tmpScName = null;
            } else {
              _tmpScName = _cursor.getString(_cursorIndexOfScName);
            }
            final String _tmpIsSelected;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _cursor.getString(_cursorIndexOfIsSelected);
            }
            final String _tmpIsDeletedUser;
            if (_cursor.isNull(_cursorIndexOfIsDeletedUser)) {
              _tmpIsDeletedUser = null;
            } else {
              _tmpIsDeletedUser = _cursor.getString(_cursorIndexOfIsDeletedUser);
            }
            _result = new Friend(_tmpLocalId,_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpName,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpRelation,_tmpIsEmailPrivate,_tmpIsDOBPrivate,_tmpIsPhoneNumberPrivate,_tmpIsGenderPrivate,_tmpIsLastNamePrivate,_tmpIsBlocked,_tmpBlockedBy,_tmpIsImported,_tmpScreenName,_tmpScName,_tmpIsSelected,_tmpIsDeletedUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getBlockedFriend(final String id,
      final Continuation<? super Friend> $completion) {
    final String _sql = "SELECT * FROM friend_list_table WHERE userID = ?  AND isBlocked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Friend>() {
      @Override
      @Nullable
      public Friend call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
          final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
          final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
          final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
          final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfBlockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedBy");
          final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenName");
          final int _cursorIndexOfScName = CursorUtil.getColumnIndexOrThrow(_cursor, "scName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedUser");
          final Friend _result;
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpChatID;
            if (_cursor.isNull(_cursorIndexOfChatID)) {
              _tmpChatID = null;
            } else {
              _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
            }
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPrimaryLanguage;
            if (_cursor.isNull(_cursorIndexOfPrimaryLanguage)) {
              _tmpPrimaryLanguage = null;
            } else {
              _tmpPrimaryLanguage = _cursor.getString(_cursorIndexOfPrimaryLanguage);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Integer _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
            }
            final String _tmpIsEmailPrivate;
            if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
              _tmpIsEmailPrivate = null;
            } else {
              _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
            }
            final String _tmpIsDOBPrivate;
            if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
              _tmpIsDOBPrivate = null;
            } else {
              _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
            }
            final String _tmpIsPhoneNumberPrivate;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
              _tmpIsPhoneNumberPrivate = null;
            } else {
              _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
            }
            final String _tmpIsGenderPrivate;
            if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
              _tmpIsGenderPrivate = null;
            } else {
              _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
            }
            final String _tmpIsLastNamePrivate;
            if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
              _tmpIsLastNamePrivate = null;
            } else {
              _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
            }
            final Integer _tmpIsBlocked;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            final String _tmpBlockedBy;
            if (_cursor.isNull(_cursorIndexOfBlockedBy)) {
              _tmpBlockedBy = null;
            } else {
              _tmpBlockedBy = _cursor.getString(_cursorIndexOfBlockedBy);
            }
            final Boolean _tmpIsImported;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsImported)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsImported);
            }
            _tmpIsImported = _tmp == null ? null : _tmp != 0;
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpScName;
            if (_cursor.isNull(_cursorIndexOfScName)) {
              _tmpScName = null;
            } else {
              _tmpScName = _cursor.getString(_cursorIndexOfScName);
            }
            final String _tmpIsSelected;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _cursor.getString(_cursorIndexOfIsSelected);
            }
            final String _tmpIsDeletedUser;
            if (_cursor.isNull(_cursorIndexOfIsDeletedUser)) {
              _tmpIsDeletedUser = null;
            } else {
              _tmpIsDeletedUser = _cursor.getString(_cursorIndexOfIsDeletedUser);
            }
            _result = new Friend(_tmpLocalId,_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpName,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpRelation,_tmpIsEmailPrivate,_tmpIsDOBPrivate,_tmpIsPhoneNumberPrivate,_tmpIsGenderPrivate,_tmpIsLastNamePrivate,_tmpIsBlocked,_tmpBlockedBy,_tmpIsImported,_tmpScreenName,_tmpScName,_tmpIsSelected,_tmpIsDeletedUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getChatConnectionWithChatId(final String id,
      final Continuation<? super Friend> $completion) {
    final String _sql = "SELECT * FROM friend_list_table WHERE userID = ? OR chatID = ? OR chatID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    _argIndex = 2;
    _statement.bindString(_argIndex, id);
    _argIndex = 3;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Friend>() {
      @Override
      @Nullable
      public Friend call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
          final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
          final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
          final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
          final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfBlockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedBy");
          final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenName");
          final int _cursorIndexOfScName = CursorUtil.getColumnIndexOrThrow(_cursor, "scName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedUser");
          final Friend _result;
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpChatID;
            if (_cursor.isNull(_cursorIndexOfChatID)) {
              _tmpChatID = null;
            } else {
              _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
            }
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPrimaryLanguage;
            if (_cursor.isNull(_cursorIndexOfPrimaryLanguage)) {
              _tmpPrimaryLanguage = null;
            } else {
              _tmpPrimaryLanguage = _cursor.getString(_cursorIndexOfPrimaryLanguage);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Integer _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
            }
            final String _tmpIsEmailPrivate;
            if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
              _tmpIsEmailPrivate = null;
            } else {
              _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
            }
            final String _tmpIsDOBPrivate;
            if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
              _tmpIsDOBPrivate = null;
            } else {
              _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
            }
            final String _tmpIsPhoneNumberPrivate;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
              _tmpIsPhoneNumberPrivate = null;
            } else {
              _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
            }
            final String _tmpIsGenderPrivate;
            if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
              _tmpIsGenderPrivate = null;
            } else {
              _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
            }
            final String _tmpIsLastNamePrivate;
            if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
              _tmpIsLastNamePrivate = null;
            } else {
              _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
            }
            final Integer _tmpIsBlocked;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            final String _tmpBlockedBy;
            if (_cursor.isNull(_cursorIndexOfBlockedBy)) {
              _tmpBlockedBy = null;
            } else {
              _tmpBlockedBy = _cursor.getString(_cursorIndexOfBlockedBy);
            }
            final Boolean _tmpIsImported;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsImported)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsImported);
            }
            _tmpIsImported = _tmp == null ? null : _tmp != 0;
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpScName;
            if (_cursor.isNull(_cursorIndexOfScName)) {
              _tmpScName = null;
            } else {
              _tmpScName = _cursor.getString(_cursorIndexOfScName);
            }
            final String _tmpIsSelected;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _cursor.getString(_cursorIndexOfIsSelected);
            }
            final String _tmpIsDeletedUser;
            if (_cursor.isNull(_cursorIndexOfIsDeletedUser)) {
              _tmpIsDeletedUser = null;
            } else {
              _tmpIsDeletedUser = _cursor.getString(_cursorIndexOfIsDeletedUser);
            }
            _result = new Friend(_tmpLocalId,_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpName,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpRelation,_tmpIsEmailPrivate,_tmpIsDOBPrivate,_tmpIsPhoneNumberPrivate,_tmpIsGenderPrivate,_tmpIsLastNamePrivate,_tmpIsBlocked,_tmpBlockedBy,_tmpIsImported,_tmpScreenName,_tmpScName,_tmpIsSelected,_tmpIsDeletedUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFriendWithPhone(final String phone,
      final Continuation<? super Friend> $completion) {
    final String _sql = "SELECT * FROM friend_list_table where phoneNumber =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, phone);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Friend>() {
      @Override
      @Nullable
      public Friend call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
          final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
          final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
          final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
          final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfBlockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedBy");
          final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenName");
          final int _cursorIndexOfScName = CursorUtil.getColumnIndexOrThrow(_cursor, "scName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedUser");
          final Friend _result;
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpChatID;
            if (_cursor.isNull(_cursorIndexOfChatID)) {
              _tmpChatID = null;
            } else {
              _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
            }
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPrimaryLanguage;
            if (_cursor.isNull(_cursorIndexOfPrimaryLanguage)) {
              _tmpPrimaryLanguage = null;
            } else {
              _tmpPrimaryLanguage = _cursor.getString(_cursorIndexOfPrimaryLanguage);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Integer _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
            }
            final String _tmpIsEmailPrivate;
            if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
              _tmpIsEmailPrivate = null;
            } else {
              _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
            }
            final String _tmpIsDOBPrivate;
            if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
              _tmpIsDOBPrivate = null;
            } else {
              _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
            }
            final String _tmpIsPhoneNumberPrivate;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
              _tmpIsPhoneNumberPrivate = null;
            } else {
              _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
            }
            final String _tmpIsGenderPrivate;
            if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
              _tmpIsGenderPrivate = null;
            } else {
              _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
            }
            final String _tmpIsLastNamePrivate;
            if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
              _tmpIsLastNamePrivate = null;
            } else {
              _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
            }
            final Integer _tmpIsBlocked;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            final String _tmpBlockedBy;
            if (_cursor.isNull(_cursorIndexOfBlockedBy)) {
              _tmpBlockedBy = null;
            } else {
              _tmpBlockedBy = _cursor.getString(_cursorIndexOfBlockedBy);
            }
            final Boolean _tmpIsImported;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsImported)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsImported);
            }
            _tmpIsImported = _tmp == null ? null : _tmp != 0;
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpScName;
            if (_cursor.isNull(_cursorIndexOfScName)) {
              _tmpScName = null;
            } else {
              _tmpScName = _cursor.getString(_cursorIndexOfScName);
            }
            final String _tmpIsSelected;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _cursor.getString(_cursorIndexOfIsSelected);
            }
            final String _tmpIsDeletedUser;
            if (_cursor.isNull(_cursorIndexOfIsDeletedUser)) {
              _tmpIsDeletedUser = null;
            } else {
              _tmpIsDeletedUser = _cursor.getString(_cursorIndexOfIsDeletedUser);
            }
            _result = new Friend(_tmpLocalId,_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpName,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpRelation,_tmpIsEmailPrivate,_tmpIsDOBPrivate,_tmpIsPhoneNumberPrivate,_tmpIsGenderPrivate,_tmpIsLastNamePrivate,_tmpIsBlocked,_tmpBlockedBy,_tmpIsImported,_tmpScreenName,_tmpScName,_tmpIsSelected,_tmpIsDeletedUser);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getFilteredFriends(final int relation,
      final Continuation<? super List<Friend>> $completion) {
    final String _sql = "SELECT * FROM friend_list_table WHERE relation=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, relation);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Friend>>() {
      @Override
      @NonNull
      public List<Friend> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
          final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
          final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
          final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
          final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
          final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
          final int _cursorIndexOfBlockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedBy");
          final int _cursorIndexOfIsImported = CursorUtil.getColumnIndexOrThrow(_cursor, "isImported");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenName");
          final int _cursorIndexOfScName = CursorUtil.getColumnIndexOrThrow(_cursor, "scName");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDeletedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeletedUser");
          final List<Friend> _result = new ArrayList<Friend>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Friend _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final long _tmpUserID;
            _tmpUserID = _cursor.getLong(_cursorIndexOfUserID);
            final String _tmpChatID;
            if (_cursor.isNull(_cursorIndexOfChatID)) {
              _tmpChatID = null;
            } else {
              _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
            }
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpGender;
            _tmpGender = _cursor.getString(_cursorIndexOfGender);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageName;
            _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPrimaryLanguage;
            if (_cursor.isNull(_cursorIndexOfPrimaryLanguage)) {
              _tmpPrimaryLanguage = null;
            } else {
              _tmpPrimaryLanguage = _cursor.getString(_cursorIndexOfPrimaryLanguage);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final Integer _tmpRelation;
            if (_cursor.isNull(_cursorIndexOfRelation)) {
              _tmpRelation = null;
            } else {
              _tmpRelation = _cursor.getInt(_cursorIndexOfRelation);
            }
            final String _tmpIsEmailPrivate;
            if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
              _tmpIsEmailPrivate = null;
            } else {
              _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
            }
            final String _tmpIsDOBPrivate;
            if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
              _tmpIsDOBPrivate = null;
            } else {
              _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
            }
            final String _tmpIsPhoneNumberPrivate;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
              _tmpIsPhoneNumberPrivate = null;
            } else {
              _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
            }
            final String _tmpIsGenderPrivate;
            if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
              _tmpIsGenderPrivate = null;
            } else {
              _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
            }
            final String _tmpIsLastNamePrivate;
            if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
              _tmpIsLastNamePrivate = null;
            } else {
              _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
            }
            final Integer _tmpIsBlocked;
            if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
              _tmpIsBlocked = null;
            } else {
              _tmpIsBlocked = _cursor.getInt(_cursorIndexOfIsBlocked);
            }
            final String _tmpBlockedBy;
            if (_cursor.isNull(_cursorIndexOfBlockedBy)) {
              _tmpBlockedBy = null;
            } else {
              _tmpBlockedBy = _cursor.getString(_cursorIndexOfBlockedBy);
            }
            final Boolean _tmpIsImported;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsImported)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsImported);
            }
            _tmpIsImported = _tmp == null ? null : _tmp != 0;
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpScName;
            if (_cursor.isNull(_cursorIndexOfScName)) {
              _tmpScName = null;
            } else {
              _tmpScName = _cursor.getString(_cursorIndexOfScName);
            }
            final String _tmpIsSelected;
            if (_cursor.isNull(_cursorIndexOfIsSelected)) {
              _tmpIsSelected = null;
            } else {
              _tmpIsSelected = _cursor.getString(_cursorIndexOfIsSelected);
            }
            final String _tmpIsDeletedUser;
            if (_cursor.isNull(_cursorIndexOfIsDeletedUser)) {
              _tmpIsDeletedUser = null;
            } else {
              _tmpIsDeletedUser = _cursor.getString(_cursorIndexOfIsDeletedUser);
            }
            _item = new Friend(_tmpLocalId,_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpName,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpRelation,_tmpIsEmailPrivate,_tmpIsDOBPrivate,_tmpIsPhoneNumberPrivate,_tmpIsGenderPrivate,_tmpIsLastNamePrivate,_tmpIsBlocked,_tmpBlockedBy,_tmpIsImported,_tmpScreenName,_tmpScName,_tmpIsSelected,_tmpIsDeletedUser);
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
