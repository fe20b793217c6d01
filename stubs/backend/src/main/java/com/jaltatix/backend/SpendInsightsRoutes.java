// Stand-in for the app's backend REST API: the LyftApi paths of spend insights (spending by month
// and category from the card transactions, and the user's budgets), in both of the app's flavours.
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.obj;
import static com.jaltatix.backend.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltatix.backend.BackendStandIn.Call;
import com.jaltatix.backend.BackendStandIn.Failure;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

final class SpendInsightsRoutes {
    private SpendInsightsRoutes() {}

    static void register(BackendStandIn.Routes routes, Bank bank) {
        for (String base : new String[]{"/v6/spend-insights", "/v6/spending-insights"}) {
            routes.signedIn("POST", base + "/budgets", c -> setBudgets(bank, c));
            routes.signedIn("DELETE", base + "/budgets", c -> {
                bank.list(c.session.user, "budgets").asList().clear();
                return ok("Budgets removed");
            });
        }
        routes.signedIn("PUT", "/v6/spend-insights/budgets", c -> setBudgets(bank, c));
        routes.signedIn("GET", "/v6/spend-insights/months/{month}/dashboard", c -> {
            YearMonth month = YearMonth.parse(c.param("month"));
            return ok("Dashboard", spending(bank, c.session.user, month.atDay(1).toString(), month.atEndOfMonth().toString(), null));
        });
        routes.signedIn("GET", "/v6/spend-insights/months/{month}/breakdown", c -> ok("Breakdown", breakdown(bank, c.session.user, YearMonth.parse(c.param("month")))));
        routes.signedIn("GET", "/v6/spend-insights/categories", c -> ok("Categories", categories(bank, c.session.user, YearMonth.now())));
        routes.signedIn("GET", "/v6/spend-insights/months", c -> ok("Months", monthsData(bank, c)));
        routes.signedIn("GET", "/v6/spend-insights/transactions", c -> spending(bank, c.session.user, c.text("start_date"), c.text("end_date"), category(bank, c)));

        routes.signedIn("GET", "/v6/users/{userId}/spending-insights/months/{month}/dashboard", c -> {
            JsonObject user = SavingsRoutes.own(c);
            YearMonth month = YearMonth.parse(c.param("month"));
            double spent = total(bank, user, month.atDay(1).toString(), month.atEndOfMonth().toString(), null);
            JsonArray insights = new JsonArray();
            insights.add(obj("month", month.toString(), "total_spending", spent, "budget", budget(bank, user, null, spent)));
            return ok("Dashboard", obj("insights", insights, "average_monthly_spending", spent, "average_daily_spending", Bank.round(spent / month.lengthOfMonth())));
        });
        routes.signedIn("GET", "/v6/spending-insights/months", c -> ok("Months", monthsData(bank, c)));
        routes.signedIn("GET", "/v6/spending-insights/months/{month}/breakdown", c -> {
            JsonObject user = c.session.user;
            YearMonth month = YearMonth.parse(c.param("month"));
            String from = month.atDay(1).toString(), to = month.atEndOfMonth().toString();
            JsonArray budgeted = new JsonArray(), unbudgeted = new JsonArray();
            for (JsonElement e : bank.seedList("spend_categories")) {
                JsonObject cat = categoryData(bank, user, e.getAsJsonObject(), month);
                (cat.get("budget_this_month").getAsDouble() > 0 ? budgeted : unbudgeted).add(cat);
            }
            JsonObject result = ok("Breakdown", null);
            result.add("budgeted_categories", budgeted);
            result.add("unbudgeted_categories", unbudgeted);
            result.add("overall_budget", budget(bank, user, null, total(bank, user, from, to, null)));
            return result;
        });
        routes.signedIn("GET", "/v6/spending-insights/categories", c -> {
            // Category 0 stands for all spending; categories with no spending this month or the 6 before
            // and no budget come apart, as the financial advisor's, with their average only.
            JsonArray list = new JsonArray(), advisor = new JsonArray();
            list.add(categoryData(bank, c.session.user, ALL_CATEGORIES, YearMonth.now()));
            for (JsonElement e : bank.seedList("spend_categories")) {
                JsonObject cat = categoryData(bank, c.session.user, e.getAsJsonObject(), YearMonth.now());
                if (cat.get("average_spending").getAsDouble() + cat.get("current_spending").getAsDouble() + cat.get("budget_this_month").getAsDouble() > 0) list.add(cat);
                else advisor.add(obj("id", cat.get("id"), "name", cat.get("name"), "color", cat.get("color"), "average_spending", 0.0));
            }
            JsonObject result = ok("Categories", list);
            result.add("financial_advisor_categories", advisor);
            return result;
        });
        routes.signedIn("GET", "/v6/spending-insights/transactions", c -> {
            JsonObject result = ok("Transactions", null);
            result.add("transactions", spending(bank, c.session.user, c.text("start_date"), c.text("end_date"), category(bank, c)).get("transactions"));
            return result;
        });
    }

