// Part of the chat-library stand-in (no registry serves it): common base of ThreadMetaValue / UserMetaValue.
package sdk.chat.core.dao;

public class MetaValue {
    private final String key;
    private final Object value;

    MetaValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public String getStringValue() {
        return value == null ? null : String.valueOf(value);
    }

    public Boolean getBooleanValue() {
        if (value instanceof Boolean) return (Boolean) value;
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
