// Stand-in for the app's backend service (the Syvodor translation, error-log and API-token
// endpoints), which can't be had on this machine. No translation engine is available: each
// answer is computed from the request alone (the text tagged with the target language code).
package standin.backend;

import standin.backend.BackendServer.Reply;
import standin.backend.BackendServer.Request;
import standin.backend.Store.Token;
import standin.backend.Store.UserRec;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.backend.BackendServer.list;
import static standin.backend.BackendServer.obj;
import static standin.backend.BackendServer.str;

/**
 * translate-text and log-exception need a live access token; a missing, unknown or expired one
 * is answered with HTTP 500, the status on which the app's AuthInterceptor fetches or refreshes
 * a token and retries. The token endpoints never answer 500 (the interceptor would re-enter).
 */
final class SyvodorApi {

    static final Set<String> PATHS = Set.of("translate-text", "log-exception",
            "generate-grant-token", "generate-access-token", "refresh-access-token");

    private static final Pattern TAGGED = Pattern.compile("^\\[([A-Za-z]{2,3}(?:[-_][A-Za-z0-9]+)*)\\] (.*)$", Pattern.DOTALL);

    private final Store store;

    SyvodorApi(Store store) {
        this.store = store;
    }

    Reply handle(String path, Request req) {
        switch (path) {
            case "translate-text": return translate(req);
            case "log-exception": return logException(req);
            case "generate-grant-token": return grant(req.jsonObject());
            case "generate-access-token": return access(req.jsonObject());
            default: return refresh(req.jsonObject());
        }
    }

    private Token liveAccessToken(Request req) {
        Token t = store.accessTokens.get(req.authToken());
        return t == null || t.expired() ? null : t;
    }

    private static Reply tokenNeeded(Request req) {
        String why = req.authToken().isEmpty() ? "Missing access token" : "Invalid or expired access token";
        return Reply.json(500, obj("code", 401, "message", why, "translations", List.of(),
                "statusCode", 401, "errorReason", why, "Message", why, "Code", 401, "Data", ""));
    }

    // ---- translate-text ------------------------------------------------------------------------

    private Reply translate(Request req) {
        if (liveAccessToken(req) == null) return tokenNeeded(req);
        Map<String, Object> b = req.jsonObject();
        Object rawText = b.get("textToTranslate");
        String text = rawText instanceof String s ? s : "";
        List<?> codes = list(b, "languageCodes");
        if (text.isBlank()) return translationFailure("textToTranslate is empty");
        if (codes.isEmpty()) return translationFailure("languageCodes is empty");
        boolean back = Boolean.TRUE.equals(b.get("includeBackTranslation"));

        // Source language: a "[xx] " tag left by an earlier answer, else the user's primary language.
        String source = "";
        String plain = text;
        Matcher m = TAGGED.matcher(text);
        if (m.matches()) {
            source = m.group(1);
            plain = m.group(2);
        } else {
            UserRec u = store.users.get(str(b, "userId"));
            if (u != null) source = u.f("primaryLanguage");
        }
        List<Object> translations = new ArrayList<>();
        for (Object c : codes) {
            String code = String.valueOf(c).trim();
            if (code.isEmpty()) return translationFailure("Empty language code");
            String name = Locale.forLanguageTag(code.replace('_', '-')).getDisplayLanguage(Locale.ENGLISH);
            translations.add(obj("translatedText", "[" + code + "] " + plain,
                    "targetLanguageCode", code,
                    "sourceLanguageCode", source,
                    "targetLanguage", name.isEmpty() ? code : name,
                    "backTranslatedText", back ? text : null,
                    "backTranslatedLanguageList", back && !source.isEmpty() ? List.of(source) : List.of()));
        }
        return Reply.json(200, obj("translations", translations, "statusCode", 200, "errorReason", ""));
    }

    /** HTTP 200 with a non-empty errorReason, which TranslationRepository shows as ApiErrorMsg. */
    private static Reply translationFailure(String reason) {
        return Reply.json(200, obj("translations", List.of(), "statusCode", 400, "errorReason", reason));
    }

    // ---- log-exception ---------------------------------------------------------------------------

