package com.syvodor.cabo.data.local

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvodor.cabo.data.entities.User

@Dao
interface UserDao {
    /**
     * The logged-in user is whichever row has is_logged_in=1.
     */
    @Query("SELECT * FROM user_details WHERE is_logged_in=1")
    fun getLoggedInUserLiveData(): LiveData<User?>

    /**
     * Returns null when no user is logged in.
     */
    @Query("SELECT * FROM user_details WHERE is_logged_in=1")
    suspend fun getLoggedInUserNullable(): User?

    @Query("SELECT * FROM user_details WHERE is_logged_in=1")
    suspend fun getLoggedInUser(): User

    /**
     * Not suspending, so this blocks the calling thread. Room refuses main-thread queries unless
     * that is enabled.
     */
    @Query("SELECT * FROM user_details WHERE is_logged_in=1")
    fun getLoggedInUserSimple(): User

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserDetails(user: User)

    /**
     * Only the logged-in row changes; nothing happens if nobody is logged in.
     */
    @Query("UPDATE user_details SET deviceToken=:deviceToken WHERE is_logged_in=1")
    suspend fun updateDeviceId(deviceToken: String)


    @Query("UPDATE user_details SET showTempImage = 0 WHERE is_logged_in = 1")
    suspend fun updateTempImageStatus()

    @Query("UPDATE user_details SET profilePic =:imageFileName WHERE is_logged_in=1")
    suspend fun updateProfPic(imageFileName: String)

    @Query("UPDATE user_details SET chatID =:chatID WHERE is_logged_in=1")
    suspend fun updateChatID(chatID: String)

    @Query("UPDATE user_details SET replyChatId =:replyChatId WHERE is_logged_in=1")
    suspend fun updateReplyId(replyChatId: String)

    /**
     * Has no WHERE clause, so every stored user gets the language.
     */
    @Query("UPDATE user_details SET appLanguage =:language")
    suspend fun updateLanguage(language: String)

    @Query("DELETE FROM user_details")
    suspend fun clearData()
}
