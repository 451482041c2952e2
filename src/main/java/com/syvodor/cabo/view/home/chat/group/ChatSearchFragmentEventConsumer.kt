/*
 * Handles a network event that carries a thread: it subscribes to the stream returned by metaOn on
 * a ThreadWrapper for that thread and gives a PublicGroupInserter both the fragment and the event.
 * Each subscription is added to the fragment's disposableListEvent. Events without a thread are
 * ignored.
 */
package com.syvodor.cabo.view.home.chat.group

import io.reactivex.functions.Consumer
import sdk.chat.core.events.NetworkEvent
import sdk.chat.firebase.adapter.wrappers.ThreadWrapper

class ChatSearchFragmentEventConsumer( private val fragment: ChatSearchFragment) : Consumer<Any> {

    override fun accept(
        event: Any
    ) {

        (event as NetworkEvent?)?.thread?.let {

            fragment.disposableListEvent.add(
                
                ThreadWrapper(

                    it

                ).metaOn().subscribe(

                    PublicGroupInserter(

                        fragment,

                        event

                    )

                )
                
            )


        }
    }


}