    private static Object setBudgets(Bank bank, Call c) {
        JsonArray sent = c.body.getAsJsonArray("budgets");
        if (sent == null) throw Failure.badRequest("missing_field", "budgets is required", "budgets");
        JsonArray budgets = bank.list(c.session.user, "budgets");
        for (JsonElement e : sent) {
            JsonObject b = e.getAsJsonObject();
            String id = Bank.str(b, "category_id");
            if (!"0".equals(id) && categoryById(bank, id) == null) throw Failure.notFound("category " + id);
            if (b.get("amount").getAsDouble() < 0) throw Failure.badRequest("invalid_amount", "A budget cannot be negative", "amount");
            budgets.asList().removeIf(o -> id.equals(Bank.str(o.getAsJsonObject(), "category_id")));
            budgets.add(obj("category_id", Integer.parseInt(id), "amount", b.get("amount")));
        }
        return ok("Budgets saved");
    }

    /** Card spending (posted or pending purchases, bill payments, transfers out) between two days. */
    private static List<JsonObject> spent(Bank bank, JsonObject user, String from, String to, JsonObject category) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : bank.list(user, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            String day = Bank.str(t, "transaction_date").substring(0, 10);
            if (t.get("amount").getAsDouble() >= 0 || "cancelled".equals(Bank.str(t, "status"))) continue;
            if (from != null && day.compareTo(from) < 0 || to != null && day.compareTo(to) > 0) continue;
            if (category != null && category != categoryOf(bank, t)) continue;
            list.add(t);
        }
        return list;
    }

    private static double total(Bank bank, JsonObject user, String from, String to, JsonObject category) {
        return total(spent(bank, user, from, to, category));
    }

    private static double total(List<JsonObject> spent) {
        double sum = 0;
        for (JsonObject t : spent) sum -= t.get("amount").getAsDouble();
        return Bank.round(sum);
    }

    /** SpendInsightsTransactionsResponseData: the spending, its budget and what is left of it. */
    private static JsonObject spending(Bank bank, JsonObject user, String from, String to, JsonObject category) {
        List<JsonObject> spent = spent(bank, user, from, to, category);
        JsonArray list = new JsonArray();
        spent.forEach(list::add);
        double total = total(spent), budget = budgetOf(bank, user, category);
        return obj("transactions", list, "budget", budget, "amount_left", Bank.round(budget - total), "total_spending", total);
    }

    /** SpendInsightsCategoriesData of each category for a month, the catch-all category 0 first. */
    private static JsonArray categories(Bank bank, JsonObject user, YearMonth month) {
        JsonArray list = new JsonArray(), cats = new JsonArray();
        cats.add(ALL_CATEGORIES);
        bank.seedList("spend_categories").forEach(cats::add);
        for (JsonElement e : cats) {
            JsonObject cat = e.getAsJsonObject();
            list.add(obj("id", cat.get("id"), "name", cat.get("name"), "icon", cat.get("icon"), "budget_amount", budgetOf(bank, user, cat),
                "monthly_average", monthlyAverage(bank, user, cat, month)));
        }
        return list;
    }

    /**
     * SpendingInsightsBreakdownData of a month: the budgeted categories (category 0, the budget for the
     * spending no other budgeted category holds) with what is left of their budgets and their monthly
     * average as the categories list gives it, the other categories with spending, and the totals.
     */
    private static JsonObject breakdown(Bank bank, JsonObject user, YearMonth month) {
        String from = month.atDay(1).toString(), to = month.atEndOfMonth().toString();
        JsonArray budgeted = new JsonArray(), unbudgeted = new JsonArray(), cats = new JsonArray();
        cats.add(ALL_CATEGORIES);
        bank.seedList("spend_categories").forEach(cats::add);
        double budgetedSpent = 0, elsewhere = 0;
        for (JsonElement e : bank.seedList("spend_categories")) {
            if (budgetOf(bank, user, e.getAsJsonObject()) > 0) elsewhere += total(bank, user, from, to, e.getAsJsonObject());
        }
        for (JsonElement e : cats) {
            JsonObject cat = e.getAsJsonObject();
            double all = total(bank, user, from, to, cat == ALL_CATEGORIES ? null : cat), budget = budgetOf(bank, user, cat);
            double spent = cat == ALL_CATEGORIES ? Bank.round(all - elsewhere) : all;
            if (budget > 0) {
                budgeted.add(obj("category_id", cat.get("id"), "category", cat.get("name"), "icon", cat.get("icon"), "color", cat.get("color"), "spending", spent,
                    "budget", budget, "left", Bank.round(budget - spent), "percentage", Bank.round(spent * 100 / budget), "monthly_average", monthlyAverage(bank, user, cat, month)));
                budgetedSpent += spent;
            } else if (spent > 0 && cat != ALL_CATEGORIES) unbudgeted.add(obj("category_id", cat.get("id"), "category", cat.get("name"), "icon", cat.get("icon"), "spending", spent));
        }
        double budget = budgetOf(bank, user, null);
        return obj("total_spending", total(bank, user, from, to, null), "total_budget", budget, "total_budgeted_spending", Bank.round(budgetedSpent),
            "total_left", Bank.round(budget - budgetedSpent), "budgeted_spending", budgeted, "unbudgeted_spending", unbudgeted);
    }

    /**
     * A category's monthly average as the app's screens show it: its spending over the month and the 6
     * before (the months the dashboard and a category's screen ask for), by month; category 0's is
     * that of the spending no category with a budget of its own holds.
     */
    private static double monthlyAverage(Bank bank, JsonObject user, JsonObject cat, YearMonth month) {
        double sum = 0;
        for (JsonObject t : spent(bank, user, month.minusMonths(6).atDay(1).toString(), month.atEndOfMonth().toString(), cat == ALL_CATEGORIES ? null : cat)) {
            if (cat != ALL_CATEGORIES || budgetOf(bank, user, categoryOf(bank, t)) == 0) sum -= t.get("amount").getAsDouble();
        }
        return Bank.round(sum / 7);
    }

    /** Category 0 of the budgets: the budget the other categories leave, set against all spending. */
    private static final JsonObject ALL_CATEGORIES = obj("id", 0, "name", "All categories", "icon", "other", "color", "#546E7A");

    /**
     * SpendingInsightsCategoriesResponseData of a category for a month: its spending, its budget, the
     * part of the budget spent and its average of the 6 months before.
     */
    private static JsonObject categoryData(Bank bank, JsonObject user, JsonObject cat, YearMonth month) {
        JsonObject filter = cat == ALL_CATEGORIES ? null : cat;
        double spent = total(bank, user, month.atDay(1).toString(), month.atEndOfMonth().toString(), filter), budget = budgetOf(bank, user, cat), sum = 0;
        for (int i = 1; i <= 6; i++) sum += total(bank, user, month.minusMonths(i).atDay(1).toString(), month.minusMonths(i).atEndOfMonth().toString(), filter);
        return obj("id", cat.get("id"), "name", cat.get("name"), "icon", cat.get("icon"), "color", cat.get("color"), "average_spending", Bank.round(sum / 6),
            "budget_this_month", budget, "current_spending", spent, "current_spending_percent", budget > 0 ? Bank.round(spent * 100 / budget) : 0.0);
    }

    /**
     * SpendingInsightsResponseData: the spending of each month from from_month to to_month (Insights,
     * with the part of the budget it is), their monthly and daily averages and their total.
     */
    private static JsonObject monthsData(Bank bank, Call c) {
        JsonObject category = category(bank, c);
        double budget = budgetOf(bank, c.session.user, category), sum = 0;
        JsonArray months = new JsonArray();
        for (YearMonth m = YearMonth.parse(c.required("from_month")); !m.isAfter(YearMonth.parse(c.required("to_month"))); m = m.plusMonths(1)) {
            double spent = total(bank, c.session.user, m.atDay(1).toString(), m.atEndOfMonth().toString(), category);
            months.add(obj("month", m.toString(), "total_spending", spent, "percentage", budget > 0 ? Bank.round(spent * 100 / budget) : 0.0));
            sum += spent;
        }
        double average = months.isEmpty() ? 0 : Bank.round(sum / months.size());
        return obj("insights", months, "average_monthly_spending", average, "average_daily_spending", Bank.round(average / 30), "total_spending", Bank.round(sum));
    }

    private static JsonObject budget(Bank bank, JsonObject user, JsonObject category, double spent) {
        double total = budgetOf(bank, user, category);
        return obj("total", total, "remaining", Bank.round(total - spent), "percentage", total > 0 ? Bank.round(spent * 100 / total) : 0.0,
            "color", category == null ? null : category.get("color"));
    }

    /** The budget of a category, or the sum of all budgets. */
    private static double budgetOf(Bank bank, JsonObject user, JsonObject category) {
        double sum = 0;
        for (JsonElement e : bank.list(user, "budgets")) {
            JsonObject b = e.getAsJsonObject();
            if (category == null || Bank.str(category, "id").equals(Bank.str(b, "category_id"))) sum += b.get("amount").getAsDouble();
        }
        return Bank.round(sum);
    }

    private static JsonObject category(Bank bank, Call c) {
        String id = c.text("category_id");
        if (id == null) return null;
        JsonObject cat = categoryById(bank, id);
        if (cat == null) throw Failure.notFound("category " + id);
        return cat;
    }

    private static JsonObject categoryById(Bank bank, String id) {
        for (JsonElement e : bank.seedList("spend_categories")) if (id.equals(Bank.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    /** The category whose merchant codes hold the transaction's, else the last one ("Other"). */
    private static JsonObject categoryOf(Bank bank, JsonObject t) {
        JsonArray cats = bank.seedList("spend_categories");
        for (JsonElement e : cats) {
            JsonObject cat = e.getAsJsonObject();
            if (t.has("mcc") && cat.getAsJsonArray("mcc").contains(t.get("mcc"))) return cat;
        }
        return cats.get(cats.size() - 1).getAsJsonObject();
    }
}
