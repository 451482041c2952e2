/*
 * Passes the app's data requests either to one of five injected DAOs or to CaboRemoteDataSource,
 * adding little logic of its own. Most methods forward a single call and return its result
 * unchanged. Local reads come back either as suspend results or as LiveData that callers observe.
 * Remote calls return NetworkResponse, Resource or a raw retrofit2.Response, depending on the
 * method. Logic of its own appears only in the friend insert filter, the null-to-empty mapping of
 * report ids, the current-chat-user lookup for reported messages, and postLogin, which builds a
 * login request and turns its outcome into a Flow of Resource states.
 */
package com.syvodor.cabo.data.repository

import androidx.lifecycle.LiveData

import com.syvodor.cabo.data.entities.ConnectionRequest
import com.syvodor.cabo.data.entities.DeleteUserData
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.ThreadDetailsReport
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.forgot_password.ForgotPasswordRequest
import com.syvodor.cabo.data.entities.forgot_password.ForgotPasswordResponse
import com.syvodor.cabo.data.entities.image_upload.ImageUploadResponse
import com.syvodor.cabo.data.entities.login.LoginApiRequest
import com.syvodor.cabo.data.entities.login.LoginResponse
import com.syvodor.cabo.data.entities.login.RevertUserDeletionRequest
import com.syvodor.cabo.data.entities.register_user.GenerateUserCodeData
import com.syvodor.cabo.data.entities.register_user.GenerateUserCodeResponse
import com.syvodor.cabo.data.entities.register_user.RegisterUserResponse
import com.syvodor.cabo.data.entities.register_user.RegistrationData
import com.syvodor.cabo.data.entities.reset_package.ResetPasswordRequest
import com.syvodor.cabo.data.local.ConnectionRequestsDao
import com.syvodor.cabo.data.local.FriendDao
import com.syvodor.cabo.data.local.ReportDao
import com.syvodor.cabo.data.local.ThreadModelDao
import com.syvodor.cabo.data.local.UserDao
import com.syvodor.cabo.data.model.BaseResponse
import com.syvodor.cabo.data.model.BlockUserGetRequest
import com.syvodor.cabo.data.model.ChatIdUpdateGetRequest
import com.syvodor.cabo.data.model.DeepLink
import com.syvodor.cabo.data.model.DeepLinkResponse
import com.syvodor.cabo.data.model.FriendListFetchGetRequest
import com.syvodor.cabo.data.model.FriendListResponse
import com.syvodor.cabo.data.model.FriendListUpdateGetRequest
import com.syvodor.cabo.data.model.SearchUserRequest
import com.syvodor.cabo.data.model.UpdateLanguageGetRequest
import com.syvodor.cabo.data.remote.CaboRemoteDataSource
import com.syvodor.cabo.data.remote.DeviceIdUpdateRequest
import com.syvodor.cabo.data.remote.network.GenericError
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.home.chat.ThreadModel
import com.syvodor.cabo.view.home.friendlist.SearchContactData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.MultipartBody
import okhttp3.RequestBody

import sdk.chat.core.session.ChatSDK

/**
 * The repository has no state of its own beyond these injected collaborators, so it can be shared
 * freely. Every call delegates to the DAO or the data source it was given.
 */
