/*
 * Sends a device token for a user to the server through caboRepository and, only when that call
 * reports SUCCESS, passes the same token to caboRepository.updateDeviceId; ERROR and LOADING are
 * only printed.
 */
package com.syvodor.cabo.view.home

import com.syvodor.cabo.data.remote.DeviceIdUpdateRequest
import com.syvodor.cabo.utils.Resource

/**
 * Updates the device id.
 *
 * @param deviceToken The device token.
 * @param userid The user id.
 */
suspend fun HomeViewModel.updateDeviceId(deviceToken: String?, userid: String?) {
    val request = DeviceIdUpdateRequest()
    request.deviceToken = deviceToken
    request.userid = userid

    // If either value is null or empty, the function returns before any request is sent, and
    // nothing is logged.
    if (request.deviceToken.isNullOrEmpty() || request.userid.isNullOrEmpty()) {
        return
    }

    val resource = caboRepository.updateDeviceToken(request)
    when (resource.status) {
        Resource.Status.SUCCESS -> {
            println("Cabo Log Update chatID success")
            caboRepository.updateDeviceId(deviceToken ?: "")
        }

        Resource.Status.ERROR -> println("Cabo Log Update chatID failed with error ${resource.message}")

        Resource.Status.LOADING -> {
            println("Cabo Log Loading")
        }

        else -> {}
    }
}
