/*
 * Casts each received value to Throwable and prints it to standard output.
 */
package com.syvodor.cabo.view.home.chat.group

import io.reactivex.functions.Consumer

class ChatSearchFragmentErrorConsumerAlt : Consumer<Any>{

    override fun accept(throwable: Any) {

        println(

            "${ throwable as Throwable }"

        )

    }


}
