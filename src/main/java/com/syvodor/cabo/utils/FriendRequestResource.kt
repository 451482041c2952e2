/*
 * Status plus optional data and message; the covariant T lets a resource of a subtype stand in for
 * a supertype one.
 */
package com.syvodor.cabo.utils

/**
 * Result of a friend-request action. Created without arguments when a friend request has been
 * accepted, which is a success.
 */
data class FriendRequestResource<out T>(
    val status: Status = Status.SUCCESS,
    val data: T? = null,
    val message: String? = null
) {
    enum class Status { SUCCESS, ERROR, LOADING }
}
