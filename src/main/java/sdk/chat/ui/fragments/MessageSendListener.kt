/*
 * Uses one target for two roles: sending input-bar text through the chat fragment, or building a
 * pending message as a Completable source.
 */
package sdk.chat.ui.fragments

import com.stfalcon.chatkit.messages.MessageInput

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

import sdk.chat.firebase.adapter.wrappers.MessageWrapper

class MessageSendListener(private val target: Any): CompletableOnSubscribe, MessageInput.InputListener
{
    override fun onSubmit(sequence: CharSequence?) {
        (target as ChatFragment).sendMessage(sequence.toString())
    }

    // This role needs a MessageWrapper target rather than a ChatFragment, so one instance can
    // serve only one of the two roles.
    override fun subscribe(emitter: CompletableEmitter){
        MessageWrapper.buildPendingMessageLambda(target as MessageWrapper, emitter)
    }
}
