/*
 * Stores a connection request through the repository; callers must already be in a coroutine.
 */
package com.syvodor.cabo.view

import com.syvodor.cabo.data.entities.ConnectionRequest

suspend fun MainActivityViewModel.saveConnectionRequestJob(connectionRequest: ConnectionRequest) {
    caboRepository.insertConnectionRequest(connectionRequest)
}
