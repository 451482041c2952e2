/*
 * Removes a saved login from the Play Services credentials store and clears the rememberMe
 * setting. A null or empty id only clears the setting. Otherwise it starts two asynchronous
 * deletions, one for the id as given and one for the id with spaces removed. Each deletion reports
 * to an OnCredentialDeleteComplete listener, and the setting is cleared without waiting for
 * either.
 */
package com.syvodor.cabo.view.home.chat

import android.content.Context
import androidx.credentials.CreatePasswordRequest
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient

suspend fun ChatListViewModel.deleteSavedPassword(requireActivity: Context, userData: String?, userPassword : String?) {
    val mCredentialsApiClient : CredentialsClient
    mCredentialsApiClient = Credentials.getClient(requireActivity)
    val id :String = userData ?: ""
    // For an empty id nothing is deleted.
    if (id.isEmpty()) { settingsRepository.rememberMe = "false"; return }
     // A null password becomes empty; the credentials below are then deleted by id alone.
     val password : String = userPassword ?: ""
                            // Throws IllegalArgumentException when the password is empty
                            val requestPass = if (password.isNotEmpty()) CreatePasswordRequest(id, password) else null
                            // This credential carries the id only, with no password. The id from
                            // requestPass is the same as id, so both branches of the elvis give
                            // the same value.
                            mCredentialsApiClient.delete(
                                Credential.Builder(
                                    requestPass?.id ?: id
                                ).build()
                            ).addOnCompleteListener(OnCredentialDeleteComplete())
                            // This runs as soon as the first delete is started, before either
                            // delete completes.
                            settingsRepository.rememberMe = "false"
                            val usernameReplacedWithoutSpaceFromEmail =
                                userData?.replace(" ", "")

                            // Also delete the credential saved under the id without spaces
                            val idWithoutSpaces = usernameReplacedWithoutSpaceFromEmail?.trim() ?: ""
                            val requestPassToDel = if (password.isNotEmpty()) CreatePasswordRequest(
                                idWithoutSpaces,
                                password
                            ) else null
                            // Unlike the first delete, this one sets the password, which is null
                            // when the password was empty.
                            mCredentialsApiClient.delete(
                                Credential.Builder(
                                    requestPassToDel?.id ?: idWithoutSpaces
                                ).setPassword(requestPassToDel?.password)
                                    .build()
                            ).addOnCompleteListener(OnCredentialDeleteComplete())
}