class CaboRepository @Inject constructor(
    private val remoteDataSource: CaboRemoteDataSource,
    private val friendDao: FriendDao,
    private val userDao: UserDao,
    private val connectionRequestsDao: ConnectionRequestsDao,
    private val reportDao: ReportDao,
    private val threadDao: ThreadModelDao
){
    suspend fun insertFriendDetails(friendDetails: Friend) {
        friendDao.insert(friendDetails)
    }

    suspend fun getFriendWithChatID(userId: String): Friend? {
        return friendDao.getFriendWithChatId(userId)
    }

    suspend fun getChatConnectionWithChatID(userId: String): Friend? {
        return friendDao.getChatConnectionWithChatId(userId)
    }

    suspend fun getFriendWithPhone(phone: String): Friend? {
        return friendDao.getFriendWithPhone(phone)
    }

    suspend fun deleteChatUser(userId: String) {
        friendDao.deleteChatUser(userId)
    }

    suspend fun getBlockedFriend(userId: String): Friend? {
        return friendDao.getBlockedFriend(userId)
    }

    suspend fun blockLocalFriend(userId: String) {
        friendDao.blockFriend(userId)
    }

    suspend fun unblockLocalFriend(userId: String) {
        friendDao.unblockFriend(userId)
    }

    suspend fun getFilteredFriends(relation: Int): List<Friend> {
        return friendDao.getFilteredFriends(relation)
    }

    /**
     * This is not a suspend function because the LiveData is returned at once. Data arrives later,
     * through the observers that callers attach.
     */
    fun getAllFriendsLiveData(): LiveData<List<Friend>> {
        return friendDao.getAllFriendsLiveData()
    }

    suspend fun getAllFriends(): List<Friend>{
        return friendDao.getAllFriends()
    }

    /**
     * Unlike getAllFriends, the result type is nullable, so callers must handle a null list as
     * well as an empty one.
     */
    suspend fun getAllCaboFriends(): List<Friend>?{
        return friendDao.getAllCaboFriends()
    }

    suspend fun getConnectionRequestList(userId: String): List<ConnectionRequest>{
        return connectionRequestsDao.getAllRequestsList(userId)
    }

    suspend fun insertConnectionRequest(connectionRequest: ConnectionRequest){
        connectionRequestsDao.insert(connectionRequest)
    }

    suspend fun saveUserDetails(userDetails: User){
        userDao.insertUserDetails(userDetails)
    }

    suspend fun getLoggedInUserNullable(): User?{
        return userDao.getLoggedInUserNullable()
    }

    suspend fun updateProfile(user: User, sessionToken: String): NetworkResponse<ForgotPasswordResponse, GenericError> {
        return remoteDataSource.updateProfile(user,sessionToken)
    }

    suspend fun updateUserLanguage(language: String){
        userDao.updateLanguage(language)
    }

    suspend fun updateReplyId(replyChatId: String){
        userDao.updateReplyId(replyChatId)
    }

    suspend fun updateUserImageName(imageName: String){
        userDao.updateProfPic(imageName)
    }

    suspend fun updateDeviceId(deviceId: String){
        userDao.updateDeviceId(deviceId)
    }
    suspend fun updateTempImageStatus(){
        userDao.updateTempImageStatus()
    }

    fun getLoggedInUserLiveData(): LiveData<User?>{
        return userDao.getLoggedInUserLiveData()
    }

    /**
     * Unlike getLoggedInUser, this is not suspend and returns a non-null User. The DAO query runs
     * on the calling thread, and the code depends on a logged-in user row being present.
     */
    fun getLoggedInUserSynchronous(): User{
        return userDao.getLoggedInUserSimple()
    }

    suspend fun getLoggedInUser(): User?{
        return userDao.getLoggedInUser()
    }

    suspend fun clearData(){
        // Clears only the thread table through threadDao. The user, friend and contact tables are
        // emptied by clearUserDB, clearContacts and clearImportedContacts.
        threadDao.clearData()
    }

    suspend fun clearUserDB(){
        userDao.clearData()
    }

    suspend fun clearContacts(){
        friendDao.clearContacts()
    }
    suspend fun clearImportedContacts(){
        friendDao.clearCloudContacts()
    }

    fun getContactsAndFriends(): LiveData<List<Friend>>{
        return friendDao.getContactsAndFriends()
    }

    fun getContactsAndFriendsAndCloud(): LiveData<List<Friend>>{
        return friendDao.getContactsAndFriendsAndCloud()
    }

    suspend fun validateRegistration(
        registrationData: RegistrationData
    ): NetworkResponse<RegisterUserResponse, GenericError> {
        return remoteDataSource.validateRegisterUser(registrationData)
    }

    suspend fun registerUser(
        registrationData: RegistrationData
    ): NetworkResponse<RegisterUserResponse, GenericError> {
        return remoteDataSource.registerUser(registrationData)
    }

    suspend fun performLogin(
        loginData: LoginApiRequest
    ): NetworkResponse<LoginResponse, GenericError> {
        return remoteDataSource.performLogin(loginData)
    }

    suspend fun performResetPassword(
        resetPasswordRequest: ResetPasswordRequest,
        sessionToken: String
    ): NetworkResponse<ForgotPasswordResponse, GenericError> {
        return remoteDataSource.performResetPassword(resetPasswordRequest,sessionToken)
    }

    suspend fun performForgotPassword(
        emailAddress: String
    ): NetworkResponse<ForgotPasswordResponse, GenericError> {
        // Wraps the bare email address in a ForgotPasswordRequest, so callers never build the
        // request object themselves.
        return remoteDataSource.performForgotPassword(ForgotPasswordRequest(emailAddress))
    }

    suspend fun uploadImage(
        filePart: MultipartBody.Part,
        userId: RequestBody
    ): NetworkResponse<ImageUploadResponse, GenericError> {
        return remoteDataSource.uploadImage(filePart,userId)
    }

    /**
     * Changes only the local user row. The overload below sends the chat id to the server, so a
     * full update needs both calls.
     */
    suspend fun updateChatID(chatID: String){
        userDao.updateChatID(chatID)
    }

    /**
     * Server-side counterpart of the String overload above. It returns a Resource, not a
     * NetworkResponse.
     */
    suspend fun updateChatID(updateGetRequest: ChatIdUpdateGetRequest): Resource<BaseResponse<String>> =
        remoteDataSource.updateChatID(updateGetRequest)

    suspend fun updateLanguage(updateGetRequest: UpdateLanguageGetRequest): Resource<BaseResponse<String>> =
        remoteDataSource.updateLanguage(updateGetRequest)

    suspend fun updateDeviceToken(updateGetRequest: DeviceIdUpdateRequest): Resource<BaseResponse<String>> =
        remoteDataSource.updateDeviceToken(updateGetRequest)

    suspend fun updateFriendList(friendListUpdateGetRequest: FriendListUpdateGetRequest): Resource<BaseResponse<String>> =
        remoteDataSource.updateFriendList(friendListUpdateGetRequest)

    suspend fun fetchFriendList(friendListUpdateGetRequest: FriendListFetchGetRequest): Resource<BaseResponse<FriendListResponse>> =
        remoteDataSource.fetchFriendList(friendListUpdateGetRequest)

    suspend fun searchUser(searchUserRequest: SearchUserRequest): Resource<BaseResponse<List<Friend>>> =
        remoteDataSource.searchUsers(searchUserRequest)

    suspend fun searchUserApi(friendListUpdateGetRequest: SearchContactData): Resource<BaseResponse<List<Friend>>> =
        remoteDataSource.searchUserApi(friendListUpdateGetRequest)

    suspend fun blockUnblockUser(blockUserGetRequest: BlockUserGetRequest): Resource<BaseResponse<String>> =
        remoteDataSource.blockUnblockUser(blockUserGetRequest)

    suspend fun saveDeepLink(saveDeepLink: DeepLink): Resource<BaseResponse<String>> =
        remoteDataSource.saveDeepLink(saveDeepLink)

    suspend fun expireDeepLink(saveDeepLink: DeepLink): Resource<BaseResponse<String>> =
        remoteDataSource.expireDeepLink(saveDeepLink)

    /**
     * Unlike saveDeepLink and expireDeepLink, which return Resource, this returns a
     * NetworkResponse. Callers therefore branch on its Success and error subtypes.
     */
    suspend fun checkValidDeepLink(saveDeepLink: DeepLink): NetworkResponse<DeepLinkResponse, GenericError> =
        remoteDataSource.checkValidDeepLink(saveDeepLink)

    suspend fun fetchBlockedFriendList(friendListUpdateGetRequest: FriendListFetchGetRequest): Resource<BaseResponse<FriendListResponse>> =
        remoteDataSource.fetchBlockedFriendList(friendListUpdateGetRequest)

    suspend fun deleteConnectionRequest(connectionRequestId: Long) {
        connectionRequestsDao.deleteConnectionRequest(connectionRequestId)
    }

    suspend fun deleteChatConnection(userId: String) {
        friendDao.deleteChatConnection(userId)
    }

    suspend fun insertAllFriends(friendList: List<Friend>) {
        // Only friends that have both a userID and a chatID reach the DAO. For example, three
        // friends where one lacks a chatID produce an insert of two, and an empty list produces an
        // empty insert.
        friendDao.insertAll(friendList.filter { friend ->
            friend.userID != null && friend.chatID != null
        })
    }

    /*region Report Message*/
    suspend fun insertReportMessage(report: ThreadDetailsReport) {
        reportDao.insertReportMessage(report)
    }

    suspend fun deleteReportMessage(reportedMessageId: String) {
        reportDao.deleteReportMessage(reportedMessageId)
    }

    suspend fun getUserReportedMessage(entityID: String?): List<ThreadDetailsReport> {
        // A null entityID is passed as an empty string, so the DAO always receives a non-null key.
        return reportDao.getUserReportedMessage(entityID ?: "")
    }

    suspend fun getUserReportedMessageLiveData(entityID: String?, userEntityID: String?): List<ThreadDetailsReport> {
        // Both ids get the same null-to-empty mapping before the query.
        return reportDao.getUserReportedMessageLiveData(entityID ?: "", userEntityID ?: "")
    }

    suspend fun deleteReportMessageThreadItem(threadId: String) {
        reportDao.deleteReportMessageThreadItem(threadId)
    }

    suspend fun deleteMyGroup(entityId: String) {
        threadDao.deleteMyGroup(entityId)
    }

    /* region Thread */
    val allPublicGroupLiveData: LiveData<List<ThreadModel>>
        get() = threadDao.getAllPublicGroupLiveData()
    suspend fun insertThread(list: List<ThreadModel>) {
        threadDao.insertAll(list)
    }

    /**
     * The getter runs on every read, so each access builds a new LiveData query keyed by ChatSDK's
     * current user id at that moment. ChatSDK auth must already be set up when this property is
     * read.
     */
    val allReportMessage: LiveData<List<ThreadDetailsReport>>
        get() = reportDao.getAllReportedMessageLiveData(ChatSDK.auth().currentUserEntityID)

    /**
     * Here the user id is a Long, while the friend methods above take String ids.
     */
    suspend fun deleteChatConnectionRequestByUserId(userId: Long) {
        connectionRequestsDao.deleteChatConnectionRequestByUserId(userId)
    }

    suspend fun deleteFriendConnectionRequestByUserId(userId: Long) {
        connectionRequestsDao.deleteFriendConnectionRequestByUserId(userId)
    }

    fun getFriendRequestsLiveData(entityID: String): LiveData<List<ConnectionRequest>> {
        // 2 is the request type filter passed to the DAO
        return connectionRequestsDao.getAllRequestsCurrentUser(2, entityID)
    }

    fun getFriendWithId(userId: Long): LiveData<Friend?> {
        return friendDao.getFriendLiveData(userId)
    }

    suspend fun generateUserCodeData(generateUserCodeData: GenerateUserCodeData): NetworkResponse<GenerateUserCodeResponse, GenericError> {
        return remoteDataSource.generateUserCodeData(generateUserCodeData)
    }

    /**
     * Returns the raw retrofit2.Response, so the caller must check isSuccessful and the body
     * itself. There is no NetworkResponse or Resource wrapping.
     */
    suspend fun deleteUser(deleteUserData: DeleteUserData): retrofit2.Response<BaseResponse<String>> {
        return remoteDataSource.deleteUser(deleteUserData)
    }

    suspend fun revertAccountDeletion(revertUserDeletionRequest: RevertUserDeletionRequest): retrofit2.Response<BaseResponse<String>> {
        return remoteDataSource.performRevertDeletion(revertUserDeletionRequest)
    }




    /* region Login after registration */
    /**
     * What postLogin hands on: the chat account's id and password (ChatRepository.bootstrap takes
     * them) and the server's message.
     */
    data class PostLoginResult(val chat_id: String?, val registration_room: String, val message: String?)

    /**
     * Logs in with the registration's email (or screen name, or phone number) and password. A
     * SUCCESS carries the chat account's credentials; an ERROR carries the server's message both
     * as data and as message.
     */
    fun postLogin(registrationData: RegistrationData?): Flow<Resource<PostLoginResult>> = flow {
        /**
         * The flow is cold, so nothing runs until it is collected, and each collection sends a new
         * login request. Loading is always emitted first.
         */
        emit(Resource.loading())
        val loginRequest = LoginApiRequest()
        /**
         * An empty email falls back to screenName. A null email stays null because the safe call
         * skips ifEmpty. For example, email "" with screenName "bob" gives "bob", while a null
         * email gives null.
         */
        loginRequest.emailAddress = registrationData?.emailAddress?.ifEmpty { registrationData.screenName }
        /**
         * The phone number is used only when neither email nor screen name produced a non-empty
         * value. For example, email "" with screenName "" leads here, and so does a null email.
         */
        if (loginRequest.emailAddress.isNullOrEmpty()) {
            loginRequest.phoneNumber = registrationData?.phoneNumber
        }
        loginRequest.password = registrationData?.password
        /**
         * Because the when is used as an expression without an else, these four branches cover
         * every NetworkResponse subtype. Each non-success branch yields a possibly null message
         * for the error emission below.
         */
        val message: String? = when (val response = performLogin(loginRequest)) {
            is NetworkResponse.Success -> {
                // A Success whose data or user is null does not count as a login. It falls through
                // with the body's message to the error emission.
                val user = response.body.data?.user
                if (user != null) {
                    // The chat id comes from chatsdkEmail, and a null chatsdkPassword becomes ""
                    // so that registration_room is never null.
                    emit(Resource.success(PostLoginResult(user.chatsdkEmail, user.chatsdkPassword ?: "", response.body.message)))
                    // Ends the flow after the success emission, so the error emission below is
                    // reached only on failure.
                    return@flow
                }
                response.body.message
            }
            is NetworkResponse.ApiError -> response.body.message
            is NetworkResponse.NetworkError -> response.error.message
            is NetworkResponse.UnknownError -> response.error?.message
        }
        /**
         * A null message becomes "" for the Resource message. The PostLoginResult keeps the
         * original, possibly null message, with no chat id and an empty password.
         */
        emit(Resource.error(message ?: "", PostLoginResult(null, "", message)))
    }

}
