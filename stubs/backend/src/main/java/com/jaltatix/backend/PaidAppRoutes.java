// Stand-in for the app's backend REST API: the paths of UberProApi (the partner platform's
// earnings, cash-outs and pay history, card activation, auto-payouts), VGSApi (the card vault),
// WiseApi (international transfers) and IterablesApi (the messaging JWT).
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.obj;
import static com.jaltatix.backend.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltatix.backend.BackendStandIn.Failure;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Base64;
import java.util.TreeMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class PaidAppRoutes {
    private PaidAppRoutes() {}

    static void register(BackendStandIn.Routes routes, Bank bank) {
        routes.open("GET", "/v6/uber-pro/onboarding/web-view-url", c -> ok("Onboarding", obj("url", c.base + "/web/partner-onboarding")));
        routes.signedIn("POST", "/v6/uber-pro/cards/activate", c -> {
            String proxy = c.required("proxy");
            for (JsonElement e : bank.list(c.session.user, "cards")) {
                JsonObject card = e.getAsJsonObject();
                if (proxy.equals(Bank.str(card, "proxy"))) {
                    CardRoutes.activate(bank, c.session.user, card, null);
                    return ok("Card activated", obj("card_ting", card.get("ting"), "show_tour", 0));
                }
            }
            throw Failure.badRequest("card_not_found", "No card has this number", "proxy");
        });
        routes.signedIn("PUT", "/v6/uber-pro/auto-payouts", c -> {
            boolean enabled = Boolean.parseBoolean(c.required("enabled"));
            c.session.user.addProperty("auto_payout", enabled);
            c.session.user.getAsJsonObject("user_tags").addProperty("auto_payout_answered", true);
            return ok(enabled ? "Auto-payouts on" : "Auto-payouts off");
        });
        routes.signedIn("PUT", "/v6/uber-pro/password", AuthRoutes::changePassword);
        routes.signedIn("GET", "/v6/paid-app/balances", c -> ok("Balances", obj("balance", Bank.round(earned(bank, c.session.user, "gross_earnings") - cashedOut(c.session.user)),
            "available_balance", available(bank, c.session.user))));
        routes.signedIn("GET", "/v6/paid-app/earnings", c -> {
            JsonArray entries = bank.list(c.session.user, "earnings");
            String start = null, end = null;
            for (JsonElement e : entries) {
                String d = Bank.str(e.getAsJsonObject(), "date");
                if (start == null || d.compareTo(start) < 0) start = d;
                if (end == null || d.compareTo(end) > 0) end = d;
            }
            return ok("Earnings", obj("start_date", start, "end_date", end, "gross_earnings", earned(bank, c.session.user, "gross_earnings"),
                "gross_eligible", earned(bank, c.session.user, "gross_eligible"), "entries", entries));
        });
        routes.signedIn("GET", "/v6/paid-app/payment-methods/{type}/fee", c -> ok("Fee", obj("net_fee", fee(bank, c.param("type")))));
        routes.signedIn("POST", "/v6/paid-app/cash-out/validate", c -> {
            checkCashOut(bank, c.session.user, c.amount("amount"));
            return ok("The amount can be cashed out");
        });
        routes.signedIn("POST", "/v6/paid-app/cash-out", c -> {
            JsonObject user = c.session.user;
            double amount = c.amount("amount");
            checkCashOut(bank, user, amount);
            String type = c.text("payment_method_type") == null ? "card" : c.text("payment_method_type");
            double fee = fee(bank, type);
            if (amount <= fee) throw Failure.badRequest("invalid_amount", "The amount must be more than the fee", "amount");
            bank.receive(user, Bank.round(amount - fee), "Cash-out of earnings", "cash-out");
            bank.list(user, "cash_outs").add(obj("date", Bank.now(), "amount", amount, "fee", fee));
            return ok("Cashed out " + RewardsRoutes.money(amount - fee));
        });
        routes.signedIn("GET", "/v6/paid-app/users/{id}/pay-history", c -> {
            TreeMap<LocalDate, double[]> weeks = new TreeMap<>();
            for (JsonElement e : bank.list(c.session.user, "earnings")) {
                JsonObject entry = e.getAsJsonObject();
                week(weeks, Bank.str(entry, "date"))[0] += entry.get("gross_earnings").getAsDouble();
            }
            for (JsonElement e : bank.list(c.session.user, "cash_outs")) {
                JsonObject out = e.getAsJsonObject();
                double[] w = week(weeks, Bank.str(out, "date"));
                w[1] += out.get("amount").getAsDouble() - out.get("fee").getAsDouble();
                w[2] += out.get("fee").getAsDouble();
            }
            JsonArray cycles = new JsonArray();
            weeks.descendingMap().forEach((monday, w) -> cycles.add(obj("start_date", monday.toString(), "end_date", monday.plusDays(6).toString(),
                "earnings", Bank.round(w[0]), "disbursements", Bank.round(w[1]), "deductions", Bank.round(w[2]))));
            return obj("status", "success", "message", "Pay history", "data", cycles);
        });

        routes.signedIn("POST", "/v6/vault/cards", c -> obj("token", bank.vaultToken(c.required("card_number"))));
        routes.signedIn("POST", "/v6/vault/oct-cards", c -> obj("status", "success", "data", obj("card_number", bank.vaultToken(c.required("card_number"))), "message", "Card kept"));

        // The international transfer side gets the user on first asking.
        routes.signedIn("POST", "/v6/international-transfer/user/exist", c -> {
            boolean known = c.session.user.get("wise_user").getAsBoolean();
            c.session.user.addProperty("wise_user", true);
            return ok(known ? "The user has an international transfer account" : "International transfer account opened");
        });
        routes.signedIn("POST", "/v6/international-transfer/{ting}/wise-wv-link", c -> {
            if (!c.param("ting").equals(Bank.str(c.session.user, "ting"))) throw Failure.notFound("user");
            if (!c.session.user.get("wise_user").getAsBoolean()) throw Failure.notFound("international transfer account");
            return ok("Link", obj("wise_wv_link", c.base + "/web/international-transfer/" + c.param("ting")));
        });
        routes.signedIn("POST", "/v6/users/{userId}/push/jwt", c -> {
            JsonObject user = SavingsRoutes.own(c);
            long now = Instant.now().getEpochSecond();
            String claims = obj("email", user.get("email"), "userId", user.get("ting"), "iat", now, "exp", now + 3600).toString();
            return ok("Token", obj("jwt_token", bank.jwt(claims)));
        });
    }

    private static double[] week(TreeMap<LocalDate, double[]> weeks, String date) {
        LocalDate monday = LocalDate.parse(date.substring(0, 10)).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        return weeks.computeIfAbsent(monday, k -> new double[3]);
    }

    private static double earned(Bank bank, JsonObject user, String key) {
        double sum = 0;
        for (JsonElement e : bank.list(user, "earnings")) sum += e.getAsJsonObject().get(key).getAsDouble();
        return Bank.round(sum);
    }

    private static double cashedOut(JsonObject user) {
        double sum = 0;
        if (user.has("cash_outs")) for (JsonElement e : user.getAsJsonArray("cash_outs")) sum += e.getAsJsonObject().get("amount").getAsDouble();
        return sum;
    }

    private static double available(Bank bank, JsonObject user) {
        return Bank.round(Math.max(0, earned(bank, user, "gross_eligible") - cashedOut(user)));
    }

    private static void checkCashOut(Bank bank, JsonObject user, double amount) {
        if (amount > available(bank, user)) throw Failure.badRequest("insufficient_earnings", "Only " + RewardsRoutes.money(available(bank, user)) + " can be cashed out", "amount");
    }

    private static double fee(Bank bank, String type) {
        JsonObject fees = bank.limits().getAsJsonObject("cash_out_fees");
        if (!fees.has(type)) throw Failure.notFound("payment method " + type);
        return fees.get(type).getAsDouble();
    }

    /** An HS256 JSON web token over the claims, signed with the stand-in's own key. */
    static String jwt(byte[] key, String claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return head + "." + body + "." + b64.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
