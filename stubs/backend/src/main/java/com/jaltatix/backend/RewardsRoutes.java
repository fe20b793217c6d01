// Stand-in for the app's backend REST API: the LyftApi paths of rewards (cash back earned on card
// purchases, its redemption, merchants, offers, banners) and of ATMs and cardless withdrawals.
package com.jaltatix.backend;

import static com.jaltatix.backend.BackendStandIn.obj;
import static com.jaltatix.backend.BackendStandIn.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltatix.backend.BackendStandIn.Call;
import com.jaltatix.backend.BackendStandIn.Failure;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

final class RewardsRoutes {
    static final int RESTRICTED_AFTER_DAYS = 90;
    static final double CHECK_IN_KM = 0.5;

    private RewardsRoutes() {}

    static void register(BackendStandIn.Routes routes, Bank bank) {
        routes.signedIn("GET", "/v6/atms/{kind}", c -> {
            String kind = c.param("kind");
            JsonArray found = new JsonArray();
            nearby(c, bank.seedList("atms"), c.intQuery("radius", 25)).stream()
                .filter(a -> kind.equals("all") || Bank.str(a, "kinds").contains(kind)).forEach(found::add);
            return found;
        });
        routes.signedIn("GET", "/v6/cardless-withdrawals/limits", c -> ok("Limits", obj("fee", bank.limits().getAsJsonObject("cardless").get("fee"),
            "limits", SendMoneyRoutes.limitList(bank, c.session.user, "cardless", "WR"))));
        routes.signedIn("GET", "/v6/cardless-withdrawals/outstanding", c -> {
            JsonObject w = outstanding(bank, c.session.user, c.required("installation_id"));
            return obj("status", "success", "message", w == null ? "No withdrawal waiting" : "Withdrawal waiting", "errors", new JsonArray(), "data", w);
        });
        routes.signedIn("POST", "/v6/cardless-withdrawals", c -> {
            JsonObject user = c.session.user;
            String installation = c.required("installation_id");
            if (outstanding(bank, user, installation) != null) throw Failure.badRequest("withdrawal_pending", "A withdrawal is already waiting", "amount");
            double amount = c.amount("amount");
            if (amount % 20 != 0) throw Failure.badRequest("invalid_amount", "Pick a multiple of 20", "amount");
            double fee = bank.limits().getAsJsonObject("cardless").get("fee").getAsDouble();
            bank.checkLimit(user, "cardless", "WR", amount);
            JsonObject t = bank.spend(user, amount + fee, "Cardless ATM withdrawal", "WR", "pending");
            JsonObject w = obj("referenceNumber", t.get("transaction_id"), "transferTing", t.get("transaction_id"),
                "cashCode", bank.sendCode("cash code " + installation), "expiry", Instant.now().plus(30, ChronoUnit.MINUTES).toString(),
                "amount", money(amount), "fee", money(fee), "totalAmount", money(amount + fee), "canCancel", true, "installation_id", installation);
            bank.list(user, "cardless_withdrawals").add(w);
            return obj("status", "success", "message", "Withdrawal ready", "errors", new JsonArray(), "data", w);
        });
        routes.signedIn("POST", "/v6/cardless-withdrawals/{ting}/cancel", c -> {
            JsonObject user = c.session.user;
            JsonObject t = bank.find(user, "transactions", c.param("ting"));
            if (!"WR".equals(Bank.str(t, "transaction_type_id")) || !"pending".equals(Bank.str(t, "status"))) {
                throw Failure.badRequest("not_cancellable", "This withdrawal cannot be cancelled", "ting");
            }
            bank.cancel(user, t);
            JsonObject w = null;
            for (JsonElement e : bank.list(user, "cardless_withdrawals")) if (c.param("ting").equals(Bank.str(e.getAsJsonObject(), "transferTing"))) w = e.getAsJsonObject();
            if (w != null) w.addProperty("canCancel", false);
            return obj("status", "success", "message", "Withdrawal cancelled", "errors", new JsonArray(), "data", w);
        });

        routes.signedIn("GET", "/v6/rewards/info", c -> {
            String category = c.text("category");
            JsonArray mapping = new JsonArray();
            for (JsonElement e : bank.seedList("reward_mapping")) {
                if (category == null || category.equalsIgnoreCase(Bank.str(e.getAsJsonObject(), "category"))) mapping.add(e);
            }
            return ok("Rewards", obj("reward_mapping", mapping, "reward_tiles", withImages(c, bank.seedList("reward_tiles"))));
        });
        routes.signedIn("GET", "/v6/users/{userId}/rewards/balance", c -> {
            double sum = 0;
            for (JsonObject r : rewards(bank, SavingsRoutes.own(c), c.text("start_date"), c.text("end_date"))) {
                if ("earned".equals(Bank.str(r, "status"))) sum += r.get("reward_amount").getAsDouble();
            }
            return obj("balance", Bank.round(sum));
        });
        routes.signedIn("GET", "/v6/rewards/summary", c -> {
            Map<String, Double> totals = new LinkedHashMap<>();
            double lifetime = 0;
            for (JsonObject r : rewards(bank, c.session.user, null, null)) {
                if ("pending".equals(Bank.str(r, "status"))) continue;
                totals.merge(Bank.str(r, "category"), r.get("reward_amount").getAsDouble(), Double::sum);
                lifetime += r.get("reward_amount").getAsDouble();
            }
            JsonArray list = new JsonArray();
            totals.forEach((k, v) -> list.add(obj("total", Bank.round(v), "category", k)));
            return ok("Summary", obj("category_totals", list, "lifetime_total", Bank.round(lifetime)));
        });
        routes.signedIn("GET", "/v6/rewards/transactions", c -> {
            String status = c.text("status");
            JsonArray list = new JsonArray();
            rewards(bank, c.session.user, c.text("start_date"), c.text("end_date")).stream()
                .filter(r -> status == null || status.isEmpty() || status.equals(Bank.str(r, "status"))).forEach(list::add);
            return ok("Reward transactions", list);
        });
        routes.signedIn("GET", "/v6/rewards/transactions/filters", c -> {
            JsonArray list = new JsonArray();
            // "type" is what the rewards' transaction_filter_type holds, "type_value" the name shown.
            list.add(obj("type", "ALL_TRANSACTIONS", "type_value", "All transactions"));
            rewards(bank, c.session.user, null, null).stream().map(r -> Bank.str(r, "category")).distinct()
                .forEach(k -> list.add(obj("type", k, "type_value", AccountRoutes.title(k))));
            return ok("Filters", list);
        });
        routes.signedIn("GET", "/v6/rewards/transactions/grouped", c -> {
            Map<String, Double> months = new LinkedHashMap<>();
            for (JsonObject r : rewards(bank, c.session.user, null, null)) if (!"pending".equals(Bank.str(r, "status"))) months.merge(Bank.str(r, "trans_date").substring(0, 7), r.get("reward_amount").getAsDouble(), Double::sum);
            JsonArray list = new JsonArray();
            months.forEach((m, v) -> list.add(obj("total", money(v), "year", Integer.parseInt(m.substring(0, 4)), "month", Integer.parseInt(m.substring(5)))));
            return ok("Rewards by month", list);
        });
        routes.signedIn("POST", "/v6/rewards/redeem", c -> {
            JsonObject user = c.session.user;
            double sum = 0;
            for (JsonObject r : rewards(bank, user, null, null)) {
                if ("earned".equals(Bank.str(r, "status"))) {
                    sum += r.get("reward_amount").getAsDouble();
                    bank.list(user, "redeemed_rewards").add(r.get("reference"));
                }
            }
            if (sum <= 0) throw Failure.badRequest("nothing_to_redeem", "There is no cash back to redeem", null);
            bank.receive(user, Bank.round(sum), "Cash back redeemed", "reward");
            return ok("Redeemed " + money(sum));
        });
        routes.signedIn("GET", "/v6/users/{customerId}/rewards/merchants", c -> {
            String category = c.text("category");
            JsonArray found = new JsonArray();
            nearby(c, bank.seedList("merchants"), c.intQuery("radius", 25)).stream()
                .filter(m -> category == null || category.isEmpty() || category.equalsIgnoreCase(Bank.str(m, "cuisine")))
                .forEach(m -> found.add(withReward(m, offers(bank, c.session.user))));
            return obj("status", "success", "data", obj("merchants", found), "message", "Merchants");
        });
        routes.signedIn("GET", "/v6/rewards/benefit-tiles", c -> bank.list(c.session.user, "benefit_tiles"));
        routes.signedIn("GET", "/v6/rewards/house-offers", c -> bank.list(c.session.user, "house_offers"));
        routes.signedIn("GET", "/v6/users/{userId}/rewards/banner", c -> {
            double sum = 0;
            for (JsonObject r : rewards(bank, SavingsRoutes.own(c), null, null)) if ("earned".equals(Bank.str(r, "status"))) sum += r.get("reward_amount").getAsDouble();
            JsonObject banner = sum > 0 ? obj("title", "Cash back ready", "text", "You have " + shown(sum) + " to redeem") : null;
            return ok("Banner", obj("reward_banner", banner));
        });
        routes.signedIn("GET", "/v6/rewards/restriction-status", c -> {
            JsonObject card = CardRoutes.primary(bank, c.session.user, false);
            String last = null;
            for (JsonElement e : bank.list(c.session.user, "transactions")) {
                JsonObject t = e.getAsJsonObject();
                if ("purchase".equals(Bank.str(t, "transaction_type_id")) && (last == null || Bank.str(t, "transaction_date").compareTo(last) > 0)) last = Bank.str(t, "transaction_date");
            }
            LocalDate due = last == null ? LocalDate.now() : LocalDate.parse(last.substring(0, 10)).plusDays(RESTRICTED_AFTER_DAYS);
            long days = ChronoUnit.DAYS.between(LocalDate.now(), due);
            return ok("Restriction status", obj("card_ting", card == null ? null : card.get("ting"), "last_trans_date", last,
                "cashback_status", days > 0 ? "active" : "restricted", "due_date", due.toString(),
                "card_status", card == null ? null : card.get("card_status"), "days_to_restricted", Math.max(0, days)));
        });
        routes.signedIn("POST", "/v6/rewards/vse-enrollment", c -> {
            c.session.user.addProperty("vse_enrolled", Bank.now());
            return ok("Enrolled");
        });
        routes.signedIn("GET", "/v6/rewards/dosh/token", c -> ok("Token", obj("token", partnerToken(bank.offersPartner(), Bank.str(c.session.user, "ting")))));

        routes.signedIn("GET", "/v6/upside/offers", c -> {
            String status = c.text("status"), category = c.text("category");
            JsonArray list = new JsonArray();
            for (JsonElement e : offers(bank, c.session.user)) {
                JsonObject o = e.getAsJsonObject();
                if ((status == null || status.isEmpty() || status.equalsIgnoreCase(Bank.str(o, "offer_status")))
                    && (category == null || category.isEmpty() || category.equals(Bank.str(o, "offer_category")))) list.add(o);
            }
            return obj("data", obj("offers", list), "message", "Offers", "status", "success");
        });
        routes.signedIn("POST", "/v6/upside/offers/{offerId}/claim", c -> {
            JsonObject o = offer(bank, c);
            if (!"available".equals(Bank.str(o, "offer_status"))) throw Failure.badRequest("offer_taken", "This offer is " + Bank.str(o, "offer_status"), "offer_id");
            // In whole seconds with a numeric offset, as the app's pattern (yyyy-MM-dd'T'HH:mm:ssZZZZZ) reads it.
            String expiry = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                .format(OffsetDateTime.now(java.time.ZoneOffset.UTC).plusHours(o.get("duration_to_complete_purchase").getAsLong()));
            o.addProperty("offer_status", "CLAIMED");
            o.addProperty("badge", "claimed");
            o.addProperty("offer_accepted_expiry", expiry);
            o.addProperty("offer_generated_expiry", expiry);
            return ok("Offer claimed", obj("msg", "Claimed", "offer_accepted_expiry", expiry, "address_line1", o.get("address_line1"), "merchant_name", o.get("merchant_name")));
        });
        routes.signedIn("POST", "/v6/upside/offers/{offerId}/unclaim", c -> {
            JsonObject o = offer(bank, c);
            if (!"CLAIMED".equals(Bank.str(o, "offer_status"))) throw Failure.badRequest("offer_not_claimed", "This offer is not claimed", "offer_id");
            o.addProperty("offer_status", "available");
            o.remove("badge");
            o.remove("offer_accepted_expiry");
            o.remove("offer_generated_expiry");
            return ok("Offer released");
        });
        routes.signedIn("POST", "/v6/upside/offers/{offerId}/check-in", c -> {
            JsonObject o = offer(bank, c);
            if (!"CLAIMED".equals(Bank.str(o, "offer_status"))) throw Failure.badRequest("offer_not_claimed", "Claim the offer first", "offer_id");
            double km = distanceKm(Double.parseDouble(c.required("latitude")), Double.parseDouble(c.required("longitude")),
                o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble());
            if (km > CHECK_IN_KM) throw Failure.badRequest("too_far", "Check in at the station", "latitude");
            o.addProperty("offer_status", "checked_in");
            o.addProperty("badge", "checked in");
            return ok("Checked in");
        });
        routes.signedIn("GET", "/v6/upside/limits", c -> obj("data", new JsonObject(), "message", "Limits", "status", "success"));
        routes.signedIn("GET", "/v6/upside/perk-tiles", c -> ok("Perks", obj("data", withImages(c, bank.list(c.session.user, "perk_tiles")))));
        // The tiles' pictures: one solid square each.
        routes.open("GET", "/images/{name}", c -> {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(56, 56, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 56; x++) for (int y = 0; y < 56; y++) image.setRGB(x, y, 0x00897B);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", png);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return new BackendStandIn.Raw("image/png", png.toByteArray());
        });
        routes.signedIn("GET", "/v6/avibra/benefit-status", c -> {
            JsonObject user = c.session.user;
            boolean eligible = Bank.tag(user, "kyc_completed")
                && OffsetDateTime.parse(Bank.str(user, "created_at")).toInstant().isBefore(Instant.now().minus(30, ChronoUnit.DAYS));
            String status = eligible ? "eligible" : "not_eligible";
            return ok("Benefit status", obj("benefit_status", status, "url", c.base + "/web/avibra/" + status));
        });
        // The benefit partner's page that the home badge opens.
        routes.always("GET", "/web/avibra/{status}", c -> BackendStandIn.Raw.html("Wellness benefits",
            c.param("status").equals("eligible") ? "You can sign up for your benefits." : "Benefits open 30 days after your card is set up."));
        routes.signedIn("GET", "/v6/users/{userId}/banners", c -> {
            double balance = bank.balance(SavingsRoutes.own(c), "card");
            JsonObject banner = balance < 50 ? obj("title", "Low balance", "text", "Your balance is " + shown(balance),
                    "textColor", "#1A1A1A", "backgroundColor", "#FFF4E5") : SavingsRoutes.own(c).has("banners") ? SavingsRoutes.own(c).getAsJsonObject("banners").deepCopy() : null;
            // A link to one of this server's pages is handed out whole.
            JsonObject link = banner == null ? null : banner.getAsJsonObject("text_click");
            if (link != null && Bank.str(link, "value").startsWith("/")) link.addProperty("value", c.base + Bank.str(link, "value"));
            return ok("Banners", obj("banners", banner));
        });
        // The pages that the seed's banners open in the app.
        routes.open("GET", "/web/pages/{page}", c -> {
            JsonObject page = null;
            for (JsonElement e : bank.seedList("web_pages")) if (c.param("page").equals(Bank.str(e.getAsJsonObject(), "id"))) page = e.getAsJsonObject();
            if (page == null) throw Failure.notFound("page " + c.param("page"));
            return BackendStandIn.Raw.html(Bank.str(page, "title"), Bank.str(page, "text"));
        });
    }

