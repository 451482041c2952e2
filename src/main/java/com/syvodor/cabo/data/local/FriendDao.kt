/*
 * Room queries over the friends table, which holds contacts, imported entries and chat
 * connections, read from coroutines or observed as LiveData that re-emits when the table changes.
 * Rows are told apart by the custom_type, connected and blocked columns. insertAll alone combines
 * steps, clearing contacts and inserting inside one transaction.
 */
package com.syvodor.cabo.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syvodor.cabo.data.entities.Friend

@Dao
interface FriendDao {
    /**
     * A friend whose primary key already exists overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(friend: Friend)

    @Query("SELECT * FROM friends")
    fun getAllFriendsLiveData(): LiveData<List<Friend>>

    @Query("SELECT * FROM friends WHERE id =:id")
    fun getFriendLiveData(id: Long): LiveData<Friend?>

    @Query("SELECT * FROM friends")
    suspend fun getAllFriends(): List<Friend>

    @Query("SELECT * FROM friends")
    fun getContactsAndFriends(): LiveData<List<Friend>>

    /**
     * The connected value is a compile-time constant spliced into the SQL, and blocked rows are
     * left out.
     */
    @Query("SELECT * FROM friends WHERE connected = ${Friend.CONTACT_STATE_CABOED} AND blocked = 0")
    suspend fun getAllCaboFriends(): List<Friend>?

    @Query("SELECT * FROM friends")
    fun getContactsAndFriendsAndCloud(): LiveData<List<Friend>>

    /**
     * One id is tried against four columns, and if several rows match, Room returns only the
     * first.
     */
    @Query("SELECT * FROM friends WHERE id = :id OR chatUserId = :id OR chatId1 = :id OR chatId2 = :id")
    suspend fun getFriendWithChatId(id: String): Friend?

    @Query("SELECT * FROM friends WHERE chatUserId = :id  AND blocked = ${Friend.CONTACT_BLOCKED}")
    suspend fun getBlockedFriend(id: String): Friend?

    @Query("SELECT * FROM friends WHERE id = :id OR chatId1 = :id OR chatId2 = :id")
    suspend fun getChatConnectionWithChatId(id: String): Friend?

    @Query("DELETE FROM friends WHERE chatUserId = :id")
    suspend fun deleteChatUser(id: String)

    @Query("DELETE FROM friends WHERE id = :id")
    suspend fun deleteChatConnection(id: String)

    @Query("SELECT * FROM friends where phone =:phone")
    suspend fun getFriendWithPhone(phone: String): Friend?

    @Query("DELETE FROM friends where custom_type =0")
    suspend fun clearContacts()

    @Query("DELETE FROM friends WHERE custom_type=1")
    suspend fun clearCloudContacts()

    @Query("DELETE FROM friends WHERE custom_type=1")
    suspend fun clearImportedContacts()

    // Replaces the stored contacts with the given list
    @Transaction
    suspend fun insertAll(friendList: List<Friend>) {
        // Only rows with custom_type 0 are removed, so rows with custom_type 1 survive, and an
        // empty list just empties the contacts.
        clearContacts()
        // Each insert replaces on key clash, so a duplicate in the list leaves its last copy.
        friendList.map { friend -> insert(friend) }
    }

    @Query("SELECT * FROM friends WHERE connected=:relation")
    suspend fun getFilteredFriends(relation: Int): List<Friend>

    @Query("UPDATE friends SET blocked = 1 WHERE chatUserId = :id")
    suspend fun blockFriend(id: String)

    @Query("UPDATE friends SET blocked = 0 WHERE chatUserId = :id")
    suspend fun unblockFriend(id: String)

    @Query("DELETE FROM friends")
    suspend fun clearData()
}
