// Stand-in for the app's backend REST API: the LyftApi paths of the account (balances,
// transactions and their details, payouts, statements).
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.obj;
import static com.jaltatix.backend.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltatix.backend.BackendStandIn.Call;
import com.jaltatix.backend.BackendStandIn.Failure;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Predicate;

final class AccountRoutes {
    private AccountRoutes() {}

    static void register(BackendStandIn.Routes routes, Bank bank) {
        routes.signedIn("GET", "/v6/account/balances", c -> {
            // The high-yield account's balance once it is open; the goals' balance (the purses' sum).
            JsonObject user = c.session.user, balances = user.getAsJsonObject("balances").deepCopy();
            if (!user.has("hysa_opted_in")) balances.remove("hysa");
            balances.add("goal_info", obj("goal_balance", SavingsRoutes.saved(bank, user)));
            // The card's balance with the moment it was read (+0000: the app parses it as yyyy-MM-dd'T'HH:mm:ssZ), which the widget shows.
            balances.add("card_v2", obj("balance", balances.get("card"), "balance_on", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"))));
            return ok("Balances", obj("balances", balances));
        });
        routes.signedIn("GET", "/v6/transactions", c -> {
            String status = c.text("status");
            List<JsonObject> found = transactions(bank, c, t -> status == null || status.isBlank() || status.equals("all")
                || status.equalsIgnoreCase(Bank.str(t, "status")));
            // Oldest first: the app's readers reverse the list to show the newest first.
            Collections.reverse(found);
            int offset = c.intQuery("offset", 0), limit = c.intQuery("limit", found.size());
            JsonArray page = new JsonArray();
            found.stream().skip(offset).limit(limit).forEach(t -> page.add(shown(t)));
            JsonObject meta = obj("total_records", found.size(), "returned_records", page.size(), "limit", limit, "offset", offset);
            return ok("Transactions", obj("transactions", page, "meta", meta));
        });
        routes.signedIn("GET", "/v6/transactions/filters", c -> {
            JsonArray filters = new JsonArray();
            // "type" is what the transactions' transaction_filter_type holds: all and the payouts always, then each category.
            LinkedHashSet<String> types = new LinkedHashSet<>(List.of(ALL, PAYOUTS));
            for (JsonElement e : bank.list(c.session.user, "transactions")) types.add(filterType(e.getAsJsonObject()));
            types.stream().filter(t -> t != null).forEach(t -> filters.add(obj("type", t, "display_name",
                t.equals(ALL) ? "All transactions" : t.equals(PAYOUTS) ? "Payouts" : title(t))));
            return obj("filters", filters);
        });
        routes.signedIn("GET", "/v6/transactions/{id}", c -> details(bank.find(c.session.user, "transactions", c.param("id"))));
        routes.signedIn("GET", "/v6/transactions/{id}/oct-transfer", c -> details(bank.find(c.session.user, "transactions", c.param("id"))));
        routes.signedIn("GET", "/v6/transactions/{id}/cardless-withdrawal", c -> {
            JsonObject t = bank.find(c.session.user, "transactions", c.param("id"));
            return ok("Cardless withdrawal", obj("amount", -t.get("amount").getAsDouble(), "status", t.get("status"),
                "created_at", t.get("transaction_date"), "reference", t.get("transaction_id")));
        });
        routes.signedIn("POST", "/v6/transactions/{id}/cancel", c -> {
            JsonObject t = bank.find(c.session.user, "transactions", c.param("id"));
            if (!cancellable(t)) throw Failure.badRequest("not_cancellable", "Only a pending transfer can be cancelled", "id");
            bank.cancel(c.session.user, t);
            return ok("Transaction cancelled");
        });
        routes.signedIn("GET", "/v6/payouts/{refId}/description", c -> {
            JsonObject t = bank.find(c.session.user, "transactions", c.param("refId"));
            return ok("Payout", obj("description", t.get("description"), "amount", t.get("amount"), "date", t.get("transaction_date")));
        });
        routes.signedIn("GET", "/v6/payouts", c -> {
            JsonArray payouts = new JsonArray();
            transactions(bank, c, t -> t.has("isPayout") && t.get("isPayout").getAsBoolean()).forEach(payouts::add);
            return ok("Payouts", obj("payouts", payouts));
        });
        routes.signedIn("GET", "/v6/account/statements", c -> statements(c, "card"));
        // The statement files that the lists hand out: pre-signed links, fetched without the session header.
        routes.open("GET", "/statements/{ting}/{account}/{file}", c -> {
            JsonObject user = bank.findUser(c.param("ting"));
            String file = c.param("file");
            if (user == null || !c.param("ting").equals(Bank.str(user, "ting")) || !file.matches("\\d{4}-\\d{2}\\.pdf")
                    || !c.param("account").matches("card|hysa")) throw Failure.notFound("statement");
            YearMonth month = YearMonth.parse(file.substring(0, 7));
            if (month.isBefore(opened(user)) || !month.isBefore(YearMonth.now())) throw Failure.notFound("statement");
            return BackendStandIn.Raw.pdf("Statement " + month, Bank.str(user, "first_name") + " " + Bank.str(user, "last_name"), "Account: " + c.param("account"));
        });
    }

    /** The user's transactions from start_date up to end_date (when given; the app sends the day after the last one) that pass the test, newest first. */
    static List<JsonObject> transactions(Bank bank, Call c, Predicate<JsonObject> test) {
        String start = c.text("start_date"), end = c.text("end_date");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : bank.list(c.session.user, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            String day = Bank.str(t, "transaction_date").substring(0, 10);
            if (start != null && day.compareTo(start) < 0 || end != null && day.compareTo(end) >= 0) continue;
            if (test.test(t)) found.add(t);
        }
        found.sort(Comparator.comparing((JsonObject t) -> Bank.str(t, "transaction_date")).reversed());
        return found;
    }

    /** TransactionDetailResponseData of a transaction; a transfer names its recipient and its ting (what a cancel takes), an instant one its card; the amount sent is without the fee. */
    static JsonObject details(JsonObject t) {
        double amount = t.get("amount").getAsDouble(), fee = t.has("fee") ? t.get("fee").getAsDouble() : 0;
        return obj("id", t.get("transaction_id"), "merchant_name", t.get("merchant_name"), "transaction_total", Math.abs(amount),
            "purchase_amount", amount < 0 ? -amount : 0.0, "posted_date", t.get("posted_date"), "category", t.get("category"),
            "status", shown(t).get("status"), "description", t.get("description"), "can_cancel", cancellable(t),
            "confirmation_code", t.get("confirmation_code"), "transfer_amount", Bank.round(Math.abs(amount) - fee), "transfer_fee", t.get("fee"),
            "card_network", t.get("card_network"), "last4", t.get("last4"), "recipient_bank_info", t.get("recipient_bank_info"), "transfer_ting", t.has("recipient_bank_info") ? t.get("transaction_id") : null);
    }

    /** A transfer to a recipient that has not gone out yet. */
    static boolean cancellable(JsonObject t) { return t.has("recipient_bank_info") && "pending".equals(Bank.str(t, "status")); }

    private static final String ALL = "ALL_TRANSACTIONS", PAYOUTS = "LYFT_PAYOUTS";

    /** The type filter that lists a transaction: a payout's, or its category. */
    private static String filterType(JsonObject t) { return t.has("isPayout") && t.get("isPayout").getAsBoolean() ? PAYOUTS : Bank.str(t, "category"); }

    /** A transaction as the app reads it: its status word capitalised ("Posted", "Pending"), as the screens compare it, and its type filter. */
    static JsonObject shown(JsonObject t) {
        JsonObject copy = t.deepCopy();
        copy.addProperty("transaction_filter_type", filterType(t));
        if (Bank.str(t, "status") != null) copy.addProperty("status", title(Bank.str(t, "status")));
        return copy;
    }

    /** One statement a month, from the month the account opened up to last month. */
    static JsonObject statements(Call c, String account) {
        JsonArray list = new JsonArray();
        YearMonth month = opened(c.session.user);
        for (YearMonth m = YearMonth.now().minusMonths(1); !m.isBefore(month); m = m.minusMonths(1)) {
            list.add(obj("url", c.base + "/statements/" + Bank.str(c.session.user, "ting") + "/" + account + "/" + m + ".pdf",
                "start_date", m.atDay(1) + "T00:00:00", "end_date", m.atEndOfMonth() + "T23:59:59"));
        }
        return ok("Statements", obj("account_statement_list", list));
    }

    private static YearMonth opened(JsonObject user) {
        return YearMonth.from(LocalDate.parse(Bank.str(user, "created_at").substring(0, 10)));
    }

    static String title(String s) { return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1).replace('-', ' '); }
}
