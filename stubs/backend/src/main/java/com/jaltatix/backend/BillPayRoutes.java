// Stand-in for the app's backend REST API: the LyftApi paths of bill pay (payees, the directory of
// certified billers, payments and their history).
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.obj;
import static com.jaltatix.backend.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltatix.backend.BackendStandIn.Call;
import com.jaltatix.backend.BackendStandIn.Failure;
import java.time.LocalDate;

final class BillPayRoutes {
    private BillPayRoutes() {}

    static void register(BackendStandIn.Routes routes, Bank bank) {
        routes.signedIn("GET", "/v6/bill-pay/payees", c -> obj("recipients", bank.list(c.session.user, "bill_payees")));
        routes.signedIn("GET", "/v6/bill-pay/payees/search", c -> {
            String name = c.required("name").toLowerCase(), zip = c.text("zip_code");
            JsonArray found = new JsonArray();
            for (JsonElement e : bank.billers()) {
                JsonObject b = e.getAsJsonObject();
                if (Bank.str(b, "name").toLowerCase().contains(name) && (zip == null || zip.isBlank() || zip.equals(Bank.str(b, "zip_code")))) found.add(b);
            }
            return found;
        });
        routes.signedIn("POST", "/v6/bill-pay/payees", c -> obj("recipient", bank.add(c.session.user, "bill_payees", payee(c.nested("payee"), "custom"))));
        routes.signedIn("POST", "/v6/bill-pay/payees/certified", c -> {
            JsonObject payee = payee(c.nested("payee"), "certified");
            String serial = Bank.str(payee, "payee_serial_number");
            if (serial == null) throw Failure.badRequest("missing_field", "payee_serial_number is required", "payee_serial_number");
            JsonObject biller = null;
            for (JsonElement e : bank.billers()) if (serial.equals(Bank.str(e.getAsJsonObject(), "payee_serial_number"))) biller = e.getAsJsonObject();
            if (biller == null) throw Failure.notFound("biller");
            for (String key : new String[]{"name", "address", "city", "state", "zip_code"}) payee.add(key, biller.get(key));
            return ok("Payee added", obj("recipient", bank.add(c.session.user, "bill_payees", payee)));
        });
        routes.signedIn("PUT", "/v6/bill-pay/payees/{ting}", c -> {
            JsonObject fields = c.nested("payee").deepCopy();
            fields.remove("account_type");
            JsonObject payee = bank.update(c.session.user, "bill_payees", c.param("ting"), fields);
            payee.addProperty("display_name", Bank.str(payee, "nickname") != null ? Bank.str(payee, "nickname") : Bank.str(payee, "name"));
            return ok("Payee updated", obj("recipient", payee));
        });
        routes.signedIn("DELETE", "/v6/bill-pay/payees/{ting}", c -> {
            for (JsonElement e : bank.list(c.session.user, "bill_payments")) {
                JsonObject p = e.getAsJsonObject();
                if (c.param("ting").equals(Bank.str(p, "to_ting")) && scheduled(p)) {
                    throw Failure.badRequest("payments_pending", "Cancel the scheduled payments to this payee first", "ting");
                }
            }
            bank.remove(c.session.user, "bill_payees", c.param("ting"));
            return ok("Payee removed");
        });
        routes.signedIn("GET", "/v6/bill-pay/payees/{ting}/limit", c -> {
            bank.find(c.session.user, "bill_payees", c.param("ting"));
            return obj("fee", bank.limits().get("bill_pay_fee"));
        });
        routes.signedIn("POST", "/v6/bill-pay/payees/{ting}/payments", c -> {
            JsonObject payee = bank.find(c.session.user, "bill_payees", c.param("ting"));
            JsonObject payment = obj("to_ting", payee.get("ting"), "recipient", payee, "memo", c.text("memo"));
            pay(bank, c, payment);
            bank.list(c.session.user, "bill_payments").add(payment);
            payment.add("payment_ting", payment.get("confirmation_number"));
            return obj("bill_payment", payment);
        });
        routes.signedIn("PUT", "/v6/bill-pay/payments/{ting}", c -> {
            JsonObject payment = pending(bank, c);
            bank.cancel(c.session.user, bank.find(c.session.user, "transactions", Bank.str(payment, "transaction_id")));
            if (c.text("memo") != null) payment.addProperty("memo", c.text("memo"));
            pay(bank, c, payment);
            return obj("bill_payment", payment);
        });
        routes.signedIn("DELETE", "/v6/bill-pay/payments/{ting}", c -> {
            JsonObject payment = pending(bank, c);
            bank.cancel(c.session.user, bank.find(c.session.user, "transactions", Bank.str(payment, "transaction_id")));
            payment.addProperty("status", "cancelled");
            return ok("Payment cancelled");
        });
        routes.signedIn("GET", "/v6/bill-pay/payments", c -> {
            String status = c.text("status"), from = c.text("from_date"), to = c.text("to_date");
            JsonArray history = new JsonArray();
            for (JsonElement e : bank.list(c.session.user, "bill_payments")) {
                JsonObject p = e.getAsJsonObject();
                String day = Bank.str(p, "scheduled_date");
                if ((status == null || status.equalsIgnoreCase(Bank.str(p, "status")))
                    && (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) history.add(p);
            }
            return obj("history", history);
        });
    }

    /** A payee as sent, with its type and the name it is shown under. */
    private static JsonObject payee(JsonObject sent, String type) {
        JsonObject payee = sent.deepCopy();
        payee.remove("ting");
        if (type.equals("custom") && Bank.str(payee, "name") == null) throw Failure.badRequest("missing_field", "name is required", "name");
        // A custom payee is paid by cheque at its address; a certified biller needs the account number.
        String number = Bank.str(payee, "account_number");
        if ((number != null || type.equals("certified")) && (number == null || !number.matches("[0-9A-Za-z-]{4,30}"))) throw Failure.badRequest("invalid_account_number", "The account number is not valid", "account_number");
        payee.addProperty("account_type", type);
        String nickname = Bank.str(payee, "nickname");
        payee.addProperty("display_name", nickname != null ? nickname : Bank.str(payee, "name"));
        return payee;
    }

    /**
     * Takes the payment's amount and fee from the card: the payment is "sent" (to the biller's
     * processor), delivered today or scheduled for a later date, until which it can be changed.
     */
    private static void pay(Bank bank, Call c, JsonObject payment) {
        double amount = c.amount("amount");
        double fee = bank.limits().get("bill_pay_fee").getAsDouble();
        LocalDate today = LocalDate.now();
        String date = AuthRoutes.first(c, "send_on_date", "scheduled_date", "payment_date");
        LocalDate day = LocalDate.parse(date.substring(0, 10));
        if (day.isBefore(today)) throw Failure.badRequest("invalid_date", "Pick today or a later date", "send_on_date");
        JsonObject payee = payment.getAsJsonObject("recipient");
        JsonObject t = bank.spend(c.session.user, Bank.round(amount + fee), "Bill payment to " + Bank.str(payee, "display_name"), "bill-payment", day.isAfter(today) ? "pending" : "posted");
        payment.addProperty("amount", amount);
        payment.addProperty("fee_amount", fee);
        payment.addProperty("scheduled_date", day.toString());
        payment.addProperty("payment_date", day.toString());
        payment.addProperty("status", "sent");
        payment.add("transaction_id", t.get("transaction_id"));
        if (!payment.has("confirmation_number")) payment.addProperty("confirmation_number", "BP" + Bank.str(t, "transaction_id"));
    }

    private static JsonObject pending(Bank bank, Call c) {
        JsonObject payment = bank.find(c.session.user, "bill_payments", c.param("ting"));
        if (!scheduled(payment)) throw Failure.badRequest("not_editable", "Only a scheduled payment can be changed", "ting");
        return payment;
    }

    /** A sent payment whose date is still to come. */
    private static boolean scheduled(JsonObject payment) {
        return "sent".equals(Bank.str(payment, "status")) && LocalDate.parse(Bank.str(payment, "scheduled_date")).isAfter(LocalDate.now());
    }
}
