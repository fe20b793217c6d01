// Stand-in for the app's backend REST API: the paths of ForgotPasswordApi. The reset runs without
// a session: the stand-in serves one device, so the user named by the last reset request is the one
// the following reset calls are about.
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.obj;
import static com.jaltatix.backend.BackendStandIn.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltatix.backend.BackendStandIn.Call;
import com.jaltatix.backend.BackendStandIn.Failure;

final class ForgotPasswordRoutes {
    private ForgotPasswordRoutes() {}

    static void register(BackendStandIn.Routes routes, Bank bank) {
        // The code goes to what the user named: their e-mail, else their phone.
        routes.open("POST", "/v6/forgot-password/2fa/send", c -> sendCode(bank, c.required("identifier"), c.required("identifier").contains("@") ? "email" : "phone"));
        routes.open("POST", "/v6/forgot-password/2fa/email/send", c -> sendCode(bank, c.required("email"), "email"));
        routes.open("POST", "/v6/forgot-password/2fa/phone/send", c -> sendCode(bank, c.required("phone"), "phone"));
        routes.open("POST", "/v6/forgot-password/2fa/validate", c -> {
            JsonObject user = resetUser(bank);
            if (c.text("email") != null && !c.text("email").equalsIgnoreCase(Bank.str(user, "email"))) throw Failure.notFound("user");
            checkCode(bank, c);
            return ok("The code is valid");
        });
        routes.open("POST", "/v6/forgot-password/2fa/email/validate", c -> {
            JsonObject user = checkCode(bank, c);
            String phone = Bank.str(user, "phone");
            return obj("phone", "***-***-" + phone.substring(phone.length() - 4));
        });
        routes.open("POST", "/v6/forgot-password/2fa/phone/validate", c -> {
            checkCode(bank, c);
            return ok("The code is valid");
        });
        routes.open("GET", "/v6/forgot-password/card-exists", c -> {
            boolean exists = !bank.list(resetUser(bank), "cards").isEmpty();
            return obj("exists", exists, "card_exists_response", exists);
        });
        routes.open("POST", "/v6/forgot-password/identity/validate", c -> {
            JsonObject user = resetUser(bank);
            boolean cardMatches = false;
            for (JsonElement e : bank.list(user, "cards")) {
                JsonObject card = e.getAsJsonObject();
                cardMatches |= Bank.str(card, "card_number_masked").endsWith(c.required("last4_digits"))
                    && Integer.parseInt(c.required("card_expiry_month")) == Integer.parseInt(Bank.str(card, "expiry_month"))
                    && Integer.parseInt(c.required("card_expiry_year")) % 100 == Integer.parseInt(Bank.str(card, "expiry_year")) % 100;
            }
            JsonObject address = user.getAsJsonObject("address");
            String zip = c.text("zip_code");
            boolean zipMatches = zip == null || address != null && Bank.str(address, "postal_code").startsWith(zip);
            if (!cardMatches || !zipMatches) throw Failure.badRequest("identity_mismatch", "These details do not match the account", "last4_digits");
            bank.reset().addProperty("verified", true);
            return ok("Identity confirmed");
        });
        routes.open("POST", "/v6/forgot-password/passcode", c -> {
            JsonObject user = resetUser(bank);
            if (!bank.reset().has("verified")) throw Failure.badRequest("not_verified", "Confirm the code first", "new_password");
            AuthRoutes.setPassword(user, c.required("new_password"));
            bank.clearReset();
            return ok("Password changed");
        });
    }

    /** Starts a reset for the user of the identifier and sends a code to their phone or e-mail. */
    private static Object sendCode(Bank bank, String identifier, String channel) {
        JsonObject user = bank.findUser(identifier.replaceAll("^\\+?1(?=\\d{10}$)", ""));
        if (user == null) throw Failure.notFound("user");
        bank.startReset(user);
        bank.reset().add("destination", user.get(channel));
        bank.sendCode(Bank.str(user, channel));
        return ok("A code was sent", obj("code", 200, "msg", "A code was sent to your " + channel));
    }

    /** Checks the code against the phone or e-mail the reset's code went to. */
    private static JsonObject checkCode(Bank bank, Call c) {
        JsonObject user = resetUser(bank);
        bank.checkCode(Bank.str(bank.reset(), "destination"), c.required("twofac"));
        bank.reset().addProperty("verified", true);
        return user;
    }

    private static JsonObject resetUser(Bank bank) {
        JsonObject reset = bank.reset();
        if (reset == null) throw Failure.badRequest("no_reset", "Ask for a code first", null);
        return bank.findUser(Bank.str(reset, "ting"));
    }
}
