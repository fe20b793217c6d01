// Stand-in for the app's backend REST API: the paths of CardApi (the user's cards, their
// activation, freeze, PIN and replacement, card web views, dashboard cards).
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.obj;
import static com.jaltatix.backend.BackendStandIn.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltatix.backend.BackendStandIn.Call;
import com.jaltatix.backend.BackendStandIn.Failure;
import java.time.LocalDate;

final class CardRoutes {
    static final int REISSUE_LIMIT = 2;

    private CardRoutes() {}

    static void register(BackendStandIn.Routes routes, Bank bank) {
        routes.signedIn("GET", "/v6/users/{userId}/cards", c -> {
            JsonObject user = SavingsRoutes.own(c);
            JsonObject primary = primary(bank, user, false);
            return ok("Cards", obj("cards", bank.list(user, "cards"), "auto_method", obj("ting", primary == null ? null : primary.get("ting")), "show_tour", 0));
        });
        routes.signedIn("GET", "/v6/cards/primary", c -> {
            JsonObject card = primary(bank, c.session.user, Boolean.parseBoolean(c.text("card_replacement")));
            if (card == null) throw Failure.notFound("card");
            return card;
        });
        routes.signedIn("GET", "/v6/cards/primary/balance", c -> obj("status", "success", "message", "Balance", "balance", bank.balance(c.session.user, "card")));
        routes.signedIn("POST", "/v6/cards/link", c -> {
            JsonObject card = byProxy(bank, c);
            return ok("Card linked", obj("ting", card.get("ting"), "proxy", card.get("proxy")));
        });
        routes.signedIn("POST", "/v6/cards/{ting}/activate", c -> {
            JsonObject card = activate(bank, c.session.user, bank.find(c.session.user, "cards", c.param("ting")), null);
            return ok("Card activated", obj("card_ting", card.get("ting"), "show_tour", 0));
        });
        routes.signedIn("POST", "/v6/cards/activate", c -> {
            String lastFour = c.required("last_four");
            JsonObject found = null;
            for (JsonElement e : bank.list(c.session.user, "cards")) {
                JsonObject card = e.getAsJsonObject();
                if (Bank.str(card, "card_number_masked").endsWith(lastFour) && sameExpiry(card, c)) found = card;
            }
            if (found == null) throw Failure.badRequest("card_not_found", "No card matches these details", "last_four");
            JsonObject card = activate(bank, c.session.user, found, c.text("pin"));
            return ok("Card activated", obj("card_ting", card.get("ting"), "show_tour", 0));
        });
        routes.signedIn("POST", "/v6/cards/activate-by-proxy", c -> {
            JsonObject card = byProxy(bank, c);
            if (!sameExpiry(card, c)) throw Failure.badRequest("card_not_found", "No card matches these details", "expiry_month");
            return activate(bank, c.session.user, card, c.text("pin"));
        });
        routes.signedIn("PUT", "/v6/cards/{ting}/status", c -> {
            JsonObject card = bank.find(c.session.user, "cards", c.param("ting"));
            String status = c.text("status"), reason = c.text("reason"), current = Bank.str(card, "card_status");
            if (status != null && !status.isEmpty()) {
                if (status.equals("frozen") && current.equals("active")) {
                    card.addProperty("freeze_date", Bank.now());
                } else if (status.equals("active") && dormant(card) && card.get("is_virtual").getAsBoolean()) {
                    // A virtual card closed for dormancy (reason 3009) opens again.
                    card.remove("reason_code");
                    card.addProperty("active", 1);
                    card.addProperty("internal_status", "active");
                } else if (!(status.equals("active") && current.equals("frozen"))) {
                    throw Failure.badRequest("invalid_status", "A " + current + " card cannot become " + status, "status");
                }
                card.addProperty("card_status", status);
                return ok(status.equals("frozen") ? "Card frozen" : "Card unfrozen");
            }
            if (reason == null || !reason.matches("lost|stolen|damaged|expired")) throw Failure.badRequest("invalid_reason", "Give the reason", "reason");
            card.addProperty("card_status", reason);
            card.addProperty("internal_status", reason);
            if (!reason.equals("damaged")) card.addProperty("active", 0);
            return ok("Card reported " + reason);
        });
        routes.signedIn("PUT", "/v6/cards/{ting}/pin", c -> {
            JsonObject card = bank.find(c.session.user, "cards", c.param("ting"));
            String pin = c.required("pin");
            if (!pin.matches("\\d{4}") || pin.chars().distinct().count() == 1 || "0123456789".contains(pin) || "9876543210".contains(pin)) {
                throw Failure.badRequest("weak_pin", "Pick 4 digits that are not all the same or in a row", "pin");
            }
            card.addProperty("is_pin_set", true);
            card.addProperty("pin_set_date", Bank.now());
            return ok("PIN set", obj("pin", "****"));
        });
        routes.signedIn("POST", "/v6/cards/{ting}/reissue", c -> {
            JsonObject user = c.session.user;
            JsonObject old = bank.find(user, "cards", c.param("ting"));
            int reissued = user.has("reissue_count") ? user.get("reissue_count").getAsInt() : 0;
            if (reissued >= REISSUE_LIMIT) throw Failure.badRequest("reissue_limit_reached", "No more replacement cards can be ordered", "ting");
            String reason = c.text("reason") != null ? c.text("reason") : Bank.str(old, "card_status");
            old.addProperty("card_status", reason == null || reason.isEmpty() ? "replaced" : reason);
            old.addProperty("active", 0);
            String last4 = String.format("%04d", (int) (Long.parseLong(bank.newId()) % 10000));
            JsonObject shipping = obj("first_name", c.text("first_name") != null ? c.text("first_name") : Bank.str(user, "first_name"),
                "last_name", c.text("last_name") != null ? c.text("last_name") : Bank.str(user, "last_name"),
                "address_line_1", c.required("street1"), "address_line_2", c.text("street2"), "city", c.required("city"),
                "region", c.required("province"), "country_code", c.required("address_country_code"), "postal_code", c.required("postal_code"),
                "state", "pre-shipment", "date", LocalDate.now().plusDays(7).toString());
            LocalDate expiry = LocalDate.now().plusYears(4);
            JsonObject card = obj("active", 0, "card_status", "ordered", "internal_status", "ordered", "expiry_month", String.format("%02d", expiry.getMonthValue()),
                "expiry_year", Integer.toString(expiry.getYear()), "card_number_masked", "**** **** **** " + last4, "proxy", "P" + last4,
                "bin", old.get("bin"), "is_virtual", false, "is_pin_set", false, "shipping", shipping);
            bank.add(user, "cards", card);
            user.addProperty("reissue_count", reissued + 1);
            return ok("A new card is on its way");
        });
        routes.signedIn("GET", "/v6/cards/{ting}/web-view/{type}", c -> {
            bank.find(c.session.user, "cards", c.param("ting"));
            return ok("Web view", obj("url", c.base + "/web/cards/" + Bank.str(c.session.user, "ting") + "/" + c.param("ting") + "/" + c.param("type")));
        });
        routes.signedIn("GET", "/v6/cards/virtual/url", c -> {
            JsonObject card = primary(bank, c.session.user, false);
            if (card == null) throw Failure.notFound("card");
            return obj("status", "success", "message", "Virtual card", "webview_url", c.base + "/web/cards/" + Bank.str(c.session.user, "ting") + "/" + Bank.str(card, "ting") + "/details");
        });
        // The card processor's hosted page that the web-view links open.
        routes.always("GET", "/web/cards/{user}/{ting}/{type}", c -> {
            JsonObject user = bank.findUser(c.param("user"));
            if (user == null) throw Failure.notFound("user");
            JsonObject card = bank.find(user, "cards", c.param("ting"));
            return BackendStandIn.Raw.html(c.param("type"), Bank.str(card, "card_number_masked"),
                Bank.str(card, "expiry_month") + "/" + Bank.str(card, "expiry_year"));
        });
        routes.signedIn("POST", "/v6/cards/web-view/callback", c -> {
            c.session.user.addProperty("card_web_view_result", c.required("response_code"));
            return ok("Result kept");
        });
        routes.signedIn("POST", "/v6/cards/{ting}/push-provisioning", c -> {
            JsonObject card = bank.find(c.session.user, "cards", c.param("ting"));
            if (!"active".equals(Bank.str(card, "card_status"))) throw Failure.badRequest("card_not_active", "Only an active card can be added to a wallet", "ting");
            JsonObject address = c.session.user.getAsJsonObject("address");
            if (address == null) throw Failure.notFound("address");
            // Unlike real wallet push provisioning, where the issuer returns card data encrypted
            // for the wallet, this stub's encrypted_data is only the Base64 of the plain text
            // "ting:wallet_id:device_id" and carries no card details.
            String payload = Bank.str(card, "ting") + ":" + c.required("wallet_id") + ":" + c.required("device_id");
            return ok("Provisioning data", obj("encrypted_data", java.util.Base64.getEncoder().encodeToString(payload.getBytes()),
                "address_line1", address.get("street1"), "address_line2", address.get("street2"), "city", address.get("city"),
                "state", address.get("province"), "country", address.get("country_code"), "postal_code", address.get("postal_code")));
        });
        routes.signedIn("GET", "/v6/cards/shipping-details", c -> {
            JsonObject shipping = null;
            for (JsonElement e : bank.list(c.session.user, "cards")) if (e.getAsJsonObject().has("shipping")) shipping = e.getAsJsonObject().getAsJsonObject("shipping");
            if (shipping == null) throw Failure.notFound("shipment");
            return ok("Shipping details", shipping);
        });
        routes.signedIn("GET", "/v6/dashboard/cards", c -> obj("status", "success", "message", "Dashboard cards", "data", obj("mobile_cards", bank.list(c.session.user, "mobile_cards"))));
        routes.signedIn("POST", "/v6/dashboard/cards/{id}/click", c -> {
            JsonObject card = mobileCard(bank, c);
            card.addProperty("clicks", card.has("clicks") ? card.get("clicks").getAsInt() + 1 : 1);
            return ok("Click kept");
        });
        routes.signedIn("POST", "/v6/dashboard/cards/{id}/accept", c -> {
            bank.list(c.session.user, "mobile_cards").remove(mobileCard(bank, c));
            return ok("Accepted");
        });
    }

