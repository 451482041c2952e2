package com.syvodor.cabo.view.home.chat

import com.syvodor.cabo.utils.Resource
import com.syvodor.cabo.view.home.chat.allchats.AllChatsFragment
import io.reactivex.functions.Consumer
import sdk.chat.core.events.NetworkEvent

internal class UserFetchErrorConsumer(private val model: ChatListViewModel) : Consumer<Any> {
    /**
     * Every error is reported as "user deleted"; the actual throwable is discarded.
     */
    override fun accept(throwable: Any) {
        model.threadLiveData.postValue(
            Resource(
                Resource.Status.ERROR,
                null,
                "user deleted"
            )
        )
    }
}

internal class ThreadRemovedReloadConsumer(private val fragment: AllChatsFragment) : Consumer<Any> {
    override fun accept(it: Any) {
        val thread = (it as NetworkEvent).thread
        val savedList = fragment.viewModelChatList.threadListPrivateSavedList
        // The saved list is pruned only if it exists; loadData runs regardless.
        if (savedList != null) {
            val index = savedList.indexOfFirst {
                // A null thread matches only entries whose entityID is null.
                it.entityID == thread?.entityID
            }
            if (index != -1) {
                fragment.viewModelChatList.threadListPrivateSavedList?.removeAt(index)
            }
            fragment.filterAdapter()
        }
        fragment.loadData()
    }
}
