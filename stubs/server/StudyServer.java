// Stand-in for the app's API server (https://api.example/, not available): a small HTTP server on
// 127.0.0.1 that answers the paths the app calls, in the envelope ResponseObserver parses
// ({"code":"200","msg":...,"result":...}), from what the app sends and keeps in memory. It also
// takes the OSS object uploads (PUT), answers the STS token call of UploadOSSHelper and serves the
// plain PNGs it names under /img/ (stubs/server/img, one solid shape each).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StudyServer {

    static final String PREFIX = "/v1.2";
    static final Gson GSON = new GsonBuilder().create();

    /** A failure answered in the envelope: its code and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private static class Route {
        final boolean needsUser;
        final Handler handler;

        Route(boolean needsUser, Handler handler) {
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    /** One request: its parameters (query, form or JSON body, multipart text), files and user. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject json;
        Store.User user;
        String base;

        String s(String... keys) {
            for (String k : keys) {
                if (json != null && json.has(k) && json.get(k).isJsonPrimitive()) return json.get(k).getAsString();
                if (params.containsKey(k)) return params.get(k);
            }
            return null;
        }

        String s0(String... keys) {
            String v = s(keys);
            return v == null ? "" : v;
        }

        double d(String... keys) {
            String v = s(keys);
            try {
                return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return "true".equals(v) ? 1 : 0;
            }
        }

        int i(String... keys) {
            return (int) d(keys);
        }

        boolean has(String key) {
            return s(key) != null;
        }

        /** A list parameter: a JSON array, or a form value written as "[a, b]" or "a,b". */
        List<String> list(String... keys) {
            List<String> out = new ArrayList<>();
            for (String k : keys) {
                if (json != null && json.has(k) && json.get(k).isJsonArray()) {
                    for (JsonElement e : json.getAsJsonArray(k)) if (!e.isJsonNull()) out.add(e.getAsString());
                    return out;
                }
                String v = params.get(k);
                if (v != null) {
                    for (String p : v.replace("[", "").replace("]", "").split(",")) {
                        if (!p.trim().isEmpty()) out.add(p.trim());
                    }
                    return out;
                }
            }
            return out;
        }

        int page() {
            return Math.max(1, i("page"));
        }

        int limit() {
            int l = i("limit");
            return l > 0 ? l : 10;
        }
    }

    final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public StudyServer() {
        AccountApi.register(this, store);
        StudyApi.register(this, store);
        SocialApi.register(this, store);
        ShopApi.register(this, store);
    }

    /** Registers a path (without the /v1.2 prefix); needsUser routes answer 4001 to a guest. */
    void route(String path, boolean needsUser, Handler handler) {
        routes.put(PREFIX + path, new Route(needsUser, handler));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new StudyServer().start(port);
        System.out.println("[server] listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A test's own call: marks a payment order (or an Alipay agreement) paid and applies it. */
    public boolean markPaid(String orderNo) {
        synchronized (store) {
            return store.markPaid(orderNo);
        }
    }

    /** A test's own call: sets the ad switch, the percentage (0-100) of starts that show ads. */
    public void setOpenAd(int percent) {
        synchronized (store) {
            store.openAd = percent;
        }
    }

    /** A test's own call: publishes a newer release, which the version check then answers with its download file. */
    public void release(int code, String name, String desc) {
        synchronized (store) {
            store.release(code, name, desc);
        }
    }

    /** The number of the latest payment order of a user, or null. */
    public String lastOrder(int uid) {
        synchronized (store) {
            return store.lastOrder(uid);
        }
    }

    /** A test's own look: the reports and feedback the server keeps (kind, uid, content, resource...), oldest first. */
    public List<Map<String, Object>> reports() {
        synchronized (store) {
            return new ArrayList<>(store.reports);
        }
    }

    /** The SMS code last sent to a mobile number and not yet used, or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (store) {
                String path = ex.getRequestURI().getPath();
                Route route = routes.get(path);
                if (route != null) {
                    answer(ex, route, body);
                } else if (path.startsWith(PREFIX + "/")) {
                    send(ex, 200, "application/json", envelope("404", "no such path: " + path, null));
                } else {
                    blob(ex, path, body);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, Route route, byte[] body) throws IOException {
        Req r = new Req();
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
        parseQuery(ex.getRequestURI().getRawQuery(), r.params);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("application/json") && body.length > 0) {
            r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        }
        String token = ex.getRequestHeaders().getFirst("Token");
        if (token == null) token = ex.getRequestHeaders().getFirst("user_token");
        byte[] out;
        try {
            r.user = store.userOf(token, route.needsUser);
            Object result = route.handler.handle(r);
            out = envelope("200", "success", result);
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), null);
        }
        send(ex, 200, "application/json;charset=utf-8", out);
    }

    static byte[] envelope(String code, String msg, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("result", result == null ? JsonNull.INSTANCE : GSON.toJsonTree(result));
        return new GsonBuilder().serializeNulls().create().toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /** Anything outside /v1.2: the OSS objects (PUT, GET, HEAD, POST ?delete), uploads, documents and the named images. */
    private void blob(HttpExchange ex, String path, byte[] body) throws IOException {
        path = path.replaceFirst("^//+", "/"); // the OSS SDK's form for an IP endpoint: //key
        String method = ex.getRequestMethod();
        String query = ex.getRequestURI().getRawQuery();
        boolean oss = ex.getRequestHeaders().containsKey("x-oss-security-token") || ex.getRequestHeaders().containsKey("Authorization");
        // Only whether the x-oss-security-token header names a token the server issued is checked;
        // the Authorization signature is never verified, unlike OSS, which rejects a request whose
        // signature does not match.
        if (oss && !store.stsTokens.contains(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
            send(ex, 403, "application/xml", ossError("InvalidAccessKeyId", "The security token is not valid."));
        } else if ("PUT".equals(method)) {
            store.blobs.put(path, body);
            ex.getResponseHeaders().add("ETag", "\"" + Store.md5(body) + "\"");
            // The request id comes from the path alone, so every PUT to the same key gets the same
            // id, unlike OSS, which gives each request its own.
            ex.getResponseHeaders().add("x-oss-request-id", Store.md5(path.getBytes(StandardCharsets.UTF_8)));
            send(ex, 200, "application/xml", new byte[0]);
        } else if ("POST".equals(method) && query != null && query.startsWith("delete")) {
            Matcher m = Pattern.compile("<Key>(.*?)</Key>").matcher(new String(body, StandardCharsets.UTF_8));
            while (m.find()) store.deleteObject(m.group(1));
            // The reply lists no deleted keys, which OSS does only in quiet mode; otherwise it
            // names each deleted key.
            send(ex, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><DeleteResult></DeleteResult>".getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/doc/") && store.docs.containsKey(path.substring(5))) {
            String[] doc = store.docs.get(path.substring(5));
            send(ex, 200, "text/html;charset=utf-8", ("<html><head><title>" + doc[0] + "</title></head><body><h1>" + doc[0] + "</h1><p>" + doc[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("/img/\\w+\\.png") && StudyServer.class.getResource(path.substring(1)) != null
                && ("GET".equals(method) || "HEAD".equals(method))) {
            // the images the server names: plain PNGs in stubs/server/img
            try (InputStream in = StudyServer.class.getResourceAsStream(path.substring(1))) {
                send(ex, 200, "image/png", "HEAD".equals(method) ? null : in.readAllBytes());
            }
        } else if (store.blobs.containsKey(path) && ("GET".equals(method) || "HEAD".equals(method))) {
            ex.getResponseHeaders().add("ETag", "\"" + Store.md5(store.blobs.get(path)) + "\"");
            send(ex, 200, "application/octet-stream", "HEAD".equals(method) ? null : store.blobs.get(path));
        } else {
            send(ex, 404, "application/xml", ossError("NoSuchKey", "The specified key does not exist."));
        }
    }

    private static byte[] ossError(String code, String msg) {
        // RequestId is always "0" and HostId the loopback address, unlike OSS, which returns a
        // distinct request id and its own host.
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + msg
                + "</Message><RequestId>0</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: file parts go to r.files (by file name), text parts to r.params. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) {
                r.files.put(new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name.find()) {
                r.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
