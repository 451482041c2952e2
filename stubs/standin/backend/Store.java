// Stand-in for the app's backend service, which can't be had on this machine: the in-memory
// state (users, sessions, friends, blocks, deep links, photos, logs, API clients and tokens)
// that the stand-in handlers read and change.
package standin.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All state of the stand-in. Handlers run while holding this object's monitor; the public
 * accessors for tests lock it too and return copies.
 */
public final class Store {

    /** A registered profile. {@code fields} holds the User JSON keys (all strings). */
    static final class UserRec {
        final String id;
        final Map<String, String> fields = new LinkedHashMap<>();
        String password = "";
        String uid = "";
        boolean deleted;

        UserRec(String id) {
            this.id = id;
        }

        String f(String key) {
            String v = fields.get(key);
            return v == null ? "" : v;
        }
    }

    /** A grant, access or refresh token. */
    static final class Token {
        final String value;
        final String clientId;
        final String userEmail;
        final long expiresAt;
        boolean used;
        String pairedAccess; // for refresh tokens: the access token issued with it

        Token(String value, String clientId, String userEmail, long expiresAt) {
            this.value = value;
            this.clientId = clientId;
            this.userEmail = userEmail;
            this.expiresAt = expiresAt;
        }

        boolean expired() {
            return System.currentTimeMillis() >= expiresAt;
        }
    }

    final Map<String, UserRec> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();               // session token -> userID
    final Map<String, Map<String, Integer>> relations = new HashMap<>(); // userID -> friendID -> status
    final Map<String, Set<String>> blocks = new HashMap<>();             // blocker -> blocked userIDs
    final Map<String, Map<String, Object>> deepLinks = new LinkedHashMap<>();
    final Map<String, byte[]> images = new LinkedHashMap<>();
    final List<Map<String, Object>> resetRequests = new ArrayList<>();
    final List<Map<String, Object>> deletions = new ArrayList<>();
    final List<Map<String, Object>> errorLogs = new ArrayList<>();

    final Map<String, String> clients = new HashMap<>(); // API clientId -> clientSecret
    final Map<String, Token> grantTokens = new HashMap<>();
    final Map<String, Token> accessTokens = new HashMap<>();
    final Map<String, Token> refreshTokens = new HashMap<>();

    private int grantSeconds = Integer.getInteger("standin.backend.grantTokenSeconds", 600);
    private int accessSeconds = Integer.getInteger("standin.backend.accessTokenSeconds", 3600);
    private int refreshSeconds = Integer.getInteger("standin.backend.refreshTokenSeconds", 30 * 24 * 3600);

    private long nextUserId = 1001;
    final SecureRandom random = new SecureRandom();

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    UserRec newUser() {
        UserRec u = new UserRec(Long.toString(nextUserId++));
        users.put(u.id, u);
        return u;
    }

    UserRec sessionUser(String token) {
        String id = token == null ? null : sessions.get(token);
        UserRec u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    int relation(String from, String to) {
        return relations.getOrDefault(from, Map.of()).getOrDefault(to, 0);
    }

    boolean blocks(String blocker, String blocked) {
        return blocks.getOrDefault(blocker, Set.of()).contains(blocked);
    }

    boolean blockedEitherWay(String a, String b) {
        return blocks(a, b) || blocks(b, a);
    }

    void setRelation(String a, String b, int status) {
        if (status <= 0) {
            relations.getOrDefault(a, new HashMap<>()).remove(b);
            relations.getOrDefault(b, new HashMap<>()).remove(a);
        } else {
            relations.computeIfAbsent(a, k -> new LinkedHashMap<>()).put(b, status);
            relations.computeIfAbsent(b, k -> new LinkedHashMap<>()).put(a, status);
        }
    }

    void setBlocked(String blocker, String blocked, boolean on) {
        if (on) blocks.computeIfAbsent(blocker, k -> new HashSet<>()).add(blocked);
        else blocks.getOrDefault(blocker, new HashSet<>()).remove(blocked);
    }

    synchronized int grantSeconds() {
        return grantSeconds;
    }

    synchronized int accessSeconds() {
        return accessSeconds;
    }

    synchronized int refreshSeconds() {
        return refreshSeconds;
    }

    // ---- accessors for tests -------------------------------------------------------------

    /**
     * Lifetimes of newly issued API tokens, in seconds (0 = expired at once). Defaults come from
     * the system properties standin.backend.grantTokenSeconds (600),
     * standin.backend.accessTokenSeconds (3600) and standin.backend.refreshTokenSeconds (30 days).
     */
    public synchronized void setTokenLifetimes(int grantSeconds, int accessSeconds, int refreshSeconds) {
        this.grantSeconds = grantSeconds;
        this.accessSeconds = accessSeconds;
        this.refreshSeconds = refreshSeconds;
    }

    /** Forgot-password requests: emailAddress, userIDs, temporaryPassword, requestedAt. */
    public synchronized List<Map<String, Object>> resetRequests() {
        return copy(resetRequests);
    }

    /** Logs posted to log-exception: id, log, userEmail, clientId, receivedAt. */
    public synchronized List<Map<String, Object>> errorLogs() {
        return copy(errorLogs);
    }

    /** SaveDeletedUserDetails requests as sent, plus deletedAt and (once reverted) revertedAt. */
    public synchronized List<Map<String, Object>> deletions() {
        return copy(deletions);
    }

    /** Deep links: deepLink, isActive ("1"/"0"), savedBy, savedAt, expiredAt. */
    public synchronized List<Map<String, Object>> deepLinks() {
        return copy(new ArrayList<>(deepLinks.values()));
    }

    /** The User JSON fields of a profile (no password), or null. */
    public synchronized Map<String, String> user(String userId) {
        UserRec u = users.get(userId);
        return u == null ? null : new LinkedHashMap<>(u.fields);
    }

    /** Stored bytes of an uploaded photo, or null. */
    public synchronized byte[] image(String name) {
        byte[] b = images.get(name);
        return b == null ? null : b.clone();
    }

    private static List<Map<String, Object>> copy(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) out.add(new LinkedHashMap<>(m));
        return out;
    }
}
