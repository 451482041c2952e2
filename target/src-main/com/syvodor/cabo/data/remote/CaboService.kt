package com.syvodor.cabo.data.remote

import com.syvodor.cabo.data.entities.DeleteUserData
import com.syvodor.cabo.data.entities.Friend
import com.syvodor.cabo.data.entities.User
import com.syvodor.cabo.data.entities.forgot_password.ForgotPasswordRequest
import com.syvodor.cabo.data.entities.forgot_password.ForgotPasswordResponse
import com.syvodor.cabo.data.entities.friend_list.ContactSyncRequest
import com.syvodor.cabo.data.entities.friend_list.ContactSyncResponse
import com.syvodor.cabo.data.entities.image_upload.ImageUploadResponse
import com.syvodor.cabo.data.entities.login.LoginApiRequest
import com.syvodor.cabo.data.entities.login.LoginResponse
import com.syvodor.cabo.data.entities.login.RevertUserDeletionRequest
import com.syvodor.cabo.data.entities.register_user.GenerateUserCodeData
import com.syvodor.cabo.data.entities.register_user.GenerateUserCodeResponse
import com.syvodor.cabo.data.entities.register_user.RegisterUserResponse
import com.syvodor.cabo.data.entities.register_user.RegistrationData
import com.syvodor.cabo.data.entities.reset_package.ResetPasswordRequest
import com.syvodor.cabo.data.model.BaseResponse
import com.syvodor.cabo.data.model.BlockUserGetRequest
import com.syvodor.cabo.data.model.ChatIdUpdateGetRequest
import com.syvodor.cabo.data.model.DeepLink
import com.syvodor.cabo.data.model.DeepLinkResponse
import com.syvodor.cabo.data.model.FriendData
import com.syvodor.cabo.data.model.FriendGetRequest
import com.syvodor.cabo.data.model.FriendListFetchGetRequest
import com.syvodor.cabo.data.model.FriendListResponse
import com.syvodor.cabo.data.model.FriendListUpdateGetRequest
import com.syvodor.cabo.data.model.SearchUserRequest
import com.syvodor.cabo.data.model.UpdateLanguageGetRequest
import com.syvodor.cabo.data.remote.network.GenericError
import com.syvodor.cabo.data.remote.network.NetworkResponse
import com.syvodor.cabo.view.home.friendlist.SearchContactData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Every endpoint is a suspending POST. Each path carries the same `code` query value. Two return
 * styles are used. NetworkResponse<T, GenericError> keeps success and error bodies apart.
 * Response<BaseResponse<…>> suits BaseDataSource.getResult, which turns non-2xx codes and null
 * bodies into ERROR. The Authorization header is sent exactly as the caller passes it, since no
 * prefix is added here. Login, registration, password reset request, delete user, chat ID update,
 * image upload and deletion revert send no Authorization header. updateProfile and updateLanguage
 * post different bodies to the same UpdateProfile path. searchUser and searchUserApi share
 * SearchUser. fetchFriendList and fetchBlockedList take the same request type but hit different
 * paths. performResetPassword and updateProfile decode into ForgotPasswordResponse.
 */
interface CaboService {

    /**
     * Api to get login results for provided credentials
     */
    @POST("LoginUserByEmail?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun performLogin(
        @Body loginData: LoginApiRequest
    ): NetworkResponse<LoginResponse, GenericError>

    /**
     * Api to delete user
     * @param deleteUserData {@link DeleteUserData}
     * @return {@link BaseResponse}
     */
    @POST("SaveDeletedUserDetails?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun deleteUser(
        @Body deleteUserData: DeleteUserData
    ): Response<BaseResponse<String>>

    /**
     * Generates the screen name digits and returns
     * {@link GenerateUserCodeResponse} Data
     */
    @POST("GenerateScreenNameDigits?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun generateScreenName(
        @Body registrationData: GenerateUserCodeData
    ): NetworkResponse<GenerateUserCodeResponse, GenericError>

    /**
     * Validates the registration data of a new user with {@link RegisterUserResponse}
     */
    @POST("ValidateRegistration?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun validateRegisterUser(
        @Body registrationData: RegistrationData
    ): NetworkResponse<RegisterUserResponse, GenericError>

    /**
     * Registers a newUser After Validity with {@link RegisterUserResponse}
     * Data Helps to confirm User Registration
     */
    @POST("RegisterUserByEmail?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun registerUser(
        @Body registrationData: RegistrationData
    ): NetworkResponse<RegisterUserResponse, GenericError>

    /**
     * Requests a password reset for the provided email, answered with {@link ForgotPasswordResponse}
     */
    @POST("ForgotPasswordByEmail?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun performForgotPassword(
        @Body loginRequest: ForgotPasswordRequest
    ): NetworkResponse<ForgotPasswordResponse, GenericError>

