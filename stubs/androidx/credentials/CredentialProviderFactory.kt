/*
 * Answers every androidx.credentials request from one in-memory, process-wide password map, in
 * place of any system or Play Services provider.
 */
package androidx.credentials

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import java.util.concurrent.Executor

/**
 * Stand-in for androidx.credentials' provider lookup, which on Android 14+ hands every request to the system
 * credential service (and from there to the device's password manager): neither can be had here, so the
 * library's CredentialManager is answered by [SavedPasswords], this device's password store.
 */
class CredentialProviderFactory {
    companion object {
        /**
         * This ignores the context and always returns SavedPasswords. The library instead picks
         * the system credential service or a Play Services provider, and can return null when
         * neither exists.
         */
        fun getBestAvailableProvider(context: Context): CredentialProvider = SavedPasswords

        fun getUAndAboveProvider(context: Context): CredentialProvider = SavedPasswords
    }
}

/**
 * The passwords saved on this device, as the password manager keeps them: saved by id, the latest one
 * offered to a sign-in (where the device would let the person pick), deleted by id.
 */
object SavedPasswords : CredentialProvider {
    private val passwords = LinkedHashMap<String, String>()

    /** The saved passwords, id to password. */
    @Synchronized
    fun saved(): Map<String, String> = LinkedHashMap(passwords)

    @Synchronized
    fun delete(id: String) {
        passwords.remove(id)
    }

    override fun isAvailableOnDevice() = true

    override fun onCreateCredential(
        context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?,
        executor: Executor, callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        if (request !is CreatePasswordRequest) {
            executor.execute { callback.onError(CreateCredentialUnsupportedException("only passwords are kept here")) }
            return
        }
        synchronized(this) {
            passwords.remove(request.id)
            passwords[request.id] = request.password
        }
        executor.execute { callback.onResult(CreatePasswordResponse()) }
    }

    override fun onGetCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?,
        executor: Executor, callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val latest = synchronized(this) { passwords.entries.lastOrNull()?.toPair() }
        if (latest == null || request.credentialOptions.none { it is GetPasswordOption }) {
            executor.execute { callback.onError(NoCredentialException("no saved password")) }
            return
        }
        executor.execute { callback.onResult(GetCredentialResponse(PasswordCredential(latest.first, latest.second))) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?,
        executor: Executor, callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) {
        // ends the sign-in state only; saved passwords stay
        executor.execute { callback.onResult(null) }
    }
}
