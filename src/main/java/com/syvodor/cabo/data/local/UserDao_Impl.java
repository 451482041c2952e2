package com.syvodor.cabo.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.syvodor.cabo.data.entities.User;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTempImageStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProfPic;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChatID;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReplyId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLanguage;

  private final SharedSQLiteStatement __preparedStmtOfClearData;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_table` (`userID`,`chatID`,`emailAddress`,`gender`,`imageName`,`firstName`,`lastName`,`phoneNumber`,`primaryLanguage`,`dateOfBirth`,`password`,`isActive`,`isDOBPrivate`,`isEmailPrivate`,`isLastNamePrivate`,`isGenderPrivate`,`isPhoneNumberPrivate`,`registerMode`,`isEmailVerified`,`isPasswordTemporary`,`oldPassword`,`passwordExpiredOn`,`chatsdkEmail`,`chatsdkPassword`,`isTempImage`,`screenName`,`isPhoneNumberVerified`,`replyChatId`,`deviceToken`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final User entity) {
        statement.bindString(1, entity.getUserID());
        if (entity.getChatID() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChatID());
        }
        if (entity.getEmailAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmailAddress());
        }
        if (entity.getGender() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGender());
        }
        if (entity.getImageName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageName());
        }
        if (entity.getFirstName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLastName());
        }
        if (entity.getPhoneNumber() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPhoneNumber());
        }
        if (entity.getPrimaryLanguage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPrimaryLanguage());
        }
        if (entity.getDateOfBirth() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDateOfBirth());
        }
        if (entity.getPassword() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPassword());
        }
        if (entity.isActive() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.isActive());
        }
        if (entity.isDOBPrivate() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.isDOBPrivate());
        }
        if (entity.isEmailPrivate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.isEmailPrivate());
        }
        if (entity.isLastNamePrivate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.isLastNamePrivate());
        }
        if (entity.isGenderPrivate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.isGenderPrivate());
        }
        if (entity.isPhoneNumberPrivate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.isPhoneNumberPrivate());
        }
        if (entity.getRegisterMode() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getRegisterMode());
        }
        if (entity.isEmailVerified() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.isEmailVerified());
        }
        if (entity.isPasswordTemporary() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.isPasswordTemporary());
        }
        if (entity.getOldPassword() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getOldPassword());
        }
        if (entity.getPasswordExpiredOn() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getPasswordExpiredOn());
        }
        if (entity.getChatsdkEmail() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getChatsdkEmail());
        }
        if (entity.getChatsdkPassword() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getChatsdkPassword());
        }
        if (entity.isTempImage() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.isTempImage());
        }
        if (entity.getScreenName() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getScreenName());
        }
        if (entity.isPhoneNumberVerified() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.isPhoneNumberVerified());
        }
        if (entity.getReplyChatId() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getReplyChatId());
        }
        if (entity.getDeviceToken() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getDeviceToken());
        }
      }
    };
    this.__preparedStmtOfUpdateDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_table SET deviceToken=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTempImageStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_table SET isTempImage = 'false'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfPic = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_table SET imageName =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChatID = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_table SET chatID =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReplyId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_table SET replyChatId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLanguage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_table SET primaryLanguage =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertUserDetails(final User user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDeviceId(final String deviceToken,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, deviceToken);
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
          __preparedStmtOfUpdateDeviceId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTempImageStatus(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTempImageStatus.acquire();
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
          __preparedStmtOfUpdateTempImageStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProfPic(final String imageFileName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfPic.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, imageFileName);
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
          __preparedStmtOfUpdateProfPic.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateChatID(final String chatID,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatID.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, chatID);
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
          __preparedStmtOfUpdateChatID.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateReplyId(final String replyChatId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReplyId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, replyChatId);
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
          __preparedStmtOfUpdateReplyId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLanguage(final String language,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLanguage.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, language);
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
          __preparedStmtOfUpdateLanguage.release(_stmt);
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
  public LiveData<User> getLoggedInUserLiveData() {
    final String _sql = "SELECT * FROM user_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"user_table"}, false, new Callable<User>() {
      @Override
      @Nullable
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
          final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
          final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
          final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
          final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
          final int _cursorIndexOfRegisterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "registerMode");
          final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
          final int _cursorIndexOfIsPasswordTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordTemporary");
          final int _cursorIndexOfOldPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPassword");
          final int _cursorIndexOfPasswordExpiredOn = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordExpiredOn");
          final int _cursorIndexOfChatsdkEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "chatsdkEmail");
          final int _cursorIndexOfChatsdkPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "chatsdkPassword");
          final int _cursorIndexOfIsTempImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isTempImage");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
          final int _cursorIndexOfIsPhoneNumberVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberVerified");
          final int _cursorIndexOfReplyChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "replyChatId");
          final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
          final User _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            final String _tmpChatID;
            if (_cursor.isNull(_cursorIndexOfChatID)) {
              _tmpChatID = null;
            } else {
              _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
            }
            final String _tmpEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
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
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpIsActive;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
            }
            final String _tmpIsDOBPrivate;
            if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
              _tmpIsDOBPrivate = null;
            } else {
              _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
            }
            final String _tmpIsEmailPrivate;
            if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
              _tmpIsEmailPrivate = null;
            } else {
              _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
            }
            final String _tmpIsLastNamePrivate;
            if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
              _tmpIsLastNamePrivate = null;
            } else {
              _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
            }
            final String _tmpIsGenderPrivate;
            if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
              _tmpIsGenderPrivate = null;
            } else {
              _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
            }
            final String _tmpIsPhoneNumberPrivate;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
              _tmpIsPhoneNumberPrivate = null;
            } else {
              _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
            }
            final String _tmpRegisterMode;
            if (_cursor.isNull(_cursorIndexOfRegisterMode)) {
              _tmpRegisterMode = null;
            } else {
              _tmpRegisterMode = _cursor.getString(_cursorIndexOfRegisterMode);
            }
            final String _tmpIsEmailVerified;
            if (_cursor.isNull(_cursorIndexOfIsEmailVerified)) {
              _tmpIsEmailVerified = null;
            } else {
              _tmpIsEmailVerified = _cursor.getString(_cursorIndexOfIsEmailVerified);
            }
            final String _tmpIsPasswordTemporary;
            if (_cursor.isNull(_cursorIndexOfIsPasswordTemporary)) {
              _tmpIsPasswordTemporary = null;
            } else {
              _tmpIsPasswordTemporary = _cursor.getString(_cursorIndexOfIsPasswordTemporary);
            }
            final String _tmpOldPassword;
            if (_cursor.isNull(_cursorIndexOfOldPassword)) {
              _tmpOldPassword = null;
            } else {
              _tmpOldPassword = _cursor.getString(_cursorIndexOfOldPassword);
            }
            final String _tmpPasswordExpiredOn;
            if (_cursor.isNull(_cursorIndexOfPasswordExpiredOn)) {
              _tmpPasswordExpiredOn = null;
            } else {
              _tmpPasswordExpiredOn = _cursor.getString(_cursorIndexOfPasswordExpiredOn);
            }
            final String _tmpChatsdkEmail;
            if (_cursor.isNull(_cursorIndexOfChatsdkEmail)) {
              _tmpChatsdkEmail = null;
            } else {
              _tmpChatsdkEmail = _cursor.getString(_cursorIndexOfChatsdkEmail);
            }
            final String _tmpChatsdkPassword;
            if (_cursor.isNull(_cursorIndexOfChatsdkPassword)) {
              _tmpChatsdkPassword = null;
            } else {
              _tmpChatsdkPassword = _cursor.getString(_cursorIndexOfChatsdkPassword);
            }
            final String _tmpIsTempImage;
            if (_cursor.isNull(_cursorIndexOfIsTempImage)) {
              _tmpIsTempImage = null;
            } else {
              _tmpIsTempImage = _cursor.getString(_cursorIndexOfIsTempImage);
            }
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpIsPhoneNumberVerified;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberVerified)) {
              _tmpIsPhoneNumberVerified = null;
            } else {
              _tmpIsPhoneNumberVerified = _cursor.getString(_cursorIndexOfIsPhoneNumberVerified);
            }
            final String _tmpReplyChatId;
            if (_cursor.isNull(_cursorIndexOfReplyChatId)) {
              _tmpReplyChatId = null;
            } else {
              _tmpReplyChatId = _cursor.getString(_cursorIndexOfReplyChatId);
            }
            final String _tmpDeviceToken;
            if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
              _tmpDeviceToken = null;
            } else {
              _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
            }
            _result = new User(_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpPassword,_tmpIsActive,_tmpIsDOBPrivate,_tmpIsEmailPrivate,_tmpIsLastNamePrivate,_tmpIsGenderPrivate,_tmpIsPhoneNumberPrivate,_tmpRegisterMode,_tmpIsEmailVerified,_tmpIsPasswordTemporary,_tmpOldPassword,_tmpPasswordExpiredOn,_tmpChatsdkEmail,_tmpChatsdkPassword,_tmpIsTempImage,_tmpScreenName,_tmpIsPhoneNumberVerified,_tmpReplyChatId,_tmpDeviceToken);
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
  public Object getLoggedInUserNullable(final Continuation<? super User> $completion) {
    final String _sql = "SELECT * FROM user_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      @Nullable
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
          final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
          final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
          final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
          final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
          final int _cursorIndexOfRegisterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "registerMode");
          final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
          final int _cursorIndexOfIsPasswordTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordTemporary");
          final int _cursorIndexOfOldPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPassword");
          final int _cursorIndexOfPasswordExpiredOn = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordExpiredOn");
          final int _cursorIndexOfChatsdkEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "chatsdkEmail");
          final int _cursorIndexOfChatsdkPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "chatsdkPassword");
          final int _cursorIndexOfIsTempImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isTempImage");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
          final int _cursorIndexOfIsPhoneNumberVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberVerified");
          final int _cursorIndexOfReplyChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "replyChatId");
          final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
          final User _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            final String _tmpChatID;
            if (_cursor.isNull(_cursorIndexOfChatID)) {
              _tmpChatID = null;
            } else {
              _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
            }
            final String _tmpEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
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
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpIsActive;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
            }
            final String _tmpIsDOBPrivate;
            if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
              _tmpIsDOBPrivate = null;
            } else {
              _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
            }
            final String _tmpIsEmailPrivate;
            if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
              _tmpIsEmailPrivate = null;
            } else {
              _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
            }
            final String _tmpIsLastNamePrivate;
            if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
              _tmpIsLastNamePrivate = null;
            } else {
              _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
            }
            final String _tmpIsGenderPrivate;
            if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
              _tmpIsGenderPrivate = null;
            } else {
              _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
            }
            final String _tmpIsPhoneNumberPrivate;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
              _tmpIsPhoneNumberPrivate = null;
            } else {
              _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
            }
            final String _tmpRegisterMode;
            if (_cursor.isNull(_cursorIndexOfRegisterMode)) {
              _tmpRegisterMode = null;
            } else {
              _tmpRegisterMode = _cursor.getString(_cursorIndexOfRegisterMode);
            }
            final String _tmpIsEmailVerified;
            if (_cursor.isNull(_cursorIndexOfIsEmailVerified)) {
              _tmpIsEmailVerified = null;
            } else {
              _tmpIsEmailVerified = _cursor.getString(_cursorIndexOfIsEmailVerified);
            }
            final String _tmpIsPasswordTemporary;
            if (_cursor.isNull(_cursorIndexOfIsPasswordTemporary)) {
              _tmpIsPasswordTemporary = null;
            } else {
              _tmpIsPasswordTemporary = _cursor.getString(_cursorIndexOfIsPasswordTemporary);
            }
            final String _tmpOldPassword;
            if (_cursor.isNull(_cursorIndexOfOldPassword)) {
              _tmpOldPassword = null;
            } else {
              _tmpOldPassword = _cursor.getString(_cursorIndexOfOldPassword);
            }
            final String _tmpPasswordExpiredOn;
            if (_cursor.isNull(_cursorIndexOfPasswordExpiredOn)) {
              _tmpPasswordExpiredOn = null;
            } else {
              _tmpPasswordExpiredOn = _cursor.getString(_cursorIndexOfPasswordExpiredOn);
            }
            final String _tmpChatsdkEmail;
            if (_cursor.isNull(_cursorIndexOfChatsdkEmail)) {
              _tmpChatsdkEmail = null;
            } else {
              _tmpChatsdkEmail = _cursor.getString(_cursorIndexOfChatsdkEmail);
            }
            final String _tmpChatsdkPassword;
            if (_cursor.isNull(_cursorIndexOfChatsdkPassword)) {
              _tmpChatsdkPassword = null;
            } else {
              _tmpChatsdkPassword = _cursor.getString(_cursorIndexOfChatsdkPassword);
            }
            final String _tmpIsTempImage;
            if (_cursor.isNull(_cursorIndexOfIsTempImage)) {
              _tmpIsTempImage = null;
            } else {
              _tmpIsTempImage = _cursor.getString(_cursorIndexOfIsTempImage);
            }
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpIsPhoneNumberVerified;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberVerified)) {
              _tmpIsPhoneNumberVerified = null;
            } else {
              _tmpIsPhoneNumberVerified = _cursor.getString(_cursorIndexOfIsPhoneNumberVerified);
            }
            final String _tmpReplyChatId;
            if (_cursor.isNull(_cursorIndexOfReplyChatId)) {
              _tmpReplyChatId = null;
            } else {
              _tmpReplyChatId = _cursor.getString(_cursorIndexOfReplyChatId);
            }
            final String _tmpDeviceToken;
            if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
              _tmpDeviceToken = null;
            } else {
              _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
            }
            _result = new User(_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpPassword,_tmpIsActive,_tmpIsDOBPrivate,_tmpIsEmailPrivate,_tmpIsLastNamePrivate,_tmpIsGenderPrivate,_tmpIsPhoneNumberPrivate,_tmpRegisterMode,_tmpIsEmailVerified,_tmpIsPasswordTemporary,_tmpOldPassword,_tmpPasswordExpiredOn,_tmpChatsdkEmail,_tmpChatsdkPassword,_tmpIsTempImage,_tmpScreenName,_tmpIsPhoneNumberVerified,_tmpReplyChatId,_tmpDeviceToken);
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
  public Object getLoggedInUser(final Continuation<? super User> $completion) {
    final String _sql = "SELECT * FROM user_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      @NonNull
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
          final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
          final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
          final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
          final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
          final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
          final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
          final int _cursorIndexOfRegisterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "registerMode");
          final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
          final int _cursorIndexOfIsPasswordTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordTemporary");
          final int _cursorIndexOfOldPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPassword");
          final int _cursorIndexOfPasswordExpiredOn = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordExpiredOn");
          final int _cursorIndexOfChatsdkEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "chatsdkEmail");
          final int _cursorIndexOfChatsdkPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "chatsdkPassword");
          final int _cursorIndexOfIsTempImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isTempImage");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
          final int _cursorIndexOfIsPhoneNumberVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberVerified");
          final int _cursorIndexOfReplyChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "replyChatId");
          final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
          final User _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserID;
            _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            final String _tmpChatID;
            if (_cursor.isNull(_cursorIndexOfChatID)) {
              _tmpChatID = null;
            } else {
              _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
            }
            final String _tmpEmailAddress;
            if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
              _tmpEmailAddress = null;
            } else {
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpImageName;
            if (_cursor.isNull(_cursorIndexOfImageName)) {
              _tmpImageName = null;
            } else {
              _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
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
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpIsActive;
            if (_cursor.isNull(_cursorIndexOfIsActive)) {
              _tmpIsActive = null;
            } else {
              _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
            }
            final String _tmpIsDOBPrivate;
            if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
              _tmpIsDOBPrivate = null;
            } else {
              _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
            }
            final String _tmpIsEmailPrivate;
            if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
              _tmpIsEmailPrivate = null;
            } else {
              _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
            }
            final String _tmpIsLastNamePrivate;
            if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
              _tmpIsLastNamePrivate = null;
            } else {
              _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
            }
            final String _tmpIsGenderPrivate;
            if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
              _tmpIsGenderPrivate = null;
            } else {
              _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
            }
            final String _tmpIsPhoneNumberPrivate;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
              _tmpIsPhoneNumberPrivate = null;
            } else {
              _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
            }
            final String _tmpRegisterMode;
            if (_cursor.isNull(_cursorIndexOfRegisterMode)) {
              _tmpRegisterMode = null;
            } else {
              _tmpRegisterMode = _cursor.getString(_cursorIndexOfRegisterMode);
            }
            final String _tmpIsEmailVerified;
            if (_cursor.isNull(_cursorIndexOfIsEmailVerified)) {
              _tmpIsEmailVerified = null;
            } else {
              _tmpIsEmailVerified = _cursor.getString(_cursorIndexOfIsEmailVerified);
            }
            final String _tmpIsPasswordTemporary;
            if (_cursor.isNull(_cursorIndexOfIsPasswordTemporary)) {
              _tmpIsPasswordTemporary = null;
            } else {
              _tmpIsPasswordTemporary = _cursor.getString(_cursorIndexOfIsPasswordTemporary);
            }
            final String _tmpOldPassword;
            if (_cursor.isNull(_cursorIndexOfOldPassword)) {
              _tmpOldPassword = null;
            } else {
              _tmpOldPassword = _cursor.getString(_cursorIndexOfOldPassword);
            }
            final String _tmpPasswordExpiredOn;
            if (_cursor.isNull(_cursorIndexOfPasswordExpiredOn)) {
              _tmpPasswordExpiredOn = null;
            } else {
              _tmpPasswordExpiredOn = _cursor.getString(_cursorIndexOfPasswordExpiredOn);
            }
            final String _tmpChatsdkEmail;
            if (_cursor.isNull(_cursorIndexOfChatsdkEmail)) {
              _tmpChatsdkEmail = null;
            } else {
              _tmpChatsdkEmail = _cursor.getString(_cursorIndexOfChatsdkEmail);
            }
            final String _tmpChatsdkPassword;
            if (_cursor.isNull(_cursorIndexOfChatsdkPassword)) {
              _tmpChatsdkPassword = null;
            } else {
              _tmpChatsdkPassword = _cursor.getString(_cursorIndexOfChatsdkPassword);
            }
            final String _tmpIsTempImage;
            if (_cursor.isNull(_cursorIndexOfIsTempImage)) {
              _tmpIsTempImage = null;
            } else {
              _tmpIsTempImage = _cursor.getString(_cursorIndexOfIsTempImage);
            }
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpIsPhoneNumberVerified;
            if (_cursor.isNull(_cursorIndexOfIsPhoneNumberVerified)) {
              _tmpIsPhoneNumberVerified = null;
            } else {
              _tmpIsPhoneNumberVerified = _cursor.getString(_cursorIndexOfIsPhoneNumberVerified);
            }
            final String _tmpReplyChatId;
            if (_cursor.isNull(_cursorIndexOfReplyChatId)) {
              _tmpReplyChatId = null;
            } else {
              _tmpReplyChatId = _cursor.getString(_cursorIndexOfReplyChatId);
            }
            final String _tmpDeviceToken;
            if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
              _tmpDeviceToken = null;
            } else {
              _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
            }
            _result = new User(_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpPassword,_tmpIsActive,_tmpIsDOBPrivate,_tmpIsEmailPrivate,_tmpIsLastNamePrivate,_tmpIsGenderPrivate,_tmpIsPhoneNumberPrivate,_tmpRegisterMode,_tmpIsEmailVerified,_tmpIsPasswordTemporary,_tmpOldPassword,_tmpPasswordExpiredOn,_tmpChatsdkEmail,_tmpChatsdkPassword,_tmpIsTempImage,_tmpScreenName,_tmpIsPhoneNumberVerified,_tmpReplyChatId,_tmpDeviceToken);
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
  public User getLoggedInUserSimple() {
    final String _sql = "SELECT * FROM user_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfChatID = CursorUtil.getColumnIndexOrThrow(_cursor, "chatID");
      final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "emailAddress");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "imageName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfPrimaryLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryLanguage");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
      final int _cursorIndexOfIsDOBPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isDOBPrivate");
      final int _cursorIndexOfIsEmailPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailPrivate");
      final int _cursorIndexOfIsLastNamePrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastNamePrivate");
      final int _cursorIndexOfIsGenderPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isGenderPrivate");
      final int _cursorIndexOfIsPhoneNumberPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberPrivate");
      final int _cursorIndexOfRegisterMode = CursorUtil.getColumnIndexOrThrow(_cursor, "registerMode");
      final int _cursorIndexOfIsEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailVerified");
      final int _cursorIndexOfIsPasswordTemporary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordTemporary");
      final int _cursorIndexOfOldPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "oldPassword");
      final int _cursorIndexOfPasswordExpiredOn = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordExpiredOn");
      final int _cursorIndexOfChatsdkEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "chatsdkEmail");
      final int _cursorIndexOfChatsdkPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "chatsdkPassword");
      final int _cursorIndexOfIsTempImage = CursorUtil.getColumnIndexOrThrow(_cursor, "isTempImage");
      final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
      final int _cursorIndexOfIsPhoneNumberVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isPhoneNumberVerified");
      final int _cursorIndexOfReplyChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "replyChatId");
      final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
      final User _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUserID;
        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
        final String _tmpChatID;
        if (_cursor.isNull(_cursorIndexOfChatID)) {
          _tmpChatID = null;
        } else {
          _tmpChatID = _cursor.getString(_cursorIndexOfChatID);
        }
        final String _tmpEmailAddress;
        if (_cursor.isNull(_cursorIndexOfEmailAddress)) {
          _tmpEmailAddress = null;
        } else {
          _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpImageName;
        if (_cursor.isNull(_cursorIndexOfImageName)) {
          _tmpImageName = null;
        } else {
          _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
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
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpIsActive;
        if (_cursor.isNull(_cursorIndexOfIsActive)) {
          _tmpIsActive = null;
        } else {
          _tmpIsActive = _cursor.getString(_cursorIndexOfIsActive);
        }
        final String _tmpIsDOBPrivate;
        if (_cursor.isNull(_cursorIndexOfIsDOBPrivate)) {
          _tmpIsDOBPrivate = null;
        } else {
          _tmpIsDOBPrivate = _cursor.getString(_cursorIndexOfIsDOBPrivate);
        }
        final String _tmpIsEmailPrivate;
        if (_cursor.isNull(_cursorIndexOfIsEmailPrivate)) {
          _tmpIsEmailPrivate = null;
        } else {
          _tmpIsEmailPrivate = _cursor.getString(_cursorIndexOfIsEmailPrivate);
        }
        final String _tmpIsLastNamePrivate;
        if (_cursor.isNull(_cursorIndexOfIsLastNamePrivate)) {
          _tmpIsLastNamePrivate = null;
        } else {
          _tmpIsLastNamePrivate = _cursor.getString(_cursorIndexOfIsLastNamePrivate);
        }
        final String _tmpIsGenderPrivate;
        if (_cursor.isNull(_cursorIndexOfIsGenderPrivate)) {
          _tmpIsGenderPrivate = null;
        } else {
          _tmpIsGenderPrivate = _cursor.getString(_cursorIndexOfIsGenderPrivate);
        }
        final String _tmpIsPhoneNumberPrivate;
        if (_cursor.isNull(_cursorIndexOfIsPhoneNumberPrivate)) {
          _tmpIsPhoneNumberPrivate = null;
        } else {
          _tmpIsPhoneNumberPrivate = _cursor.getString(_cursorIndexOfIsPhoneNumberPrivate);
        }
        final String _tmpRegisterMode;
        if (_cursor.isNull(_cursorIndexOfRegisterMode)) {
          _tmpRegisterMode = null;
        } else {
          _tmpRegisterMode = _cursor.getString(_cursorIndexOfRegisterMode);
        }
        final String _tmpIsEmailVerified;
        if (_cursor.isNull(_cursorIndexOfIsEmailVerified)) {
          _tmpIsEmailVerified = null;
        } else {
          _tmpIsEmailVerified = _cursor.getString(_cursorIndexOfIsEmailVerified);
        }
        final String _tmpIsPasswordTemporary;
        if (_cursor.isNull(_cursorIndexOfIsPasswordTemporary)) {
          _tmpIsPasswordTemporary = null;
        } else {
          _tmpIsPasswordTemporary = _cursor.getString(_cursorIndexOfIsPasswordTemporary);
        }
        final String _tmpOldPassword;
        if (_cursor.isNull(_cursorIndexOfOldPassword)) {
          _tmpOldPassword = null;
        } else {
          _tmpOldPassword = _cursor.getString(_cursorIndexOfOldPassword);
        }
        final String _tmpPasswordExpiredOn;
        if (_cursor.isNull(_cursorIndexOfPasswordExpiredOn)) {
          _tmpPasswordExpiredOn = null;
        } else {
          _tmpPasswordExpiredOn = _cursor.getString(_cursorIndexOfPasswordExpiredOn);
        }
        final String _tmpChatsdkEmail;
        if (_cursor.isNull(_cursorIndexOfChatsdkEmail)) {
          _tmpChatsdkEmail = null;
        } else {
          _tmpChatsdkEmail = _cursor.getString(_cursorIndexOfChatsdkEmail);
        }
        final String _tmpChatsdkPassword;
        if (_cursor.isNull(_cursorIndexOfChatsdkPassword)) {
          _tmpChatsdkPassword = null;
        } else {
          _tmpChatsdkPassword = _cursor.getString(_cursorIndexOfChatsdkPassword);
        }
        final String _tmpIsTempImage;
        if (_cursor.isNull(_cursorIndexOfIsTempImage)) {
          _tmpIsTempImage = null;
        } else {
          _tmpIsTempImage = _cursor.getString(_cursorIndexOfIsTempImage);
        }
        final String _tmpScreenName;
        if (_cursor.isNull(_cursorIndexOfScreenName)) {
          _tmpScreenName = null;
        } else {
          _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
        }
        final String _tmpIsPhoneNumberVerified;
        if (_cursor.isNull(_cursorIndexOfIsPhoneNumberVerified)) {
          _tmpIsPhoneNumberVerified = null;
        } else {
          _tmpIsPhoneNumberVerified = _cursor.getString(_cursorIndexOfIsPhoneNumberVerified);
        }
        final String _tmpReplyChatId;
        if (_cursor.isNull(_cursorIndexOfReplyChatId)) {
          _tmpReplyChatId = null;
        } else {
          _tmpReplyChatId = _cursor.getString(_cursorIndexOfReplyChatId);
        }
        final String _tmpDeviceToken;
        if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
          _tmpDeviceToken = null;
        } else {
          _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
        }
        _result = new User(_tmpUserID,_tmpChatID,_tmpEmailAddress,_tmpGender,_tmpImageName,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPrimaryLanguage,_tmpDateOfBirth,_tmpPassword,_tmpIsActive,_tmpIsDOBPrivate,_tmpIsEmailPrivate,_tmpIsLastNamePrivate,_tmpIsGenderPrivate,_tmpIsPhoneNumberPrivate,_tmpRegisterMode,_tmpIsEmailVerified,_tmpIsPasswordTemporary,_tmpOldPassword,_tmpPasswordExpiredOn,_tmpChatsdkEmail,_tmpChatsdkPassword,_tmpIsTempImage,_tmpScreenName,_tmpIsPhoneNumberVerified,_tmpReplyChatId,_tmpDeviceToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
