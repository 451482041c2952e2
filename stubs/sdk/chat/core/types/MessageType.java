// Stand-in for the chat library's MessageType, which no registry serves; written from this app's callers (0 text, 920 image here).
package sdk.chat.core.types;

public class MessageType {
    public static final int Text = 0;

    private final int value;

    public MessageType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageType && ((MessageType) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
