// Stand-in for the app's backend REST API (the outside server behind AppConfig.apiBasePath): an HTTP
// server on 127.0.0.1 that answers the paths of the com.jaltatix.api.client clients from the
// in-memory state of Bank, loaded from seed.json at start.
package com.jaltatix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server: a table of (method, path pattern) routes; each handler computes its answer from the
 * state of {@link Bank}. Errors answer the ServerErrorResponse body:
 * {"status":"error","message":...,"errors":[{"code":...,"message":...,"field":...}]}.
 */
public final class BackendStandIn {
    /** Header that carries the session token, both ways. */
    public static final String TOKEN_HEADER = "x-bishop";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A call as the handlers see it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final JsonObject body;
        public final Map<String, String> responseHeaders = new HashMap<>();
        /** This server's address as the client reached it, for the links it hands out. */
        public String base = "";
        /** The session of the token sent, set for routes that need one. */
        public Bank.Session session;
        /** The session token sent, if any. */
        public String token;

        Call(String method, String path, JsonObject body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String param(String name) { return params.get(name); }

        /** The object the client wraps its model in (e.g. {"recipient": {...}} or {"payee": {...}}). */
        public JsonObject nested(String name) {
            JsonElement e = body.get(name);
            if (e == null || !e.isJsonObject()) throw Failure.badRequest("missing_field", name + " is required", name);
            return e.getAsJsonObject();
        }

        /** A body field as text, or a query parameter of that name, or null. */
        public String text(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(name);
        }

        public String required(String name) {
            String v = text(name);
            if (v == null || v.isBlank()) throw Failure.badRequest("missing_field", name + " is required", name);
            return v;
        }

        public double amount(String name) {
            try {
                double v = Double.parseDouble(required(name));
                if (!(v > 0)) throw Failure.badRequest("invalid_amount", "The amount must be more than zero", name);
                return v;
            } catch (NumberFormatException e) {
                throw Failure.badRequest("invalid_amount", "The amount is not a number", name);
            }
        }

        public int intQuery(String name, int fallback) {
            String v = query.get(name);
            try { return v == null ? fallback : Integer.parseInt(v); } catch (NumberFormatException e) { return fallback; }
        }
    }

    /** An error answer. */
    public static final class Failure extends RuntimeException {
        final int status;
        final String code;
        final String field;
        final JsonObject extra = new JsonObject();
        final Map<String, String> headers = new HashMap<>();

        public Failure(int status, String code, String message, String field) {
            super(message);
            this.status = status;
            this.code = code;
            this.field = field;
        }

        public static Failure badRequest(String code, String message, String field) { return new Failure(400, code, message, field); }
        public static Failure notFound(String what) { return new Failure(404, "not_found", what + " not found", null); }

        JsonObject body() {
            JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("message", getMessage());
            if (field != null) error.addProperty("field", field);
            extra.entrySet().forEach(e -> error.add(e.getKey(), e.getValue()));
            JsonArray errors = new JsonArray();
            errors.add(error);
            JsonObject body = new JsonObject();
            body.addProperty("status", "error");
            body.addProperty("message", getMessage());
            body.add("errors", errors);
            return body;
        }
    }

    @FunctionalInterface
    public interface Handler { Object handle(Call call); }

    /** An answer that is not JSON: a document (PDF) or another server's format (XML), sent as it is. */
    public record Raw(String contentType, byte[] bytes) {
        public static Raw xml(String xml) { return new Raw("text/xml", xml.getBytes(StandardCharsets.UTF_8)); }

        /** A plain HTML page: [title] as its heading, then one paragraph each of [paragraphs]. */
        public static Raw html(String title, String... paragraphs) {
            StringBuilder page = new StringBuilder("<html><body><h1>").append(title).append("</h1>");
            for (String p : paragraphs) page.append("<p>").append(p).append("</p>");
            return new Raw("text/html", page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        }

        /** A one-page PDF document that shows [lines] of text. */
        public static Raw pdf(String... lines) {
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 72 720 Td 16 TL");
            for (String line : lines) text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") '");
            text.append(" ET");
            String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < objects.length; i++) {
                offsets.add(pdf.length());
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
            pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            return new Raw("application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    /** Whether a route needs a signed-in session; ALWAYS ones answer in maintenance too. */
    public enum Access { ALWAYS, OPEN, SESSION }

    record Route(String method, String[] pattern, Access access, Handler handler) {
        boolean matches(String method, String[] segments, Map<String, String> params) {
            if (!this.method.equals(method) || pattern.length != segments.length) return false;
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith("{")) params.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                else if (!pattern[i].equals(segments[i])) return false;
            }
            return true;
        }
    }

