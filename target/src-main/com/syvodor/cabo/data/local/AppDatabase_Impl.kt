package com.syvodor.cabo.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The unchecked casts and deprecated Room and SQLite calls used below would otherwise raise
 * warnings on every build.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on first use and then reused for the life of this database object. Kotlin's
   * default lazy is synchronized, so two threads asking at once still get the same instance.
   */
  private val _psFriendDao: Lazy<FriendDao> = lazy {
    FriendDao_Impl(this)
  }

  private val _userDao: Lazy<UserDao> = lazy {
    UserDao_Impl(this)
  }

  private val _connectionRequestsDao: Lazy<ConnectionRequestsDao> = lazy {
    ConnectionRequestsDao_Impl(this)
  }

  private val _reportDao: Lazy<ReportDao> = lazy {
    ReportDao_Impl(this)
  }

  private val _threadModelDao: Lazy<ThreadModelDao> = lazy {
    ThreadModelDao_Impl(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 16 is the schema version stored in the file. If the columns, indices or tables below
    // change, this number and both identity hashes passed after the delegate must change with
    // them. Otherwise an existing file is treated as current and then fails validation.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(16) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // localId is the row key and grows without reuse because of AUTOINCREMENT. userID is only
        // a unique column, not the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `friend_list_table` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userID` INTEGER NOT NULL, `chatID` TEXT, `emailAddress` TEXT NOT NULL, `gender` TEXT NOT NULL, `name` TEXT NOT NULL, `imageName` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `primaryLanguage` TEXT, `dateOfBirth` TEXT, `relation` INTEGER, `isEmailPrivate` TEXT, `isDOBPrivate` TEXT, `isPhoneNumberPrivate` TEXT, `isGenderPrivate` TEXT, `isLastNamePrivate` TEXT, `isBlocked` INTEGER, `blockedBy` TEXT, `isImported` INTEGER, `ScreenName` TEXT, `scName` TEXT, `isSelected` TEXT, `isDeletedUser` TEXT)")
        // Two friends with the same userID cannot coexist. A second insert either fails or
        // replaces the row, depending on the conflict strategy of the DAO call.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_friend_list_table_userID` ON `friend_list_table` (`userID`)")
        // The key here is a TEXT userID with no AUTOINCREMENT, so callers must always supply it.
        // This differs from friend_list_table, where userID is an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`userID` TEXT NOT NULL, `chatID` TEXT, `emailAddress` TEXT, `gender` TEXT, `imageName` TEXT, `firstName` TEXT, `lastName` TEXT, `phoneNumber` TEXT, `primaryLanguage` TEXT, `dateOfBirth` TEXT, `password` TEXT, `isActive` TEXT, `isDOBPrivate` TEXT, `isEmailPrivate` TEXT, `isLastNamePrivate` TEXT, `isGenderPrivate` TEXT, `isPhoneNumberPrivate` TEXT, `registerMode` TEXT, `isEmailVerified` TEXT, `isPasswordTemporary` TEXT, `oldPassword` TEXT, `passwordExpiredOn` TEXT, `chatsdkEmail` TEXT, `chatsdkPassword` TEXT, `isTempImage` TEXT, `screenName` TEXT, `isPhoneNumberVerified` TEXT, `replyChatId` TEXT, `deviceToken` TEXT, PRIMARY KEY(`userID`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `connection_request_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `userChatId` TEXT NOT NULL, `date` INTEGER NOT NULL, `status` INTEGER NOT NULL, `active` INTEGER NOT NULL, `userName` TEXT NOT NULL, `userImage` TEXT NOT NULL, `userLanguage` TEXT NOT NULL, `currentUserChatId` TEXT NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_connection_request_table_userId` ON `connection_request_table` (`userId`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `report_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupEntityID` TEXT NOT NULL, `groupName` TEXT NOT NULL, `groupImage` TEXT NOT NULL, `reportedUserEntityID` TEXT NOT NULL, `reportedUserName` TEXT NOT NULL, `reportedTime` TEXT NOT NULL, `reportedMessageId` TEXT NOT NULL, `reportedMessageText` TEXT NOT NULL, `reportedByUserEntityID` TEXT NOT NULL, `reportedByUserName` TEXT NOT NULL, `currentUserId` TEXT NOT NULL)")
        // A report is a duplicate only when user, message and time all match. The same message
        // reported by the same user at a different reportedTime is stored again.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_report_table_reportedUserEntityID_reportedMessageId_reportedTime` ON `report_table` (`reportedUserEntityID`, `reportedMessageId`, `reportedTime`)")
        // id is the last column and has no NOT NULL. As an INTEGER PRIMARY KEY it aliases the
        // SQLite rowid, so inserting a null id assigns the next value instead of storing null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `public_group_table` (`imageUrl` TEXT, `type` INTEGER, `name` TEXT, `entityID` TEXT, `isSearch` INTEGER NOT NULL, `lastMessage` TEXT, `lastMsgDate` TEXT, `isExpanded` INTEGER NOT NULL, `lastMessageString` TEXT, `isReported` INTEGER NOT NULL, `reportedMessageId` TEXT NOT NULL, `membersCount` INTEGER, `chatCount` REAL, `lastChat` INTEGER, `addedValue` REAL, `sortedValue` REAL, `isdeleted` TEXT, `deleted` TEXT, `timeStamp` INTEGER, `publicLoader` INTEGER NOT NULL, `aLlListPublic` INTEGER NOT NULL, `titleTranslationList` TEXT, `currentTranslatedTitle` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)")
        // SQLite treats NULLs as distinct in a unique index. Any number of rows with a null
        // entityID may exist, but a non-null entityID appears at most once.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_public_group_table_entityID` ON `public_group_table` (`entityID`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row id together with OR REPLACE keeps exactly one row in this table. The hash
        // written here must equal the first identity hash passed to RoomOpenHelper below. On a
        // mismatch, the file is judged to be of a different schema when it is next opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '54ae4b33f9e256d4e8e5dea44554dbc6')")
      }

      // Runs during destructive migration. room_master_table is not dropped here; createAllTables
      // overwrites its single row afterwards.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `friend_list_table`")
        db.execSQL("DROP TABLE IF EXISTS `user_table`")
        db.execSQL("DROP TABLE IF EXISTS `connection_request_table`")
        db.execSQL("DROP TABLE IF EXISTS `report_table`")
        db.execSQL("DROP TABLE IF EXISTS `public_group_table`")
        // mCallbacks is null when no callback was registered with the builder, so the loop is
        // skipped rather than run over an empty list.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(db)
          }
        }
      }

      // Fires only when the file was just created and createAllTables has run, not on later opens.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The database handle and invalidation tracker are set before user callbacks run. This
        // ensures a callback that queries or observes tables in onOpen sees a fully wired
        // database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Sync triggers are dropped before migrations so a migration can alter tables freely. No
        // FTS tables are declared here, so onPostMigrate has nothing to restore.
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Each table is compared in turn with what the file actually contains. The first mismatch
      // returns at once, so only that table appears in the error, and later tables are not
      // checked.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Sized to the 25 columns of friend_list_table. The set of keys must match the CREATE
        // statement exactly, since any extra or missing column fails the comparison.
        val _columnsFriendListTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(25)
        // The arguments are name, affinity, notNull, primary key position and default value.
        // Position 1 marks the first and only key column, and 0 means the column is not part of
        // the key.
        _columnsFriendListTable.put("localId", TableInfo.Column("localId", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("userID", TableInfo.Column("userID", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("chatID", TableInfo.Column("chatID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("emailAddress", TableInfo.Column("emailAddress", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("gender", TableInfo.Column("gender", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("imageName", TableInfo.Column("imageName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("primaryLanguage", TableInfo.Column("primaryLanguage", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("dateOfBirth", TableInfo.Column("dateOfBirth", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("relation", TableInfo.Column("relation", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("isEmailPrivate", TableInfo.Column("isEmailPrivate", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("isDOBPrivate", TableInfo.Column("isDOBPrivate", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("isPhoneNumberPrivate", TableInfo.Column("isPhoneNumberPrivate",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("isGenderPrivate", TableInfo.Column("isGenderPrivate", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("isLastNamePrivate", TableInfo.Column("isLastNamePrivate",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("isBlocked", TableInfo.Column("isBlocked", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("blockedBy", TableInfo.Column("blockedBy", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("isImported", TableInfo.Column("isImported", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("ScreenName", TableInfo.Column("ScreenName", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("scName", TableInfo.Column("scName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("isSelected", TableInfo.Column("isSelected", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFriendListTable.put("isDeletedUser", TableInfo.Column("isDeletedUser", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are declared, so deleting a row never cascades to, or is blocked by,
        // another table.
        val _foreignKeysFriendListTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFriendListTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Index name, uniqueness, column list and sort order must all agree with the CREATE INDEX
        // statement. Renaming the index in one place only fails validation.
        _indicesFriendListTable.add(TableInfo.Index("index_friend_list_table_userID", true,
            listOf("userID"), listOf("ASC")))
        val _infoFriendListTable: TableInfo = TableInfo("friend_list_table", _columnsFriendListTable,
            _foreignKeysFriendListTable, _indicesFriendListTable)
        val _existingFriendListTable: TableInfo = TableInfo.read(db, "friend_list_table")
        if (!_infoFriendListTable.equals(_existingFriendListTable)) {
          // The message names the entity class bound to the table and prints expected and found
          // schemas, which is what a failed open reports.
          return RoomOpenHelper.ValidationResult(false,
              """
              |friend_list_table(com.syvodor.cabo.data.entities.Friend).
              | Expected:
              |${_infoFriendListTable}
              | Found:
              |${_existingFriendListTable}
              """.trimMargin())
        }
        // Sized to the 29 columns of user_table.
        val _columnsUserTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(29)
        _columnsUserTable.put("userID", TableInfo.Column("userID", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("chatID", TableInfo.Column("chatID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("emailAddress", TableInfo.Column("emailAddress", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("imageName", TableInfo.Column("imageName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("primaryLanguage", TableInfo.Column("primaryLanguage", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("dateOfBirth", TableInfo.Column("dateOfBirth", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("password", TableInfo.Column("password", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("isActive", TableInfo.Column("isActive", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("isDOBPrivate", TableInfo.Column("isDOBPrivate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("isEmailPrivate", TableInfo.Column("isEmailPrivate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("isLastNamePrivate", TableInfo.Column("isLastNamePrivate", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("isGenderPrivate", TableInfo.Column("isGenderPrivate", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("isPhoneNumberPrivate", TableInfo.Column("isPhoneNumberPrivate",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("registerMode", TableInfo.Column("registerMode", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("isEmailVerified", TableInfo.Column("isEmailVerified", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("isPasswordTemporary", TableInfo.Column("isPasswordTemporary", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("oldPassword", TableInfo.Column("oldPassword", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("passwordExpiredOn", TableInfo.Column("passwordExpiredOn", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("chatsdkEmail", TableInfo.Column("chatsdkEmail", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("chatsdkPassword", TableInfo.Column("chatsdkPassword", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("isTempImage", TableInfo.Column("isTempImage", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("screenName", TableInfo.Column("screenName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("isPhoneNumberVerified", TableInfo.Column("isPhoneNumberVerified",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("replyChatId", TableInfo.Column("replyChatId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserTable.put("deviceToken", TableInfo.Column("deviceToken", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // user_table has no secondary index, so the set must stay empty. An index added to the
        // file without a matching entry here fails validation.
        val _indicesUserTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserTable: TableInfo = TableInfo("user_table", _columnsUserTable,
            _foreignKeysUserTable, _indicesUserTable)
        val _existingUserTable: TableInfo = TableInfo.read(db, "user_table")
        if (!_infoUserTable.equals(_existingUserTable)) {
          return RoomOpenHelper.ValidationResult(false, """
              |user_table(com.syvodor.cabo.data.entities.User).
              | Expected:
              |${_infoUserTable}
              | Found:
              |${_existingUserTable}
              """.trimMargin())
        }
        // Sized to the 11 columns of connection_request_table. Every column is NOT NULL, so null
        // fields from callers are rejected by SQLite.
        val _columnsConnectionRequestTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsConnectionRequestTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConnectionRequestTable.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConnectionRequestTable.put("userId", TableInfo.Column("userId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConnectionRequestTable.put("userChatId", TableInfo.Column("userChatId", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConnectionRequestTable.put("date", TableInfo.Column("date", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsConnectionRequestTable.put("status", TableInfo.Column("status", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConnectionRequestTable.put("active", TableInfo.Column("active", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConnectionRequestTable.put("userName", TableInfo.Column("userName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConnectionRequestTable.put("userImage", TableInfo.Column("userImage", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConnectionRequestTable.put("userLanguage", TableInfo.Column("userLanguage", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConnectionRequestTable.put("currentUserChatId", TableInfo.Column("currentUserChatId",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysConnectionRequestTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesConnectionRequestTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Only one request per userId can be stored, matching the unique index in createAllTables.
        _indicesConnectionRequestTable.add(TableInfo.Index("index_connection_request_table_userId",
            true, listOf("userId"), listOf("ASC")))
        val _infoConnectionRequestTable: TableInfo = TableInfo("connection_request_table",
            _columnsConnectionRequestTable, _foreignKeysConnectionRequestTable,
            _indicesConnectionRequestTable)
        val _existingConnectionRequestTable: TableInfo = TableInfo.read(db, "connection_request_table")
        if (!_infoConnectionRequestTable.equals(_existingConnectionRequestTable)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |connection_request_table(com.syvodor.cabo.data.entities.ConnectionRequest).
              | Expected:
              |${_infoConnectionRequestTable}
              | Found:
              |${_existingConnectionRequestTable}
              """.trimMargin())
        }
        val _columnsReportTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        _columnsReportTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReportTable.put("groupEntityID", TableInfo.Column("groupEntityID", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportTable.put("groupName", TableInfo.Column("groupName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReportTable.put("groupImage", TableInfo.Column("groupImage", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsReportTable.put("reportedUserEntityID", TableInfo.Column("reportedUserEntityID",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportTable.put("reportedUserName", TableInfo.Column("reportedUserName", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportTable.put("reportedTime", TableInfo.Column("reportedTime", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportTable.put("reportedMessageId", TableInfo.Column("reportedMessageId", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportTable.put("reportedMessageText", TableInfo.Column("reportedMessageText", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportTable.put("reportedByUserEntityID", TableInfo.Column("reportedByUserEntityID",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportTable.put("reportedByUserName", TableInfo.Column("reportedByUserName", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportTable.put("currentUserId", TableInfo.Column("currentUserId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReportTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesReportTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Column order matters and must match the CREATE INDEX order: reportedUserEntityID, then
        // reportedMessageId, then reportedTime, each ascending.
        _indicesReportTable.add(TableInfo.Index("index_report_table_reportedUserEntityID_reportedMessageId_reportedTime",
            true, listOf("reportedUserEntityID", "reportedMessageId", "reportedTime"),
            listOf("ASC", "ASC", "ASC")))
        val _infoReportTable: TableInfo = TableInfo("report_table", _columnsReportTable,
            _foreignKeysReportTable, _indicesReportTable)
        val _existingReportTable: TableInfo = TableInfo.read(db, "report_table")
        if (!_infoReportTable.equals(_existingReportTable)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |report_table(com.syvodor.cabo.data.entities.ThreadDetailsReport).
              | Expected:
              |${_infoReportTable}
              | Found:
              |${_existingReportTable}
              """.trimMargin())
        }
        // Sized to the 24 columns of public_group_table.
        val _columnsPublicGroupTable: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(24)
        _columnsPublicGroupTable.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("type", TableInfo.Column("type", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("entityID", TableInfo.Column("entityID", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("isSearch", TableInfo.Column("isSearch", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("lastMessage", TableInfo.Column("lastMessage", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("lastMsgDate", TableInfo.Column("lastMsgDate", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("isExpanded", TableInfo.Column("isExpanded", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("lastMessageString", TableInfo.Column("lastMessageString",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("isReported", TableInfo.Column("isReported", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // This is NOT NULL although most columns of the table are nullable. A row with no reported
        // message must still carry a non-null value here.
        _columnsPublicGroupTable.put("reportedMessageId", TableInfo.Column("reportedMessageId",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("membersCount", TableInfo.Column("membersCount", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("chatCount", TableInfo.Column("chatCount", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("lastChat", TableInfo.Column("lastChat", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("addedValue", TableInfo.Column("addedValue", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("sortedValue", TableInfo.Column("sortedValue", "REAL", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("isdeleted", TableInfo.Column("isdeleted", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("deleted", TableInfo.Column("deleted", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("timeStamp", TableInfo.Column("timeStamp", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("publicLoader", TableInfo.Column("publicLoader", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("aLlListPublic", TableInfo.Column("aLlListPublic", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("titleTranslationList", TableInfo.Column("titleTranslationList",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPublicGroupTable.put("currentTranslatedTitle", TableInfo.Column("currentTranslatedTitle",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false to match the CREATE statement, where id lacks NOT NULL. Changing only
        // one of the two makes validation fail on every open.
        _columnsPublicGroupTable.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPublicGroupTable: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesPublicGroupTable: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesPublicGroupTable.add(TableInfo.Index("index_public_group_table_entityID", true,
            listOf("entityID"), listOf("ASC")))
        val _infoPublicGroupTable: TableInfo = TableInfo("public_group_table",
            _columnsPublicGroupTable, _foreignKeysPublicGroupTable, _indicesPublicGroupTable)
        val _existingPublicGroupTable: TableInfo = TableInfo.read(db, "public_group_table")
        if (!_infoPublicGroupTable.equals(_existingPublicGroupTable)) {
          return RoomOpenHelper.ValidationResult(false,
              """
              |public_group_table(com.syvodor.cabo.view.home.chat.ThreadModel).
              | Expected:
              |${_infoPublicGroupTable}
              | Found:
              |${_existingPublicGroupTable}
              """.trimMargin())
        }
        // Reached only when all five tables match.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "54ae4b33f9e256d4e8e5dea44554dbc6", "9bb6c2015dd24fb52a2f6a126dd6fd6f")
    // The file name comes from the builder configuration. With the framework factory, a null name
    // gives an in-memory database that is lost when closed.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because no FTS shadow tables or views are declared.
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Every entity table must be listed, or observers of the missing table are never told of
    // changes. room_master_table is deliberately absent.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "friend_list_table", "user_table", "connection_request_table", "report_table", "public_group_table")
  }

  override fun clearAllTables() {
    // Deleting and vacuuming can take long, so calls from the main thread are refused.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The transaction goes through RoomDatabase rather than _db, so observers are notified once
      // the outer transaction ends. Either all five tables are cleared or, on failure, none are.
      super.beginTransaction()
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence untouched. If the highest
      // localId was 40 before clearing, the next insert gets 41, not 1.
      _db.execSQL("DELETE FROM `friend_list_table`")
      _db.execSQL("DELETE FROM `user_table`")
      _db.execSQL("DELETE FROM `connection_request_table`")
      _db.execSQL("DELETE FROM `report_table`")
      _db.execSQL("DELETE FROM `public_group_table`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even when a DELETE throws. Without setTransactionSuccessful, the deletes are rolled
      // back.
      super.endTransaction()
      // Forces the write-ahead log into the main file. The returned cursor is closed at once,
      // since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction. When clearAllTables is called within an outer
      // transaction, the rows are still deleted, but the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each DAO declares the converter classes it needs. Room checks these against the converters
   * provided to the builder when the database is built.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(FriendDao::class.java, FriendDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class.java, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConnectionRequestsDao::class.java,
        ConnectionRequestsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReportDao::class.java, ReportDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ThreadModelDao::class.java,
        ThreadModelDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty because no auto-migrations are declared.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // With no auto-migrations, opening a file from an older version needs a migration supplied to
    // the builder or destructive fallback. Otherwise Room fails the open.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Always returns the same FriendDao instance, created on first call.
   */
  public override fun friendDao(): FriendDao = _psFriendDao.value

  public override fun userDao(): UserDao = _userDao.value

  public override fun connectionRequestDao(): ConnectionRequestsDao = _connectionRequestsDao.value

  public override fun reportDao(): ReportDao = _reportDao.value

  public override fun threadModelDao(): ThreadModelDao = _threadModelDao.value
}
