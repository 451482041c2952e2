// Stand-in for the chat library's User entity, which no registry serves; written from this app's callers.
// A local (cached) object; name, email and avatar are meta values too ("name", "email", "pictureURL"),
// pushed to <root>/users/<entityID>/meta by ChatSDK.core().pushUser().
package sdk.chat.core.dao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import sdk.chat.core.session.ChatSDK;

public class User {
    public static final String Name = "name";
    public static final String Email = "email";
    public static final String AvatarURL = "pictureURL";
    private static final AtomicLong ids = new AtomicLong();

    private final Long id = ids.incrementAndGet();
    private final String entityID;
    private final Map<String, Object> meta = new LinkedHashMap<>();

    public User(String entityID) {
        this.entityID = entityID;
    }

    public Long getId() {
        return id;
    }

    public String getEntityID() {
        return entityID;
    }

    public String getName() {
        return metaStringForKey(Name);
    }

    public void setName(String name) {
        setMetaValue(Name, name);
    }

    public String getEmail() {
        return metaStringForKey(Email);
    }

    public void setEmail(String email) {
        setMetaValue(Email, email);
    }

    public String getAvatarURL() {
        return metaStringForKey(AvatarURL);
    }

    public void setAvatarURL(String url) {
        setMetaValue(AvatarURL, url);
    }

    public boolean isMe() {
        User me = ChatSDK.currentUser();
        return me != null && entityID != null && entityID.equals(me.getEntityID());
    }

    public synchronized String metaStringForKey(String key) {
        Object v = meta.get(key);
        return v == null ? null : String.valueOf(v);
    }

    public synchronized Boolean metaBooleanForKey(String key) {
        Object v = meta.get(key);
        return v instanceof Boolean ? (Boolean) v : v != null && Boolean.parseBoolean(String.valueOf(v));
    }

    public synchronized UserMetaValue metaValueForKey(String key) {
        return meta.containsKey(key) ? new UserMetaValue(key, meta.get(key)) : null;
    }

    public synchronized List<UserMetaValue> getMetaValues() {
        List<UserMetaValue> out = new ArrayList<>();
        for (Map.Entry<String, Object> e : meta.entrySet()) out.add(new UserMetaValue(e.getKey(), e.getValue()));
        return out;
    }

    public synchronized void setMetaValue(String key, Object value) {
        if (value == null) meta.remove(key);
        else meta.put(key, value);
    }

    public void setMetaString(String key, String value) {
        setMetaValue(key, value);
    }

    /** Internal: the meta map as written to the database. */
    public synchronized Map<String, Object> metaMap() {
        return new LinkedHashMap<>(meta);
    }

    @Override
    public String toString() {
        return "User{" + entityID + ", " + getName() + "}";
    }
}
