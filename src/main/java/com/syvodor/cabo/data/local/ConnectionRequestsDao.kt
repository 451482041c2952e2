/*
 * Room DAO for connection_request_table: it inserts requests with replace-on-conflict, deletes
 * them by userId and type or by row id, and reads them filtered by type and owning chat id.
 * Suspend methods run as coroutines. The LiveData queries re-emit whenever the table changes, and
 * the list query returns a single snapshot.
 */
package com.syvodor.cabo.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvodor.cabo.data.entities.ConnectionRequest

@Dao
interface ConnectionRequestsDao {
    /**
     * With the unique index on userId, inserting a request for a stored userId deletes the old row
     * and writes the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(connectionRequest: ConnectionRequest)

    // Chat requests are stored as type 1, friend requests as type 2.
    @Query("DELETE FROM connection_request_table WHERE userId = :userId and type = 1")
    suspend fun deleteChatConnectionRequestByUserId(userId: Long)

    @Query("DELETE FROM connection_request_table WHERE userId = :userId and type = 2")
    suspend fun deleteFriendConnectionRequestByUserId(userId: Long)

    /**
     * Deleting an id that is not stored changes nothing and does not throw.
     */
    @Query("DELETE FROM connection_request_table WHERE id = :connectionRequestId")
    suspend fun deleteConnectionRequest(connectionRequestId: Long)

    /**
     * Filters by both type and owning chat id, newest first, because ids increase with each
     * insert.
     */
    @Query("SELECT * FROM connection_request_table WHERE type =:type AND currentUserChatId =:currentUserChatIds ORDER BY id DESC")
    fun getAllRequestsCurrentUser(type:Int, currentUserChatIds: String): LiveData<List<ConnectionRequest>>

    /**
     * Matches either type across all owners, since there is no currentUserChatId filter.
     */
    @Query("SELECT * FROM connection_request_table WHERE (type =:type OR type =:typeAdd) ORDER BY id DESC")
    fun getAllRequestsBoth(type:Int,typeAdd:Int): LiveData<List<ConnectionRequest>>

    /**
     * Returns every type for the owner, in no guaranteed order, and an empty list when none match.
     */
    @Query("SELECT * FROM connection_request_table WHERE currentUserChatId = :currentUserChatIds")
    suspend fun getAllRequestsList(currentUserChatIds: String):List<ConnectionRequest>
}
