/*
 * Pairs an RxJava Throwable consumer with a static helper that adds one annotation as a property
 * on the caller's FieldDescriptor builder and returns the built descriptor.
 */
package com.syvodor.cabo.view.home.chat

import com.google.firebase.encoders.FieldDescriptor
import io.reactivex.functions.Consumer

class ChatListViewModelSyntheticLambda43 : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        System.out.println()
    }
    companion object {
        @JvmStatic
        fun buildFieldDescriptor(
            property: Annotation,
            builder: FieldDescriptor.Builder
        ): FieldDescriptor {
            builder.withProperty(property)
            return builder.build()
        }
    }
}
