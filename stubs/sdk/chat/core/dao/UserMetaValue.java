// Stand-in for the chat library's UserMetaValue, which no registry serves; written from this app's callers.
package sdk.chat.core.dao;

public class UserMetaValue extends MetaValue {
    UserMetaValue(String key, Object value) {
        super(key, value);
    }
}
