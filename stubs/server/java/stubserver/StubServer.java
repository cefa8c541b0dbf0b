/*
 * Stands in for the app's backend server (and its SMS sending): an HTTP server on a free loopback
 * port, in the same JVM as tests and the start command. Params come in the query string, a form or
 * a multipart body; every answer is the envelope {"code":..,"msg":..,"data":..} (rules in Store).
 * The server's files are served under files/, the privacy page at file/privacy.html.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {

    /** Envelope codes: success, failure (with a message), missing or unknown token. */
    static final int OK = 200, FAIL = 400, NO_TOKEN = 401;

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Path dir;
    private final String url;
    private final Store store;

    private StubServer(HttpServer http, Path dir) throws IOException {
        this.http = http;
        this.dir = dir;
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(url, dir);
    }

    /** Starts a server on a free port of 127.0.0.1, with its files in a new temporary folder. */
    public static StubServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            StubServer server = new StubServer(http, Files.createTempDirectory("stubserver"));
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base address, ending with a slash: the app appends its api paths to it. */
    public String url() {
        return url;
    }

    /** Stops serving and deletes the server's folder. */
    public void stop() {
        http.stop(0);
        for (File f : Objects.requireNonNull(dir.toFile().listFiles())) {
            f.delete();
        }
        dir.toFile().delete();
    }

    /** Back office: the last SMS code sent to a mobile and not yet used, or null. */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    /** Back office: a doctor files the report of a record (status 3, report PDF). */
    public void fileReport(String recordId) {
        store.fileReport(recordId);
    }

    /** Back office: gives a user n more service uses, as a payment would. */
    public void grantUses(String mobile, int n) {
        store.grantUses(mobile, n);
    }

    /** Back office: copies of a user's records, newest first. */
    public List<Map<String, Object>> records(String mobile) {
        return store.records(mobile);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/") || path.equals("file/privacy.html")) {
                serve(ex, path.substring(path.indexOf('/') + 1));
                return;
            }
            if (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), params);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/form-data")) {
                multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), params, files);
            } else {
                form(new String(body, UTF_8), params);
            }
            Object reply;
            try {
                Object data = store.call(path, ex.getRequestHeaders().getFirst("token"), params, files);
                reply = Store.map("code", OK, "msg", "ok", "data", data);
            } catch (Store.Fail f) {
                reply = Store.map("code", f.code, "msg", f.getMessage(), "data", null);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Serves a file of the server's folder. */
    private void serve(HttpExchange ex, String name) throws IOException {
        Path file = dir.resolve(name);
        if (name.isEmpty() || name.contains("/") || name.startsWith(".") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        Map<String, String> types = Map.of("html", "text/html; charset=utf-8", "png", "image/png",
                "jpg", "image/jpeg", "pdf", "application/pdf", "mp4", "video/mp4");
        send(ex, 200, types.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream"),
                Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    /** Adds the pairs of a query string or form-urlencoded body. */
    private static void form(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    /** Splits a multipart body: file parts go to files under their field name, the rest to params. */
    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        for (String part : new String(body, ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = NAME.matcher(part);
            if (head > 0 && m.find() && m.start() < head) {
                byte[] content = part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1);
                if (part.substring(0, head).contains("filename=")) {
                    files.put(m.group(1), content);
                } else {
                    params.put(m.group(1), new String(content, UTF_8));
                }
            }
        }
    }
}
