// Stand-in for the app's backend REST API: the LyftApi paths of backup balance (cash advances
// against earnings), balance protection (overdraft) and support.
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.obj;
import static com.jaltatix.backend.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltatix.backend.BackendStandIn.Failure;

final class BackupBalanceRoutes {
    /** The share of the last 30 days' payouts that may be advanced, and its ceiling. */
    static final double ADVANCE_SHARE = 0.25, ADVANCE_MAX = 250;
    /** The payouts of the last 30 days that balance protection asks for. */
    static final double MIN_EARNINGS = 200;

    private BackupBalanceRoutes() {}

    static void register(BackendStandIn.Routes routes, Bank bank) {
        routes.signedIn("GET", "/v6/backup-balance/eligibility", c -> {
            JsonObject user = c.session.user;
            double amount = eligibleAmount(bank, user);
            // 1000: payouts in the last 30 days, 1003: identity verified, 1005: no advance open
            JsonArray requirements = new JsonArray();
            requirements.add(obj("code", "1000", "valid", payoutsLast30Days(bank, user) > 0));
            requirements.add(obj("code", "1003", "valid", Bank.tag(user, "kyc_completed")));
            requirements.add(obj("code", "1005", "valid", current(bank, user) == null));
            return ok("Eligibility", obj("backup_balance_eligibility", obj("eligible_amount", amount, "amount", amount, "is_eligible", amount > 0,
                "eligibility_requirements", requirements)));
        });
        routes.signedIn("GET", "/v6/backup-balance/cash-advance", c -> ok("Cash advance", obj("cash_advance_details", details(bank, c.session.user, current(bank, c.session.user)))));
        routes.signedIn("GET", "/v6/backup-balance/cash-advances/{ting}", c -> ok("Cash advance",
            obj("cash_advance_details", details(bank, c.session.user, bank.find(c.session.user, "cash_advances", c.param("ting"))))));
        routes.signedIn("GET", "/v6/backup-balance/cash-advances", c -> ok("Cash advances", obj("cash_advances", bank.list(c.session.user, "cash_advances"))));
        routes.signedIn("POST", "/v6/backup-balance/cash-advances", c -> {
            JsonObject user = c.session.user;
            if (current(bank, user) != null) throw Failure.badRequest("advance_open", "Pay back the open advance first", null);
            double amount = eligibleAmount(bank, user);
            if (amount <= 0) throw Failure.badRequest("not_eligible", "No advance is available now", null);
            JsonObject advance = bank.add(user, "cash_advances", obj("user_id", user.get("user_id"), "amount_requested", amount, "status", "open", "balance", amount));
            JsonObject t = bank.receive(user, amount, "Backup balance advance", "cash-advance");
            bank.list(user, "cash_advance_ledger").add(obj("amount", amount, "reference", t.get("transaction_id"), "running_balance", amount,
                "original_reference", advance.get("ting"), "user_id", user.get("user_id"), "status", "posted", "created_at", Bank.now()));
            return ok("Advance sent", details(bank, user, advance));
        });
        routes.signedIn("POST", "/v6/backup-balance/cash-advances/payback", c -> {
            JsonObject user = c.session.user;
            JsonObject advance = current(bank, user);
            if (advance == null) throw Failure.badRequest("no_advance", "There is no advance to pay back", null);
            double owed = advance.get("balance").getAsDouble();
            double paid = Math.min(owed, bank.balance(user, "card"));
            if (paid <= 0) throw Failure.badRequest("insufficient_funds", "The balance is too low for this amount", "amount");
            JsonObject t = bank.spend(user, paid, "Backup balance payback", "cash-advance-payback");
            double left = Bank.round(owed - paid);
            advance.addProperty("balance", left);
            if (left == 0) advance.addProperty("status", "paid");
            bank.list(user, "cash_advance_ledger").add(obj("amount", -paid, "reference", t.get("transaction_id"), "running_balance", left,
                "original_reference", advance.get("ting"), "user_id", user.get("user_id"), "status", "posted", "created_at", Bank.now()));
            return ok("Paid back", obj("paid_amount", paid, "cash_advance_balance", left));
        });
        routes.signedIn("GET", "/v6/balance-protect/overdraft", c -> {
            JsonObject user = c.session.user;
            double balance = bank.balance(user, "card");
            boolean enrolled = user.has("balance_protection");
            double eligible = eligibleAmount(bank, user);
            return ok("Overdraft", obj("overdraft", obj("overdraft_balance", balance < 0 ? -balance : 0.0, "eligible_amount", eligible,
                "enrolled", enrolled, "eligible", eligible > 0, "overdraft_status", balance < 0 ? "overdrawn" : "clear", "show_balance_protection", eligible > 0)));
        });
        routes.signedIn("GET", "/v6/balance-protect/eligibility", c -> {
            JsonObject user = c.session.user;
            boolean kyc = Bank.tag(user, "kyc_completed");
            boolean active = false;
            for (JsonElement e : bank.list(user, "cards")) active |= "active".equals(Bank.str(e.getAsJsonObject(), "card_status"));
            boolean threeMonths = java.time.OffsetDateTime.parse(Bank.str(user, "created_at")).isBefore(java.time.OffsetDateTime.now().minusMonths(3));
            // 2001 an active card, 2002 the month's minimum earnings, 2003 three months of payouts,
            // 2004 nothing owed, 2005 a rewards tier (identity verified)
            JsonArray requirements = new JsonArray();
            requirements.add(obj("code", "2001", "valid", active));
            requirements.add(obj("code", "2002", "valid", payoutsLast30Days(bank, user) >= MIN_EARNINGS));
            requirements.add(obj("code", "2003", "valid", threeMonths && payoutsLast30Days(bank, user) > 0));
            requirements.add(obj("code", "2004", "valid", bank.balance(user, "card") >= 0 && current(bank, user) == null));
            requirements.add(obj("code", "2005", "valid", kyc));
            return obj("data", obj("eligibility_requirements", requirements, "latest_tier", kyc ? "gold" : null), "message", "Eligibility", "status", "success");
        });
        routes.signedIn("POST", "/v6/balance-protect/unlock", c -> {
            // "accepted": the terms, which enrols; "acknowledged": a notice of a changed limit or of
            // no longer being eligible, which is recorded.
            String action = c.required("action");
            if (action.equals("accepted")) c.session.user.addProperty("balance_protection", Bank.now());
            else if (action.equals("acknowledged")) c.session.user.addProperty("balance_protection_notice_seen", Bank.now());
            else throw Failure.badRequest("invalid_action", "Unknown action", "action");
            return ok("Balance protection " + (c.session.user.has("balance_protection") ? "on" : "off"));
        });

        routes.signedIn("GET", "/v6/support/chat-bot-url", c -> ok("Chat", obj("chatbot_form_url", c.base + "/web/chat?user=" + Bank.str(c.session.user, "ting"))));
        routes.open("GET", "/v6/support/number", c -> ok("Support", obj("phone_number", bank.support("phone_number"), "email", bank.support("email"),
            "jaltatix_support", bank.support("phone_number"), "vts_support", bank.support("phone_number"))));
        routes.signedIn("POST", "/v6/support/tickets", c -> {
            JsonObject ticket = bank.add(c.session.user, "support_tickets", obj("email", c.required("email"), "subject", c.required("subject"),
                "message", c.required("message"), "attachment", c.text("attachment"), "status", "open"));
            return ok("Ticket " + Bank.str(ticket, "ting") + " opened");
        });
        routes.signedIn("POST", "/v6/support/feedback", c -> {
            bank.add(c.session.user, "feedback", obj("topic_name", c.required("topic_name"), "message", c.required("message"), "review_action", c.text("review_action")));
            return ok("Thank you for the feedback");
        });
    }

