// Stand-in for the app's backend REST API: the paths of ProfileApi (the user, addresses, banking
// details, platforms, flags, notification settings, e-mail and phone changes behind codes).
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.obj;
import static com.jaltatix.backend.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltatix.backend.BackendStandIn.Call;
import com.jaltatix.backend.BackendStandIn.Failure;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;

final class ProfileRoutes {
    private ProfileRoutes() {}

    static void register(BackendStandIn.Routes routes, Bank bank) {
        routes.signedIn("GET", "/v6/users/{userId}", c -> ok("User", AuthRoutes.publicUser(SavingsRoutes.own(c))));
        routes.signedIn("GET", "/v6/profile/address", c -> {
            JsonObject user = c.session.user, a = user.getAsJsonObject("address");
            if (a == null) throw Failure.notFound("address");
            JsonObject address = obj("id", "a" + Bank.str(user, "ting"), "first_name", user.get("first_name"), "last_name", user.get("last_name"),
                "street1", a.get("street1"), "street2", a.get("street2"), "address_line1", a.get("street1"), "address_line2", a.get("street2"),
                "city", a.get("city"), "state", a.get("province"), "region", a.get("province"), "zip_code", a.get("postal_code"),
                "postal_code", a.get("postal_code"), "zip5", Bank.str(a, "postal_code").substring(0, Math.min(5, Bank.str(a, "postal_code").length())),
                "country_code", a.get("country_code"), "type", "home", "is_selected", true);
            return ok("Address", obj("addresses", address));
        });
        routes.signedIn("PUT", "/v6/profile/address", c -> {
            JsonObject address = address(c);
            c.session.user.add("address", address);
            if (Boolean.parseBoolean(c.text("shipping_same_as_home"))) c.session.user.add("shipping_address", address.deepCopy());
            return ok("Address changed");
        });
        routes.signedIn("GET", "/v6/profile/shipping-address", c -> {
            JsonObject user = c.session.user;
            JsonObject a = user.has("shipping_address") ? user.getAsJsonObject("shipping_address") : user.getAsJsonObject("address");
            if (a == null) throw Failure.notFound("address");
            String first = a.has("first_name") ? Bank.str(a, "first_name") : Bank.str(user, "first_name");
            String last = a.has("last_name") ? Bank.str(a, "last_name") : Bank.str(user, "last_name");
            return ok("Shipping address", obj("profile", obj("first_name", first, "last_name", last, "phone_number", user.get("phone"),
                "address_line1", a.get("street1"), "address_line2", a.get("street2"), "city", a.get("city"), "region", a.get("province"),
                "postal_code", a.get("postal_code"), "embossed_name", (first + " " + last).toUpperCase())));
        });
        routes.signedIn("PUT", "/v6/profile/shipping-address", c -> {
            JsonObject address = address(c);
            address.addProperty("first_name", c.text("first_name"));
            address.addProperty("last_name", c.text("last_name"));
            c.session.user.add("shipping_address", address);
            return ok("Shipping address changed");
        });
        routes.signedIn("GET", "/v6/profile/banking-info", c -> obj("routing_number", bank.limits().get("routing_number"), "dda_number", ddaNumber(c.session.user)));
        routes.signedIn("GET", "/v6/profile/direct-deposit-form", c -> obj("url", c.base + "/web/direct-deposit/" + Bank.str(c.session.user, "ting") + ".pdf"));
        // The form the link above hands out: a PDF download, without the session header.
        routes.open("GET", "/web/direct-deposit/{file}", c -> {
            JsonObject user = bank.findUser(c.param("file").replaceFirst("\\.pdf$", ""));
            if (user == null || !c.param("file").equals(Bank.str(user, "ting") + ".pdf")) throw Failure.notFound("form");
            return BackendStandIn.Raw.pdf("Direct deposit form", Bank.str(user, "first_name") + " " + Bank.str(user, "last_name"),
                "Routing number " + Bank.str(bank.limits(), "routing_number"), "Account number " + ddaNumber(user));
        });
        routes.signedIn("GET", "/v6/users/{userId}/payment-method", c -> ok("Payment method", obj("payment_method", SavingsRoutes.own(c).get("payment_method"))));
        routes.signedIn("GET", "/v6/users/{userId}/platforms", c -> {
            String id = c.param("userId");
            if (!id.equals(Bank.str(c.session.user, "user_id")) && !id.equals(Bank.str(c.session.user, "ting"))) throw Failure.notFound("user");
            return obj("status", "success", "data", bank.list(c.session.user, "platforms"), "message", "Platforms");
        });
        // Placeholder keys: the app's map and place-search screens start only with a key (no maps or places server is reached).
        routes.signedIn("GET", "/v6/profile/api-keys", c -> ok("API keys", obj("google-maps", obj("keys", java.util.List.of("stand-in-maps-key")),
            "google-places", obj("keys", java.util.List.of("stand-in-places-key")))));
        routes.signedIn("GET", "/v6/profile/feature-flags", c -> ok("Feature flags", obj("feature_flags", bank.list(c.session.user, "feature_flags"))));
        routes.signedIn("GET", "/v6/users/{userId}/review-module", c -> {
            JsonObject user = SavingsRoutes.own(c);
            Instant since = OffsetDateTime.parse(Bank.str(user, "created_at")).toInstant();
            boolean display = !user.has("review_action") && since.isBefore(Instant.now().minus(30, ChronoUnit.DAYS));
            return obj("display", display, "title", "Enjoying the app?", "message", "Tell us how we are doing.");
        });
        routes.signedIn("GET", "/v6/notifications/popups", c -> {
            JsonArray shown = new JsonArray();
            for (JsonElement e : bank.list(c.session.user, "popups")) {
                String id = Bank.str(e.getAsJsonObject(), "id");
                boolean acted = false;
                for (JsonElement a : bank.list(c.session.user, "popup_actions")) acted |= id.equals(Bank.str(a.getAsJsonObject(), "source_id"));
                if (!acted) shown.add(e);
            }
            return obj("status", "success", "message", "Pop-ups", "notifications_pop_ups_data", obj("popups", shown));
        });
        routes.signedIn("GET", "/v6/profile/notifications", c -> ok("Notifications", obj("user_notifications_settings", bank.list(c.session.user, "notifications"))));
        routes.signedIn("PUT", "/v6/profile/notifications", c -> {
            JsonArray sent = c.body.getAsJsonArray("user_notifications_settings");
            if (sent == null) throw Failure.badRequest("missing_field", "user_notifications_settings is required", "user_notifications_settings");
            for (JsonElement e : sent) {
                JsonObject n = e.getAsJsonObject();
                JsonObject own = null;
                for (JsonElement o : bank.list(c.session.user, "notifications")) if (Bank.str(n, "reference").equals(Bank.str(o.getAsJsonObject(), "reference"))) own = o.getAsJsonObject();
                if (own == null) throw Failure.notFound("notification " + Bank.str(n, "reference"));
                own.add("enabled", n.get("enabled"));
            }
            return ok("Notifications saved", obj("user_notifications_settings", bank.list(c.session.user, "notifications")));
        });
        routes.signedIn("GET", "/v6/profile/notification-groups", c -> bank.list(c.session.user, "notification_groups"));
        routes.signedIn("PUT", "/v6/profile/notification-groups", c -> {
            String id = c.required("group_type_id");
            for (JsonElement g : bank.list(c.session.user, "notification_groups")) {
                for (JsonElement t : g.getAsJsonObject().getAsJsonArray("group_types")) {
                    if (id.equals(Bank.str(t.getAsJsonObject(), "group_type_id"))) {
                        String enabled = c.required("enabled");
                        t.getAsJsonObject().addProperty("enabled", enabled.equals("1") || enabled.equals("true") ? 1 : 0);
                        return ok("Notifications saved");
                    }
                }
            }
            throw Failure.notFound("notification group");
        });
        routes.signedIn("PUT", "/v6/profile/email", c -> changeContact(bank, c, "email"));
        routes.signedIn("PUT", "/v6/profile/phone", c -> changeContact(bank, c, "phone"));
        routes.signedIn("POST", "/v6/profile/{contact}/{stage}/2fa/send", c -> {
            bank.sendCode(destination(bank, c));
            return ok("A code was sent");
        });
        routes.signedIn("POST", "/v6/profile/{contact}/{stage}/2fa/validate", c -> {
            String destination = destination(bank, c);
            bank.checkCode(destination, c.required("twofac"));
            c.session.user.addProperty("verified_" + c.param("contact") + "_" + c.param("stage"), destination);
            return ok("The code is valid");
        });
    }

