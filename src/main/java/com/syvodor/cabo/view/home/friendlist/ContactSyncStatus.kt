/*
 * Holds the latest contact sync state in LiveData, using postValue so callers on any thread can
 * update it.
 */
package com.syvodor.cabo.view.home.friendlist

import androidx.lifecycle.MutableLiveData

class ContactSyncStatus {
    val statusLD = MutableLiveData<Status?>()

    fun changeStatus(status: Status?) {
        statusLD.postValue(status)
    }

    enum class Status {
        LOADING, SUCCESS, FAILURE, NETWORK_ERROR, UNKNOWN_ERROR
    }
}
