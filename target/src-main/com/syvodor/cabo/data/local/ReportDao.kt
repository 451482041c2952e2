package com.syvodor.cabo.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvodor.cabo.data.entities.ThreadDetailsReport

@Dao
interface ReportDao {
    /**
     * A report with an existing key overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReportMessage(report: ThreadDetailsReport)

    @Query("SELECT * FROM reportedMessage")
    fun getAllReportedMessageLiveData(userEntityId: String): LiveData<List<ThreadDetailsReport>>

    /**
     * Removes a single report by its own id, unlike the thread-wide delete below.
     */
    @Query("DELETE FROM reportedMessage WHERE reportedMessageId =:reportedMessageId")
    suspend fun deleteReportMessage(reportedMessageId: String)

    /**
     * The parameter is compared with threadId, so this returns every report in that thread.
     */
    @Query("SELECT * FROM reportedMessage WHERE threadId =:reportedMessageId")
    suspend fun getUserReportedMessage(reportedMessageId: String): List<ThreadDetailsReport>

    @Query("SELECT * FROM reportedMessage WHERE threadId =:reportedMessageId")
    suspend fun getUserReportedMessageLiveData(reportedMessageId: String, userEntityId: String): List<ThreadDetailsReport>

    @Query("DELETE FROM reportedMessage WHERE threadId =:threadId")
    suspend fun deleteReportMessageThreadItem(threadId: String)

    @Query("DELETE FROM reportedMessage")
    suspend fun clearData()
}
