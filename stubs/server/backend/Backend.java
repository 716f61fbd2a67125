/*
 * Stand-in for the app's backend server, which can't be had here: one small HTTPS server on
 * 127.0.0.1:5443 that answers as app.service.example. It serves every path the app calls, the
 * sign-up progress WebSocket, uploaded files, the placeholder pictures of stubs/server/files that
 * the seed names, and plain pages for the H5 links. State lives in memory (Api), loaded from
 * stubs/server/data.json at start. Plain stand-ins inside: SMS codes (printed to this log), the
 * ID check and WeChat pay (see Api).
 *
 * Run on its own: see the README. Tests start it in-process through TestBackend.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class Backend {
    public static final int PORT = 5443;
    private final File dataFile;
    private volatile Api api;
    private final MockWebServer server = new MockWebServer();

    public Backend(File dataFile) throws Exception {
        this.dataFile = dataFile;
        reset();
    }

    /** Drops every change and starts again from the data file. */
    public void reset() throws Exception {
        try (InputStream in = new FileInputStream(dataFile)) {
            api = new Api(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    public Api api() {
        return api;
    }

    public void start(File keyStore, String password) throws Exception {
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, password.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server.useHttps(tls.getSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return Backend.this.dispatch(request);
            }
        });
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
        server.start(InetAddress.getByName("127.0.0.1"), PORT);
    }

    public void shutdown() throws Exception {
        server.shutdown();
    }

    MockResponse dispatch(RecordedRequest request) {
        String target = request.getPath();
        int q = target.indexOf('?');
        String path = (q < 0 ? target : target.substring(0, q)).replaceAll("^/+", "");
        Map<String, String> query = q < 0 ? new HashMap<String, String>() : parseQuery(target.substring(q + 1));
        try {
            if ("GET".equals(request.getMethod())) {
                return get(path);
            }
            JsonObject reply;
            String type = request.getHeader("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                reply = api.upload(path, Multipart.parse(type, request.getBody().readByteArray()));
            } else {
                String text = request.getBody().readUtf8();
                JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                reply = api.handle(path, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(), query);
            }
            if (reply == null) {
                return new MockResponse().setResponseCode(404);
            }
            System.out.println("[backend] " + request.getMethod() + " /" + path + " -> " + reply.get("code"));
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(reply.toString());
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private MockResponse get(String path) throws IOException {
        if (path.equals("websocket")) {
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    JsonObject reply = api.progress(JsonParser.parseString(text).getAsJsonObject());
                    if (reply != null) {
                        webSocket.send(reply.toString());
                    }
                }

                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    System.out.println("[backend] websocket opened");
                }
            });
        }
        if (path.startsWith("files/")) {
            byte[] file = api.file(path.substring("files/".length()));
            File seeded = new File(dataFile.getParentFile(), path);
            if (file == null && seeded.isFile()) {
                file = Files.readAllBytes(seeded.toPath());
            }
            return file == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setHeader("Content-Type", contentType(path)).setBody(new Buffer().write(file));
        }
        if (path.startsWith("h5")) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><p>" + path + "</p></body></html>");
        }
        return new MockResponse().setResponseCode(404);
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    public static void main(String[] args) throws Exception {
        String data = System.getProperty("backend.data", "stubs/server/data.json");
        String keyStore = System.getProperty("backend.keystore", "target/tls/server.jks");
        Backend backend = new Backend(new File(data));
        backend.start(new File(keyStore), System.getProperty("backend.password", "contractor"));
        System.out.println("[backend] listening on https://app.service.example:" + PORT + "/ (127.0.0.1)");
        Thread.currentThread().join();
    }
}