    private Reply logException(Request req) {
        Token t = liveAccessToken(req); // the app sends the token without "Bearer"; both forms work
        if (t == null) return tokenNeeded(req);
        Object body = req.json();
        String log = body instanceof String s ? s : BackendServer.JSON.toJson(body);
        int at = log.lastIndexOf("user_email: ");
        String email = at < 0 ? "" : log.substring(at + "user_email: ".length()).trim();
        String id = Integer.toString(store.errorLogs.size() + 1);
        store.errorLogs.add(obj("id", id, "log", at < 0 ? log : log.substring(0, at), "userEmail", email,
                "clientId", t.clientId, "receivedAt", Instant.now().toString()));
        return Reply.json(200, obj("Message", "Error log saved", "Data", id, "Code", 200));
    }

    // ---- tokens ---------------------------------------------------------------------------------

    private static Reply tokenFailure(int status, String reason, boolean grant) {
        Map<String, Object> m = grant ? obj("grantToken", "") : obj("accessToken", null, "refreshToken", null);
        m.put("expiresInSeconds", null);
        m.put("isRequestSuccessful", false);
        m.put("errorReason", reason);
        return Reply.json(status, m);
    }

    /** Null when the client is known with this secret, or first seen (then registered). */
    private Reply checkClient(Map<String, Object> b, String grantType, boolean register, boolean grant) {
        String id = str(b, "clientId");
        String secret = str(b, "clientSecret");
        if (id.isEmpty() || secret.isEmpty()) return tokenFailure(400, "clientId and clientSecret are required", grant);
        if (!grantType.equals(str(b, "grantType"))) return tokenFailure(400, "grantType must be " + grantType, grant);
        String known = store.clients.get(id);
        if (known == null && register) {
            store.clients.put(id, secret);
            return null;
        }
        if (known == null) return tokenFailure(401, "Unknown client", grant);
        return known.equals(secret) ? null : tokenFailure(401, "Wrong client secret", grant);
    }

    private Reply grant(Map<String, Object> b) {
        Reply bad = checkClient(b, "authorization_code", true, true);
        if (bad != null) return bad;
        int seconds = store.grantSeconds();
        Token t = new Token(store.newToken(), str(b, "clientId"), str(b, "userEmail"), System.currentTimeMillis() + seconds * 1000L);
        store.grantTokens.put(t.value, t);
        return Reply.json(200, obj("grantToken", t.value, "expiresInSeconds", seconds,
                "isRequestSuccessful", true, "errorReason", ""));
    }

    private Reply access(Map<String, Object> b) {
        Reply bad = checkClient(b, "authorization_code", false, false);
        if (bad != null) return bad;
        Token g = store.grantTokens.get(str(b, "grantToken"));
        if (g == null || !g.clientId.equals(str(b, "clientId"))) return tokenFailure(401, "Invalid grant token", false);
        if (g.used) return tokenFailure(401, "Grant token already used", false);
        if (g.expired()) return tokenFailure(401, "Grant token expired", false);
        g.used = true;
        return issuePair(g.clientId, str(b, "userEmail").isEmpty() ? g.userEmail : str(b, "userEmail"));
    }

    private Reply refresh(Map<String, Object> b) {
        Reply bad = checkClient(b, "refresh_token", false, false);
        if (bad != null) return bad;
        Token r = store.refreshTokens.get(str(b, "refreshToken"));
        if (r == null || !r.clientId.equals(str(b, "clientId"))) return tokenFailure(401, "Invalid refresh token", false);
        if (r.expired()) return tokenFailure(401, "Refresh token expired", false);
        store.refreshTokens.remove(r.value);
        store.accessTokens.remove(r.pairedAccess);
        return issuePair(r.clientId, str(b, "userEmail").isEmpty() ? r.userEmail : str(b, "userEmail"));
    }

    private Reply issuePair(String clientId, String email) {
        long now = System.currentTimeMillis();
        int accessSeconds = store.accessSeconds();
        Token access = new Token(store.newToken(), clientId, email, now + accessSeconds * 1000L);
        Token refresh = new Token(store.newToken(), clientId, email, now + store.refreshSeconds() * 1000L);
        refresh.pairedAccess = access.value;
        store.accessTokens.put(access.value, access);
        store.refreshTokens.put(refresh.value, refresh);
        return Reply.json(200, obj("accessToken", access.value, "refreshToken", refresh.value,
                "expiresInSeconds", accessSeconds, "isRequestSuccessful", true, "errorReason", ""));
    }
}
