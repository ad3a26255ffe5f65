// Stand-in backend for the app's REST API (/api/...), for runs and tests: a small HTTP server on the
// loopback address whose answers come from in-memory state seeded from /stubserver/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Backend.obj;

public final class StubServer {

    private interface Route {
        JsonElement run(Call c, Matcher m);
    }

    /** One request: its auth token, its JSON body, and the user it was answered for. */
    private final class Call {
        final HttpExchange ex;
        Backend.User user;

        Call(HttpExchange ex) {
            this.ex = ex;
        }

        String token() {
            return ex.getRequestHeaders().getFirst("X-AuthToken");
        }

        Backend.User user() {
            return user = backend.user(token());
        }

        Backend.User member() {
            return user = backend.member(token());
        }

        JsonObject body() {
            try {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            } catch (IOException | RuntimeException e) {
                throw new Backend.ApiError(400, "", "The request body is not a JSON object");
            }
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, String> TYPES = Map.of("png", "image/png", "pdf", "application/pdf",
            "wav", "audio/wav", "mp4", "video/mp4", "vtt", "text/vtt");

    private final HttpServer http;
    private final Backend backend = new Backend();
    private final Map<Pattern, Route> routes = new LinkedHashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        Backend b = backend;
        on("POST", "login/details", (c, m) -> b.loginDetails(c.body()));
        on("POST", "login", (c, m) -> b.login(c.body()));
        on("POST", "forgot", (c, m) -> b.forgot(c.body()));
        on("POST", "logout", (c, m) -> b.logout(c.token()));
        on("POST", "registration/details", (c, m) -> b.registrationDetails(c.body()));
        on("POST", "registration", (c, m) -> b.register(c.body(), c.ex.getRequestHeaders().getFirst("X-DeviceLocale")));
        on("POST", "registration/code", (c, m) -> b.registerCode(c.member(), c.body()));
        on("GET", "account", (c, m) -> b.account(c.user(), c.token()));
        on("PUT", "account", (c, m) -> b.updateAccount(c.user(), c.body(), false, c.token()));
        on("PATCH", "account", (c, m) -> b.updateAccount(c.user(), c.body(), true, c.token()));
        on("GET", "updateHeaders", (c, m) -> b.updateHeaders(c.user(), c.ex.getRequestHeaders().getFirst("X-PushToken")));
        on("GET", "sss/getSSS", (c, m) -> b.requirements());
        on("GET", "support", (c, m) -> b.support(c.user()));
        on("GET", "localizations", (c, m) -> b.languages());
        on("GET", "localizations/([^/]+)", (c, m) -> b.localization(m.group(1)));
        on("GET", "programs", (c, m) -> b.programs(c.member()));
        on("GET", "programs/(\\d+)/trainings/?", (c, m) -> b.trainings(c.member(), n(m, 1)));
        on("GET", "programs/(\\d+)/trainings/(\\d+)", (c, m) -> b.training(c.member(), n(m, 1), n(m, 2)));
        String q = "programs/(\\d+)/trainings/(\\d+)/questionnaires";
        on("GET", q, (c, m) -> b.questionnaires(c.member(), n(m, 1), n(m, 2)));
        on("GET", q + "/(\\d+)", (c, m) -> b.questionnaire(c.member(), n(m, 1), n(m, 2), n(m, 3)));
        on("PUT", q + "/(\\d+)", (c, m) -> b.updateQuestionnaire(c.member(), n(m, 1), n(m, 2), n(m, 3), c.body()));
        on("GET", q + "/(\\d+)/results", (c, m) -> b.results(c.member(), n(m, 1), n(m, 2), n(m, 3)));
        on("GET", "(?:trainings|assessment)/(\\d+)/mindmarkers", (c, m) -> b.mindmarkers(c.member(), n(m, 1)));
        on("GET", "trainings/(\\d+)/mindmarkers/details", (c, m) -> b.details(c.member(), n(m, 1)));
        on("GET", "trainings/(\\d+)/mindmarkers/next", (c, m) -> b.next(c.member(), n(m, 1)));
        on("GET", "trainings/(\\d+)/mindmarkers/next/(\\d+)/question", (c, m) -> b.question(c.member(), n(m, 1), m.group(2)));
        on("PUT", "trainings/(\\d+)/mindmarkers/(\\d+)", (c, m) -> b.answer(c.member(), n(m, 1), m.group(2), c.body()));
        on("PUT", "trainings/(\\d+)/mindmarkers/(\\d+)/startAssessment",
                (c, m) -> b.startAssessment(c.member(), n(m, 1), m.group(2)));
        on("GET", "trainings/(\\d+)/leaderboard", (c, m) -> b.leaderboard(c.member(), n(m, 1)));
        String r = "trainings/(\\d+)/resourcesCategories";
        on("GET", r, (c, m) -> b.resourceCategories(c.member(), n(m, 1)));
        on("GET", r + "/(\\d+)/resources/(\\d+)", (c, m) -> b.resource(c.member(), n(m, 1), n(m, 2), n(m, 3), false));
        on("GET", r + "/(\\d+)/resources/(\\d+)/details", (c, m) -> b.resource(c.member(), n(m, 1), n(m, 2), n(m, 3), true));
    }

    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server at " + server.baseUrl() + "/api/");
    }

