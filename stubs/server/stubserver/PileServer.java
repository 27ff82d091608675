// Stand-in replacement of the app's backend (/pile/ API) and of Qiniu's upload service (POST /), for
// local runs and tests; also serves stored images (GET /img/<key>) and the update file (GET /files/...).
// As the runs' HTTP proxy it answers GET http://<image host>/<key> with the upload of that key.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PileServer {
    /** The hosts of the photo urls the app stores after an upload. */
    private static final List<String> IMAGE_HOSTS = Arrays.asList("img.example", "pda.images.example");
    private final HttpServer http;
    private volatile PileBackend api;

    public PileServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/pile/", this::pile);
        http.createContext("/", this::root);
        api = new PileBackend("http://" + qiniuHost() + "/");
    }

    public void start() { http.start(); }

    /**
     * Starts a server on this port (0: any free one) and points the app in this JVM at it: its API,
     * its uploads and, as the HTTP proxy, the hosts of its stored photo urls. Call before the app is
     * created.
     */
    public static PileServer startForApp(int port) {
        try {
            PileServer server = new PileServer(port);
            server.start();
            System.setProperty("inspect.baseUrl", server.baseUrl());
            System.setProperty("inspect.qiniuHost", server.qiniuHost());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    /** Drops all state and seeds it anew. */
    public void reset() { api = new PileBackend("http://" + qiniuHost() + "/"); }

    public String baseUrl() { return "http://" + qiniuHost() + "/pile/"; }

    public String qiniuHost() { return "127.0.0.1:" + port(); }

    /** Bytes stored by the upload service (or seeded) under this key, or null. */
    public byte[] upload(String key) {
        synchronized (api) { return api.files.get("img/" + key); }
    }

    public String password(String loginName) {
        synchronized (api) { return api.ops.get(loginName).password; }
    }

    /** The space as space/detail/{id} answers it, looked up by space number. */
    public JsonObject space(String spaceNo) {
        synchronized (api) {
            for (PileBackend.Space s : api.spaces.values()) if (s.no.equals(spaceNo)) return api.space(s, true);
            return null;
        }
    }

    private void pile(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject b = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            String path = ex.getRequestURI().getPath().substring("/pile/".length());
            JsonElement data = api.call(ex.getRequestMethod(), path, q, b, ex.getRequestHeaders().getFirst("token"));
            reply = PileBackend.o("code", 200, "message", "操作成功", "data", data);
        } catch (PileBackend.Fail f) {
            reply = PileBackend.o("code", f.code, "message", f.getMessage());
        } catch (RuntimeException e) {
            reply = PileBackend.o("code", 500, "message", "参数错误");
        }
        send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void root(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (ex.getRequestMethod().equals("GET")) {
            String host = ex.getRequestURI().getHost(); // set on a proxied request
            String name = host == null ? path.substring(1) : IMAGE_HOSTS.contains(host) ? "img" + path : null;
            byte[] data;
            synchronized (api) { data = name == null ? null : api.files.get(name); }
            if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : data[0] == (byte) 0x89 ? "image/png" : "image/jpeg", data);
            return;
        }
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        int code = 200;
        JsonObject reply;
        try {
            if (!path.equals("/")) throw new PileBackend.Fail(404, "no such entry");
            reply = api.upload(multipart(ex.getRequestBody().readAllBytes(), ex.getRequestHeaders().getFirst("Content-Type")));
        } catch (PileBackend.Fail f) {
            code = f.code;
            reply = PileBackend.o("error", f.getMessage());
        } catch (RuntimeException e) {
            code = 400;
            reply = PileBackend.o("error", "bad request");
        }
        send(ex, code, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        bm.find();
        byte[] boundary = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("\\bname=\"([^\"]*)\"");
        Map<String, byte[]> parts = new HashMap<>();
        int i = indexOf(body, boundary, 0);
        while (i >= 0) {
            int start = i + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0) break;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            Matcher m = name.matcher(new String(body, start, head - start, StandardCharsets.UTF_8));
            if (m.find()) parts.put(m.group(1), Arrays.copyOfRange(body, head + 4, next - 2));
            i = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    public static void main(String[] args) throws IOException {
        PileServer server = new PileServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.start();
        System.out.println(server.baseUrl());
        System.out.println("qiniu host: " + server.qiniuHost());
    }
}
