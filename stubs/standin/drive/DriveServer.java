// Stand-in for the Google Drive v3 REST service, which can't be reached from this machine. Serves
// the calls the app's Drive client makes (utils/DriveServiceHelper through google-api-services-drive,
// whose root URL is R.string.drive_root_url): files create, list, get (metadata and alt=media) and
// update with a resumable media upload, kept in memory. Binds to 127.0.0.1 only.
package standin.drive;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import standin.LocalHttp;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Paths (as the Drive client builds them from its root URL):
 * {@code POST drive/v3/files}, {@code GET drive/v3/files[?q=]}, {@code GET drive/v3/files/<id>[?alt=media]},
 * {@code PATCH drive/v3/files/<id>} (metadata only), {@code PATCH|POST upload/drive/v3/files[/<id>]?uploadType=resumable}
 * then {@code PUT} of the content to the session address it answers with, and
 * {@code ?uploadType=media|multipart} uploads. PATCH also arrives as POST with X-HTTP-Method-Override.
 */
public final class DriveServer {

    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();

    private static final Pattern FILE_PATH = Pattern.compile(".*/drive/v3/files(?:/([^/]+))?/?$");
    private static final Pattern NAME_QUERY = Pattern.compile("name\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'");

    /** One Drive file: its metadata and its content. */
    public static final class DriveFile {
        public final String id;
        public String name = "Untitled";
        public String mimeType = "application/octet-stream";
        public List<String> parents = new ArrayList<>();
        public byte[] content = new byte[0];
        public String modifiedTime;

        DriveFile(String id) {
            this.id = id;
            touch();
        }

        void touch() {
            modifiedTime = Instant.now().toString();
        }

        public String text() {
            return new String(content, StandardCharsets.UTF_8);
        }