    private static double payoutsLast30Days(Bank bank, JsonObject user) {
        String since = java.time.LocalDate.now().minusDays(30).toString();
        double sum = 0;
        for (JsonElement e : bank.list(user, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("isPayout") && t.get("isPayout").getAsBoolean() && Bank.str(t, "transaction_date").compareTo(since) >= 0) sum += t.get("amount").getAsDouble();
        }
        return sum;
    }

    static double eligibleAmount(Bank bank, JsonObject user) {
        if (current(bank, user) != null) return 0;
        return Bank.round(Math.min(ADVANCE_MAX, Math.floor(payoutsLast30Days(bank, user) * ADVANCE_SHARE)));
    }

    private static JsonObject current(Bank bank, JsonObject user) {
        for (JsonElement e : bank.list(user, "cash_advances")) if ("open".equals(Bank.str(e.getAsJsonObject(), "status"))) return e.getAsJsonObject();
        return null;
    }

    /** CashAdvanceResponseData of an advance (or of none). */
    private static JsonObject details(Bank bank, JsonObject user, JsonObject advance) {
        JsonArray ledger = new JsonArray();
        if (advance != null) {
            for (JsonElement e : bank.list(user, "cash_advance_ledger")) {
                if (Bank.str(advance, "ting").equals(Bank.str(e.getAsJsonObject(), "original_reference"))) ledger.add(e);
            }
        }
        double eligible = eligibleAmount(bank, user);
        return obj("cash_advance", advance, "transactions", ledger, "balance", advance == null ? 0.0 : advance.get("balance").getAsDouble(),
            "repayment_type", "automatic", "manual_repayment", advance == null ? 0.0 : advance.get("balance").getAsDouble(),
            "is_eligible", eligible > 0, "eligible_amount", eligible);
    }
}
