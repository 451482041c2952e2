package com.syvodor.cabo.data.remote

import com.syvodor.cabo.utils.Resource
import retrofit2.Response

/**
 * Abstracts the common exception handling of network calls
 * and allows us to handle network calls in an easy way
 */
abstract class BaseDataSource {

    /**
     * Performs the Network Call and returns the result Safe way
     */
    suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {

        val response: Response<T>
        try {
            // Any exception thrown by the call becomes an ERROR Resource instead of propagating.
            response = call()
        } catch (e: Exception) {
            return error(e.message ?: e.toString())
        }

        val originalResponse = response.raw()

        try {
            if (response.isSuccessful) {

                val body = response.body()
                // A successful status with a null body falls through to the error below.
                if (body != null) return Resource(Resource.Status.SUCCESS, body, null)
            }

            // On failure the message holds the HTTP code and status text.
            return error(
                " ${originalResponse.code} ${originalResponse.message}"
            )
        } catch (e: Exception) {
            return error(e.message ?: e.toString())
        }
    }

    /**
     * Returns Error Response in Resource Format
     */
    private fun <T> error(message: String): Resource<T> {
        return Resource(
            Resource.Status.ERROR, null,
            "Network call has failed for a following reason: $message"
        )
    }
}
