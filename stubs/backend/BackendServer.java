/*
 * Stand-in for the app's back end (https://web.learning.example/, built in api/urls/ApiUrls.java), which cannot
 * be had here. A small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver) on a free port, started
 * in-process by the tests and the start. It serves the API paths the app builds (api/{product}/{version}/android/…,
 * api/en/…, api-r/…) from its data files (stubs/backend/data: users.json for the accounts and their passwords,
 * content.json for the content) and keeps per-user state in memory that writes change and reads return.
 * The session is a cookie set at sign-in. The subscription state it reports is the app's licence check: every user
 * is answered as without subscription or trial, whatever the data files say.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** System property that api/urls/ApiUrls.java reads for its BASE_URL. */
    public static final String BASE_URL_PROPERTY = "selvivo.base_url";
    /** System property naming the folder with users.json and content.json. */
    public static final String DATA_PROPERTY = "backend.data";

    static final String SESSION_COOKIE = "sid";
    /** Media, captions and other files the content links to, served from the data folder's files/. */
    static final String FILES_PATH = "/files/";

    /**
     * api/{product or "en"}/{version}/android/{endpoint} and api-r/{product}/{version}/android/{endpoint}; the
     * institution's sign-on page sso/… (R.string.sso_mobile_external_base_url) answers under its own path, and so
     * do the book matcher's other hosts: its book list api/{product}/{version}/books, ocr/… and nlp/…, and the qbank's
     * web pages android/{version}/qbank/….
     */
    private static final Pattern API_PATH = Pattern.compile(
            "^/(?:(?:api|api-r)/[^/]+/[^/]+/android/|api/[^/]+/[^/]+/(?=books$)|(?=sso/|ocr/|nlp/)|android/[^/]+/(?=qbank/))(.*)$");
    /** System properties that api/urls/ApiUrls.java reads for the book matcher's hosts. */
    private static final String[] BOOK_MATCHER_HOST_PROPERTIES = {"selvivo.books_url", "selvivo.ocr_url", "selvivo.nlp_url"};

    /** The status of every answer while the back end is in maintenance. */
    static final int MAINTENANCE = 593;

    private static BackendServer shared;

    private final HttpServer server;
    private final Path dataDir;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonObject> areaData = new HashMap<>();
    private Accounts accounts;
    private volatile boolean maintenance;

    private BackendServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        // One dispatcher thread: requests are served one after the other, so the state needs no locking.
        server.setExecutor(null);
        new AccountEndpoints(this).register();
        // Before the library's routes: it answers "items" for the learning paths and hands on the other categories.
        new LearningPathEndpoints(this).register();
        new CourseEndpoints(this).register();
        new BillingEndpoints(this).register();
        new PatientNoteEndpoints(this).register();
        new QuizEndpoints(this).register();
        new BookmarkEndpoints(this).register();
        new LectureEndpoints(this).register();
        new CatalogEndpoints(this).register();
        new ProgressEndpoints(this).register();
        new AssignmentEndpoints(this).register();
        new HomeEndpoints(this).register();
        new BookMatcherEndpoints(this).register();
        new SettingsEndpoints(this).register();
        new NoteEndpoints(this).register();
        new SearchEndpoints(this).register();
        new ConceptPageEndpoints(this).register();
        new QbankEndpoints(this).register();
        server.start();
    }

    /** Starts a server with its own state on a free port. */
    public static BackendServer start() throws IOException {
        return new BackendServer(defaultDataDir());
    }

    /**
     * The server the app talks to: started once, and the setting pointed at it. Must run before ApiUrls is first
     * used, since ApiUrls reads the setting once.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = start();
            System.setProperty(BASE_URL_PROPERTY, shared.baseUrl());
            for (String host : BOOK_MATCHER_HOST_PROPERTIES) {
                System.setProperty(host, shared.baseUrl());
            }
        }
        return shared;
    }

    static Path defaultDataDir() {
        String dir = System.getProperty(DATA_PROPERTY);
        if (dir != null) {
            return Paths.get(dir);
        }
        Path here = Paths.get(System.getProperty("basedir", System.getProperty("user.dir")));
        return here.resolve("stubs/backend/data");
    }

    /** Base URL in the form of ApiUrls.BASE_URL, ending with '/'. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Drops all state (sessions, registrations, per-user changes) and reads the data files again. */
    public synchronized void reset() throws IOException {
        areaData.clear();
        maintenance = false;
        accounts = new Accounts(readJson("users.json"), new Content(readJson("content.json")));
    }

    /** While on, every request is answered 593 (maintenance), as the real back end does during maintenance. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** Ends every session of this user on the server; the app's next request with it is answered 401. */
    public synchronized void endSessions(String email) {
        accounts.closeSessions(accounts.find(email));
    }

    public void stop() {
        server.stop(0);
    }

    /** The link of the newest account confirmation mail sent to this address, or null. */
    public synchronized String lastConfirmationLink(String email) {
        String token = accounts.lastConfirmationToken(email);
        return token == null ? null : baseUrl() + "api/en/v2/android/" + AccountEndpoints.CONFIRM_PATH + token;
    }

    /** The push tokens of this user's devices subscribed for a type of message (1 or 2). */
    public synchronized List<String> pushTokens(String email, int type) {
        return new ArrayList<>(accounts.find(email).pushTokens(type));
    }

    Accounts accounts() {
        return accounts;
    }

    /** An area's own data file in the data folder (e.g. "assignments.json"), read once after each reset. */
    JsonObject data(String name) {
        return areaData.computeIfAbsent(name, n -> {
            try {
                return readJson(n);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The URL under which a file of the data folder's files/ (e.g. "files/lecture.mp4") is served. */
    String fileUrl(String path) {
        return baseUrl() + path;
    }

    private Response file(String path) throws IOException {
        Path file = dataDir.resolve(path);
        if (!Files.isRegularFile(file)) {
            return Response.json(404, error("error", "not_found"));
        }
        String type = path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".vtt") ? "text/vtt" : "application/octet-stream";
        return new Response(200, Files.readAllBytes(file), type);
    }

    private JsonObject readJson(String name) throws IOException {
        String text = new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    void route(String method, String endpoint, boolean needsSession, Handler handler) {
        routes.add(new Route(method, Pattern.compile(endpoint), needsSession, handler));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Response response;
        try {
            response = dispatch(exchange);
        } catch (RuntimeException e) {
            response = Response.json(500, error("error", String.valueOf(e.getMessage())));
        }
        byte[] body = response.body;
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        for (String cookie : response.cookies) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        if (response.location != null) {
            exchange.getResponseHeaders().set("Location", response.location);
        }
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Response dispatch(HttpExchange exchange) throws IOException {
        if (maintenance) {
            return Response.json(MAINTENANCE, error("error", "maintenance"));
        }
        String path = exchange.getRequestURI().getRawPath();
        if (path.startsWith(FILES_PATH) && !path.contains("..")) {
            return file(path.substring(1));
        }
        Matcher api = API_PATH.matcher(path);
        if (!api.matches()) {
            return Response.json(404, error("error", "not_found"));
        }
        String endpoint = URLDecoder.decode(api.group(1), "UTF-8");
        boolean endpointFound = false;
        for (Route route : routes) {
            Matcher m = route.endpoint.matcher(endpoint);
            if (!m.matches()) {
                continue;
            }
            endpointFound = true;
            if (!route.method.equals(exchange.getRequestMethod())) {
                continue;
            }
            Request request = new Request(exchange, m, readBody(exchange));
            request.account = accounts.sessionAccount(request.cookie(SESSION_COOKIE));
            if (route.needsSession && request.account == null) {
                return Response.json(401, error("error", "unauthorized"));
            }
            Response response = route.handler.handle(request);
            if (response != null) {
                return response;
            }
        }
        return Response.json(endpointFound ? 405 : 404, error("error", endpointFound ? "method_not_allowed" : "not_found"));
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static JsonObject error(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    static JsonObject statusOk() {
        return error("status", "OK");
    }

    interface Handler {
        /** The answer, or null where another route answers this request. */
        Response handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern endpoint;
        final boolean needsSession;
        final Handler handler;

        Route(String method, Pattern endpoint, boolean needsSession, Handler handler) {
            this.method = method;
            this.endpoint = endpoint;
            this.needsSession = needsSession;
            this.handler = handler;
        }
    }

    static final class Request {
        final Matcher path;
        final String body;
        final Map<String, String> query;
        private final String rawQuery;
        final Map<String, String> cookies = new HashMap<>();
        private final HttpExchange exchange;
        Accounts.Account account;

        Request(HttpExchange exchange, Matcher path, String body) {
            this.exchange = exchange;
            this.path = path;
            this.body = body;
            this.rawQuery = exchange.getRequestURI().getRawQuery();
            this.query = parseForm(rawQuery);
            for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                for (String pair : header.split(";")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                    }
                }
            }
        }

        /** Every value of a query parameter that may repeat (courses[]=12&courses[]=13), in order. */
        List<String> queryValues(String name) {
            List<String> values = new ArrayList<>();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                Map<String, String> one = parseForm(pair);
                if (one.containsKey(name)) {
                    values.add(one.get(name));
                }
            }
            return values;
        }

        String cookie(String name) {
            return cookies.get(name);
        }

        /** The first value of a request header, or null. */
        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** Whether the path is under the English content API (api/en/…) rather than the product's (api/{product}/…). */
        boolean englishApi() {
            return exchange.getRequestURI().getRawPath().startsWith("/api/en/");
        }

        /** The body as form fields (application/x-www-form-urlencoded, whatever the Content-Type says). */
        Map<String, String> form() {
            return parseForm(body);
        }

        /** The body as form fields, or a JSON object's plain values when it is one. */
        Map<String, String> formOrJson() {
            if (body == null || !body.trim().startsWith("{")) {
                return form();
            }
            Map<String, String> fields = new HashMap<>();
            json().entrySet().forEach(e -> {
                if (e.getValue().isJsonPrimitive()) {
                    fields.put(e.getKey(), e.getValue().getAsString());
                }
            });
            return fields;
        }

        /** The body as a JSON object; an empty or malformed body gives an empty object. */
        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    static final class Response {
        final int status;
        final byte[] body;
        final String contentType;
        final List<String> cookies = new ArrayList<>();
        String location;

        private Response(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Response json(int status, JsonElement body) {
            return new Response(status, new Gson().toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        /** A web page (the sign-on page). */
        static Response html(int status, String page) {
            return new Response(status, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }

        static Response redirect(String location) {
            Response r = html(302, "");
            r.location = location;
            return r;
        }

        Response cookie(String setCookie) {
            cookies.add(setCookie);
            return this;
        }
    }
}
