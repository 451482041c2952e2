/*
 * Declares the app's Room database: five entity tables at schema version 16, with one DAO accessor
 * per table. Callers obtain it through getDatabase, which builds it once per process behind
 * double-checked locking. When an older database file is opened, Room runs the listed migrations
 * in sequence from the stored version up to 16. Each migration either adds a TEXT column with a
 * default or drops and recreates a table together with its unique index. If no chain of migrations
 * covers the stored version, the builder's destructive fallback recreates every table, and the old
 * data is lost.
 */
package com.syvodor.cabo.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.syvodor.cabo.data.entities.*
import com.syvodor.cabo.view.home.chat.ThreadModel

/**
 * Any change to an entity's columns needs a higher version and a matching Migration below;
 * otherwise the destructive fallback wipes the user's data on upgrade. exportSchema asks Room to
 * write each version's schema as JSON at build time.
 */
@Database(
    entities = [User::class, Friend::class, ThreadModel::class, ThreadDetailsReport::class, ConnectionRequest::class],
    version = 16,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun friendDao(): FriendDao
    abstract fun threadModelDao(): ThreadModelDao
    abstract fun reportDao(): ReportDao
    abstract fun connectionRequestDao(): ConnectionRequestsDao

    companion object {
        /**
         * Volatile makes a write from the locked block visible to the unlocked first check on
         * other threads.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * SQLite fills existing rows of the added column with the default, here the text 'false'.
         * After migrating, Room checks the resulting tables against the entities and throws on
         * open if a column's name, type or nullability differs.
         */
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE user_table ADD COLUMN isTempImage TEXT DEFAULT 'false'"
                )
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE user_table ADD COLUMN screenName TEXT DEFAULT ''"
                )
            }
        }
        /**
         * This goes to friend_list_table, a different table from the screenName column added to
         * user_table in the previous step.
         */
        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE friend_list_table ADD COLUMN ScreenName TEXT DEFAULT ''"
                )
            }
        }

        private val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE user_table ADD COLUMN isPhoneNumberVerified TEXT DEFAULT ''"
                )
            }
        }

        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE friend_list_table ADD COLUMN scName TEXT DEFAULT ''"
                )
            }
        }

        private val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE friend_list_table ADD COLUMN isDeletedUser TEXT DEFAULT ''"
                )
            }
        }

        private val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE friend_list_table ADD COLUMN isSelected TEXT DEFAULT 'false'"
                )
            }
        }
        /**
         * The index name follows Room's index_table_columns pattern, so schema validation
         * recognises it; the unique index lets only one report per reported user, message and
         * time.
         */
        private val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `report_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`groupEntityID` TEXT NOT NULL, " +
                            "`groupName` TEXT NOT NULL, `groupImage` TEXT NOT NULL, `reportedUserEntityID` TEXT NOT NULL, " +
                            "`reportedUserName` TEXT NOT NULL, `reportedTime` TEXT NOT NULL, `reportedMessageId` TEXT NOT NULL, " +
                            "`reportedMessageText` TEXT NOT NULL, `reportedByUserEntityID` TEXT NOT NULL, `reportedByUserName` TEXT NOT NULL)"
                )
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_report_table_reportedUserEntityID_reportedMessageId_reportedTime` " +
                            "ON `report_table` (`reportedUserEntityID`, `reportedMessageId`, `reportedTime`)"
                )
            }
        }

        private val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The table is dropped and recreated rather than altered, because SQLite's ADD
                // COLUMN cannot add a NOT NULL column without a default; reports stored at version
                // 11 are discarded.
                database.execSQL("DROP TABLE IF  EXISTS `report_table`")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `report_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`groupEntityID` TEXT NOT NULL, " +
                            "`groupName` TEXT NOT NULL, `groupImage` TEXT NOT NULL, `reportedUserEntityID` TEXT NOT NULL, " +
                            "`reportedUserName` TEXT NOT NULL, `reportedTime` TEXT NOT NULL, `reportedMessageId` TEXT NOT NULL, " +
                            "`reportedMessageText` TEXT NOT NULL, `reportedByUserEntityID` TEXT NOT NULL, " +
                            "`reportedByUserName` TEXT NOT NULL, " +
                            "`currentUserId` TEXT NOT NULL" +
                            ")"
                )
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_report_table_reportedUserEntityID_reportedMessageId_reportedTime` " +
                            "ON `report_table` (`reportedUserEntityID`, `reportedMessageId`, `reportedTime`)"
                )
            }
        }

        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Recreated from scratch, so any existing requests are lost; the unique index on
                // userId allows one row per userId, which the DAO's REPLACE insert relies on.
                database.execSQL("DROP TABLE IF  EXISTS `connection_request_table`")
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `connection_request_table` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`type` INTEGER NOT NULL, " +
                            "`userId` INTEGER NOT NULL, " +
                            "`userChatId` TEXT NOT NULL, " +
                            "`date` INTEGER NOT NULL, " +
                            "`status` INTEGER NOT NULL, " +
                            "`active` INTEGER NOT NULL, " +
                            "`userName` TEXT NOT NULL, " +
                            "`userImage` TEXT NOT NULL, " +
                            "`userLanguage` TEXT NOT NULL, " +
                            "`currentUserChatId` TEXT NOT NULL" +
                            ")"
                )

                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_connection_request_table_userId` " +
                            "ON `connection_request_table` (`userId`)"
                )
            }
        }


        private val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `public_group_table` (" +
                            "`imageUrl` TEXT, " +
                            "`type` INTEGER, " +
                            "`name` TEXT, " +
                            "`entityID` TEXT, " +
                            "`isSearch` INTEGER NOT NULL, " +
                            "`lastMessage` TEXT, " +
                            "`lastMsgDate` TEXT, " +
                            "`isExpanded` INTEGER NOT NULL, " +
                            "`lastMessageString` TEXT, " +
                            "`isReported` INTEGER NOT NULL, " +
                            "`reportedMessageId` TEXT NOT NULL, " +
                            "`membersCount` INTEGER, " +
                            "`chatCount` REAL, " +
                            "`lastChat` INTEGER, " +
                            "`addedValue` REAL, " +
                            "`sortedValue` REAL, " +
                            "`isdeleted` TEXT, " +
                            "`deleted` TEXT, " +
                            "`timeStamp` INTEGER, " +
                            "`publicLoader` INTEGER NOT NULL, " +
                            "`aLlListPublic` INTEGER NOT NULL, " +
                            "`titleTranslationList` TEXT, " +
                            "`currentTranslatedTitle` TEXT, " +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT" +
                            ")"
                )
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_public_group_table_entityID` " +
                            "ON `public_group_table` (`entityID`)"
                )
            }
        }
        /**
         * Existing user rows get an empty string for replyChatId.
         */
        private val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE user_table ADD COLUMN replyChatId TEXT DEFAULT ''"
                )
            }
        }

        /**
         * Existing user rows get an empty string for deviceToken.
         */
        private val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE user_table ADD COLUMN deviceToken TEXT DEFAULT ''"
                )
            }
        }

        /**
         * Room uses the migrations whenever a path exists from the stored version. The destructive
         * fallback applies only when one does not, for example for a file at version 1 or 2.
         */
        private fun buildDatabase(appContext: Context): AppDatabase {
            return Room.databaseBuilder(
                appContext,
                AppDatabase::class.java,
                "cabo_database"
            ).fallbackToDestructiveMigration()
                .addMigrations(MIGRATION_3_4,MIGRATION_4_5,
                    MIGRATION_5_6,MIGRATION_6_7,
                    MIGRATION_7_8,MIGRATION_8_9,MIGRATION_9_10,
                    MIGRATION_10_11,MIGRATION_11_12,MIGRATION_12_13,
                    MIGRATION_13_14,MIGRATION_14_15,MIGRATION_15_16
                )
                .build()
        }

        /**
         * Only the context passed by the first caller builds the database; later calls return the
         * same instance, whatever context they pass.
         */
        fun getDatabase(context: Context): AppDatabase {
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = buildDatabase(context)
                    }
                }
            }
            // INSTANCE is private and only ever assigned a non-null database, so the non-null
            // assertion cannot fail here.
            return INSTANCE!!
        }
    }
}
