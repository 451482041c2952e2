/*
 * Wraps one user in a Callable so it can be supplied wherever a value is asked for lazily.
 */
package com.syvodor.cabo.view.home.chat

import java.util.concurrent.Callable
import sdk.chat.core.dao.User

class FixedUserCallable(
    private val user: User
) : Callable<User> {
    /**
     * Returns the captured user unchanged on every call.
     */
    override fun call(): User {
        return user
    }
}
