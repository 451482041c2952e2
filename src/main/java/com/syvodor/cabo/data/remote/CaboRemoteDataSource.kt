/*
 * Forwards each remote request the app makes to CaboService and hands the reply back to the
 * repository layer in one of two shapes. Registration, login, password, deletion, upload, profile
 * and deep-link validity calls return the service's NetworkResponse unchanged. The remaining calls
 * pass the service call as a lambda to getResult, inherited from BaseDataSource, and return its
 * Resource. Most getResult calls read the bearer token from SettingsRepository when they run, so a
 * token must be stored there first, while performResetPassword and updateProfile take the token
 * from their caller.
 */
package com.syvodor.cabo.data.remote

import com.syvodor.cabo.data.entities.DeleteUserData
import com.syvodor.cabo.data.entities.Friend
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
import com.syvodor.cabo.data.repository.SettingsRepository
import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.home.friendlist.SearchContactData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import javax.inject.Inject

/**
 * Holds no state beyond the injected service and settings repository, so one instance can serve
 * concurrent coroutines.
 */
class CaboRemoteDataSource @Inject constructor(
    private val caboService: CaboService,
    private val settingsRepository: SettingsRepository
) : BaseDataSource() {
    /**
     * Goes to the service's generateScreenName endpoint and returns its NetworkResponse with no
     * getResult wrapping.
     */
    suspend fun generateUserCodeData(generateUserCodeData: GenerateUserCodeData): NetworkResponse<GenerateUserCodeResponse, GenericError> =
        caboService.generateScreenName(generateUserCodeData)

    /**
     * Sends the same RegistrationData payload as validateRegisterUser, but to a different service
     * call; both use the same response type.
     */
    suspend fun registerUser(userId: RegistrationData): NetworkResponse<RegisterUserResponse, GenericError> =
        caboService.registerUser(userId)

    suspend fun validateRegisterUser(userId: RegistrationData): NetworkResponse<RegisterUserResponse, GenericError> =
        caboService.validateRegisterUser(userId)

    suspend fun performLogin(loginData: LoginApiRequest): NetworkResponse<LoginResponse, GenericError> =
        caboService.performLogin(loginData)

    suspend fun performForgotPassword(loginRequest: ForgotPasswordRequest): NetworkResponse<ForgotPasswordResponse, GenericError> =  caboService.performForgotPassword(loginRequest)

    /**
     * The caller passes the bare session token and this line adds the "Bearer " prefix, so a token
     * "abc" goes out as "Bearer abc"; passing an already prefixed value would double the prefix.
     */
    suspend fun performResetPassword(loginRequest: ResetPasswordRequest , sessionToken: String): NetworkResponse<ForgotPasswordResponse, GenericError> =  caboService.performResetPassword(loginRequest, "Bearer $sessionToken")

    /**
     * The return type is inferred from the service method, so changing that signature changes this
     * one too.
     */
    suspend fun performRevertDeletion(revertUserDeletionRequest: RevertUserDeletionRequest) =  caboService.performRevertDeletion(revertUserDeletionRequest)

    suspend fun deleteUser(userId: DeleteUserData) =  caboService.deleteUser(userId)

    /**
     * No authorization header is sent; the user is identified only by the userId multipart body.
     */
    suspend fun uploadImage(filePart: MultipartBody.Part, userId: RequestBody): NetworkResponse<ImageUploadResponse, GenericError> = caboService.uploadImage(filePart, userId)

    /**
     * Takes the token as a parameter instead of reading it from settingsRepository, and reuses the
     * ForgotPasswordResponse type for its result.
     */
    suspend fun updateProfile(user: User, sessionToken: String): NetworkResponse<ForgotPasswordResponse, GenericError> = caboService.updateProfile(user, "Bearer $sessionToken")

    suspend fun fetchFriendList(friendListGetRequest: FriendListFetchGetRequest): Resource<BaseResponse<FriendListResponse>> {
        // The token is read inside the lambda, so it is the value current when getResult runs the
        // call, not when this method was entered.
        return getResult { caboService.fetchFriendList(friendListGetRequest, authHeader = "Bearer ${settingsRepository.caboToken}") }
    }

    suspend fun fetchBlockedFriendList(friendListGetRequest: FriendListFetchGetRequest): Resource<BaseResponse<FriendListResponse>> {
        return getResult { caboService.fetchBlockedList(friendListGetRequest, authHeader = "Bearer ${settingsRepository.caboToken}") }
    }

    suspend fun fetchFriendDetails(userId: Long): Resource<BaseResponse<FriendData>> {
        return getResult {
            val caboToken = settingsRepository.caboToken
            val request = FriendGetRequest()
            // The request field is a String, so the Long id is turned into text, e.g. 42 becomes
            // "42".
            request.userID = userId.toString()
            caboService.getUserDetails(
                request,
                authHeader = "Bearer $caboToken"
            )
        }
    }
    suspend fun updateFriendList(friendListUpdateGetRequest: FriendListUpdateGetRequest): Resource<BaseResponse<String>> {
        return getResult { caboService.addFriendRelation(friendListUpdateGetRequest, authHeader = "Bearer ${settingsRepository.caboToken}") }
    }

    suspend fun updateLanguage(updateGetRequest: UpdateLanguageGetRequest): Resource<BaseResponse<String>> {
        return getResult { caboService.updateLanguage(updateGetRequest, authHeader = "Bearer ${settingsRepository.caboToken}") }
    }

    /**
     * Sends the device token update with the stored bearer token and wraps the reply through
     * getResult like the other updates.
     */
    suspend fun updateDeviceToken(updateGetRequest: DeviceIdUpdateRequest): Resource<BaseResponse<String>> {
        return getResult { caboService.updateDeviceToken(updateGetRequest, authHeader = "Bearer ${settingsRepository.caboToken}") }
    }

    suspend fun updateChatID(chatIdUpdateGetRequest: ChatIdUpdateGetRequest): Resource<BaseResponse<String>> {
        // This is the only getResult call in this class that passes no authHeader to the service.
        return getResult { caboService.updateChatID(chatIdUpdateGetRequest) }
    }

    suspend fun blockUnblockUser(blockUserGetRequest: BlockUserGetRequest): Resource<BaseResponse<String>> {
        return getResult { caboService.blockUnblockUser(blockUserGetRequest, authHeader = "Bearer ${settingsRepository.caboToken}") }
    }

    /**
     * Searches with SearchContactData against searchUserApi, whereas searchUsers uses
     * SearchUserRequest against searchUser; both return a list of Friend.
     */
    suspend fun searchUserApi(friendListGetRequest: SearchContactData): Resource<BaseResponse<List<Friend>>> {
        return getResult { caboService.searchUserApi(friendListGetRequest, authHeader = "Bearer ${settingsRepository.caboToken}") }
    }

    suspend fun searchUsers(searchUserRequest: SearchUserRequest): Resource<BaseResponse<List<Friend>>> {
        return getResult {caboService.searchUser(searchUserRequest, authHeader = "Bearer ${settingsRepository.caboToken}")}
    }

    suspend fun saveDeepLink(mDeepLink: DeepLink): Resource<BaseResponse<String>> {
        return getResult {caboService.saveDeepLink(mDeepLink, authHeader = "Bearer ${settingsRepository.caboToken}")}
    }

    /**
     * Unlike saveDeepLink and expireDeepLink, this call attaches the stored token but returns the
     * raw NetworkResponse, so callers must handle its success and error cases themselves.
     */
    suspend fun checkValidDeepLink(mDeepLink: DeepLink): NetworkResponse<DeepLinkResponse, GenericError>  {
        return caboService.checkValidDeepLink(mDeepLink, authHeader = "Bearer ${settingsRepository.caboToken}")
    }

    /**
     * Mirrors saveDeepLink: same DeepLink payload, same token header and same wrapped String
     * response.
     */
    suspend fun expireDeepLink(mDeepLink: DeepLink): Resource<BaseResponse<String>> {
        return getResult {caboService.expireDeepLink(mDeepLink, authHeader = "Bearer ${settingsRepository.caboToken}")}
    }

}
