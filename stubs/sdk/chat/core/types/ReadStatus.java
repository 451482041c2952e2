// Stand-in for the chat library's ReadStatus, which no registry serves; written from this app's callers
// (-1 hides a message for that user; the app writes -1 to messages/<id>/read/<user>/status itself).
package sdk.chat.core.types;

public class ReadStatus {
    public static final int Hide = -1;
    public static final int None = 0;
    public static final int Delivered = 1;
    public static final int Read = 2;

    private final int value;

    public ReadStatus(int value) {
        this.value = value;
    }

    public static ReadStatus delivered() {
        return new ReadStatus(Delivered);
    }

    public static ReadStatus read() {
        return new ReadStatus(Read);
    }

    public static ReadStatus none() {
        return new ReadStatus(None);
    }

    public static ReadStatus removeForMe() {
        return new ReadStatus(Hide);
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ReadStatus && ((ReadStatus) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