        /**
         * This fixed set of fields is always returned, and any fields query parameter is ignored;
         * Drive v3 returns only the fields a request names, and by default just kind, id, name and
         * mimeType.
         */
        Map<String, Object> json() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("kind", "drive#file");
            m.put("id", id);
            m.put("name", name);
            m.put("mimeType", mimeType);
            m.put("parents", parents);
            m.put("size", Long.toString(content.length));
            m.put("modifiedTime", modifiedTime);
            return m;
        }
    }

    /** A resumable upload begun by its initiation request, waiting for its content. */
    private static final class Session {
        final String fileId;
        final Map<String, Object> metadata;
        final String contentType;

        Session(String fileId, Map<String, Object> metadata, String contentType) {
            this.fileId = fileId;
            this.metadata = metadata;
            this.contentType = contentType;
        }
    }

    private final LocalHttp http;
    private final Map<String, DriveFile> files = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();

    private DriveServer(int port) {
        http = new LocalHttp(port, 4, "standin-drive", this::handle);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        DriveServer s = start(port);
        System.out.println("Stand-in Drive listening on " + s.baseUrl());
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static DriveServer start(int port) {
        return new DriveServer(port);
    }

    public int port() {
        return http.port();
    }

    /** e.g. {@code http://127.0.0.1:8090/}: the client's root URL. */
    public String baseUrl() {
        return http.baseUrl();
    }

    public void stop() {
        http.stop();
    }

    /** Puts a file in place (as if created earlier) and returns it. */
    public synchronized DriveFile put(String name, String mimeType, String text) {
        DriveFile f = newFile();
        f.name = name;
        f.mimeType = mimeType;
        f.parents.add("root");
        f.content = text.getBytes(StandardCharsets.UTF_8);
        return f;
    }

    public synchronized DriveFile file(String id) {
        return files.get(id);
    }

    public synchronized List<DriveFile> files() {
        return new ArrayList<>(files.values());
    }

    private DriveFile newFile() {
        DriveFile f = new DriveFile(UUID.randomUUID().toString().replace("-", ""));
        files.put(f.id, f);
        return f;
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            Reply reply;
            try {
                Request req = new Request(ex);
                synchronized (this) {
                    reply = route(req);
                }
            } catch (BadRequest e) {
                reply = Reply.error(400, e.getMessage());
            } catch (RuntimeException e) {
                reply = Reply.error(500, "Stand-in Drive failure: " + e);
            }
            if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
            if (reply.rangeEnd != null) ex.getResponseHeaders().set("Range", "bytes=0-" + reply.rangeEnd);
            LocalHttp.send(ex, reply.status, reply.contentType, reply.bytes());
        } catch (IOException ignored) {
            // client went away
        }
    }

    /**
     * No request's Authorization header is ever read, so every call is served, whereas the Drive
     * v3 API answers a request without a valid OAuth token with 401.
     */
    private Reply route(Request req) {
        String sessionId = req.query.get("upload_id");
        if (sessionId != null) return uploadContent(sessionId, req);

        Matcher m = FILE_PATH.matcher(req.path);
        if (!m.matches()) return Reply.error(404, "Not found: " + req.path);
        String id = m.group(1);
        boolean upload = req.path.contains("/upload/");
        String method = req.method;

        if (upload) {
            if (!method.equals("POST") && !method.equals("PATCH") && !method.equals("PUT")) {
                return Reply.error(405, "Method not allowed: " + method);
            }
            if (id != null && !files.containsKey(id)) return Reply.error(404, "File not found: " + id);
            String type = req.query.getOrDefault("uploadType", "media");
            switch (type) {
                case "resumable": {
                    Map<String, Object> meta = req.body.length == 0 ? new HashMap<>() : req.jsonObject();
                    String s = UUID.randomUUID().toString().replace("-", "");
                    sessions.put(s, new Session(id, meta, req.header("X-Upload-Content-Type")));
                    Reply r = Reply.json(200, Map.of());
                    r.location = baseUrl() + "upload/drive/v3/files" + (id == null ? "" : "/" + id)
                            + "?uploadType=resumable&upload_id=" + s;
                    return r;
                }
                case "media": {
                    DriveFile f = id == null ? newFile() : files.get(id);
                    f.content = req.body;
                    String ct = req.header("Content-Type");
                    if (!ct.isEmpty()) f.mimeType = ct;
                    f.touch();
                    return Reply.json(200, f.json());
                }
                case "multipart":
                    return multipart(id, req);
                default:
                    return Reply.error(400, "Unknown uploadType: " + type);
            }
        }

        if (id == null) {
            if (method.equals("POST")) {
                DriveFile f = newFile();
                if (req.body.length > 0) apply(f, req.jsonObject());
                return Reply.json(200, f.json());
            }
            if (method.equals("GET")) return list(req.query.get("q"));
            return Reply.error(405, "Method not allowed: " + method);
        }

        DriveFile f = files.get(id);
        if (f == null) return Reply.error(404, "File not found: " + id);
        switch (method) {
            case "GET":
            case "HEAD":
                if ("media".equals(req.query.get("alt"))) return Reply.bytes(f.content, f.mimeType);
                return Reply.json(200, f.json());
            case "PATCH":
                if (req.body.length > 0) apply(f, req.jsonObject());
                f.touch();
                return Reply.json(200, f.json());
            case "DELETE":
                files.remove(id);
                return Reply.json(204, null);
            default:
                return Reply.error(405, "Method not allowed: " + method);
        }
    }

    /** The content of a resumable upload (sent whole or in ranges); the file is written once all of it is in. */
    private Reply uploadContent(String sessionId, Request req) {
        Session s = sessions.get(sessionId);
        if (s == null) return Reply.error(404, "No upload session " + sessionId);
        DriveFile f = s.fileId == null ? null : files.get(s.fileId);
        if (s.fileId != null && f == null) return Reply.error(404, "File not found: " + s.fileId);

        byte[] body = req.body;
        String range = req.header("Content-Range");
        Matcher r = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+|\\*)").matcher(range);
        Pending p = pending.computeIfAbsent(sessionId, k -> new Pending());
        if (r.matches()) {
            // Each chunk is appended whatever start offset its Content-Range gives, while Drive
            // checks the chunk against the bytes it already holds.
            p.append(body);
            String total = r.group(3);
            if (total.equals("*") || Long.parseLong(r.group(2)) + 1 < Long.parseLong(total)) {
                Reply more = Reply.json(308, null);
                more.rangeEnd = r.group(2);
                return more;
            }
        } else if (!range.startsWith("bytes */")) {
            p.append(body);
        }
        if (f == null) f = newFile();
        f.content = p.bytes();
        apply(f, s.metadata);
        if (s.contentType != null && !s.contentType.isEmpty() && !s.metadata.containsKey("mimeType")) {
            f.mimeType = s.contentType;
        }
        f.touch();
        sessions.remove(sessionId);
        pending.remove(sessionId);
        return Reply.json(200, f.json());
    }

    private final Map<String, Pending> pending = new HashMap<>();

    private static final class Pending {
        private final java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();

        void append(byte[] b) {
            out.write(b, 0, b.length);
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }

    /** multipart/related: a JSON metadata part, then the content part. */
    private Reply multipart(String id, Request req) {
        String ct = req.header("Content-Type");
        int b = ct.indexOf("boundary=");
        if (b < 0) throw new BadRequest("multipart upload without a boundary");
        String boundary = ct.substring(b + 9).replace("\"", "").trim();
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        String[] parts = body.split("--" + Pattern.quote(boundary));
        List<String[]> found = new ArrayList<>();
        for (String part : parts) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String headers = part.substring(0, sep);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            found.add(new String[]{headers, content});
        }
        if (found.size() < 2) throw new BadRequest("multipart upload needs metadata and content");
        DriveFile f = id == null ? newFile() : files.get(id);
        Object meta;
        try {
            meta = JSON.fromJson(new String(found.get(0)[1].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new BadRequest("Malformed JSON: " + e.getMessage());
        }
        if (meta instanceof Map<?, ?> mm) {
            @SuppressWarnings("unchecked") Map<String, Object> mo = (Map<String, Object>) mm;
            apply(f, mo);
        }
        f.content = found.get(1)[1].getBytes(StandardCharsets.ISO_8859_1);
        f.touch();
        return Reply.json(200, f.json());
    }

    private static void apply(DriveFile f, Map<String, Object> meta) {
        if (meta.get("name") instanceof String n) f.name = n;
        if (meta.get("mimeType") instanceof String t) f.mimeType = t;
        // This also takes parents from the body of a metadata update, while Drive v3 does not let
        // files.update write parents there and takes the addParents and removeParents query
        // parameters for that.
        if (meta.get("parents") instanceof List<?> ps) {
            f.parents = new ArrayList<>();
            for (Object p : ps) f.parents.add(String.valueOf(p));
        }
    }

    /** Every file, or those a {@code name = '...'} term of the query names. */
    private Reply list(String q) {
        // Only a name = '...' term of q is used, and any other terms are ignored. Every match
        // comes back in one list with no nextPageToken, whereas Drive applies the whole query and
        // pages its results.
        String name = null;
        if (q != null) {
            Matcher m = NAME_QUERY.matcher(q);
            if (m.find()) name = m.group(1).replace("\\'", "'").replace("\\\\", "\\");
        }
        List<Object> out = new ArrayList<>();
        for (DriveFile f : files.values()) {
            if (name == null || name.equals(f.name)) out.add(f.json());
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("kind", "drive#fileList");
        m.put("incompleteSearch", false);
        m.put("files", out);
        return Reply.json(200, m);
    }

    static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, String> headers;
        final byte[] body;

        Request(HttpExchange ex) throws IOException {
            headers = LocalHttp.headers(ex);
            String m = ex.getRequestMethod().toUpperCase();
            String override = header("X-HTTP-Method-Override");
            method = m.equals("POST") && !override.isEmpty() ? override.toUpperCase() : m;
            path = ex.getRequestURI().getPath();
            query = LocalHttp.query(ex.getRequestURI());
            byte[] raw = ex.getRequestBody().readAllBytes();
            // The Google client gzips request bodies unless told not to
            if (header("Content-Encoding").equalsIgnoreCase("gzip") && raw.length > 0) {
                try (java.util.zip.GZIPInputStream in = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(raw))) {
                    raw = in.readAllBytes();
                }
            }
            body = raw;
        }

        String header(String name) {
            return headers.getOrDefault(name.toLowerCase(), "");
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> jsonObject() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new HashMap<>();
            Object v;
            try {
                v = JSON.fromJson(text);
            } catch (IOException | RuntimeException e) {
                throw new BadRequest("Malformed JSON: " + e.getMessage());
            }
            if (!(v instanceof Map)) throw new BadRequest("Expected a JSON object");
            return (Map<String, Object>) v;
        }
    }

    static final class Reply {
        final int status;
        final Object json;
        final byte[] raw;
        final String contentType;
        String location;
        String rangeEnd;

        private Reply(int status, Object json, byte[] raw, String contentType) {
            this.status = status;
            this.json = json;
            this.raw = raw;
            this.contentType = contentType;
        }

        static Reply json(int status, Object body) {
            return new Reply(status, body, null, "application/json; charset=UTF-8");
        }

        static Reply bytes(byte[] data, String contentType) {
            return new Reply(200, null, data, contentType);
        }

        /** Drive's error shape: {"error": {"code", "message", "errors": [...]}}. */
        static Reply error(int status, String message) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("code", status);
            e.put("message", message);
            // The reason here is always "standin", where Drive gives a specific reason such as
            // notFound or badRequest.
            e.put("errors", List.of(Map.of("message", message, "domain", "global", "reason", "standin")));
            return json(status, Map.of("error", e));
        }

        byte[] bytes() {
            if (raw != null) return raw;
            if (json == null) return new byte[0];
            return JSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        }
    }
}
