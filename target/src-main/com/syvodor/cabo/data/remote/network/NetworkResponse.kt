package com.syvodor.cabo.data.remote.network

import java.io.IOException

/**
 * The outcome of a service call that returns NetworkResponse (see NetworkResponseAdapterFactory):
 * the body on success, the decoded error body on a non-2xx answer, or the failure.
 */
sealed class NetworkResponse<out T : Any, out U : Any> {
    data class Success<T : Any>(val body: T) : NetworkResponse<T, Nothing>()
    data class ApiError<U : Any>(val body: U, val code: Int) : NetworkResponse<Nothing, U>()
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing, Nothing>()
}
