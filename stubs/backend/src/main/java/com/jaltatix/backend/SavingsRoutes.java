// Stand-in for the app's backend REST API: the LyftApi paths of savings (purses and the savings
// goal, auto-savings, the high-yield savings account).
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.obj;
import static com.jaltatix.backend.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltatix.backend.BackendStandIn.Call;
import com.jaltatix.backend.BackendStandIn.Failure;
import java.time.LocalDate;

final class SavingsRoutes {
    static final int HYSA_WITHDRAWALS_A_MONTH = 6;

    private SavingsRoutes() {}

    static void register(BackendStandIn.Routes routes, Bank bank) {
        routes.signedIn("GET", "/v6/purses", c -> {
            JsonObject user = c.session.user;
            return obj("purses", bank.list(user, "purses"), "goal_info", obj("goal_balance", saved(bank, user)),
                "payment_card", obj("balance", bank.balance(user, "card")));
        });
        routes.signedIn("GET", "/v6/purses/transactions", c -> obj("purse_transactions", bank.list(c.session.user, "purse_transactions")));
        routes.signedIn("POST", "/v6/purses/transfers", c -> {
            JsonObject user = c.session.user;
            String from = bank.place(user, c.required("from_purse_ting")), to = bank.place(user, c.required("to_purse_ting"));
            for (String p : new String[]{from, to}) {
                if (!p.equals("card") && !"active".equals(Bank.str(bank.find(user, "purses", p), "status"))) {
                    throw Failure.badRequest("purse_inactive", "This savings purse is closed", "to_purse_ting");
                }
            }
            double amount = c.amount("amount");
            bank.move(user, from, to, amount);
            // The account types as the app names them (AccountType): the card is the "Account", a purse a "Goal".
            String toType = to.equals("card") ? "Account" : "Goal";
            bank.list(user, "purse_transactions").add(obj("ting", bank.newId(), "amount", amount, "to_account_type", toType,
                "from_account_type", from.equals("card") ? "Account" : "Goal", "created_at", Bank.now(), "trans_date", Bank.now(),
                "description", to.equals("card") ? "Moved to card" : "Saved for a goal", "is_settled", true));
            return obj("result", obj("amount", amount, "to_account_type", toType));
        });
        routes.signedIn("GET", "/v6/users/{userId}/goal-target", c -> ok("Goal target", obj("goal_target", goal(own(c)))));
        routes.signedIn("PUT", "/v6/users/{userId}/goal-target", c -> {
            JsonObject user = own(c);
            double target = c.amount("target");
            String enabled = c.required("enabled");
            user.add("goal_target", obj("target", target, "is_enabled", enabled.equals("1") || Boolean.parseBoolean(enabled)));
            return ok("Goal target saved", obj("goal_target", goal(user)));
        });
        routes.signedIn("GET", "/v6/auto-savings", c -> ok("Auto-savings", autoSaving(c.session.user, "auto_savings")));
        routes.signedIn("PUT", "/v6/auto-savings", c -> {
            setAutoSaving(c, "auto_savings");
            return ok("Auto-savings saved", autoSaving(c.session.user, "auto_savings"));
        });

        routes.signedIn("GET", "/v6/hysa/user-info", c -> {
            JsonObject user = c.session.user;
            boolean opted = user.has("hysa_opted_in");
            return obj("status", "success", "message", "High-yield savings", "data", obj("hysa_ting", opted ? "h" + Bank.str(user, "ting") : null,
                "is_first_time", !opted, "percentage", bank.limits().get("hysa_rate"), "account_number", opted ? "88" + Bank.str(user, "user_id") : null,
                "full_name", Bank.str(user, "first_name") + " " + Bank.str(user, "last_name"), "ytd_earning", 0.0, "lifetime_interest", 0.0,
                "transaction_limit", obj("limit_count", HYSA_WITHDRAWALS_A_MONTH - withdrawalsThisMonth(bank, user))));
        });
        routes.signedIn("GET", "/v6/hysa/balance", c -> obj("status", "success", "message", "Balance", "data", obj("hysa_balance", bank.balance(c.session.user, "hysa"))));
        routes.signedIn("GET", "/v6/hysa/transactions", c -> {
            String from = c.text("from_date"), to = c.text("to_date");
            JsonArray list = new JsonArray();
            for (JsonElement e : bank.list(c.session.user, "hysa_transactions")) {
                String day = Bank.str(e.getAsJsonObject(), "transaction_date").substring(0, 10);
                if ((from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0)) list.add(e);
            }
            return obj("status", "success", "message", "Transactions", "data", obj("transactions", list, "meta", obj("has_transactions", list.size() > 0)));
        });
        routes.signedIn("POST", "/v6/hysa/transfers", c -> {
            JsonObject user = c.session.user;
            if (!user.has("hysa_opted_in")) throw Failure.badRequest("hysa_not_opened", "Open the high-yield savings account first", "operation");
            // The app's operations: from the card into the account, and back to the card.
            String operation = c.required("operation");
            boolean deposit = operation.equals("hysa-manual-contribution");
            if (!deposit && !operation.equals("hysa-to-main")) throw Failure.badRequest("invalid_operation", "Unknown operation", "operation");
            double amount = c.amount("amount");
            if (!deposit && withdrawalsThisMonth(bank, user) >= HYSA_WITHDRAWALS_A_MONTH) {
                throw Failure.badRequest("3003", "No more withdrawals this month", "operation");
            }
            bank.move(user, deposit ? "card" : "hysa", deposit ? "hysa" : "card", amount);
            bank.list(user, "hysa_transactions").add(obj("transaction_id", bank.newId(), "transaction_type_id", operation,
                "amount", deposit ? amount : -amount, "description", deposit ? "Transfer from card" : "Transfer to card", "status", "posted",
                "transaction_date", Bank.now(), "category", deposit ? "Deposits" : "Withdrawals"));
            return ok(deposit ? "Deposited" : "Withdrawn");
        });
        routes.signedIn("POST", "/v6/hysa/opt-in", c -> {
            c.session.user.addProperty("hysa_opted_in", Bank.now());
            return ok("High-yield savings opened");
        });
        routes.signedIn("POST", "/v6/hysa/sign-up-reminder", c -> {
            c.session.user.addProperty("hysa_reminder", Bank.now());
            return ok("We will remind you");
        });
        routes.signedIn("GET", "/v6/hysa/auto-contribution", c -> ok("Auto-contribution", autoSaving(c.session.user, "hysa_auto_contribution")));
        routes.signedIn("PUT", "/v6/hysa/auto-contribution", c -> {
            setAutoSaving(c, "hysa_auto_contribution");
            return ok("Auto-contribution saved");
        });
        routes.signedIn("GET", "/v6/hysa/statements", c -> AccountRoutes.statements(c, "hysa"));
        routes.signedIn("GET", "/v6/hysa/tax-forms", c -> obj("hysa_forms", taxForms(c.session.user)));
        routes.signedIn("GET", "/v6/hysa/tax-forms/{fileName}/url", c -> {
            // The app asks by the file's name without ".pdf".
            JsonObject form = taxForm(c.session.user, c.param("fileName") + ".pdf");
            form.addProperty("presigned_url", c.base + "/tax-forms/" + Bank.str(c.session.user, "ting") + "/" + Bank.str(form, "file_name"));
            return obj("hysa_form", form);
        });
        // The pre-signed link of a form's file, fetched without the session header.
        routes.open("GET", "/tax-forms/{ting}/{file}", c -> {
            JsonObject user = bank.findUser(c.param("ting"));
            if (user == null || !c.param("ting").equals(Bank.str(user, "ting"))) throw Failure.notFound("tax form");
            JsonObject form = taxForm(user, c.param("file"));
            return BackendStandIn.Raw.pdf("Form " + Bank.str(form, "file_name").replace(".pdf", "").replace('_', ' '),
                Bank.str(user, "first_name") + " " + Bank.str(user, "last_name"));
        });
    }

