// Stand-in for the app's backend REST API: the LyftApi paths that send money out (bank-account
// recipients, money-transfer recipients, instant transfers to debit cards, Interac e-Transfer).
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.obj;
import static com.jaltatix.backend.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltatix.backend.BackendStandIn.Failure;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class SendMoneyRoutes {
    private SendMoneyRoutes() {}

    /** A new card's limit runs over its first 48 hours (limit_period in seconds). */
    static final int NEW_CARD_PERIOD = 172800;

    static void register(BackendStandIn.Routes routes, Bank bank) {
        // bank-account (ACH) recipients: ACHRecipient items
        routes.signedIn("GET", "/v6/send-money/recipients", c -> ok("Recipients", obj("recipients", bank.list(c.session.user, "recipients"))));
        routes.signedIn("GET", "/v6/send-money/recipients/{ting}", c -> ok("Recipient", obj("recipient", bank.find(c.session.user, "recipients", c.param("ting")))));
        routes.signedIn("POST", "/v6/send-money/recipients", c -> {
            JsonObject recipient = checkedRecipient(c.nested("recipient"));
            return ok("Recipient added", obj("recipient", bank.add(c.session.user, "recipients", recipient)));
        });
        routes.signedIn("PUT", "/v6/send-money/recipients/{ting}", c -> {
            JsonObject recipient = checkedRecipient(c.nested("recipient"));
            return ok("Recipient updated", obj("recipient", bank.update(c.session.user, "recipients", c.param("ting"), recipient)));
        });
        routes.signedIn("DELETE", "/v6/send-money/recipients/{ting}", c -> {
            bank.remove(c.session.user, "recipients", c.param("ting"));
            return ok("Recipient removed");
        });
        routes.signedIn("GET", "/v6/send-money/info", c -> obj("limit", limitList(bank, c.session.user, "send_money", "ach-transfer")));
        routes.signedIn("POST", "/v6/send-money/recipients/{ting}/transfers", c -> {
            JsonObject recipient = bank.find(c.session.user, "recipients", c.param("ting"));
            double amount = c.amount("amount");
            bank.checkLimit(c.session.user, "send_money", "ach-transfer", amount);
            JsonObject t = bank.spend(c.session.user, amount, "Transfer to " + Bank.str(recipient, "display_name"), "ach-transfer", "pending");
            if (c.text("memo") != null) t.addProperty("details", c.text("memo"));
            t.addProperty("confirmation_code", "ACH" + Bank.str(t, "transaction_id"));
            // The transfer's details name its recipient (RecipientBankInfo), the account number masked.
            JsonObject account = recipient.has("bank_account") ? recipient.getAsJsonObject("bank_account") : new JsonObject();
            String number = Bank.str(account, "account_number");
            t.add("recipient_bank_info", obj("recipient_name", recipient.get("display_name"), "bank_name", account.get("bank_name"), "account_number",
                number == null ? null : "****" + number.substring(Math.max(0, number.length() - 4)), "own_account", recipient.has("own_account") && recipient.get("own_account").getAsBoolean()));
            return ok("Transfer sent", obj("ach_payment", obj("ting", t.get("transaction_id"), "confirmation", t.get("confirmation_code"))));
        });
        routes.signedIn("POST", "/v6/send-money/recipients/{ting}/otp/resend", c -> {
            bank.find(c.session.user, "recipients", c.param("ting"));
            bank.sendCode(Bank.str(c.session.user, "phone"));
            return ok("A code was sent");
        });
        routes.signedIn("POST", "/v6/send-money/recipients/{ting}/otp/verify", c -> {
            JsonObject recipient = bank.find(c.session.user, "recipients", c.param("ting"));
            bank.checkCode(Bank.str(c.session.user, "phone"), c.required("otp_code"));
            recipient.addProperty("verified", true);
            return ok("Recipient verified");
        });
        routes.signedIn("GET", "/v6/send-money/location-restrictions", c -> ok("No restriction"));

        // money-transfer recipients: MoneyTransferRecipientDataItem items
        routes.signedIn("GET", "/v6/money-transfer/recipients", c -> obj("recipients", bank.list(c.session.user, "transfer_recipients")));
        routes.signedIn("POST", "/v6/money-transfer/recipients", c -> {
            JsonObject recipient = c.nested("recipient").deepCopy();
            checkAccount(recipient);
            recipient.remove("recipient_ting");
            recipient.addProperty("status", "active");
            recipient.addProperty("user_ting", Bank.str(c.session.user, "ting"));
            return obj("recipient", bank.add(c.session.user, "transfer_recipients", recipient));
        });
        routes.signedIn("PUT", "/v6/money-transfer/recipients/{ting}", c -> {
            checkAccount(c.nested("recipient"));
            return bank.update(c.session.user, "transfer_recipients", c.param("ting"), c.nested("recipient"));
        });
        routes.signedIn("DELETE", "/v6/money-transfer/recipients/{ting}", c -> {
            bank.remove(c.session.user, "transfer_recipients", c.param("ting"));
            return ok("Recipient removed");
        });
        routes.signedIn("GET", "/v6/money-transfer/info", c -> {
            JsonObject limit = bank.limits().getAsJsonObject("send_money");
            double spent = bank.spentToday(c.session.user, "money-transfer");
            JsonObject daily = obj("total", limit.get("limit_amount").getAsInt(), "balance", Bank.round(limit.get("limit_amount").getAsDouble() - spent));
            double monthLimit = limit.get("monthly_limit_amount").getAsDouble();
            JsonObject monthly = obj("total", (int) monthLimit, "balance", Bank.round(monthLimit - bank.spentThisMonth(c.session.user, "money-transfer")));
            return ok("Transfer info", obj("transfer_types", bank.limits().get("transfer_types"), "limits", obj("daily", daily, "monthly", monthly)));
        });
        routes.signedIn("POST", "/v6/money-transfer/recipients/{ting}/transfers", c -> {
            JsonObject recipient = bank.find(c.session.user, "transfer_recipients", c.param("ting"));
            double amount = c.amount("amount");
            double fee = transferFee(bank, c.text("transfer_type"));
            bank.checkLimit(c.session.user, "send_money", "money-transfer", amount);
            JsonObject t = bank.spend(c.session.user, Bank.round(amount + fee), "Transfer to " + Bank.str(recipient, "first_name"), "money-transfer");
            t.addProperty("fee", fee);
            return ok("Transfer sent", obj("result", obj("amount", amount, "to_account_type", Bank.str(recipient, "account_type"))));
        });

        // debit cards for instant (OCT) transfers: OCTCard items
        routes.signedIn("GET", "/v6/oct/cards", c -> {
            JsonObject config = obj("fee_percentage", bank.limits().getAsJsonObject("oct").get("fee_percentage"),
                "minimum_fee", bank.limits().getAsJsonObject("oct").get("minimum_fee"));
            return ok("Cards", obj("jaltatix_config", config, "recipient_cards", bank.list(c.session.user, "oct_cards")));
        });
        routes.signedIn("GET", "/v6/oct/cards/{ting}", c -> ok("Card", bank.find(c.session.user, "oct_cards", c.param("ting"))));
        routes.signedIn("POST", "/v6/oct/cards", c -> {
            // The app sends the vault's token of the number (as card_number); the vault gives the number back.
            String sent = c.text("card_tokenized_id") != null ? c.text("card_tokenized_id") : c.required("card_number");
            String number = sent.startsWith("tok_") ? bank.vaultNumber(sent) : sent;
            String month = AuthRoutes.first(c, "expiration_month", "expiry_month"), year = AuthRoutes.first(c, "expiration_year", "expiry_year");
            // The account name check: the card holder the form names must be the account holder.
            if (!sameName(c.text("first_name"), Bank.str(c.session.user, "first_name")) || !sameName(c.text("last_name"), Bank.str(c.session.user, "last_name")))
                throw Failure.badRequest("188002", "The card holder's name is not the account holder's", "first_name");
            JsonObject card = obj("card_alias", c.text("card_alias"), "last_four", number.substring(number.length() - 4),
                "card_network", number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : "other",
                "expiry_month", month, "expiry_year", year, "is_verified", false, "is_pending_verification", true, "is_expired", false, "is_card_new", true);
            JsonObject added = bank.add(c.session.user, "oct_cards", card);
            bank.sendCode(Bank.str(c.session.user, "phone"));
            return ok("Card added", obj("recipient_card_ting", added.get("recipient_card_ting")));
        });
        routes.signedIn("PUT", "/v6/oct/cards/{ting}/alias", c -> {
            JsonObject card = bank.update(c.session.user, "oct_cards", c.param("ting"), obj("card_alias", c.required("card_alias")));
            return ok("Alias updated", obj("recipient_card_ting", card.get("recipient_card_ting"), "card_alias", card.get("card_alias")));
        });
        routes.signedIn("DELETE", "/v6/oct/cards/{ting}", c -> {
            bank.remove(c.session.user, "oct_cards", c.param("ting"));
            return ok("Card removed");
        });
        routes.signedIn("POST", "/v6/oct/cards/{ting}/otp/resend", c -> {
            bank.find(c.session.user, "oct_cards", c.param("ting"));
            bank.sendCode(Bank.str(c.session.user, "phone"));
            return ok("A code was sent");
        });
        routes.signedIn("POST", "/v6/oct/cards/{ting}/otp/validate", c -> {
            JsonObject card = bank.find(c.session.user, "oct_cards", c.param("ting"));
            bank.checkCode(Bank.str(c.session.user, "phone"), c.required("otp_code"));
            card.addProperty("is_verified", true);
            card.addProperty("is_pending_verification", false);
            return ok("Card verified");
        });
        routes.signedIn("GET", "/v6/oct/limits", c -> limitList(bank, c.session.user, "oct", "oct-withdrawal"));
        routes.signedIn("POST", "/v6/oct/cards/{ting}/transfers", c -> {
            JsonObject card = bank.find(c.session.user, "oct_cards", c.param("ting"));
            if (!card.get("is_verified").getAsBoolean()) throw Failure.badRequest("card_not_verified", "Verify the card first", "recipient_card_ting");
            double amount = c.amount("amount");
            JsonObject oct = bank.limits().getAsJsonObject("oct");
            double fee = Bank.round(Math.max(oct.get("minimum_fee").getAsDouble(), amount * oct.get("fee_percentage").getAsDouble()));
            bank.checkLimit(c.session.user, "oct", "oct-withdrawal", amount);
            checkNewCardLimit(bank, c.session.user, card, amount);
            JsonObject t = bank.spend(c.session.user, Bank.round(amount + fee), "Instant transfer to card " + Bank.str(card, "last_four"), "oct-withdrawal");
            t.addProperty("fee", fee);
            t.add("recipient_card_ting", card.get("recipient_card_ting"));
            t.addProperty("confirmation_code", "OCT" + Bank.str(t, "transaction_id"));
            // The list's Transaction names the transfer (txn_reference_type and _id) and its payment type; its details name the card.
            t.addProperty("txn_reference_type", "oct-withdrawal");
            t.addProperty("txn_reference_id", Bank.str(t, "transaction_id"));
            t.addProperty("category", "OCT");
            t.add("card_network", card.get("card_network"));
            t.add("last4", card.get("last_four"));
            return ok("Transfer sent", obj("amount", amount, "fee", fee, "confirmation_code", t.get("confirmation_code")));
        });

        ETransferRoutes.register(routes, bank);
    }

    /**
     * A kind of transfer's limits as TransferLimitDetail items, limit_period in seconds: the day's,
     * then, where the seed gives them, the 30 days' (monthly_limit_amount) and a new card's first
     * 48 hours' (new_card_limit_amount, new_card 1).
     */
    static JsonArray limitList(Bank bank, JsonObject user, String key, String type) {
        JsonObject seed = bank.limits().getAsJsonObject(key);
        JsonArray list = new JsonArray();
        list.add(period(bank, user, type, seed.deepCopy(), 0, false));
        if (seed.has("monthly_limit_amount")) list.add(period(bank, user, type, obj("limit_period", 2592000,
            "limit_amount", seed.get("monthly_limit_amount"), "limit_count", seed.get("monthly_limit_count")), 0, true));
        if (seed.has("new_card_limit_amount")) list.add(period(bank, user, type, obj("limit_period", NEW_CARD_PERIOD,
            "limit_amount", seed.get("new_card_limit_amount"), "limit_count", seed.get("limit_count")), 1, false));
        return list;
    }

    /**
     * A card still new (is_card_new, added less than the new-card limit's period ago) receives no more than
     * new_card_limit_amount over that period: what went to it, fees included as for the day's limit, counts.
     */
    private static void checkNewCardLimit(Bank bank, JsonObject user, JsonObject card, double amount) {
        JsonObject oct = bank.limits().getAsJsonObject("oct");
        String ting = Bank.str(card, "recipient_card_ting");
        if (!oct.has("new_card_limit_amount") || !newCards(bank, user).contains(ting)) return;
        double available = Bank.round(oct.get("new_card_limit_amount").getAsDouble() - sent(sentTo(bank, user, Collections.singleton(ting))));
        if (amount > available) throw Failure.badRequest("3003", "The amount is over the new card's limit of " + available, "amount");
    }

    /** The tings of the cards still new: is_card_new, added less than the new-card limit's period ago. */
    private static Set<String> newCards(Bank bank, JsonObject user) {
        Set<String> tings = new HashSet<>();
        for (JsonElement e : bank.list(user, "oct_cards")) {
            JsonObject card = e.getAsJsonObject();
            if (card.has("is_card_new") && card.get("is_card_new").getAsBoolean()
                && !OffsetDateTime.parse(Bank.str(card, "created_at")).toInstant().isBefore(Instant.now().minusSeconds(NEW_CARD_PERIOD)))
                tings.add(Bank.str(card, "recipient_card_ting"));
        }
        return tings;
    }

    /** The transfers that went to the cards of the tings, the cancelled ones aside. */
    private static List<JsonObject> sentTo(Bank bank, JsonObject user, Set<String> tings) {
        List<JsonObject> sent = new ArrayList<>();
        for (JsonElement e : bank.list(user, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (tings.contains(Bank.str(t, "recipient_card_ting")) && !"cancelled".equals(Bank.str(t, "status"))) sent.add(t);
        }
        return sent;
    }

    /** What the transactions took out, as a positive amount. */
    private static double sent(List<JsonObject> transactions) {
        return -transactions.stream().mapToDouble(t -> t.get("amount").getAsDouble()).sum();
    }

    /**
     * A limit with what is left of it today (or this month) and how many transfers used it; a new card's
     * counts, as its check does, what went to the cards still new.
     */
    private static JsonObject period(Bank bank, JsonObject user, String type, JsonObject limit, int newCard, boolean month) {
        String since = Bank.now().substring(0, month ? 7 : 10);
        List<JsonObject> used = newCard == 1 ? sentTo(bank, user, newCards(bank, user)) : new ArrayList<>();
        if (newCard == 0) for (JsonElement e : bank.list(user, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (type.equals(Bank.str(t, "transaction_type_id")) && Bank.str(t, "transaction_date").startsWith(since)) used.add(t);
        }
        double spent = newCard == 1 ? sent(used) : month ? bank.spentThisMonth(user, type) : bank.spentToday(user, type);
        limit.addProperty("available", Bank.round(limit.get("limit_amount").getAsDouble() - spent));
        limit.addProperty("new_card", newCard);
        limit.addProperty("count_total", used.size());
        limit.addProperty("count_per_period_reached", used.size() >= limit.get("limit_count").getAsLong());
        return limit;
    }

    private static boolean sameName(String sent, String holder) { return sent != null && sent.trim().equalsIgnoreCase(holder); }

    private static double transferFee(Bank bank, String type) {
        for (JsonElement e : bank.limits().getAsJsonArray("transfer_types")) {
            JsonObject t = e.getAsJsonObject();
            if (type == null || type.equals(Bank.str(t, "id")) || type.equals(Bank.str(t, "name"))) return t.get("fee").getAsDouble();
        }
        throw Failure.badRequest("invalid_transfer_type", "Unknown transfer type", "transfer_type");
    }

    /** An ACHRecipient as sent, after checking its name and bank account. */
    private static JsonObject checkedRecipient(JsonObject body) {
        JsonObject recipient = body.deepCopy();
        recipient.remove("ting");
        if (Bank.str(recipient, "first_name") == null) throw Failure.badRequest("missing_field", "first_name is required", "first_name");
        if (recipient.has("bank_account")) checkAccount(recipient.getAsJsonObject("bank_account"));
        recipient.addProperty("display_name", (Bank.str(recipient, "first_name") + " " + (Bank.str(recipient, "last_name") == null ? "" : Bank.str(recipient, "last_name"))).trim());
        return recipient;
    }

    /** A routing number has 9 digits with the ABA check digit; an account number 4 to 17 digits. */
    static void checkAccount(JsonObject account) {
        String routing = Bank.str(account, "routing_number"), number = Bank.str(account, "account_number");
        if (routing != null) {
            int sum = 0;
            int[] weights = {3, 7, 1, 3, 7, 1, 3, 7, 1};
            if (!routing.matches("\\d{9}")) sum = 1;
            else for (int i = 0; i < 9; i++) sum += weights[i] * (routing.charAt(i) - '0');
            if (sum % 10 != 0) throw Failure.badRequest("invalid_routing_number", "The routing number is not valid", "routing_number");
        }
        if (number != null && !number.matches("\\d{4,17}")) throw Failure.badRequest("invalid_account_number", "The account number is not valid", "account_number");
    }
}
