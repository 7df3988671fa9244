// Stand-in for the app's server, which cannot be had: a small HTTP server on loopback that speaks
// the app's own wire format. Its routes are read from the app's API interfaces (ClientApi
// /ai_pupil/client/..., WebApi, CPAClientApi /ez_kid/...) by reflection: a POST body is the
// request message's protobuf bytes, a GET carries query parameters, and the reply is the response
// message's bytes (errNo != 0 for a refusal, with errTips). Besides those it serves the feedback
// post (multipart form -> JSON), the upload the sign endpoints sign, placeholder media under
// /static/, the remote-settings fetch and the video service's play info (/video/v1/play_info). Its data is one file, backend-data.json, beside this
// class; BackendLogic keeps the state (users, landing, bookings, answers, coins, messages read,
// races, uploads) and computes the replies from the requests and that data.
//
// Use: BackendServer.start() starts it on a free loopback port, points the app's settings
// (campai.api.base_url, campai.feedback.base_url, campai.upload.base_url) at it and returns its
// base URL; BackendServer.stop() stops it. `java backend.BackendServer [port]` runs it alone.
package backend;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {
    public static final String PROP_API = "campai.api.base_url";
    public static final String PROP_FEEDBACK = "campai.feedback.base_url";
    public static final String PROP_UPLOAD = "campai.upload.base_url";
    /** A data file to use instead of the one beside this class. */
    public static final String PROP_DATA = "campai.backend.data";
    public static final String DATA_FILE = "backend-data.json";
    public static final String PROTOBUF = "application/x-protobuf";
    /** The header the passport token interceptor puts the session token in. */
    public static final String TOKEN_HEADER = "X-Tt-Token";

    /** The API interfaces whose annotated methods become routes (those not on the class path are skipped). */
    static final String[] API_INTERFACES = {
            "com.bytedance.edu.campai.network.ClientApi",
            "com.bytedance.edu.campai.network.WebApi",
            "com.renrazo.campai.network.CPAClientApi",
    };

    private static BackendServer running;

    /** One route of an API interface. */
    static final class Route {
        final String method;
        final String path;
        final Class<? extends MessageNano> request;
        final Class<? extends MessageNano> response;

        Route(String method, String path, Class<? extends MessageNano> request, Class<? extends MessageNano> response) {
            this.method = method;
            this.path = path;
            this.request = request;
            this.response = response;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Map<String, Route> routes;
    private final BackendLogic logic;

    private BackendServer(int port, JsonObject data) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        routes = readRoutes();
        logic = new BackendLogic(data, baseUrl);
        AtomicInteger n = new AtomicInteger();
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        // The server's dispatcher thread takes the daemon flag of the thread that starts it, so a
        // run or test that forgets stop() still ends.
        Thread starter = new Thread(http::start, "backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- start / stop ----

    /** Starts the server on a free loopback port (once) and returns its base URL. */
    public static synchronized String start() {
        return start(0);
    }

    /** Starts the server on the given port (0: a free one) unless it runs, and returns its base URL. */
    public static synchronized String start(int port) {
        if (running == null) {
            try {
                running = new BackendServer(port, loadData());
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
            System.setProperty(PROP_API, running.baseUrl);
            System.setProperty(PROP_FEEDBACK, running.baseUrl);
            System.setProperty(PROP_UPLOAD, running.baseUrl);
            System.err.println("[backend] serving " + running.routes.size() + " API routes on " + running.baseUrl);
        }
        return running.baseUrl;
    }

    /** Stops the server; its state is gone (the next start begins from the data file again). */
    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        running.executor.shutdownNow();
        String url = running.baseUrl;
        running = null;
        for (String p : new String[]{PROP_API, PROP_FEEDBACK, PROP_UPLOAD}) {
            if (url.equals(System.getProperty(p))) System.clearProperty(p);
        }
    }

    public static synchronized boolean isRunning() {
        return running != null;
    }

    /** The base URL of the running server (null when stopped). */
    public static synchronized String baseUrl() {
        return running == null ? null : running.baseUrl;
    }

    /** The port of the running server (0 when stopped). */
    public static synchronized int port() {
        return running == null ? 0 : running.http.getAddress().getPort();
    }

    /** The running server's logic and state (for tests). */
    public static synchronized BackendLogic logic() {
        return running == null ? null : running.logic;
    }

    /** Runs the server alone: `java backend.BackendServer [port]` (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println(start(port));
        Thread.currentThread().join();
    }

    // ---- data ----

    /**
     * Reads the data file: the file named by -Dcampai.backend.data, else backend-data.json from
     * the class path beside this class, else stubs/backend/backend-data.json found from the class
     * file's location or the working directory upwards.
     */
    static JsonObject loadData() throws IOException {
        String prop = System.getProperty(PROP_DATA);
        if (prop != null && !prop.isEmpty()) return parse(new File(prop));
        InputStream in = BackendServer.class.getResourceAsStream(DATA_FILE);
        if (in != null) {
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        for (File start : startDirs()) {
            for (File dir = start; dir != null; dir = dir.getParentFile()) {
                File f = new File(dir, "stubs/backend/" + DATA_FILE);
                if (f.isFile()) return parse(f);
            }
        }
        throw new IOException("backend data file " + DATA_FILE + " not found (set -D" + PROP_DATA + ")");
    }

    private static File[] startDirs() {
        File here = new File(System.getProperty("user.dir", ".")).getAbsoluteFile();
        try {
            URL src = BackendServer.class.getProtectionDomain().getCodeSource().getLocation();
            return new File[]{new File(src.toURI()).getAbsoluteFile(), here};
        } catch (Exception e) {
            return new File[]{here};
        }
    }

    private static JsonObject parse(File f) throws IOException {
        try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---- routes ----

    @SuppressWarnings("unchecked")
    private static Map<String, Route> readRoutes() {
        Map<String, Route> out = new LinkedHashMap<>();
        for (String name : API_INTERFACES) {
            Class<?> api;
            try {
                api = Class.forName(name);
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            for (Method m : api.getMethods()) {
                String verb = null, path = null;
                for (Annotation a : m.getAnnotations()) {
                    if (a instanceof GET) {
                        verb = "GET";
                        path = ((GET) a).value();
                    } else if (a instanceof POST) {
                        verb = "POST";
                        path = ((POST) a).value();
                    }
                }
                if (path == null) continue;
                Class<? extends MessageNano> req = null;
                Annotation[][] pa = m.getParameterAnnotations();
                for (int i = 0; i < pa.length; i++) {
                    for (Annotation a : pa[i]) {
                        if (a instanceof Body && MessageNano.class.isAssignableFrom(m.getParameterTypes()[i])) {
                            req = (Class<? extends MessageNano>) m.getParameterTypes()[i];
                        }
                    }
                }
                Class<? extends MessageNano> resp = null;
                Type rt = m.getGenericReturnType();
                if (rt instanceof ParameterizedType) {
                    Type t = ((ParameterizedType) rt).getActualTypeArguments()[0];
                    if (t instanceof Class && MessageNano.class.isAssignableFrom((Class<?>) t)) {
                        resp = (Class<? extends MessageNano>) t;
                    }
                }
                if (resp == null) continue;
                out.put(normalize(path), new Route(verb, normalize(path), req, resp));
            }
        }
        return out;
    }

    private static String normalize(String path) {
        if (!path.startsWith("/")) path = "/" + path;
        while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = normalize(ex.getRequestURI().getRawPath());
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
            byte[] body = readAll(ex.getRequestBody());
            Route route = routes.get(path);
            if (route != null) {
                serveApi(ex, route, token, query, body);
                return;
            }
            BackendLogic.Reply reply = logic.serveOther(ex.getRequestMethod(), path, token, query,
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
            if (reply == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, reply.status, reply.contentType, reply.body);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, Route route, String token, Map<String, String> query, byte[] body)
            throws IOException {
        JsonObject req = new JsonObject();
        if (route.request != null && body.length > 0) {
            MessageNano msg;
            try {
                msg = route.request.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            MessageNano.mergeFrom(msg, body);
            req = NanoJson.toJson(msg);
        }
        JsonObject reply = logic.serveApi(route.path, token, query, req);
        if (!reply.has("errNo")) reply.addProperty("errNo", 0);
        JsonElement expanded = logic.expand(reply);
        MessageNano resp = NanoJson.toMessage(expanded.getAsJsonObject(), route.response);
        send(ex, 200, PROTOBUF, MessageNano.toByteArray(resp));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The routes read from the API interfaces, by path (for tests and the README). */
    public static synchronized List<String> routePaths() {
        return running == null ? List.of() : List.copyOf(running.routes.keySet());
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }

    static JsonArray array() {
        return new JsonArray();
    }
}
