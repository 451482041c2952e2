package com.syvodor.cabo.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvodor.cabo.view.home.chat.ThreadModel

@Dao
interface ThreadModelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(threadModel: ThreadModel)

    /**
     * Changes only lastMessage; an unknown entityID updates nothing.
     */
    @Query("UPDATE threads SET lastMessage =:lastMessageString WHERE entityID =:entityID")
    suspend fun updateThread(entityID: String, lastMessageString: String)

    @Query("SELECT * FROM threads WHERE threadType = ${ThreadModel.THREAD_TYPE_PUBLIC_CHANNEL}")
    fun getAllPublicGroupLiveData(): LiveData<List<ThreadModel>>

    // Inserts the threads one by one
    suspend fun insertAll(threadModels: List<ThreadModel>) {
        // Each insert replaces any row with the same key. Duplicates in the list keep the last
        // one, and an empty list writes nothing.
        threadModels.map { thread -> insert(thread) }
    }

    @Query("DELETE FROM threads WHERE entityID =:entityId")
    suspend fun deleteMyGroup(entityId: String)

    @Query("DELETE FROM threads")
    suspend fun clearData()

    @Query("SELECT * FROM threads WHERE entityID =:entityId")
    suspend fun getThreadByEntityId(entityId: String): ThreadModel?
}