    /**
     * Cash back on the user's posted card purchases at the rate of their merchant code, between the
     * dates when given; "redeemed" once paid out; "pending" (not yet redeemable) while the purchase is.
     */
    static java.util.List<JsonObject> rewards(Bank bank, JsonObject user, String start, String end) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        JsonArray redeemed = bank.list(user, "redeemed_rewards");
        for (JsonElement e : bank.list(user, "transactions")) {
            JsonObject t = e.getAsJsonObject();
            String day = Bank.str(t, "transaction_date").substring(0, 10);
            boolean pending = "pending".equals(Bank.str(t, "status"));
            if (!t.has("isRewardable") || !t.get("isRewardable").getAsBoolean() || !pending && !"posted".equals(Bank.str(t, "status"))) continue;
            if (start != null && day.compareTo(start) < 0 || end != null && day.compareTo(end) > 0) continue;
            for (JsonElement m : bank.seedList("reward_mapping")) {
                JsonObject rate = m.getAsJsonObject();
                if (!Bank.str(rate, "MCC").equals(Bank.str(t, "mcc"))) continue;
                double spent = -t.get("amount").getAsDouble(), pct = rate.get("percentage").getAsDouble();
                list.add(obj("id", Long.parseLong(Bank.str(t, "transaction_id")), "reference", t.get("transaction_id"), "reward_amount", Bank.round(spent * pct / 100),
                    "trans_amount", spent, "total_amount", spent, "percentage", pct, "MCC", t.get("mcc"), "trans_date", t.get("transaction_date"),
                    "posted_date", t.get("posted_date"), "merchant_name", t.get("merchant_name"), "category", rate.get("category"),
                    "transaction_filter_type", rate.get("category"),
                    "status", pending ? "pending" : redeemed.contains(t.get("transaction_id")) ? "redeemed" : "earned"));
            }
        }
        return list;
    }

    /** Copies of [tiles] whose tile_image paths are URLs of this server. */
    private static JsonArray withImages(Call c, JsonArray tiles) {
        JsonArray copy = tiles.deepCopy();
        copy.forEach(t -> t.getAsJsonObject().addProperty("tile_image", c.base + Bank.str(t.getAsJsonObject(), "tile_image")));
        return copy;
    }

    /** The places within radius km of the call's latitude and longitude (all when none is given), nearest first. */
    private static java.util.List<JsonObject> nearby(Call c, JsonArray places, int radius) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        if (c.text("latitude") == null || c.text("longitude") == null) {
            places.forEach(e -> list.add(e.getAsJsonObject()));
            return list;
        }
        double lat = Double.parseDouble(c.text("latitude")), lng = Double.parseDouble(c.text("longitude"));
        for (JsonElement e : places) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            double km = distanceKm(lat, lng, p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble());
            if (km <= radius) {
                p.addProperty("distance_km", Bank.round(km));
                list.add(p);
            }
        }
        list.sort(Comparator.comparingDouble(p -> p.get("distance_km").getAsDouble()));
        return list;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The user's unexpired cardless withdrawal made from this installation, if any. */
    private static JsonObject outstanding(Bank bank, JsonObject user, String installation) {
        for (JsonElement e : bank.list(user, "cardless_withdrawals")) {
            JsonObject w = e.getAsJsonObject();
            JsonObject t = bank.find(user, "transactions", Bank.str(w, "transferTing"));
            if (installation.equals(Bank.str(w, "installation_id")) && "pending".equals(Bank.str(t, "status"))
                && Instant.parse(Bank.str(w, "expiry")).isAfter(Instant.now())) return w;
        }
        return null;
    }

    /** The user's copy of the seed's offers (claims are the user's own). */
    private static JsonArray offers(Bank bank, JsonObject user) {
        if (!user.has("upside_offers")) user.add("upside_offers", bank.seedList("upside_offers").deepCopy());
        return user.getAsJsonArray("upside_offers");
    }

    /** A copy of [merchant] with the user's offer at its place, if any, as its upside_reward (the fields UpsideReward reads). */
    private static JsonObject withReward(JsonObject merchant, JsonArray offers) {
        JsonObject m = merchant.deepCopy();
        for (JsonElement e : offers) {
            JsonObject o = e.getAsJsonObject();
            if (!java.util.Objects.equals(Bank.str(o, "merchant_name"), Bank.str(m, "loc_name")) || !java.util.Objects.equals(Bank.str(o, "address_line1"), Bank.str(m, "address"))) continue;
            JsonObject reward = obj("offer_id", o.get("offer_uuid"), "location_id", o.get("location_uuid"), "category", o.get("offer_category"),
                "offer_status", o.get("offer_status"), "isClaimed", "claimed".equals(Bank.str(o, "badge")));
            for (String k : new String[] {"reward_detail_text_1", "reward_detail_text_2", "reward_detail_text_3", "discount", "original_fuel_price", "discounted_fuel_price"}) {
                if (o.has(k)) reward.add(k, o.get(k));
            }
            m.add("upside_reward", reward);
        }
        return m;
    }

    private static JsonObject offer(Bank bank, Call c) {
        for (JsonElement e : offers(bank, c.session.user)) if (c.param("offerId").equals(Bank.str(e.getAsJsonObject(), "offer_uuid"))) return e.getAsJsonObject();
        throw Failure.notFound("offer");
    }

    static String money(double v) { return String.format(java.util.Locale.US, "%.2f", v); }

    /** An amount as the app shows amounts: "$1,234.56". */
    static String shown(double v) { return java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).format(v); }

    /**
     * A token of the signed-in user for the offers SDK's backend: a JWT (HS256) naming the user
     * and the partner application, signed with the partner's secret, which that backend checks.
     */
    static String partnerToken(JsonObject partner, String userId) {
        long now = Instant.now().getEpochSecond();
        JsonObject header = obj("alg", "HS256", "typ", "JWT");
        JsonObject claims = obj("sub", userId, "aud", Bank.str(partner, "application_id"), "iat", now,
            "exp", now + 60 * partner.get("token_minutes").getAsLong());
        java.util.Base64.Encoder base64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String signed = base64.encodeToString(header.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)) + "."
            + base64.encodeToString(claims.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(Bank.str(partner, "secret").getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA256"));
            return signed + "." + base64.encodeToString(mac.doFinal(signed.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
