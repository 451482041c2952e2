// Stand-in for the chat library's MessageSendRig, which no registry serves; written from this app's callers.
// run() builds the message (sender = current user, new push id, now), lets the caller fill it in, then writes it
// to threads/<id>/messages/<messageId> (marked read by the sender).
package sdk.chat.core.rigs;

import io.reactivex.Completable;
import sdk.chat.core.dao.Message;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.types.MessageType;

public class MessageSendRig {
    public interface MessageDidCreateUpdateAction {
        void update(Message message);
    }

    private final MessageType type;
    private final Thread thread;
    private final MessageDidCreateUpdateAction action;

    private MessageSendRig(MessageType type, Thread thread, MessageDidCreateUpdateAction action) {
        this.type = type;
        this.thread = thread;
        this.action = action;
    }

    public static MessageSendRig create(MessageType type, Thread thread, MessageDidCreateUpdateAction action) {
        return new MessageSendRig(type, thread, action);
    }

    public Completable run() {
        return Completable.defer(() -> {
            if (thread == null || thread.getEntityID() == null) {
                return Completable.error(new IllegalStateException("The thread has not been created"));
            }
            if (ChatSDK.currentUser() == null) return Completable.error(new IllegalStateException("Not logged in"));
            Message message = ChatSDK.thread().newMessage(type.value(), thread);
            if (action != null) action.update(message);
            return ChatSDK.thread().sendMessage(message);
        });
    }
}
