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
        routes.signedIn("GET", "/v6/e-transfer/recipients/{ting}", c -> ok("Recipient", bank.find(c.session.user, "etransfer_recipients", c.param("ting"))));
        routes.signedIn("POST", "/v6/e-transfer/recipients", c -> {
            JsonObject recipient = c.nested("recipient").deepCopy();
            if (Bank.str(recipient, "email") == null && Bank.str(recipient, "phone") == null) {
                throw Failure.badRequest("missing_field", "An e-mail or a phone is required", "email");
            }
            recipient.addProperty("verified", false);
            return ok("Recipient added", bank.add(c.session.user, "etransfer_recipients", recipient));
        });
        routes.signedIn("PUT", "/v6/e-transfer/recipients/{ting}", c -> ok("Recipient updated", bank.update(c.session.user, "etransfer_recipients", c.param("ting"), c.nested("recipient"))));
        routes.signedIn("DELETE", "/v6/e-transfer/recipients/{ting}", c -> {
            bank.remove(c.session.user, "etransfer_recipients", c.param("ting"));
            return ok("Recipient removed");
        });
        routes.signedIn("GET", "/v6/e-transfer/recipients/{ting}/info", c -> {
            JsonObject r = bank.find(c.session.user, "etransfer_recipients", c.param("ting"));
            double available = Bank.round(bank.limits().getAsJsonObject("send_money").get("limit_amount").getAsDouble() - bank.spentToday(c.session.user, "e-transfer"));
            return ok("Info", obj("recipient", r, "available", available, "balance", bank.balance(c.session.user, "card")));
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
        routes.signedIn("GET", "/v6/receive-money/contact-methods", c -> ok("Contact methods", obj("contact_methods", bank.list(c.session.user, "contact_methods"))));
        routes.signedIn("POST", "/v6/receive-money/contact-methods", c -> ok("Contact method added", bank.add(c.session.user, "contact_methods",
            obj("email", c.text("email"), "mobile", c.text("mobile")))));
        routes.signedIn("DELETE", "/v6/users/{userTing}/receive-money/contact-methods/{aliasTing}", c -> {
            if (!c.param("userTing").equals(Bank.str(c.session.user, "ting"))) throw Failure.notFound("user");
            bank.remove(c.session.user, "contact_methods", c.param("aliasTing"));
            return ok("Contact method removed");
        });
        routes.signedIn("PUT", "/v6/receive-money/setup", c -> {
            c.session.user.add("receive_money", obj("auto_managed", Boolean.parseBoolean(c.text("auto_managed")), "email", c.text("email"), "mobile", c.text("mobile")));
            return ok("Receiving money is set up");
        });
    }
}
