// Stand-in for Contentful's Content Delivery API (the outside server behind AppConfig.contentfulBasePath,
// which the Contentful SDK's CDAClient asks): an HTTP server on 127.0.0.1 that answers the space, its
// locales, content types, entries and assets of content.json (see Space), the files of its assets
// (the asset host, which AppConfig.hostsOnThisMachine points here) and the Android config at the
// config hosts' path. The config entries' maintenance flag follows the backend stand-in's switch,
// which this server asks for at GET {backend}/stand-in/maintenance.
package com.jaltatix.contentful;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContentfulStandIn {
    private static final Gson GSON = new Gson();

    private final Space space;
    private final String backendUrl;
    private final HttpServer server;

    private ContentfulStandIn(Space space, int port, String backendUrl) throws IOException {
        this.space = space;
        this.backendUrl = backendUrl;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server over content.json on [port] (0 takes a free one), asking [backendUrl] for maintenance. */
    public static ContentfulStandIn start(int port, String backendUrl) throws IOException {
        return new ContentfulStandIn(Space.load(), port, backendUrl);
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("content.port", System.getenv().getOrDefault("CONTENT_PORT", "8081"));
        String backend = System.getProperty("backend.url", System.getenv().getOrDefault("BACKEND_URL", "http://127.0.0.1:8080"));
        ContentfulStandIn standIn = start(Integer.parseInt(port), backend);
        System.out.println("Contentful stand-in listening on " + standIn.baseUrl() + " (maintenance from " + backend + ")");
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/vnd.contentful.delivery.v1+json";
        byte[] out;
        try {
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+");
            Map<String, String> query = new LinkedHashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            if (!exchange.getRequestMethod().equals("GET")) throw Space.Failure.notFound();
            if (path.length == 4 && path[0].equals(space.id)) {
                byte[] file = space.file(path[1], path[3]);
                if (file == null) throw Space.Failure.notFound();
                type = Space.contentTypeOf(path[3]);
                out = file;
            } else {
                out = GSON.toJson(answer(path, query, exchange.getRequestHeaders().getFirst("Authorization"))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Space.Failure failure) {
            status = failure.status;
            JsonObject sys = new JsonObject();
            sys.addProperty("type", "Error");
            sys.addProperty("id", failure.id);
            JsonObject error = new JsonObject();
            error.add("sys", sys);
            error.addProperty("message", failure.getMessage());
            out = GSON.toJson(error).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement answer(String[] path, Map<String, String> query, String authorization) {
        // The config hosts' route (AuthApi.getAndroidConfigs): the configuration entry of that platform and env.
        if (List.of(path).equals(List.of("v6", "configs", "android"))) {
            Map<String, String> search = Map.of("content_type", "configuration",
                    "fields.platform", String.valueOf(query.get("platform")), "fields.env", String.valueOf(query.get("env")));
            JsonObject found = space.search("entries", search, this::live);
            if (found.get("total").getAsInt() == 0) throw Space.Failure.notFound();
            return found.getAsJsonArray("items").get(0);
        }
        if (path.length < 2 || !path[0].equals("spaces") || !path[1].equals(space.id)) throw Space.Failure.notFound();
        String token = authorization != null ? authorization.replaceFirst("^Bearer ", "") : query.get("access_token");
        if (!space.token.equals(token)) {
            throw new Space.Failure(401, "AccessTokenInvalid", "The access token you sent could not be found or is invalid.");
        }
        if (path.length == 2) return space.space();
        // Only collection paths that include an environment are answered. Fetching one resource by
        // id (a sixth segment), or leaving out the environments part, gives 404 here, while the
        // Content Delivery API answers both.
        if (path.length != 5 || !path[2].equals("environments") || !path[3].equals(space.environment)) throw Space.Failure.notFound();
        return space.search(path[4], query, this::live);
    }

    /** A configuration entry's maintenance follows the backend's switch: isSystemDown and the date it ends. */
    private JsonObject live(JsonObject entry) {
        JsonElement configs = entry.getAsJsonObject("fields").get("configs");
        if (configs == null || !configs.isJsonObject() || !configs.getAsJsonObject().has("maintenance")) return entry;
        JsonObject backendSwitch = backendMaintenance();
        if (backendSwitch == null) return entry;
        JsonObject maintenance = configs.getAsJsonObject().getAsJsonObject("maintenance");
        maintenance.addProperty("isSystemDown", backendSwitch.get("on").getAsBoolean());
        JsonObject parameters = new JsonObject();
        // The app reads the date as yyyy-MM-dd'T'HH:mm:ssZ (a numeric offset).
        parameters.addProperty("date", OffsetDateTime.parse(backendSwitch.get("until").getAsString())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")));
        maintenance.add("parameters", parameters);
        return entry;
    }

    /** {"on": ..., "until": ...} from the backend stand-in, or null when it does not answer. */
    private JsonObject backendMaintenance() {
        try {
            HttpURLConnection c = (HttpURLConnection) URI.create(backendUrl + "/stand-in/maintenance").toURL().openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
