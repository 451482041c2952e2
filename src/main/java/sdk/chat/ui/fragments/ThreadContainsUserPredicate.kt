/*
 * Passes only those network events whose user belongs to the chat fragment's current thread.
 */
package sdk.chat.ui.fragments

import io.reactivex.functions.Predicate

import sdk.chat.core.events.NetworkEvent

class ThreadContainsUserPredicate(private val fragment: ChatFragment): Predicate<Any>
{
    override fun test(t: Any): Boolean {
        return fragment.thread.containsUser((t as NetworkEvent).user)
    }
}