    /** Collects the routes of each group. */
    public static final class Routes {
        final List<Route> list = new ArrayList<>();

        public Routes always(String method, String path, Handler handler) { return add(method, path, Access.ALWAYS, handler); }
        public Routes open(String method, String path, Handler handler) { return add(method, path, Access.OPEN, handler); }
        public Routes signedIn(String method, String path, Handler handler) { return add(method, path, Access.SESSION, handler); }

        private Routes add(String method, String path, Access access, Handler handler) {
            list.add(new Route(method, split(path), access, handler));
            return this;
        }
    }

    private final Bank bank;
    private final List<Route> routes;
    private final HttpServer server;

    private BackendStandIn(Bank bank, int port) throws IOException {
        this.bank = bank;
        Routes table = new Routes();
        StandInRoutes.register(table, bank);
        AuthRoutes.register(table, bank);
        AccountRoutes.register(table, bank);
        SendMoneyRoutes.register(table, bank);
        BillPayRoutes.register(table, bank);
        SavingsRoutes.register(table, bank);
        CardRoutes.register(table, bank);
        ProfileRoutes.register(table, bank);
        RewardsRoutes.register(table, bank);
        BackupBalanceRoutes.register(table, bank);
        SpendInsightsRoutes.register(table, bank);
        OnboardingRoutes.register(table, bank);
        ForgotPasswordRoutes.register(table, bank);
        PaidAppRoutes.register(table, bank);
        UspsRoutes.register(table, bank);
        this.routes = table.list;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server over a fresh copy of the seed; port 0 takes a free one. */
    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(Bank.fromSeed(), port);
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public Bank bank() { return bank; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        String setting = System.getProperty("backend.port", System.getenv().getOrDefault("BACKEND_PORT", "8080"));
        BackendStandIn standIn = start(Integer.parseInt(setting));
        System.out.println("Backend stand-in listening on " + standIn.baseUrl());
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        Map<String, String> headers = Map.of();
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] raw = exchange.getRequestBody().readAllBytes();
            JsonObject body = new JsonObject();
            if (raw.length > 0) {
                JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
            }
            Call call = new Call(method, path, body);
            headers = call.responseHeaders;
            call.base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    call.query.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            answer = dispatch(call, exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
        } catch (Failure failure) {
            status = failure.status;
            headers = failure.headers;
            answer = failure.body();
        } catch (NumberFormatException | java.time.format.DateTimeParseException | ClassCastException
                 | IllegalStateException | UnsupportedOperationException | com.google.gson.JsonParseException e) {
            // A field of the wrong form or type in the request.
            status = 400;
            answer = new Failure(400, "invalid_request", String.valueOf(e.getMessage()), null).body();
        } catch (RuntimeException e) {
            status = 500;
            answer = new Failure(500, "server_error", String.valueOf(e.getMessage()), null).body();
        }
        byte[] out = answer instanceof Raw raw ? raw.bytes() : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof Raw raw ? raw.contentType() : "application/json");
        headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(Call call, String token) {
        String[] segments = split(call.path);
        for (Route route : routes) {
            if (!route.matches(call.method, segments, call.params)) {
                call.params.clear();
                continue;
            }
            if (route.access() != Access.ALWAYS) bank.checkMaintenance();
            call.token = token;
            if (route.access() == Access.SESSION) call.session = bank.session(token);
            return route.handler().handle(call);
        }
        throw new Failure(404, "not_found", "No route for " + call.method + " " + call.path, null);
    }

    /** The success envelope of most answers: {"status":"success","message":...,"data":...}. */
    public static JsonObject ok(String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        if (data != null) o.add("data", data instanceof JsonElement e ? e : GSON.toJsonTree(data));
        return o;
    }

    /** An object of the given key, value pairs. */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    /** A GenericResponse: {"status":"success","message":...}. */
    public static JsonObject ok(String message) { return ok(message, null); }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
