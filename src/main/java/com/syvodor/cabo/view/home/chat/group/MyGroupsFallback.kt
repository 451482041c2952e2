/*
 * On an error loading my groups, marks them as done anyway and starts the public list if it is
 * still pending.
 */
package com.syvodor.cabo.view.home.chat.group

import io.reactivex.functions.Consumer

class MyGroupsFallback(private val fragment: ChatSearchFragment) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        fragment.isMyGroupAdded = true
        if (!fragment.isPublicGroupAdded) fragment.addPublicList()
    }
}
