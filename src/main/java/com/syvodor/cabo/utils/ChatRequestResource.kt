/*
 * Wraps a chat request's result with its status, optional data and message.
 */
package com.syvodor.cabo.utils

data class ChatRequestResource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {}

    enum class Status { SUCCESS, ERROR, LOADING, DECLINED, EXIST_FRIEND }
}