    /** The replacement card on request, else the active card the user got last. */
    static JsonObject primary(Bank bank, JsonObject user, boolean replacement) {
        JsonObject found = null;
        for (JsonElement e : bank.list(user, "cards")) {
            JsonObject card = e.getAsJsonObject();
            boolean fits = replacement ? "ordered".equals(Bank.str(card, "card_status")) || "shipped".equals(Bank.str(card, "card_status"))
                : card.get("active").getAsInt() == 1;
            if (fits) found = card;
        }
        return found;
    }

    static boolean dormant(JsonObject card) {
        return card.has("reason_code") && card.getAsJsonObject("reason_code").get("code").getAsInt() == 3009;
    }

    static JsonObject activate(Bank bank, JsonObject user, JsonObject card, String pin) {
        String status = Bank.str(card, "card_status");
        if (!status.matches("ordered|shipped|pre-active|inactive")) throw Failure.badRequest("card_not_activatable", "This card is " + status, "ting");
        for (JsonElement e : bank.list(user, "cards")) {
            JsonObject other = e.getAsJsonObject();
            if (other != card && other.get("active").getAsInt() == 1) {
                other.addProperty("active", 0);
                other.addProperty("card_status", "replaced");
            }
        }
        card.addProperty("active", 1);
        card.addProperty("card_status", "active");
        card.addProperty("internal_status", "active");
        card.addProperty("activation_date", Bank.now());
        if (pin != null) card.addProperty("is_pin_set", true);
        return card;
    }

    private static JsonObject byProxy(Bank bank, Call c) {
        String proxy = c.required("proxy");
        for (JsonElement e : bank.list(c.session.user, "cards")) if (proxy.equals(Bank.str(e.getAsJsonObject(), "proxy"))) return e.getAsJsonObject();
        throw Failure.badRequest("card_not_found", "No card has this number", "proxy");
    }

    private static boolean sameExpiry(JsonObject card, Call c) {
        return Integer.parseInt(c.required("expiry_month")) == Integer.parseInt(Bank.str(card, "expiry_month"))
            && Integer.parseInt(c.required("expiry_year")) % 100 == Integer.parseInt(Bank.str(card, "expiry_year")) % 100;
    }

    private static JsonObject mobileCard(Bank bank, Call c) {
        for (JsonElement e : bank.list(c.session.user, "mobile_cards")) if (c.param("id").equals(Bank.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        throw Failure.notFound("dashboard card");
    }
}
