/*
 * Handles a failed add-to-group stream by printing the error and posting false to
 * mAddUserToGroupResponse.
 */
package com.syvodor.cabo.view.home.chat

import io.reactivex.functions.Consumer

class AddUserToGroupErrorConsumer(private val model: ChatListViewModel) : Consumer<Throwable> {
    /**
     * Because this is always true, every error posts false to mAddUserToGroupResponse.
     */
    private val postFailure: Boolean = true

    override fun accept(error: Throwable?) {
        // String concatenation prints "null" for a null error instead of throwing.
        println("" + error)

        if (postFailure) {
            model.mAddUserToGroupResponse.postValue(false)
        }
    }

}
