/*
 * Carries a repository result to the UI. The status says how data and message are to be read, and
 * the factories fix which fields each status fills.
 */
package com.syvodor.cabo.utils

/**
 * Status plus optional payload and message of a repository call.
 * The order of Status is read by ordinal (SUCCESS 0, ERROR 1, LOADING 4).
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status { SUCCESS, ERROR, LOCAL_MESSAGE, LOCAL_MESSAGE_IMAGE, LOADING, DECLINED, EXIST_FRIEND }

    companion object {
        fun <T> success(data: T?, message: String? = null): Resource<T> = Resource(Status.SUCCESS, data, message)

        /**
         * ERROR needs a non-null message, so every error built here carries text to show.
         */
        fun <T> error(message: String, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)

        /**
         * LOADING never has a message, and its data is optional.
         */
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
