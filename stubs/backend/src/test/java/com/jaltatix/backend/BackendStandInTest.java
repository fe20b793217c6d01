package com.jaltatix.backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in over plain HTTP: the rules behind sign-in, moves and maintenance that the app tests do not reach. */
public class BackendStandInTest {
    private BackendStandIn server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception { server = BackendStandIn.start(0); }

    @After
    public void stop() { server.stop(); }

    private HttpResponse<String> send(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
            .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) b.header(BackendStandIn.TOKEN_HEADER, token);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject json(HttpResponse<String> r) { return JsonParser.parseString(r.body()).getAsJsonObject(); }

    private static String error(HttpResponse<String> r) {
        return json(r).getAsJsonArray("errors").get(0).getAsJsonObject().get("code").getAsString();
    }

    @Test
    public void wrongPasswordsCountDownThenLockTheUserOut() throws Exception {
        String wrong = "{\"identifier\":\"alex@example.com\",\"password\":\"nope\"}";
        HttpResponse<String> first = send("POST", "/v6/auth/login", null, wrong);
        assertEquals(400, first.statusCode());
        assertEquals(2, json(first).getAsJsonArray("errors").get(0).getAsJsonObject().get("login_attempt_left").getAsInt());
        send("POST", "/v6/auth/login", null, wrong);
        send("POST", "/v6/auth/login", null, wrong);
        HttpResponse<String> locked = send("POST", "/v6/auth/login", null, "{\"identifier\":\"alex@example.com\",\"password\":\"Secret#2024\"}");
        assertEquals("7005", error(locked));
    }

    @Test
    public void moveBeyondTheBalanceIsRefusedAndChangesNothing() throws Exception {
        String token = server.bank().login("alex.driver", "Secret#2024").token;
        HttpResponse<String> tooMuch = send("POST", "/v6/purses/transfers", token,
            "{\"from_purse_ting\":\"c5001\",\"to_purse_ting\":\"g9001\",\"amount\":1500}");
        assertEquals("insufficient_funds", error(tooMuch));
        JsonObject balances = json(send("GET", "/v6/account/balances", token, null)).getAsJsonObject("data").getAsJsonObject("balances");
        assertEquals(1250.75, balances.get("card").getAsDouble(), 0);
    }

    @Test
    public void maintenanceAnswersEveryCallButTheConfiguration() throws Exception {
        send("POST", "/stand-in/maintenance", null, "{\"on\":true,\"until\":\"2030-01-01T06:00:00Z\"}");
        HttpResponse<String> login = send("POST", "/v6/auth/login", null, "{\"identifier\":\"alex.driver\",\"password\":\"Secret#2024\"}");
        assertEquals(503, login.statusCode());
        assertEquals("maintenance", error(login));
        JsonObject config = json(send("GET", "/v6/configs/android", null, null));
        assertEquals(true, config.getAsJsonObject("fields").getAsJsonObject("configs").getAsJsonObject("maintenance").get("isSystemDown").getAsBoolean());
    }
}
