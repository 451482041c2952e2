package com.google.android.gms.auth.api.credentials

import android.content.Context
import androidx.credentials.SavedPasswords
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for Smart Lock for Passwords (play-services-auth's Credentials client), which needs Google Play
 * services: its calls go to the device's saved passwords ([SavedPasswords]), which the credential manager
 * also reads and writes.
 */
object Credentials {
    @JvmStatic
    fun getClient(context: Context): CredentialsClient = CredentialsClient()
}

class CredentialsClient internal constructor() {
    /** Deletes the saved password of the credential's id. */
    fun delete(credential: Credential): Task<Void> {
        SavedPasswords.delete(credential.id)
        // Always an already-successful Task here; Play services completes later and can fail with
        // ApiException.
        return Tasks.forResult<Void>(null)
    }
}