    private void on(String method, String path, Route route) {
        routes.put(Pattern.compile(method + " /api/" + path), route);
    }

    private static int n(Matcher m, int group) {
        return Integer.parseInt(m.group(group));
    }

    /** Requests are handled one at a time (the server has no executor), so the backend needs no locking. */
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        backend.base = host == null ? baseUrl() : "http://" + host;
        Call call = new Call(ex);
        try {
            String minutes = ex.getRequestHeaders().getFirst("T-Offset");
            backend.offset = minutes == null ? 0 : Long.parseLong(minutes) * 60;
            if (path.startsWith("/files/")) {
                file(ex, path.substring("/files/".length()));
            } else if (path.startsWith("/api/sso/")) {
                String name = path.startsWith("/api/sso/login/") ? path.substring("/api/sso/login/".length()) : null;
                page(ex, name == null ? null : backend.ssoTarget(URLDecoder.decode(name, StandardCharsets.UTF_8)));
            } else {
                for (Map.Entry<Pattern, Route> e : routes.entrySet()) {
                    Matcher m = e.getKey().matcher(ex.getRequestMethod() + " " + path);
                    if (m.matches()) {
                        send(ex, 200, e.getValue().run(call, m), call.user);
                        return;
                    }
                }
                throw new Backend.ApiError(404, "", "No such endpoint: " + ex.getRequestMethod() + " " + path);
            }
        } catch (Backend.ApiError e) {
            send(ex, e.status, obj("message", e.getMessage(), "field", e.field), null);
        } catch (RuntimeException e) {
            send(ex, 500, obj("message", String.valueOf(e), "field", ""), null);
        }
    }

    private void send(HttpExchange ex, int status, JsonElement json, Backend.User user) throws IOException {
        byte[] data = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (user != null) ex.getResponseHeaders().set("X-Lang-ID", String.valueOf(user.language));
        if (user != null && user.update > 0) ex.getResponseHeaders().set("X-Update", String.valueOf(user.update));
        write(ex, status, data);
    }

    /** The SSO pages: login sends the browser on to target (meta refresh and script); the end pages are plain. */
    private void page(HttpExchange ex, String target) throws IOException {
        String url = target == null ? null : backend.base + target;
        String html = url == null ? "<html><body><p>Signed in. You can close this page.</p></body></html>"
                : "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + url.replace("&", "&amp;") + "\"></head>"
                + "<body><script>window.location.replace('" + url + "');</script></body></html>";
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        write(ex, 200, html.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String name) throws IOException {
        InputStream in = name.matches("[A-Za-z0-9_.-]+") ? StubServer.class.getResourceAsStream("/stubserver/files/" + name) : null;
        if (in == null) throw new Backend.ApiError(404, "", "No such file");
        byte[] data;
        try (InputStream stream = in) {
            data = stream.readAllBytes();
        }
        ex.getResponseHeaders().set("Content-Type", TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream"));
        write(ex, 200, data);
    }

    private static void write(HttpExchange ex, int status, byte[] data) throws IOException {
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, data.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
        ex.close();
    }
}
