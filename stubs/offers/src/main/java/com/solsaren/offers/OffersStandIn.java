// Stand-in for the offers SDK's backend (the outside server behind dosh.core.BuildConfig's addresses):
// an HTTP server on 127.0.0.1 that answers every request of the SDK's r7.RxPoweredByThreadRepository
// and its analytics uploads from the in-memory state of Program, loaded from offers-seed.json at start.
package com.solsaren.offers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The server. Requests under /consumer/ carry the partner application's id (X-Application-Id) and
 * a partner token (Authorization: Bearer ...) that names the member; errors answer
 * {"code":...,"message":...} with their status.
 */
public final class OffersStandIn {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** An error answer. */
    static final class Failure extends RuntimeException {
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        static Failure notFound(String what) { return new Failure(404, "not_found", what + " not found"); }
    }

    /** A request as the routes see it. */
    private record Call(String method, String[] path, Map<String, String> query, JsonObject body, String userId, String applicationId) {
        String text(String name) {
            JsonElement e = body.get(name);
            return e != null && !e.isJsonNull() ? e.getAsString() : query.get(name);
        }

        Double number(String name) {
            String v = query.get(name);
            return v == null || v.isBlank() ? null : Double.valueOf(v);
        }

        int limit() { return query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : Program.FIRST_ITEMS; }

        Program.Context context() { return new Program.Context(query.get("search"), query.get("filters"), number("lat"), number("lon")); }
    }

    private final Program program;
    private final HttpServer server;

    private OffersStandIn(Program program, int port) throws IOException {
        this.program = program;
        // Binds to the loopback address only, so only clients on the same host can reach it. The
        // outside server it stands in for is reached over the network.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.createContext("/images/", this::image);
        server.start();
        program.imageBase = baseUrl() + "/images/";
    }

    /** A picture the answers link to (a member's avatar), from the stand-in's resources. */
    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        try (InputStream in = name.matches("[a-z0-9-]+\\.png") ? OffersStandIn.class.getResourceAsStream("/images/" + name) : null) {
            byte[] out = in == null ? new byte[0] : in.readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(in == null ? 404 : 200, out.length == 0 ? -1 : out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        }
    }

    /** Starts a server over a fresh copy of the seed; port 0 takes a free one. */
    public static OffersStandIn start(int port) throws IOException {
        return new OffersStandIn(Program.fromSeed(), port);
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public Program program() { return program; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        String setting = System.getProperty("offers.port", System.getenv().getOrDefault("OFFERS_PORT", "8090"));
        OffersStandIn standIn = start(Integer.parseInt(setting));
        System.out.println("Offers stand-in listening on " + standIn.baseUrl());
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            JsonObject body = new JsonObject();
            if (raw.length > 0) {
                JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
            }
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+");
            answer = route(exchange, exchange.getRequestMethod(), path, query, body);
        } catch (Failure failure) {
            status = failure.status;
            answer = Program.obj("code", failure.code, "message", failure.getMessage());
        } catch (NumberFormatException | IllegalStateException | UnsupportedOperationException | com.google.gson.JsonParseException e) {
            // A field of the wrong form or type in the request.
            status = 400;
            answer = Program.obj("code", "invalid_request", "message", String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            status = 500;
            answer = Program.obj("code", "server_error", "message", String.valueOf(e.getMessage()));
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(HttpExchange exchange, String method, String[] path, Map<String, String> query, JsonObject body) {
        String route = method + " " + String.join("/", path);
        if (route.equals("POST stand-in/outage")) {
            program.setOutage(body.has("on") && body.get("on").getAsBoolean());
            return Program.obj("on", body.get("on"));
        }
        program.checkOutage();
        // /cae/{key}/appId/{applicationId}/events: the analytics uploads, under the application's id.
        if (method.equals("POST") && path.length == 5 && path[0].equals("cae") && path[2].equals("appId") && path[4].equals("events")) {
            return program.upload(path[3], body);
        }
        if (path.length < 2 || !path[0].equals("consumer")) throw new Failure(404, "not_found", "No route for " + route);
        String applicationId = exchange.getRequestHeaders().getFirst("X-Application-Id");
        String userId = program.verify(applicationId, exchange.getRequestHeaders().getFirst("Authorization"));
        String[] rest = java.util.Arrays.copyOfRange(path, 1, path.length);
        Call c = new Call(method, rest, query, body, userId, applicationId);
        return consumer(c, method + " " + rest[0] + (rest.length > 1 ? "/*" : "") + (rest.length > 2 ? "/" + rest[2] : ""));
    }

    /** The SDK's requests, by method and path shape ("GET feeds/*" is feeds/{id}). */
    private Object consumer(Call c, String shape) {
        String id = c.path().length > 1 ? c.path()[1] : null;
        String user = c.userId();
        return switch (shape) {
            case "POST session" -> program.startSession(c.applicationId(), user);
            case "GET configuration" -> program.configuration(user);
            case "POST experiments/*" -> program.activateExperiments(user, c.body().has("features") ? c.body().getAsJsonArray("features") : new JsonArray());
            case "GET educational-alerts", "GET educational-alerts/*" -> program.educationalAlert(id);
            case "GET card-vaulting/*" -> program.clientToken(user);
            case "GET card-link/*" -> program.cardLinkConfiguration();
            case "POST cards" -> program.linkCard(user, c.text("nonce"), c.text("nickname"), c.text("affiliate"));
            case "GET cards" -> Program.obj("cards", program.cards(user));
            case "PATCH cards/*" -> program.renameCard(user, id, c.text("name"));
            case "DELETE cards/*" -> program.unlinkCard(user, id);
            case "POST activations" -> program.activate(user, c.text("activationId"), false);
            case "POST product-offers/*" -> program.activate(user, c.text("activationId"), true);
            case "POST offers/*/reveal" -> program.reveal(user, id);
            case "GET venues" -> Program.obj("venues", program.venues(user, c.query().get("search"), c.query().get("categories"), c.number("lat"), c.number("lon")));
            case "GET locations" -> Program.obj("locations", program.locations(c.text("text")));
            case "GET transactions" -> program.transactions(user, c.query().get("status"), c.query().get("cursor"), c.limit());
            case "GET offers-widget" -> program.offersWidget(c.query().get("sessionId"), user);
            case "GET feeds/*" -> program.feed(user, id, c.query().getOrDefault("idType", "FEED"), c.context());
            case "GET feeds/*/sections" -> program.moreSections(user, id, c.query().getOrDefault("idType", "FEED"), c.context(), c.query().get("cursor"), c.limit());
            case "GET sections/*" -> Program.obj("section", program.section(user, id, c.context()));
            case "GET sections/*/content" -> program.sectionContent(user, id, c.context(), c.query().get("cursor"), c.limit());
            case "POST feed-items/*/dismissal" -> {
                program.dismiss(user, id);
                yield Program.obj("itemId", id);
            }
            case "PUT favorites/*" -> program.favorite(user, id, true);
            case "DELETE favorites/*" -> program.favorite(user, id, false);
            case "POST bonuses/*/activation" -> program.advanceBonus(user, id);
            case "POST welcome-offers/*/activation" -> program.activateWelcomeOffer(user, c.query().get("sessionId"), id);
            default -> throw new Failure(404, "not_found", "No route for " + c.method() + " /consumer/" + String.join("/", c.path()));
        };
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
