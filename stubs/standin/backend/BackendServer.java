// Stand-in for the app's backend service (the Cabo REST API plus the Syvodor translation and
// token API), which can't be had on this machine. Serves the paths the app's callers use, from
// in-memory state built up by the requests made so far. Binds to 127.0.0.1 only.
package standin.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import standin.LocalHttp;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point. Routing goes by the last path segment, so any prefix works:
 * {@code <base>LoginUserByEmail?code=...}, {@code <base>translate-text}, and
 * {@code GET <anything>/images/<name>} for uploaded profile photos.
 */
public final class BackendServer {

    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();

    private final Store store = new Store();
    private final CaboApi cabo = new CaboApi(store);
    private final SyvodorApi syvodor = new SyvodorApi(store);
    private final LocalHttp http;

    private BackendServer(int port) {
        http = new LocalHttp(port, 8, "standin-backend", this::handle);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer s = start(port);
        System.out.println("Stand-in backend listening on " + s.baseUrl());
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port) {
        return new BackendServer(port);
    }

    public int port() {
        return http.port();
    }

    /** e.g. {@code http://127.0.0.1:8089/} */
    public String baseUrl() {
        return http.baseUrl();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop();
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            Reply reply;
            try {
                Request req = new Request(ex);
                synchronized (store) {
                    reply = route(req);
                }
            } catch (BadRequest e) {
                reply = Reply.error(400, e.getMessage());
            } catch (RuntimeException e) {
                // Not 500: the app's AuthInterceptor treats every 500 as "fetch a new API token".
                reply = Reply.error(503, "Stand-in backend failure: " + e);
            }
            LocalHttp.send(ex, reply.status, reply.contentType, reply.bytes());
        } catch (IOException ignored) {
            // client went away
        }
    }

    private Reply route(Request req) {
        String path = req.path;
        String last = path.substring(path.lastIndexOf('/') + 1);
        if (req.method.equals("GET") || req.method.equals("HEAD")) {
            int i = path.indexOf("/images/");
            if (i >= 0) return cabo.image(path.substring(i + "/images/".length()));
            return Reply.error(404, "Not found: " + path);
        }
        if (!req.method.equals("POST")) return Reply.error(405, "Method not allowed: " + req.method);
        if (SyvodorApi.PATHS.contains(last)) return syvodor.handle(last, req);
        if (CaboApi.PATHS.contains(last)) return cabo.handle(last, req);
        return Reply.error(404, "Unknown endpoint: " + path);
    }

    /** A request that cannot be understood; answered with HTTP 400. */
    static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }

    /** The parts of an exchange the handlers read. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> headers;
        final byte[] body;

        Request(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getPath();
            query = LocalHttp.query(ex.getRequestURI());
            headers = LocalHttp.headers(ex);
            body = ex.getRequestBody().readAllBytes();
        }

        String header(String name) {
            return headers.getOrDefault(name.toLowerCase(), "");
        }

        /** The token in an Authorization header, with or without the "Bearer " prefix. */
        String authToken() {
            String h = header("Authorization").trim();
            if (h.regionMatches(true, 0, "Bearer", 0, 6)) h = h.substring(6).trim();
            return h;
        }

        Object json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) throw new BadRequest("Empty request body");
            try {
                return JSON.fromJson(text);
            } catch (IOException | RuntimeException e) {
                throw new BadRequest("Malformed JSON: " + e.getMessage());
            }
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> jsonObject() {
            Object v = json();
            if (!(v instanceof Map)) throw new BadRequest("Expected a JSON object");
            return (Map<String, Object>) v;
        }
    }

    /** String value of a JSON field; numbers are written without a fraction. Never null. */
    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null) return "";
        if (v instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return Long.toString(d.longValue());
        return v.toString().trim();
    }

    static List<?> list(Map<String, Object> m, String key) {
        return m.get(key) instanceof List<?> l ? l : List.of();
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** An HTTP answer: a JSON value or raw bytes. */
    static final class Reply {
        final int status;
        final Object json;
        final byte[] raw;
        final String contentType;

        private Reply(int status, Object json, byte[] raw, String contentType) {
            this.status = status;
            this.json = json;
            this.raw = raw;
            this.contentType = contentType;
        }

        static Reply json(int status, Object body) {
            return new Reply(status, body, null, "application/json; charset=utf-8");
        }

        static Reply bytes(byte[] data, String contentType) {
            return new Reply(200, null, data, contentType);
        }

        /**
         * A non-2xx error. The body carries the Cabo envelope (Message/Code/Data) and the
         * lower-case {code, message} that callers read from an ApiError body.
         */
        static Reply error(int status, String message) {
            return json(status, obj("Message", message, "Code", status, "Data", null,
                    "code", status, "message", message));
        }

        byte[] bytes() {
            return raw != null ? raw : JSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
    }
}