    /** The user of the path's userId, which must be the signed-in one. */
    static JsonObject own(Call c) {
        if (!c.param("userId").equals(Bank.str(c.session.user, "user_id"))) throw Failure.notFound("user");
        return c.session.user;
    }

    /** What the user's purses (savings goals) hold together. */
    static double saved(Bank bank, JsonObject user) {
        double saved = 0;
        for (JsonElement e : bank.list(user, "purses")) saved += e.getAsJsonObject().get("balance").getAsDouble();
        return Bank.round(saved);
    }

    /** The GoalTarget model of the user's savings goal. */
    private static JsonObject goal(JsonObject user) {
        JsonObject g = user.getAsJsonObject("goal_target");
        return obj("user_ting", user.get("ting"), "ting", "gt" + Bank.str(user, "ting"), "target_amount", g.get("target"),
            "destination_type", "purse", "destination_name", "Savings", "enabled", g.get("is_enabled").getAsBoolean() ? 1 : 0);
    }

    private static JsonObject autoSaving(JsonObject user, String key) {
        double percent = user.has(key) ? user.get(key).getAsDouble() : 0;
        return obj("auto_saving_percentage", percent, "percentage", percent);
    }

    private static void setAutoSaving(Call c, String key) {
        String enabled = c.text("enabled");
        double percent = Double.parseDouble(c.required("percentage"));
        if (percent < 0 || percent > 100) throw Failure.badRequest("invalid_percentage", "Pick a percentage from 0 to 100", "percentage");
        c.session.user.addProperty(key, "false".equals(enabled) ? 0 : percent);
    }

    private static int withdrawalsThisMonth(Bank bank, JsonObject user) {
        String month = Bank.now().substring(0, 7);
        int n = 0;
        for (JsonElement e : bank.list(user, "hysa_transactions")) {
            JsonObject t = e.getAsJsonObject();
            if ("hysa-to-main".equals(Bank.str(t, "transaction_type_id")) && Bank.str(t, "transaction_date").startsWith(month)) n++;
        }
        return n;
    }

    /** A 1099-INT for each full year the account was open, named "1099-INT_<year>.pdf": the app reads the year after the last "_". */
    private static JsonArray taxForms(JsonObject user) {
        JsonArray forms = new JsonArray();
        if (!user.has("hysa_opted_in")) return forms;
        int opened = LocalDate.parse(Bank.str(user, "hysa_opted_in").substring(0, 10)).getYear();
        for (int year = opened; year < LocalDate.now().getYear(); year++) forms.add(obj("file_name", "1099-INT_" + year + ".pdf", "presigned_url", null));
        return forms;
    }

    private static JsonObject taxForm(JsonObject user, String fileName) {
        for (JsonElement e : taxForms(user)) if (fileName.equals(Bank.str(e.getAsJsonObject(), "file_name"))) return e.getAsJsonObject();
        throw Failure.notFound("tax form");
    }
}