    /**
     * Resets the password, answered with {@link ForgotPasswordResponse}
     */
    @POST("ResetPasswordByEmail?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun performResetPassword(
        @Body loginRequest: ResetPasswordRequest,
        @Header("Authorization") authToken: String
    ): NetworkResponse<ForgotPasswordResponse, GenericError>

    /**
     * Updates the user profile Data in database
     */
    @POST("UpdateProfile?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun updateProfile(
        @Body loginRequest: User,
        @Header("Authorization") authToken: String
    ): NetworkResponse<ForgotPasswordResponse, GenericError>


    /**
     * Upload profile image to server
     */
    @Multipart
    @POST("UploadProfilePhoto?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part,
        @Part("userID") userId: RequestBody
    ): NetworkResponse<ImageUploadResponse, GenericError>

    /**
     * Upload chat ID to server
     */
    @POST("UpdateChatID?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun updateChatID(
        @Body updateGetRequest: ChatIdUpdateGetRequest
    ): Response<BaseResponse<String>>


    /**
     * SearchUser Friends by Username - contain
     */
    @POST("SearchUser?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun searchUser(
        @Body searchGetRequest: SearchUserRequest,
        @Header("Authorization") authHeader: String
    ): Response<BaseResponse<List<Friend>>>

    /**
     * Updates the user's device token
     */
    @POST("UpdateUserDeviceToken?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun updateDeviceToken(
        @Body updateGetRequest: DeviceIdUpdateRequest,
        @Header("Authorization") authHeader: String
    ): Response<BaseResponse<String>>

    /**
     * Updates the user's language through the profile endpoint
     */
    @POST("UpdateProfile?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun updateLanguage(
        @Body updateGetRequest: UpdateLanguageGetRequest,
        @Header("Authorization") authHeader: String
    ): Response<BaseResponse<String>>

    /**
     * Check if the deep link is valid
     */
    @POST("GetDeepLink?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun checkValidDeepLink(
        @Body mDeepLink: DeepLink,
        @Header("Authorization") authHeader: String
    ): NetworkResponse<DeepLinkResponse, GenericError>

    /**
     * Expires the deep link
     */
    @POST("UpdateDeepLink?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun expireDeepLink(
        @Body mDeepLink: DeepLink,
        @Header("Authorization") authHeader: String
    ): Response<BaseResponse<String>>

    /**
     * SearchUser Friends by Username - contain
     */
    @POST("SearchUser?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun searchUserApi(
        @Body searchGetRequest: SearchContactData,
        @Header("Authorization") authHeader: String
    ): Response<BaseResponse<List<Friend>>>

    /**
     * To add friend relation
     */
    @POST("AddFriendsRelation?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun addFriendRelation(
        @Body updateGetRequest: FriendListUpdateGetRequest,
        @Header("Authorization") authHeader: String
    ): Response<BaseResponse<String>>

    /**
     * To unblock or block friend
     */
    @POST("BlockFriendRequest?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun blockUnblockUser(
        @Body updateGetRequest: BlockUserGetRequest,
        @Header("Authorization") authHeader: String
    ): Response<BaseResponse<String>>

    /**
     * To revert a user deletion
     */
    @POST("RevertUserDeletion?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun performRevertDeletion(
        @Body loginData: RevertUserDeletionRequest
    ): Response<BaseResponse<String>>

    /**
     * To get user details based on user Id
     */
    @POST("FetchUserDetailsByID?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun getUserDetails(
        @Body getRequest: FriendGetRequest,
        @Header("Authorization") authHeader: String
    ): Response<BaseResponse<FriendData>>

    /**
     * To validate the synced phone contacts
     */
    @POST("ValidatePhoneContactSync?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun syncContacts(
        @Body contactSyncRequest: ContactSyncRequest,
        @Header("Authorization") authHeader: String
    ): NetworkResponse<ContactSyncResponse, GenericError>

    /**
     * To retrieve the friend list
     */
    @POST("FetchFriendsListByID?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun fetchFriendList(
        @Body updateGetRequest: FriendListFetchGetRequest,
        @Header("Authorization") authHeader: String
    ): Response<BaseResponse<FriendListResponse>>

    /**
     * To retrieve the blocked user contacts
     */
    @POST("FetchBlockFriendsListByID?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun fetchBlockedList(
        @Body updateGetRequest: FriendListFetchGetRequest,
        @Header("Authorization") authHeader: String
        ): Response<BaseResponse<FriendListResponse>>

    /**
     * To save the deep link
     */
    @POST("SaveDeepLink?code=FUNCTION_KEY_PLACEHOLDER")
    suspend fun saveDeepLink(
        @Body mDeepLink: DeepLink,
        @Header("Authorization") authHeader: String
    ): Response<BaseResponse<String>>
}
