/*
 * Both the fragment and each emitted value are cast according to the stored id, so a mismatched
 * pair throws ClassCastException.
 */
package com.syvodor.cabo.view.login

import androidx.lifecycle.Observer
import com.syvodor.cabo.data.entities.LanguageMap
import com.syvodor.cabo.view.base.RegularBaseFragment
import com.syvodor.cabo.view.home.chat.group.ChatSearchFragment
import sdk.chat.core.dao.Message
import sdk.chat.core.interfaces.ThreadType

/**
 * Shared observer: with class id 0 it applies a language map to the login screen,
 * otherwise it passes new group messages to the chat search screen.
 */
internal class LoginFragmentV2ExternalSyntheticLambda4(
    private val fragment: RegularBaseFragment,
    private val classId: Int
) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        when (classId) {
            0 -> {
                val loginFragment = fragment as LoginFragmentV2
                val map = obj as LanguageMap
                // The map is stored even when the binding below is null.
                loginFragment.languageMap = map
                loginFragment.binding?.setLanguage(map)
            }
            else -> {
                val searchFragment = fragment as ChatSearchFragment
                // The nullable cast lets a null emission fall through the check below without
                // throwing.
                val message = obj as Message?
                if (message != null && message.thread != null && message.thread.typeIs(ThreadType.Group)) {
                    // Only messages in group threads reach the search screen.
                    searchFragment.updateLastMessage(message)
                }
            }
        }
    }
}
