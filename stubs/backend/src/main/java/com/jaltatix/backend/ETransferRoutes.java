// Stand-in for the app's backend REST API: the LyftApi paths of Interac e-Transfer (Canada) and of
// receiving money by an alias (contact methods).
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.obj;
import static com.jaltatix.backend.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaltatix.backend.BackendStandIn.Failure;

final class ETransferRoutes {
    private ETransferRoutes() {}

    static void register(BackendStandIn.Routes routes, Bank bank) {
        routes.signedIn("GET", "/v6/e-transfer/recipients", c -> ok("Recipients", obj("recipients", bank.list(c.session.user, "etransfer_recipients"))));
        routes.signedIn("GET", "/v6/e-transfer/recipients/{ting}", c -> ok("Recipient", obj("recipient", bank.find(c.session.user, "etransfer_recipients", c.param("ting")))));
        routes.signedIn("POST", "/v6/e-transfer/recipients", c -> {
            JsonObject recipient = c.nested("recipient").deepCopy();
            if (Bank.str(recipient, "email") == null && Bank.str(recipient, "phone") == null) {
                throw Failure.badRequest("missing_field", "An e-mail or a phone is required", "email");
            }
            recipient.addProperty("verified", false);
            return ok("Recipient added", obj("recipient", bank.add(c.session.user, "etransfer_recipients", recipient)));
        });
        routes.signedIn("PUT", "/v6/e-transfer/recipients/{ting}", c -> ok("Recipient updated", obj("recipient", bank.update(c.session.user, "etransfer_recipients", c.param("ting"), c.nested("recipient")))));
        routes.signedIn("DELETE", "/v6/e-transfer/recipients/{ting}", c -> {
            bank.remove(c.session.user, "etransfer_recipients", c.param("ting"));
            return ok("Recipient removed");
        });
        routes.signedIn("GET", "/v6/e-transfer/recipients/{ting}/info", c -> {
            JsonObject r = bank.find(c.session.user, "etransfer_recipients", c.param("ting"));
            JsonObject limit = bank.limits().getAsJsonObject("send_money");
            double available = Bank.round(limit.get("limit_amount").getAsDouble() - bank.spentToday(c.session.user, "e-transfer"));
            // The seed's send-money limit is a daily one (limit_period 1 day, given in seconds here).
            JsonArray limits = new JsonArray();
            limits.add(obj("available", Math.max(0, available), "limit_amount", limit.get("limit_amount"), "limit_period", 86400,
                "limit_count", limit.get("limit_count"), "count_per_period_reached", false));
            return ok("Info", obj("recipient", r, "available", available, "balance", bank.balance(c.session.user, "card"),
                "info", obj("fee", 0.0, "send_status", obj("can_send", true), "limits", limits, "limits_new_recipient", new JsonArray())));
        });
        for (String step : new String[]{"otp", "otp/resend"}) {
            routes.signedIn("POST", "/v6/e-transfer/recipients/{ting}/" + step, c -> {
                bank.find(c.session.user, "etransfer_recipients", c.param("ting"));
                bank.sendCode(Bank.str(c.session.user, "phone"));
                return ok("A code was sent");
            });
        }
        routes.signedIn("POST", "/v6/e-transfer/recipients/{ting}/otp/verify", c -> {
            JsonObject r = bank.find(c.session.user, "etransfer_recipients", c.param("ting"));
            bank.checkCode(Bank.str(c.session.user, "phone"), c.required("otp_code"));
            r.addProperty("verified", true);
            return ok("Recipient verified");
        });
        routes.signedIn("POST", "/v6/e-transfer/recipients/{ting}/transfers", c -> {
            JsonObject r = bank.find(c.session.user, "etransfer_recipients", c.param("ting"));
            double amount = c.amount("amount");
            bank.checkLimit(c.session.user, "send_money", "e-transfer", amount);
            JsonObject t = bank.spend(c.session.user, amount, "e-Transfer to " + Bank.str(r, "name"), "e-transfer", "pending");
            t.add("recipient_ting", r.get("ting"));
            t.add("transfer_ting", t.get("transaction_id"));
            return ok("e-Transfer sent", t);
        });
        routes.signedIn("GET", "/v6/e-transfer/transfers", c -> {
            JsonArray list = new JsonArray();
            AccountRoutes.transactions(bank, c, t -> "e-transfer".equals(Bank.str(t, "transaction_type_id"))).forEach(list::add);
            return ok("Transfers", obj("transfers", list));
        });
        routes.signedIn("GET", "/v6/e-transfer/transfers/{ting}", c -> ok("Transfer", bank.find(c.session.user, "transactions", c.param("ting"))));
        routes.signedIn("GET", "/v6/e-transfer/incoming-transfers/{ting}", c -> ok("Transfer", bank.find(c.session.user, "transactions", c.param("ting"))));
        routes.signedIn("POST", "/v6/e-transfer/transfers/{ting}/cancel", c -> {
            JsonObject t = bank.find(c.session.user, "transactions", c.param("ting"));
            if (!"pending".equals(Bank.str(t, "status"))) throw Failure.badRequest("not_cancellable", "Only a pending transfer can be cancelled", "ting");
            bank.cancel(c.session.user, t);
            return ok("Transfer cancelled");
        });
        // Instant transfers go on in the app ("MOBILE_CHANNEL") unless the account is on a fraud hold.
        routes.signedIn("POST", "/v6/e-transfer/fraud-check", c -> {
            c.required("device_id");
            boolean hold = c.session.user.has("fraud_hold") && c.session.user.get("fraud_hold").getAsBoolean();
            return obj("channel", hold ? "CALL_CENTER_CHANNEL" : "MOBILE_CHANNEL");
        });
        routes.signedIn("GET", "/v6/receive-money/contact-methods", c -> ok("Contact methods", bank.list(c.session.user, "contact_methods")));
        routes.signedIn("POST", "/v6/receive-money/contact-methods", c -> {
            if (c.text("email") == null && c.text("mobile") == null) throw Failure.badRequest("missing_field", "An e-mail or a mobile is required", "email");
            return ok("Contact method added", contactMethod(bank, c.session.user, c.text("email"), c.text("mobile"), false));
        });
        routes.signedIn("DELETE", "/v6/users/{userTing}/receive-money/contact-methods/{aliasTing}", c -> {
            if (!c.param("userTing").equals(Bank.str(c.session.user, "ting"))) throw Failure.notFound("user");
            bank.remove(c.session.user, "contact_methods", c.param("aliasTing"));
            return ok("Contact method removed");
        });
        routes.signedIn("PUT", "/v6/receive-money/setup", c -> {
            boolean autoManaged = Boolean.parseBoolean(c.text("auto_managed"));
            c.session.user.add("receive_money", obj("auto_managed", autoManaged, "email", c.text("email"), "mobile", c.text("mobile")));
            // An auto-managed alias is an address of the bank's own, made once a user.
            boolean hasManaged = false;
            for (var e : bank.list(c.session.user, "contact_methods")) hasManaged |= e.getAsJsonObject().get("auto_managed").getAsBoolean();
            if (autoManaged && !hasManaged) contactMethod(bank, c.session.user, Bank.str(c.session.user, "ting") + "@receive.example", null, true);
            return ok("Receiving money is set up");
        });
    }

    private static JsonObject contactMethod(Bank bank, JsonObject user, String email, String mobile, boolean autoManaged) {
        return bank.add(user, "contact_methods", obj("user_ting", Bank.str(user, "ting"), "email", email, "mobile", mobile,
            "status", "active", "auto_managed", autoManaged));
    }
}