    static String ddaNumber(JsonObject user) { return "7" + String.format("%011d", user.get("user_id").getAsLong()); }

    /** The address of a change: US postal codes are checked, the country is kept. */
    private static JsonObject address(Call c) {
        String country = c.required("address_country_code"), postal = c.text("postal_code");
        if (country.equals("US") && (postal == null || !postal.matches("\\d{5}(-\\d{4})?"))) {
            throw Failure.badRequest("invalid_postal_code", "The ZIP code is not valid", "postal_code");
        }
        return obj("street1", c.required("street1"), "street2", c.text("street2"), "city", c.required("city"),
            "province", c.text("province"), "postal_code", postal, "country_code", country);
    }

    /**
     * The e-mail or phone a profile code goes to: for stage "current" the user's own, for stage
     * "new" one that no user has yet.
     */
    private static String destination(Bank bank, Call c) {
        String contact = c.param("contact"), stage = c.param("stage");
        if (!contact.matches("email|phone") || !stage.matches("current|new")) throw Failure.notFound("path");
        String given = c.text(contact);
        String own = Bank.str(c.session.user, contact);
        if (stage.equals("current")) {
            if (given != null && !normal(contact, given).equals(normal(contact, own))) throw Failure.badRequest("invalid_" + contact, "This is not the " + contact + " on the account", contact);
            return own;
        }
        String value = normal(contact, c.required(contact));
        if (contact.equals("email") && !value.matches("[^@\\s]+@[^@\\s]+\\.[a-z]{2,}")) throw Failure.badRequest("invalid_email", "The e-mail is not valid", "email");
        if (contact.equals("phone") && !value.matches("\\d{10}")) throw Failure.badRequest("invalid_phone", "The phone number is not valid", "phone");
        if (bank.findUser(value) != null) throw Failure.badRequest(contact + "_taken", "This " + contact + " is already in use", contact);
        return value;
    }

    /** E-mail or phone change: the new value must be the one whose code was checked. */
    private static Object changeContact(Bank bank, Call c, String contact) {
        JsonObject user = c.session.user;
        String value = normal(contact, c.required(contact));
        if (!value.equals(Bank.str(user, "verified_" + contact + "_new"))) throw Failure.badRequest("not_verified", "Confirm the new " + contact + " with its code first", contact);
        user.addProperty(contact, value);
        user.remove("verified_" + contact + "_new");
        user.remove("verified_" + contact + "_current");
        return ok(contact.equals("email") ? "E-mail changed" : "Phone changed");
    }

    private static String normal(String contact, String value) {
        if (value == null) return "";
        return contact.equals("phone") ? value.replaceAll("\\D", "").replaceFirst("^1(\\d{10})$", "$1") : value.trim().toLowerCase();
    }
}
