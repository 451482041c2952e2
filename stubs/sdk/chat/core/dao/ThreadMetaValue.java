// Stand-in for the chat library's ThreadMetaValue, which no registry serves; written from this app's callers.
package sdk.chat.core.dao;

public class ThreadMetaValue extends MetaValue {
    ThreadMetaValue(String key, Object value) {
        super(key, value);
    }
}
