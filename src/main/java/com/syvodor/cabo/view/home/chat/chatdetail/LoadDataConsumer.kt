/*
 * Rx consumer that passes a loaded message list to loadDataToRecyclerView inside a coroutine on
 * the fragment's lifecycleScope.
 */
package com.syvodor.cabo.view.home.chat.chatdetail

import androidx.lifecycle.lifecycleScope
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import sdk.chat.core.dao.Message

class LoadDataConsumer(private val fragment: ChatDetailFragment, private val withScroll: Boolean) : Consumer<List<Message>?> {
   override fun accept(messageList: List<Message>?) {
       fragment.lifecycleScope.launch {
           fragment.loadDataToRecyclerView(messageList, withScroll)
       }
   }
}
