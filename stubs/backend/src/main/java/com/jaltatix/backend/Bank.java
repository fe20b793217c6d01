// Stand-in for the app's backend REST API: the in-memory state (users, sessions, codes, balances,
// transactions and each user's lists) loaded from seed.json, and the operations on it.
package com.jaltatix.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.jaltatix.backend.BackendStandIn.Failure;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Bank {
    static final int LOGIN_ATTEMPTS = 3;
    static final int CODE_ATTEMPTS = 3;
    static final Duration CODE_LIFETIME = Duration.ofMinutes(10);

    /** A signed-in session: the user it belongs to and when it lapses. */
    public static final class Session {
        public final String token;
        public final JsonObject user;
        Instant expires;

        Session(String token, JsonObject user, Instant expires) {
            this.token = token;
            this.user = user;
            this.expires = expires;
        }
    }

    private record Code(String value, Instant expires, int[] attemptsLeft) {}

    private final JsonObject state;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Integer> failedLogins = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Duration sessionLifetime = Duration.ofMinutes(Long.getLong("backend.sessionMinutes", 15));
    private long nextId;

    Bank(JsonObject state) {
        this.state = state;
        this.nextId = state.has("next_id") ? state.get("next_id").getAsLong() : 100000;
    }

    static Bank fromSeed() {
        try (Reader reader = new InputStreamReader(Bank.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            // The seed's dates are as of its "as_of" day: they move with today, so that "last week" stays last week.
            long days = java.time.temporal.ChronoUnit.DAYS.between(
                    java.time.LocalDate.parse(str(seed, "as_of")), java.time.LocalDate.now(java.time.ZoneOffset.UTC));
            return new Bank(shiftDates(seed, days).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    /** [element] with each date ("2026-12-01") and UTC time ("2026-12-01T09:30:00Z") in it [days] later. */
    static JsonElement shiftDates(JsonElement element, long days) {
        if (element.isJsonObject()) element.getAsJsonObject().entrySet().forEach(e -> e.setValue(shiftDates(e.getValue(), days)));
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, shiftDates(array.get(i), days));
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String s = element.getAsString();
            if (s.matches("\\d{4}-\\d{2}-\\d{2}")) return new JsonPrimitive(java.time.LocalDate.parse(s).plusDays(days).toString());
            if (s.matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}Z")) return new JsonPrimitive(Instant.parse(s).plus(Duration.ofDays(days)).toString());
        }
        return element;
    }

    // ---- maintenance ----

    /** Switches maintenance mode; while it is on every call but the stand-in's own answers 503. */
    public synchronized void setMaintenance(boolean on, String until) {
        JsonObject m = new JsonObject();
        m.addProperty("on", on);
        m.addProperty("until", until);
        state.add("maintenance", m);
    }

    public synchronized JsonObject maintenance() { return state.getAsJsonObject("maintenance"); }

    synchronized void checkMaintenance() {
        JsonObject m = maintenance();
        if (m != null && m.get("on").getAsBoolean()) {
            Failure f = new Failure(503, "maintenance", "The service is under maintenance", null);
            JsonObject data = new JsonObject();
            data.addProperty("date", m.get("until").getAsString());
            f.extra.add("data", data);
            f.headers.put("Retry-After", java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(
                OffsetDateTime.parse(m.get("until").getAsString()).atZoneSameInstant(ZoneOffset.UTC)));
            throw f;
        }
    }

    synchronized String minAppVersion() { return str(state, "min_app_version"); }

    /** The offers program's settings for this app: its application id and the secret its tokens are signed with. */
    synchronized JsonObject offersPartner() { return state.getAsJsonObject("offers_partner"); }

    // ---- users and sessions ----

    synchronized JsonObject findUser(String identifier) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            for (String key : new String[]{"username", "email", "phone", "ting"}) {
                if (u.has(key) && u.get(key).getAsString().equalsIgnoreCase(identifier.trim())) return u;
            }
        }
        return null;
    }

    /** Adds a user with an empty card account and the sign-up fields given. */
    public synchronized JsonObject createUser(JsonObject fields) {
        long id = Long.parseLong(newId());
        JsonObject tags = new JsonObject();
        for (String tag : new String[]{"needs_reauth", "kyc_completed", "has_card", "kycRequired", "hasCompletedSecurityQuestions", "auto_payout_answered"}) {
            if (tag.equals("auto_payout_answered")) tags.addProperty(tag, false);
            else tags.addProperty(tag, tag.equals("kycRequired") ? 1 : 0);
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id);
        user.addProperty("ting", "u" + id);
        user.addProperty("created_at", now());
        user.addProperty("currency", "USD");
        user.addProperty("onboarded", false);
        user.addProperty("verification_required", false);
        user.add("user_tags", tags);
        JsonObject balances = new JsonObject();
        for (String account : new String[]{"card", "savings", "hysa"}) balances.addProperty(account, 0.0);
        user.add("balances", balances);
        user.add("transactions", new JsonArray());
        JsonObject goal = new JsonObject();
        goal.addProperty("target", 0.0);
        goal.addProperty("is_enabled", false);
        user.add("goal_target", goal);
        fields.entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
        state.getAsJsonArray("users").add(user);
        return user;
    }

    // ---- password reset (one device: the last reset asked for) ----

    private JsonObject reset;

    public synchronized void startReset(JsonObject user) {
        reset = new JsonObject();
        reset.add("ting", user.get("ting"));
    }

    public synchronized JsonObject reset() { return reset; }

    public synchronized void clearReset() { reset = null; }

    // ---- signed tokens for other services ----

    private final byte[] signingKey = new byte[32];

    { random.nextBytes(signingKey); }

    public String jwt(String claims) { return PaidAppRoutes.jwt(signingKey, claims); }

    // ---- invitations to sign up ----

    private final Map<String, JsonObject> invitations = new HashMap<>();

    /**
     * Makes an invitation token for the e-mail; the stand-in's outbox is its console. The partner's
     * record of the person holds the last three digits of their SIN, which sign-up asks for.
     */
    public synchronized String invite(String email) {
        String token = UUID.randomUUID().toString();
        JsonObject invite = new JsonObject();
        invite.addProperty("email", email.trim().toLowerCase());
        invite.addProperty("sin_code", String.format("%03d", random.nextInt(1000)));
        invite.addProperty("sin_attempts_left", CODE_ATTEMPTS);
        invitations.put(token, invite);
        System.out.println("[backend stand-in] invitation for " + email + ": " + token + " (SIN digits " + str(invite, "sin_code") + ")");
        return token;
    }

    /**
     * Checks the SIN digits an invited person gives, as the app sends them: a number, so "042"
     * comes as 42. A wrong answer says how many tries are left; once none are, the invitation is locked.
     */
    public synchronized void checkSinCode(JsonObject invite, String sent) {
        int left = invite.get("sin_attempts_left").getAsInt();
        if (left > 0 && sent.matches("\\d{1,3}") && Integer.parseInt(sent) == Integer.parseInt(str(invite, "sin_code"))) {
            invite.addProperty("sin_verified", true);
            return;
        }
        invite.addProperty("sin_attempts_left", left = Math.max(left - 1, 0));
        if (left == 0) throw Failure.badRequest("sin_locked", "Too many wrong SIN inputs; the invitation is locked", "sin");
        Failure f = Failure.badRequest("invalid_sin", "The SIN digits do not match", "sin");
        f.extra.add("data", BackendStandIn.obj("remaining_attempt", String.valueOf(left)));
        throw f;
    }

    public synchronized JsonObject invitation(String token) { return invitations.get(token); }

    /** Checks the password; three wrong ones in a row lock the user out. Returns the new session. */
    public synchronized Session login(String identifier, String password) {
        JsonObject user = findUser(identifier);
        if (user == null) throw new Failure(401, "invalid_credentials", "The username or password is incorrect", "identifier");
        checkPassword(user, password);
        return openSession(user);
    }

    /** Wrong credentials answer 401 with the tries left (login_attempt_left), as a lapsed session does. */
    public synchronized void checkPassword(JsonObject user, String password) {
        String id = str(user, "ting");
        int failed = failedLogins.getOrDefault(id, 0);
        if (failed >= LOGIN_ATTEMPTS) {
            Failure f = Failure.badRequest("7005", "Too many attempts; the account is locked", "password");
            f.extra.addProperty("lockout_time", "30");
            throw f;
        }
        if (!password.equals(str(user, "password"))) {
            failedLogins.put(id, failed + 1);
            Failure f = new Failure(401, "invalid_credentials", "The username or password is incorrect", "password");
            f.extra.addProperty("login_attempt_left", LOGIN_ATTEMPTS - failed - 1);
            throw f;
        }
        failedLogins.remove(id);
    }

    public synchronized Session openSession(JsonObject user) {
        Session s = new Session(UUID.randomUUID().toString(), user, Instant.now().plus(sessionLifetime));
        sessions.put(s.token, s);
        return s;
    }

    /** The live session of a token (its lifetime starts again), else 401. */
    public synchronized Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) throw new Failure(401, "login_required", "Sign in to continue", null);
        if (Instant.now().isAfter(s.expires)) {
            sessions.remove(token);
            throw new Failure(401, "session_expired", "The session has expired; sign in again", null);
        }
        s.expires = Instant.now().plus(sessionLifetime);
        return s;
    }

    public synchronized void logout(Session s) { sessions.remove(s.token); }

    /** Lets every open session lapse, as when the user has been away too long. */
    public synchronized void expireSessions() {
        sessions.values().forEach(s -> s.expires = Instant.EPOCH);
    }

    // ---- codes sent by SMS or e-mail ----

    /** Makes a 6-digit code for the destination; the stand-in's outbox is its console. */
    public synchronized String sendCode(String destination) {
        String value = String.format("%06d", random.nextInt(1_000_000));
        codes.put(destination.toLowerCase(), new Code(value, Instant.now().plus(CODE_LIFETIME), new int[]{CODE_ATTEMPTS}));
        System.out.println("[backend stand-in] code for " + destination + ": " + value);
        return value;
    }

    /** The last code sent to the destination (what the user reads from the message). */
    public synchronized String lastCode(String destination) {
        Code c = codes.get(destination.toLowerCase());
        return c == null ? null : c.value();
    }

    public synchronized void checkCode(String destination, String value) {
        Code c = codes.get(destination.toLowerCase());
        if (c == null || Instant.now().isAfter(c.expires())) {
            codes.remove(destination.toLowerCase());
            throw Failure.badRequest("code_expired", "The code has expired; ask for a new one", "twofac");
        }
        if (!c.value().equals(value)) {
            if (--c.attemptsLeft()[0] <= 0) {
                codes.remove(destination.toLowerCase());
                throw Failure.badRequest("2001", "Too many wrong codes; ask for a new one", "twofac");
            }
            throw Failure.badRequest("7001", "The code is incorrect", "twofac");
        }
        codes.remove(destination.toLowerCase());
    }

    // ---- the card vault: card numbers kept under tokens ----

    private final Map<String, String> vault = new HashMap<>();

    public synchronized String vaultToken(String cardNumber) {
        String number = cardNumber.replaceAll("\\D", "");
        if (number.length() < 12 || number.length() > 19 || !luhn(number)) throw Failure.badRequest("invalid_card_number", "The card number is not valid", "card_number");
        String token = "tok_" + UUID.randomUUID().toString().replace("-", "");
        vault.put(token, number);
        return token;
    }

    public synchronized String vaultNumber(String token) {
        String number = vault.get(token);
        if (number == null) throw Failure.badRequest("invalid_card_token", "The card token is unknown", "card_tokenized_id");
        return number;
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---- money ----

    public synchronized double balance(JsonObject user, String account) {
        return user.getAsJsonObject("balances").get(account).getAsDouble();
    }

    /**
     * Takes money out of the card account to someone outside (payee, recipient, card): checks the
     * funds, lowers the balance and records the transaction, which is returned.
     */
    public synchronized JsonObject spend(JsonObject user, double amount, String description, String type) {
        return spend(user, amount, description, type, "posted");
    }

    public synchronized JsonObject spend(JsonObject user, double amount, String description, String type, String status) {
        double left = round(balance(user, "card") - amount);
        if (left < 0) throw Failure.badRequest("insufficient_funds", "The balance is too low for this amount", "amount");
        user.getAsJsonObject("balances").addProperty("card", left);
        JsonObject t = record(user, -amount, left, description, type);
        t.addProperty("status", status);
        return t;
    }

    /** Puts money into the card account from outside and records it. */
    public synchronized JsonObject receive(JsonObject user, double amount, String description, String type) {
        double total = round(balance(user, "card") + amount);
        user.getAsJsonObject("balances").addProperty("card", total);
        return record(user, amount, total, description, type);
    }

    /**
     * Moves money between two of the user's own places: "card", "savings", "hysa", or a savings
     * purse given by its ting. Records a transaction on the card account when it takes part.
     */
    public synchronized JsonObject move(JsonObject user, String from, String to, double amount) {
        if (from.equals(to)) throw Failure.badRequest("same_account", "Pick two different accounts", "to");
        JsonObject source = holder(user, from);
        JsonObject target = holder(user, to);
        String fromKey = keyOf(from), toKey = keyOf(to);
        double left = round(source.get(fromKey).getAsDouble() - amount);
        if (left < 0) throw Failure.badRequest("insufficient_funds", "The balance is too low for this amount", "amount");
        source.addProperty(fromKey, left);
        target.addProperty(toKey, round(target.get(toKey).getAsDouble() + amount));
        if (from.equals("card")) return record(user, -amount, left, "Transfer to " + nameOf(user, to), "move-money");
        if (to.equals("card")) return record(user, amount, balance(user, "card"), "Transfer from " + nameOf(user, from), "move-money");
        return null;
    }

    /** Cancels a pending card transaction: its amount goes back to the card balance. */
    public synchronized void cancel(JsonObject user, JsonObject transaction) {
        double total = round(balance(user, "card") - transaction.get("amount").getAsDouble());
        user.getAsJsonObject("balances").addProperty("card", total);
        transaction.addProperty("status", "cancelled");
    }

    /** What went out today in transactions of the type, as a positive amount. */
    public synchronized double spentToday(JsonObject user, String type) {
        return spentSince(user, type, now().substring(0, 10));
    }

    /** What went out this calendar month in transactions of the type, as a positive amount. */
    public synchronized double spentThisMonth(JsonObject user, String type) {
        return spentSince(user, type, now().substring(0, 7));
    }

    private double spentSince(JsonObject user, String type, String today) {
        double sum = 0;
        for (JsonElement e : list(user, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (type.equals(str(t, "transaction_type_id")) && str(t, "transaction_date").startsWith(today)
                && !"cancelled".equals(str(t, "status"))) sum -= t.get("amount").getAsDouble();
        }
        return round(sum);
    }

    /** Checks an outgoing amount against a daily limit of the seed's "limits" and today's spending. */
    public synchronized JsonObject checkLimit(JsonObject user, String limitKey, String type, double amount) {
        JsonObject limit = state.getAsJsonObject("limits").getAsJsonObject(limitKey);
        double available = round(limit.get("limit_amount").getAsDouble() - spentToday(user, type));
        if (amount > available) throw Failure.badRequest("3003", "The amount is over today's limit of " + available, "amount");
        JsonObject out = limit.deepCopy();
        out.addProperty("available", available);
        return out;
    }

    public synchronized JsonObject limits() { return state.getAsJsonObject("limits"); }

    /** The directory of certified billers. */
    public synchronized JsonArray billers() { return seedList("billers"); }

    public synchronized String support(String key) { return str(state.getAsJsonObject("support"), key); }

    /** A list of the seed shared by all users (billers, ATMs, merchants, reward rates, offers). */
    public synchronized JsonArray seedList(String key) {
        return state.has(key) ? state.getAsJsonArray(key) : new JsonArray();
    }

    private JsonObject holder(JsonObject user, String place) {
        if (user.getAsJsonObject("balances").has(place)) return user.getAsJsonObject("balances");
        return find(user, "purses", place);
    }

    private String keyOf(String place) {
        return switch (place) { case "card", "savings", "hysa" -> place; default -> "balance"; };
    }

    private String nameOf(JsonObject user, String place) {
        return switch (place) { case "card" -> "card"; case "savings", "hysa" -> place; default -> str(find(user, "purses", place), "name"); };
    }

    /** "card" for the ting of one of the user's cards (the card account), else the place as given. */
    public synchronized String place(JsonObject user, String ting) {
        for (JsonElement e : list(user, "cards")) if (ting.equals(str(e.getAsJsonObject(), "ting"))) return "card";
        return ting;
    }

    private JsonObject record(JsonObject user, double amount, double balanceAfter, String description, String type) {
        String now = now();
        JsonObject t = new JsonObject();
        t.addProperty("transaction_id", newId());
        t.addProperty("transaction_type_id", type);
        t.addProperty("transaction_date", now);
        t.addProperty("posted_date", now);
        t.addProperty("amount", round(amount));
        t.addProperty("available_balance", balanceAfter);
        t.addProperty("currency_code", str(user, "currency"));
        t.addProperty("description", description);
        t.addProperty("status", "posted");
        t.addProperty("category", type);
        user.getAsJsonArray("transactions").add(t);
        return t;
    }

    // ---- the user's lists (payees, recipients, purses, cards, ...), each item keyed by its id ----

    /** The id field of the lists whose items are not keyed by "ting". */
    private static final Map<String, String> ID_FIELDS = Map.of(
        "transfer_recipients", "recipient_ting", "oct_cards", "recipient_card_ting",
        "bill_payments", "payment_ting", "transactions", "transaction_id", "contact_methods", "alias_ting");

    static String idField(String key) { return ID_FIELDS.getOrDefault(key, "ting"); }

    public synchronized JsonArray list(JsonObject user, String key) {
        if (!user.has(key)) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    public synchronized JsonObject find(JsonObject user, String key, String ting) {
        for (JsonElement e : list(user, key)) {
            if (ting.equals(str(e.getAsJsonObject(), idField(key)))) return e.getAsJsonObject();
        }
        throw Failure.notFound(key.replace('_', ' '));
    }

    public synchronized JsonObject add(JsonObject user, String key, JsonObject item) {
        item.addProperty(idField(key), newId());
        item.addProperty("created_at", now());
        list(user, key).add(item);
        return item;
    }

    /** Sets the given fields of an item; the ting stays. */
    public synchronized JsonObject update(JsonObject user, String key, String ting, JsonObject fields) {
        JsonObject item = find(user, key, ting);
        fields.entrySet().forEach(e -> { if (!e.getKey().equals(idField(key))) item.add(e.getKey(), e.getValue()); });
        item.addProperty("updated_at", now());
        return item;
    }

    public synchronized JsonObject remove(JsonObject user, String key, String ting) {
        JsonObject item = find(user, key, ting);
        list(user, key).remove(item);
        return item;
    }

    // ---- helpers ----

    synchronized String newId() { return Long.toString(nextId++); }

    static String now() { return OffsetDateTime.now(ZoneOffset.UTC).withNano(0).toString(); }

    static double round(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue(); }

    /** A user tag, sent as 0 or 1 (auto_payout_answered as a boolean). */
    static boolean tag(JsonObject user, String name) {
        JsonElement e = user.getAsJsonObject("user_tags").get(name);
        return e != null && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : e.getAsInt() == 1);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
