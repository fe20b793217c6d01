// Stand-in for the offers SDK's backend (the outside server behind dosh.core.BuildConfig's addresses):
// the state of the offers program (brands, offers, venues, each member's cards, activations and
// wallet), loaded from offers-seed.json at start, and the operations the SDK's requests ask for.
package com.solsaren.offers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solsaren.offers.OffersStandIn.Failure;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The program's state; every operation is synchronized, so requests see it one at a time. */
public final class Program {
    /** Sections on a feed's first page, and items on a section's first page. */
    static final int FIRST_SECTIONS = 3;
    static final int FIRST_ITEMS = 3;
    /** The picture of a card network that an offer takes (one grey pixel). */
    private static final String CARD_ICON = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==";

    private final JsonObject seed;
    private final JsonObject members;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> clientTokens = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private boolean outage;
    /** Where the stand-in serves its pictures (the members' avatars), under its own address. */
    String imageBase = "/images/";
    private int nextId = 1;

    private Program(JsonObject seed) {
        this.seed = seed;
        this.members = seed.getAsJsonObject("users");
    }

    static Program fromSeed() {
        // Each start reads the seed afresh, and nothing is ever written back. Cards, activations,
        // sessions and transactions made during a run are lost when the process ends, unlike a
        // backend that stores them.
        try (Reader reader = new InputStreamReader(Program.class.getResourceAsStream("/offers-seed.json"), StandardCharsets.UTF_8)) {
            return new Program(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("offers-seed.json unreadable", e);
        }
    }

    // ---- the stand-in's own switches and records ----

    /** While on, every request of the SDK answers 503. */
    public synchronized void setOutage(boolean on) { outage = on; }

    synchronized void checkOutage() {
        if (outage) throw new Failure(503, "unavailable", "The service is unavailable");
    }

    /** The analytics events uploaded so far, each with its batch's session and user. */
    public synchronized List<JsonObject> events() { return new ArrayList<>(events); }

    /** How many uploaded events bear this name. */
    public synchronized long count(String name) {
        return events.stream().filter(e -> e.has("body") && name.equals(str(e.getAsJsonObject("body"), "name"))).count();
    }

    /** The member's state (cards, activations, wallet), for checks. */
    public synchronized JsonObject member(String userId) { return members.getAsJsonObject(userId); }

    // ---- partners and their members ----

    private JsonObject application(String id) {
        for (JsonElement e : seed.getAsJsonArray("applications")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The member a partner's token names. The token is a JWT (HS256) signed with the secret of the
     * application that sends it, for that application, not expired; anything else is refused.
     */
    synchronized String verify(String applicationId, String authorization) {
        JsonObject application = applicationId == null ? null : application(applicationId);
        if (application == null) throw new Failure(401, "unknown_application", "Unknown application");
        if (authorization == null || !authorization.startsWith("Bearer ")) throw new Failure(401, "no_token", "A partner token is required");
        String[] parts = authorization.substring(7).trim().split("\\.");
        if (parts.length != 3) throw new Failure(401, "invalid_token", "The partner token is malformed");
        byte[] expected = hmac(str(application, "partner_secret"), parts[0] + "." + parts[1]);
        if (!MessageDigest.isEqual(expected, decode(parts[2]))) throw new Failure(401, "invalid_token", "The partner token's signature is invalid");
        JsonObject claims = JsonParser.parseString(new String(decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!applicationId.equals(str(claims, "aud"))) throw new Failure(401, "invalid_token", "The partner token is for another application");
        if (!claims.has("exp") || claims.get("exp").getAsLong() <= Instant.now().getEpochSecond()) throw new Failure(401, "expired_token", "The partner token has expired");
        String userId = str(claims, "sub");
        if (userId == null || userId.isBlank()) throw new Failure(401, "invalid_token", "The partner token names no user");
        if (!members.has(userId)) {
            JsonObject member = new JsonObject();
            for (String list : new String[]{"cards", "activated", "bonuses", "transactions"}) member.add(list, new JsonArray());
            members.add(userId, member);
        }
        return userId;
    }

    synchronized JsonObject startSession(String applicationId, String userId) {
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, userId);
        JsonObject member = member(userId);
        return obj("sessionId", sessionId, "userId", userId, "marketplaceEnvironment", str(application(applicationId), "marketplace_environment"),
            "name", str(member, "name"), "profileImageURL", member != null && member.has("avatar") ? imageBase + str(member, "avatar") : null);
    }

    // ---- configuration and experiments ----

    synchronized JsonObject configuration(String userId) {
        JsonObject experiments = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("experiments").entrySet()) {
            JsonArray variants = e.getValue().getAsJsonArray();
            experiments.addProperty(e.getKey(), variants.get(Math.floorMod((userId + e.getKey()).hashCode(), variants.size())).getAsString());
        }
        return obj("features", seed.get("features"), "experiments", experiments, "eventExclusions", seed.get("event_exclusions"));
    }

    synchronized JsonObject activateExperiments(String userId, JsonArray names) {
        JsonArray activated = list(userId, "activated_experiments");
        for (JsonElement name : names) {
            if (!isFeatureOrExperiment(name.getAsString())) throw new Failure(400, "unknown_feature", "Unknown feature " + name.getAsString());
            if (!activated.contains(name)) activated.add(name);
        }
        return obj("activated", names);
    }

    private boolean isFeatureOrExperiment(String name) {
        if (seed.getAsJsonObject("experiments").has(name)) return true;
        for (JsonElement f : seed.getAsJsonArray("features")) if (name.equals(str(f.getAsJsonObject(), "name"))) return true;
        return false;
    }

    synchronized JsonObject educationalAlert(String id) {
        for (JsonElement e : seed.getAsJsonArray("educational_alerts")) {
            JsonObject alert = e.getAsJsonObject();
            if (!str(alert, "id").equals(id)) continue;
            JsonArray cards = new JsonArray();
            for (JsonElement c : alert.getAsJsonArray("cards")) {
                cards.add(obj("image", null, "subtitle", str(c.getAsJsonObject(), "subtitle"), "body", obj("plainText", str(c.getAsJsonObject(), "body"))));
            }
            return obj("title", str(alert, "title"), "subTitle", str(alert, "subTitle"), "cards", cards,
                "primaryActionButton", button("Got it", "dosh://offers"));
        }
        // An unknown or missing alert is told to the member as the SDK shows a refused request's message.
        throw new Failure(404, "not_found", "This information isn't available right now. Please try again later.");
    }

    // ---- offers, activation and venues ----

    private List<JsonObject[]> offers() {
        List<JsonObject[]> all = new ArrayList<>();
        for (JsonElement b : seed.getAsJsonArray("brands")) {
            for (JsonElement o : b.getAsJsonObject().getAsJsonArray("offers")) all.add(new JsonObject[]{b.getAsJsonObject(), o.getAsJsonObject()});
        }
        return all;
    }

    private JsonObject[] offer(String offerId) {
        for (JsonObject[] pair : offers()) if (str(pair[1], "id").equals(offerId)) return pair;
        throw Failure.notFound("Offer " + offerId);
    }

    private boolean activated(String userId, JsonObject offer) {
        return !bool(offer, "activation_required") || list(userId, "activated").contains(offer.get("id"));
    }

    private boolean concealed(String userId, JsonObject offer) {
        return bool(offer, "hidden") && !list(userId, "revealed").contains(offer.get("id"));
    }

    /** Activates an offer that needs it; a product offer only through [product]. */
    synchronized JsonObject activate(String userId, String offerId, boolean product) {
        JsonObject offer = offer(offerId)[1];
        if (bool(offer, "product") != product) throw new Failure(400, "wrong_offer_kind", product ? "Not a product offer" : "A product offer is activated as a product");
        if (!bool(offer, "activation_required")) throw new Failure(409, "always_active", "This offer needs no activation");
        if (concealed(userId, offer)) throw new Failure(409, "hidden", "Reveal this offer first");
        if (activated(userId, offer)) throw new Failure(409, "already_activated", "This offer is already activated");
        list(userId, "activated").add(offerId);
        return obj("activationId", offerId, "activated", true);
    }

    synchronized JsonObject reveal(String userId, String offerId) {
        JsonObject offer = offer(offerId)[1];
        if (!concealed(userId, offer)) throw new Failure(409, "not_hidden", "This offer has nothing to reveal");
        list(userId, "revealed").add(offerId);
        list(userId, "activated").add(offerId);
        return obj("offerId", offerId, "cashBack", cashBack(offer));
    }

    synchronized JsonArray venues(String userId, String search, String categories, Double lat, Double lon) {
        return venues(userId, search, categories, lat, lon, null);
    }

    /** The venues of the brands that match (only [brandId]'s, if given), nearest first; a hidden offer's rate stays hidden, as in the feed. */
    private JsonArray venues(String userId, String search, String categories, Double lat, Double lon, String brandId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement b : seed.getAsJsonArray("brands")) {
            JsonObject brand = b.getAsJsonObject();
            if (!matches(brand, search, categories) || (brandId != null && !brandId.equals(str(brand, "id")))) continue;
            JsonObject offer = brand.getAsJsonArray("offers").get(0).getAsJsonObject();
            for (JsonElement v : brand.getAsJsonArray("venues")) {
                JsonObject venue = v.getAsJsonObject();
                double vLat = venue.get("lat").getAsDouble(), vLon = venue.get("lon").getAsDouble();
                JsonObject distance = null;
                if (lat != null && lon != null) {
                    double meters = meters(lat, lon, vLat, vLon);
                    distance = obj("meters", meters, "display", String.format(Locale.US, "%.1f mi", meters / 1609.344));
                }
                found.add(obj("id", str(venue, "id"), "location", obj("lat", vLat, "lon", vLon),
                    "brand", obj("id", str(brand, "id"), "name", str(brand, "name"), "logo", str(brand, "logo") == null ? null : obj("url", str(brand, "logo"))),
                    "offer", obj("id", str(offer, "id"), "cashBack", concealed(userId, offer) ? null : cashBack(offer)),
                    "distance", distance, "address", str(venue, "address"), "hours", venue.get("hours")));
            }
        }
        found.sort(Comparator.comparingDouble(v -> v.get("distance").isJsonNull() ? 0 : v.getAsJsonObject("distance").get("meters").getAsDouble()));
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    private static boolean matches(JsonObject brand, String search, String categories) {
        if (search != null && !search.isBlank() && !str(brand, "name").toLowerCase(Locale.US).contains(search.trim().toLowerCase(Locale.US))) return false;
        return categories == null || categories.isBlank() || List.of(categories.split(",")).contains(str(brand, "category"));
    }

    synchronized JsonArray locations(String text) {
        JsonArray out = new JsonArray();
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.US);
        for (JsonElement e : seed.getAsJsonArray("locations")) {
            JsonObject place = e.getAsJsonObject();
            if (!needle.isEmpty() && str(place, "name").toLowerCase(Locale.US).contains(needle)) {
                out.add(obj("name", str(place, "name"), "location", obj("lat", place.get("lat"), "lon", place.get("lon"))));
            }
        }
        return out;
    }

    // ---- the feed ----

    /** A feed's screen with its first page of sections; "main", a brand's id or a category's. */
    synchronized JsonObject feed(String userId, String feedId, String idType, Context context) {
        List<JsonObject> sections = sections(userId, feedId, idType, context);
        JsonObject category = "BRAND".equals(idType) ? null : category(feedId);
        JsonObject header = "BRAND".equals(idType)
            ? obj("type", "logo", "title", str(brand(feedId), "name"), "subtitle", str(brand(feedId), "category"), "favoritedBrand",
                obj("brandId", feedId, "brandName", str(brand(feedId), "name"), "isFavorite", list(userId, "favorites").contains(new com.google.gson.JsonPrimitive(feedId))))
            : category != null ? obj("type", "COLLECTION".equals(idType) ? "banner" : "basic", "title", str(category, "name"))
            : obj("type", "basic", "title", str(seed.getAsJsonArray("applications").get(0).getAsJsonObject(), "program_name"));
        // A brand's feed is short: all its sections come on its first page.
        return obj("contentFeedScreen", obj("header", header, "feed", page(sections, null, "BRAND".equals(idType) ? sections.size() : FIRST_SECTIONS)));
    }

    synchronized JsonObject moreSections(String userId, String feedId, String idType, Context context, String cursor, int limit) {
        return page(sections(userId, feedId, idType, context), cursor, limit);
    }

    /** The section as the member's feeds hold it now, or null. */
    synchronized JsonObject section(String userId, String sectionId, Context context) {
        for (JsonObject section : allSections(userId, context)) if (str(section, "id").equals(sectionId)) return section;
        return null;
    }

    synchronized JsonObject sectionContent(String userId, String sectionId, Context context, String cursor, int limit) {
        for (JsonObject section : allSections(userId, context)) {
            if (str(section, "id").equals(sectionId)) return itemsPage(sectionItems(userId, sectionId, context), cursor, limit);
        }
        throw Failure.notFound("Section " + sectionId);
    }

    synchronized void dismiss(String userId, String itemId) {
        JsonArray dismissed = list(userId, "dismissed");
        if (!dismissed.contains(new com.google.gson.JsonPrimitive(itemId))) dismissed.add(itemId);
    }

    /** Adds the brand to the member's favourites, or takes it out. */
    synchronized JsonObject favorite(String userId, String brandId, boolean on) {
        brand(brandId);
        JsonArray favorites = list(userId, "favorites");
        favorites.remove(new com.google.gson.JsonPrimitive(brandId));
        if (on) favorites.add(brandId);
        return obj("brandId", brandId, "isFavorite", on);
    }

    private List<JsonObject> allSections(String userId, Context context) {
        List<JsonObject> all = new ArrayList<>(sections(userId, "main", "FEED", context));
        for (JsonElement b : seed.getAsJsonArray("brands")) all.addAll(sections(userId, str(b.getAsJsonObject(), "id"), "BRAND", context));
        return all;
    }

    private List<JsonObject> sections(String userId, String feedId, String idType, Context context) {
        List<JsonObject> sections = new ArrayList<>();
        if ("BRAND".equals(idType)) {
            JsonObject brand = brand(feedId);
            String id = str(brand, "id");
            sections.add(section("brand-" + id + "-offers", str(brand, "name") + " offers", "VERTICAL", sectionItems(userId, "brand-" + id + "-offers", context)));
            // Its product offers are activated one by one, from a row of their own.
            List<JsonObject> products = sectionItems(userId, "brand-" + id + "-products", context);
            if (!products.isEmpty()) sections.add(section("brand-" + id + "-products", "Products", "HORIZONTAL", products));
            sections.add(section("brand-" + id + "-details", "Offer details", "VERTICAL", sectionItems(userId, "brand-" + id + "-details", context)));
            sections.add(section("brand-" + id + "-map", "Locations", "HORIZONTAL", sectionItems(userId, "brand-" + id + "-map", context)));
            sections.add(section("brand-" + id + "-share", null, "VERTICAL", List.of(shareItem(brand))));
            return sections;
        }
        if ("settings".equals(feedId)) {
            // Only rows whose links the settings' screen (the content feed modal) opens.
            sections.add(section("settings-cards", "Cards", "VERTICAL", List.of(settingsRow("settings-link", "Link a card", "Earn cash back with another card", "dosh://link_card"))));
            sections.add(section("settings-help", "Help", "VERTICAL", List.of(settingsRow("settings-how", "How cash back works", null, "dosh://educational_alert?id=how-it-works"))));
            return sections;
        }
        if (category(feedId) != null) {
            // A category's sub-feed or collection: its offers, as the main feed's section of them.
            String id = "category-" + feedId;
            sections.add(section(id, str(category(feedId), "name"), "HORIZONTAL", sectionItems(userId, id, context)));
            return sections;
        }
        if (!"main".equals(feedId)) throw noFeed();
        sections.add(section("account", null, "VERTICAL", sectionItems(userId, "account", context)));
        sections.add(section("welcome", member(userId).has("welcome") ? "Your welcome offer" : "Pick your welcome offer", "VERTICAL", sectionItems(userId, "welcome", context)));
        sections.add(section("activate", "Activate to earn", "VERTICAL", sectionItems(userId, "activate", context)));
        sections.add(section("nearby", "Near you", "HORIZONTAL", sectionItems(userId, "nearby", context)));
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            String id = "category-" + str(c.getAsJsonObject(), "id");
            List<JsonObject> items = sectionItems(userId, id, context);
            if (items.isEmpty()) continue;
            JsonObject section = section(id, str(c.getAsJsonObject(), "name"), "HORIZONTAL", items);
            // Its header's button opens the category's own feed.
            section.add("actionButton", button("See all", "dosh://offer_subfeed?id=" + str(c.getAsJsonObject(), "id") + "&name=" + java.net.URLEncoder.encode(str(c.getAsJsonObject(), "name"), StandardCharsets.UTF_8)));
            sections.add(section);
        }
        sections.add(section("calculator", "Cash back calculator", "VERTICAL", sectionItems(userId, "calculator", context)));
        List<JsonObject> bonuses = sectionItems(userId, "bonuses", context);
        if (!bonuses.isEmpty()) sections.add(section("bonuses", "Bonuses", "HORIZONTAL", bonuses));
        return sections;
    }

    /** Every item of a section, for the member and the feed's context (search term, filters, location). */
    private List<JsonObject> sectionItems(String userId, String sectionId, Context context) {
        List<JsonObject> items = new ArrayList<>();
        JsonArray dismissed = list(userId, "dismissed");
        if (sectionId.equals("welcome")) {
            items.add(welcomeOffers(userId));
        } else if (sectionId.equals("account")) {
            // The member's cash back earned in all and this year; a tap opens their account activity.
            long lifetime = 0, thisYear = 0;
            for (JsonElement e : list(userId, "transactions")) {
                JsonObject t = e.getAsJsonObject();
                if (!"SUCCEEDED".equals(str(t, "status")) || !"CASH_BACK".equals(str(t, "type"))) continue;
                lifetime += t.get("amount").getAsLong();
                if (Instant.parse(str(t, "date")).atOffset(ZoneOffset.UTC).getYear() == Instant.now().atOffset(ZoneOffset.UTC).getYear()) thisYear += t.get("amount").getAsLong();
            }
            items.add(obj("type", "accountSummary", "id", "account-summary", "analytics", null, "subtitle", "Your cash back",
                "lifeTimeReward", obj("title", "Lifetime", "money", money(lifetime)), "currentYearReward", obj("title", "This year", "money", money(thisYear)),
                "action", obj("url", "dosh://account_summary", "analytics", null)));
        } else if (sectionId.equals("calculator")) {
            // The offers paid as a rate, to work out a purchase's cash back with; hidden rates stay hidden.
            JsonArray rated = new JsonArray();
            for (JsonObject[] pair : offers()) {
                if (!"percentage".equals(str(pair[1].getAsJsonObject("cash_back"), "type")) || bool(pair[1], "hidden")) continue;
                rated.add(obj("id", str(pair[1], "id"), "title", str(pair[1], "title"), "cashBack", cashBack(pair[1]),
                    "minSpend", money(1000), "maxSpend", money(10000), "initialSpend", money(2500)));
            }
            items.add(obj("type", "cashBackCalculator", "id", "calculator-item", "analytics", null, "title", "Pick an offer", "disclaimer", "Estimates before tax.", "offers", rated));
        } else if (sectionId.equals("bonuses")) {
            // The member's bonuses still to unlock, start or redeem; each row opens its modal.
            for (JsonElement e : list(userId, "bonuses")) {
                JsonObject b = e.getAsJsonObject();
                if (!List.of("LOCKED", "UNLOCKED", "COMPLETED").contains(str(b, "state"))) continue;
                String title = String.format(Locale.US, "$%.2f bonus", b.get("amount").getAsLong() / 100.0);
                // Its modal's button acts on it for its state: an unlocked bonus is started; a completed one, redeemed as its row opens it, is seen in the wallet.
                JsonObject action = switch (str(b, "state")) {
                    case "UNLOCKED" -> button("Start bonus", "dosh://no_op");
                    case "COMPLETED" -> button("See it in your wallet", "dosh://account_summary");
                    default -> null;
                };
                JsonObject bonus = obj("kind", "UNLOCKED".equals(str(b, "state")) ? "start" : "COMPLETED".equals(str(b, "state")) ? "reward" : "transact",
                    "metadata", "COMPLETED".equals(str(b, "state")) ? bonusMetadata("COMPLETED", title, "Your " + title + " is earned", "It is redeemed into your wallet.", action)
                        : bonusMetadata(str(b, "state"), title, "Earn your " + title, "Earn it with your purchases this week.", action));
                if ("UNLOCKED".equals(str(b, "state"))) {
                    JsonObject started = bonusMetadata("LOCKED", title, "Your " + title + " has started", "Shop with a linked card this week to earn it.", null);
                    bonus.add("metadataAfterActivation", started);
                    bonus.add("nextBonusMetadataAfterActivation", started);
                }
                if ("COMPLETED".equals(str(b, "state"))) bonus.add("cashBack", fixed(obj("type", "money", "amount", b.get("amount"))));
                items.add(obj("type", "bonus", "id", str(b, "id"), "analytics", analytics("bonusId", str(b, "id")), "bonus", bonus));
            }
        } else if (sectionId.startsWith("brand-") && sectionId.endsWith("-details")) {
            items.addAll(offerDetails(userId, brand(sectionId.substring(6, sectionId.length() - 8))));
        } else if (sectionId.equals("nearby") || sectionId.endsWith("-map")) {
            JsonObject at = context.lat != null && context.lon != null ? obj("lat", context.lat, "lon", context.lon)
                : sectionId.endsWith("-map") ? venueLocation(brand(sectionId.substring(6, sectionId.length() - 4)))
                : obj("lat", seed.getAsJsonArray("locations").get(0).getAsJsonObject().get("lat"), "lon", seed.getAsJsonArray("locations").get(0).getAsJsonObject().get("lon"));
            String brandId = sectionId.endsWith("-map") ? sectionId.substring(6, sectionId.length() - 4) : null;
            // A tap on the map opens the SDK's offers map, with the venues the item shows.
            items.add(obj("type", "map", "id", sectionId + "-map-item", "analytics", null, "location", at,
                "venues", venues(userId, null, null, at.get("lat").getAsDouble(), at.get("lon").getAsDouble(), brandId),
                "action", obj("url", "dosh://offer_map", "analytics", null)));
        } else {
            for (JsonObject[] pair : offers()) {
                JsonObject brand = pair[0], offer = pair[1];
                boolean wanted = sectionId.equals("activate") ? bool(offer, "activation_required") && !bool(offer, "product") && matches(brand, context.search, context.filters)
                    : sectionId.startsWith("category-") ? sectionId.equals("category-" + str(brand, "category")) && matches(brand, context.search, context.filters)
                    : sectionId.equals("brand-" + str(brand, "id") + (bool(offer, "product") ? "-products" : "-offers"));
                if (!wanted || dismissed.contains(offer.get("id"))) continue;
                JsonObject item = bool(offer, "product") ? productItem(userId, brand, offer) : activationItem(userId, brand, offer);
                // In the brand's own feed, an offer used at the merchant's site leads there.
                if (sectionId.startsWith("brand-") && offer.has("online")) item.add("action", obj("url", shopOnline(brand, offer), "analytics", null));
                items.add(item);
            }
        }
        return items;
    }

    /** A brand's offers in detail, each with its restrictions and terms, then the places that take them and the cards they take. */
    private List<JsonObject> offerDetails(String userId, JsonObject brand) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement o : brand.getAsJsonArray("offers")) {
            JsonObject offer = o.getAsJsonObject();
            items.add(obj("type", "inlineOffer", "id", "terms-" + str(offer, "id"), "analytics", analytics("offerId", str(offer, "id")), "title", str(offer, "title"),
                "description", concealed(userId, offer) ? "Reveal to see your rate" : cashBack(offer).getAsJsonObject("cashBackFixedDetails").get("display").getAsString() + " back",
                "isInstantOffer", false, "moreInfo", obj("title", "Restrictions & terms", "html", "<p>" + str(offer, "terms") + "</p>")));
        }
        JsonObject offer = brand.getAsJsonArray("offers").get(0).getAsJsonObject();
        JsonArray cards = new JsonArray();
        for (JsonElement r : seed.getAsJsonObject("card_link").getAsJsonArray("rules")) {
            if (bool(r.getAsJsonObject(), "isLinkingAllowed")) cards.add(obj("name", str(r.getAsJsonObject(), "network"), "icon", obj("url", CARD_ICON)));
        }
        String[] days = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};
        JsonArray venues = new JsonArray();
        for (JsonElement v : brand.getAsJsonArray("venues")) {
            JsonObject venue = v.getAsJsonObject();
            JsonArray hours = new JsonArray();
            for (int d = 0; d < days.length; d++) {
                if (venue.has("hours") && venue.getAsJsonObject("hours").has(days[d])) {
                    hours.add(obj("calendarDayOfWeek", d + 1, "day", days[d].substring(0, 1).toUpperCase(Locale.US) + days[d].substring(1), "hours", str(venue.getAsJsonObject("hours"), days[d])));
                }
            }
            venues.add(obj("address", str(venue, "address"), "phone", venue.get("phone"), "hours", hours, "offer", obj("id", str(offer, "id"), "cashBack", concealed(userId, offer) ? null : cashBack(offer)),
                "location", obj("lat", venue.get("lat"), "lon", venue.get("lon")), "supportedCardTypes", cards));
        }
        items.add(obj("type", "venues", "id", "venues-" + str(brand, "id"), "analytics", analytics("brandId", str(brand, "id")), "offerId", str(offer, "id"),
            "offerName", str(brand, "name"), "venues", venues, "venuesCurrentlyShowing", venues.size(), "showSupportedCards", true));
        return items;
    }

    private static JsonObject bonusMetadata(String state, String title, String alertTitle, String body, JsonObject actionButton) {
        return obj("state", state, "title", title, "subtitle", "Shop with a linked card",
            "alert", obj("title", alertTitle, "body", obj("plainText", body), "actionButton", actionButton));
    }

    /** The welcome offers to pick one of, the member's pick (if any) selected; its button opens the welcome modal. */
    private JsonObject welcomeOffers(String userId) {
        JsonArray offers = new JsonArray();
        JsonObject selected = null;
        for (JsonElement w : seed.getAsJsonArray("welcome_offers")) {
            JsonObject[] offer = offer(str(w.getAsJsonObject(), "offer"));
            JsonObject details = obj("id", str(w.getAsJsonObject(), "id"), "title", str(offer[0], "name"), "analytics", analytics("welcomeOfferId", str(w.getAsJsonObject(), "id")),
                "image", obj("url", str(offer[0], "logo")), "cashBack", cashBack(offer[1]).get("cashBackFixedDetails"));
            offers.add(details);
            if (str(w.getAsJsonObject(), "id").equals(member(userId).has("welcome") ? str(member(userId), "welcome") : null)) selected = details;
        }
        return obj("type", "welcomeOffer", "id", "welcome-offers", "analytics", null, "offers", offers, "button", "Pick your offer",
            "buttonAction", obj("url", "dosh://welcome_offer?title=Pick%20your%20welcome%20offer&subtitle=Cash%20back%20on%20your%20first%20visit&button=Activate"), "selectedOffer", selected);
    }

    private JsonObject activationItem(String userId, JsonObject brand, JsonObject offer) {
        boolean concealed = concealed(userId, offer);
        return obj("type", "activation", "id", str(offer, "id"), "analytics", analytics("offerId", str(offer, "id")),
            "logo", null, "title", str(brand, "name"), "description", concealed ? "Reveal to see your rate" : str(offer, "title") + ". " + str(offer, "terms"),
            "offerItemActivationDetails", obj("activationId", str(offer, "id"), "activated", activated(userId, offer), "before", null),
            "cashBack", concealed ? null : cashBack(offer), "expiration", str(offer, "expires"),
            "action", obj("url", brandLink(brand), "analytics", null));
    }

    /** A product offer's row: a tap activates it as a product; once activated, a tap opens the brand. */
    private JsonObject productItem(String userId, JsonObject brand, JsonObject offer) {
        return obj("type", "productOfferActivation", "id", str(offer, "id"), "analytics", analytics("offerId", str(offer, "id")),
            "title", str(offer, "title"), "subtitle", str(offer, "terms"), "image", str(brand, "logo") == null ? null : obj("url", str(brand, "logo")),
            "offerItemActivationDetails", obj("activationId", str(offer, "id"), "activated", activated(userId, offer), "before", null),
            "action", obj("url", brandLink(brand), "analytics", null));
    }

    private static JsonObject settingsRow(String id, String title, String subtitle, String url) {
        return obj("type", "settingsRow", "id", id, "analytics", null, "title", title, "subtitle", subtitle, "action", obj("url", url, "analytics", null));
    }

    /** The SDK's link to a brand's offers, which rows open and shares hand on. */
    private static String brandLink(JsonObject brand) {
        return "dosh://brand?id=" + str(brand, "id") + "&name=" + java.net.URLEncoder.encode(str(brand, "name"), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** A brand feed's share button: its first offer's text and the brand's link. */
    private static JsonObject shareItem(JsonObject brand) {
        JsonObject offer = brand.getAsJsonArray("offers").get(0).getAsJsonObject();
        return obj("type", "offerShare", "id", "share-" + str(brand, "id"), "analytics", analytics("brandId", str(brand, "id")),
            "buttonTitle", "Share this offer", "shareText", str(brand, "name") + ": " + str(offer, "title"), "shareUrl", brandLink(brand));
    }

    /**
     * An offer to use at the merchant's site: the deep link of its interstitials (the rules shown on
     * the way out, the words on coming back) around the merchant's link, as Base64 JSON.
     */
    private static String shopOnline(JsonObject brand, JsonObject offer) {
        JsonObject online = offer.getAsJsonObject("online");
        JsonArray ids = new JsonArray();
        ids.add("offerId:" + str(offer, "id"));
        String data = obj("analytics", ids, "logo", str(brand, "logo"), "in", online.get("in"), "out", online.get("out"), "url", online.get("url")).toString();
        return "dosh://offer_interstitials?data=" + java.net.URLEncoder.encode(Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    private static JsonObject section(String id, String title, String direction, List<JsonObject> items) {
        return obj("type", "default", "id", id, "title", title, "description", null, "canFallbackToInterface", false,
            "layout", obj("type", "basic", "direction", direction), "content", itemsPage(items, null, FIRST_ITEMS),
            "analytics", analytics("sectionId", id), "shouldAutoScroll", false, "showsExpiredItems", false);
    }

    private static JsonObject itemsPage(List<JsonObject> items, String cursor, int limit) {
        int from = cursor == null ? 0 : Integer.parseInt(cursor);
        int to = Math.min(items.size(), from + Math.max(1, limit));
        JsonArray page = new JsonArray();
        items.subList(Math.min(from, to), to).forEach(page::add);
        return obj("items", page, "pagination", obj("token", to < items.size() ? String.valueOf(to) : null, "hasNextPage", to < items.size()));
    }

    private static JsonObject page(List<JsonObject> sections, String cursor, int limit) {
        int from = cursor == null ? 0 : Integer.parseInt(cursor);
        int to = Math.min(sections.size(), from + Math.max(1, limit));
        JsonArray page = new JsonArray();
        sections.subList(Math.min(from, to), to).forEach(page::add);
        return obj("sections", page, "pagination", obj("token", to < sections.size() ? String.valueOf(to) : null, "hasNextPage", to < sections.size()));
    }

    /** The seed's category of this id, or null. */
    private JsonObject category(String categoryId) {
        for (JsonElement c : seed.getAsJsonArray("categories")) if (str(c.getAsJsonObject(), "id").equals(categoryId)) return c.getAsJsonObject();
        return null;
    }

    private JsonObject brand(String brandId) {
        for (JsonElement b : seed.getAsJsonArray("brands")) if (str(b.getAsJsonObject(), "id").equals(brandId)) return b.getAsJsonObject();
        throw noFeed();
    }

    /** An unknown feed is told to the member as the SDK shows a refused request's message. */
    private static Failure noFeed() {
        return new Failure(404, "not_found", "These offers aren't available right now. Please try again later.");
    }

    private static JsonObject venueLocation(JsonObject brand) {
        JsonObject venue = brand.getAsJsonArray("venues").get(0).getAsJsonObject();
        return obj("lat", venue.get("lat"), "lon", venue.get("lon"));
    }

    /** Activates the welcome offer the member picked (a new pick replaces the last); answers with the welcome section. */
    synchronized JsonObject activateWelcomeOffer(String userId, String sessionId, String welcomeId) {
        if (sessionId == null || !userId.equals(sessions.get(sessionId))) throw new Failure(400, "unknown_session", "Unknown session");
        JsonObject welcome = null;
        for (JsonElement w : seed.getAsJsonArray("welcome_offers")) if (str(w.getAsJsonObject(), "id").equals(welcomeId)) welcome = w.getAsJsonObject();
        if (welcome == null) throw Failure.notFound("Welcome offer " + welcomeId);
        member(userId).addProperty("welcome", welcomeId);
        JsonArray activated = list(userId, "activated");
        if (!activated.contains(welcome.get("offer"))) activated.add(welcome.get("offer"));
        return obj("section", section("welcome", "Your welcome offer", "VERTICAL", sectionItems(userId, "welcome", new Context(null, null, null, null))));
    }

    /** An unlocked bonus starts; a completed one is redeemed into the wallet. */
    synchronized JsonObject advanceBonus(String userId, String bonusId) {
        for (JsonElement e : list(userId, "bonuses")) {
            JsonObject bonus = e.getAsJsonObject();
            if (!str(bonus, "id").equals(bonusId)) continue;
            switch (str(bonus, "state")) {
                case "UNLOCKED" -> bonus.addProperty("state", "ACTIVATED");
                case "COMPLETED" -> {
                    bonus.addProperty("state", "REDEEMED");
                    list(userId, "transactions").add(obj("id", "t-" + nextId++, "status", "SUCCEEDED", "type", "CASH_BACK",
                        "description", "Bonus reward", "amount", bonus.get("amount"), "date", Instant.now().toString()));
                }
                default -> throw new Failure(409, "bonus_state", "This bonus is " + str(bonus, "state").toLowerCase(Locale.US));
            }
            return bonus;
        }
        throw Failure.notFound("Bonus " + bonusId);
    }

    /** Offers the member can still activate, up to three, for the offers widget. */
    synchronized JsonObject offersWidget(String sessionId, String userId) {
        JsonArray items = new JsonArray();
        for (JsonObject[] pair : offers()) {
            JsonObject offer = pair[1];
            if (items.size() < 3 && bool(offer, "activation_required") && !bool(offer, "product") && !concealed(userId, offer) && !activated(userId, offer)) {
                items.add(activationItem(userId, pair[0], offer));
            }
        }
        if (items.isEmpty()) {
            return obj("type", "empty", "sessionId", sessionId, "title", "You're all set", "description", "Every offer is activated.", "button", button("See all offers", "dosh://offers"));
        }
        return obj("type", "offers", "sessionId", sessionId, "offerItems", items, "button", button("See all offers", "dosh://offers"));
    }

    // ---- cards ----

    synchronized JsonObject cardLinkConfiguration() {
        JsonObject config = seed.getAsJsonObject("card_link");
        return obj("rules", config.get("rules"), "invalidCard", config.get("invalidCard"), "terms", obj("body", obj("plainText", str(config, "terms"))));
    }

    /** A client token the card vault issues to a member; the member's card nonces are made with it. */
    synchronized JsonObject clientToken(String userId) {
        // Unlike a Braintree client token, which the Braintree client SDK parses, this is an
        // opaque random string. Only the clientTokens map gives it meaning.
        String token = "ct-" + UUID.randomUUID();
        clientTokens.put(token, userId);
        return obj("clientToken", token);
    }

    /**
     * Links the card of the nonce, "clientToken.cardNumber": the client token must be one issued
     * to the member, the number must pass the Luhn check and a linking rule must allow
     * it. The member's first card earns the first-card bonus.
     */
    synchronized JsonObject linkCard(String userId, String nonce, String nickname, String affiliate) {
        int dot = nonce == null ? -1 : nonce.lastIndexOf('.');
        // The nonce carries the card number itself after the last dot. A Braintree payment method
        // nonce is an opaque one-time reference, and the server never reads the number from it.
        if (dot < 0 || !userId.equals(clientTokens.get(nonce.substring(0, dot)))) throw new Failure(400, "invalid_nonce", "The card nonce is not valid");
        String number = nonce.substring(dot + 1);
        JsonObject config = seed.getAsJsonObject("card_link");
        if (!number.matches("\\d{12,19}") || !luhn(number)) throw new Failure(400, "invalid_card", str(config.getAsJsonObject("invalidCard").getAsJsonObject("rejectionAlert"), "title"));
        JsonObject rule = null;
        for (JsonElement r : config.getAsJsonArray("rules")) {
            for (JsonElement b : r.getAsJsonObject().getAsJsonArray("bins")) if (binMatches(b.getAsJsonObject(), number)) rule = r.getAsJsonObject();
        }
        if (rule == null) throw new Failure(400, "invalid_card", str(config.getAsJsonObject("invalidCard").getAsJsonObject("rejectionAlert"), "title"));
        if (!bool(rule, "isLinkingAllowed")) throw new Failure(422, "card_not_allowed", str(rule.getAsJsonObject("rejectionAlert"), "title"));
        String hash = sha256(number);
        JsonArray cards = list(userId, "cards");
        for (JsonElement c : cards) if (hash.equals(str(c.getAsJsonObject(), "number_hash"))) throw new Failure(409, "card_linked", "This card is already linked");
        String cardId = "card-" + userId + "-" + nextId++;
        cards.add(obj("cardId", cardId, "cardName", nickname == null || nickname.isBlank() ? null : nickname.trim(), "last", number.substring(number.length() - 4),
            "cardNetwork", str(rule, "network"), "number_hash", hash, "affiliate", affiliate));
        JsonObject bonus = null;
        if (!bool(member(userId), "first_card_bonus_paid")) {
            member(userId).addProperty("first_card_bonus_paid", true);
            long cents = config.get("first_card_bonus").getAsLong();
            list(userId, "transactions").add(obj("id", "t-" + nextId++, "status", "PENDING", "type", "CASH_BACK", "description", "Card link bonus", "amount", cents, "date", Instant.now().toString()));
            bonus = obj("amount", money(cents), "available", true);
        }
        return obj("cardId", cardId, "bonus", bonus);
    }

    synchronized JsonArray cards(String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement c : list(userId, "cards")) out.add(publicCard(c.getAsJsonObject()));
        return out;
    }

    synchronized JsonObject renameCard(String userId, String cardId, String name) {
        if (name == null) throw new Failure(400, "missing_field", "A card name is required");
        JsonObject card = card(userId, cardId);
        // A blank name takes the nickname off, as linking a card without one does.
        card.addProperty("cardName", name.isBlank() ? null : name.trim());
        return publicCard(card);
    }

    synchronized JsonObject unlinkCard(String userId, String cardId) {
        list(userId, "cards").remove(card(userId, cardId));
        return obj("cardId", cardId);
    }

    private JsonObject card(String userId, String cardId) {
        for (JsonElement c : list(userId, "cards")) if (str(c.getAsJsonObject(), "cardId").equals(cardId)) return c.getAsJsonObject();
        throw Failure.notFound("Card " + cardId);
    }

    private static JsonObject publicCard(JsonObject card) {
        return obj("cardId", str(card, "cardId"), "cardName", str(card, "cardName"), "last", str(card, "last"), "cardNetwork", str(card, "cardNetwork"));
    }

    private static boolean binMatches(JsonObject bin, String number) {
        if (number.length() < bin.get("minCardLength").getAsInt() || number.length() > bin.get("maxCardLength").getAsInt()) return false;
        if ("range".equals(str(bin, "type"))) {
            String start = str(bin, "binStart");
            long prefix = Long.parseLong(number.substring(0, start.length()));
            return prefix >= Long.parseLong(start) && prefix <= Long.parseLong(str(bin, "binEnd"));
        }
        return number.startsWith(str(bin, "bin"));
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---- the wallet ----

    /** A page of the member's settled transactions of the given statuses, newest first, with the pending ones. */
    synchronized JsonObject transactions(String userId, String statuses, String cursor, int limit) {
        List<String> wanted = List.of((statuses == null || statuses.isBlank() ? "SUCCEEDED,FAILED" : statuses).split(","));
        List<JsonObject> settled = new ArrayList<>();
        JsonArray pending = new JsonArray();
        long earned = 0;
        JsonArray all = list(userId, "transactions");
        for (JsonElement e : all) {
            JsonObject t = e.getAsJsonObject();
            String status = str(t, "status");
            long amount = t.get("amount").getAsLong();
            if ("SUCCEEDED".equals(status) && "CASH_BACK".equals(str(t, "type"))) earned += amount;
            if ("PENDING".equals(status)) {
                pending.add(obj("icon", null, "type", str(t, "type"), "amount", money(amount), "description", description(t), "information", "Usually settles within 3 days",
                    "localDateTime", Instant.parse(str(t, "date")).atOffset(ZoneOffset.UTC).toLocalDateTime().toString(), "status", status, "alert", t.get("alert")));
            } else if (wanted.contains(status)) {
                settled.add(t);
            }
        }
        settled.sort(Comparator.comparing((JsonObject t) -> Instant.parse(str(t, "date"))).reversed());
        int from = cursor == null ? 0 : Integer.parseInt(cursor);
        int to = Math.min(settled.size(), from + Math.max(1, limit));
        JsonArray items = new JsonArray();
        for (JsonObject t : settled.subList(Math.min(from, to), to)) {
            String description = "FAILED".equals(str(t, "status")) ? description(t) + " (" + str(t, "reason") + ")" : description(t);
            items.add(obj("id", str(t, "id"), "type", str(t, "type"), "description", description, "timestamp", str(t, "date"),
                "amount", money(t.get("amount").getAsLong()), "icon", null, "isCashback", "CASH_BACK".equals(str(t, "type")), "status", str(t, "status"), "alert", t.get("alert")));
        }
        return obj("transactionsTitle", "Recent activity",
            "transactions", obj("items", items, "pagination", obj("token", to < settled.size() ? String.valueOf(to) : null, "hasNextPage", to < settled.size())),
            "pendingTransactionsTitle", "Pending", "pendingTransactions", pending, "headerDetail", money(earned).get("display").getAsString() + " earned",
            "transactionInfo", obj("info", "Cash back reaches your wallet once a purchase settles."),
            "walletEmpty", all.isEmpty() ? obj("title", "No activity yet", "description", "Activate an offer and shop with a linked card.") : null);
    }

    private String description(JsonObject transaction) {
        if (transaction.has("description")) return str(transaction, "description");
        if (transaction.has("brand")) return str(brand(str(transaction, "brand")), "name");
        return "Transfer to your account";
    }

    // ---- analytics ----

    /** Keeps the events of an uploaded batch; answers how many were taken. */
    synchronized JsonObject upload(String applicationId, JsonObject batch) {
        if (application(applicationId) == null) throw Failure.notFound("Application " + applicationId);
        if (!applicationId.equals(str(batch, "applicationId"))) throw new Failure(400, "wrong_application", "The batch is for another application");
        JsonArray batchEvents = batch.has("events") ? batch.getAsJsonArray("events") : new JsonArray();
        if (batchEvents.isEmpty()) throw new Failure(400, "empty_batch", "The batch has no events");
        for (JsonElement e : batchEvents) {
            JsonObject event = e.getAsJsonObject().deepCopy();
            event.addProperty("batchSessionId", str(batch, "sessionId"));
            events.add(event);
        }
        return obj("accepted", batchEvents.size());
    }

    // ---- helpers ----

    /** What a feed request is narrowed by. */
    record Context(String search, String filters, Double lat, Double lon) {}

    private JsonArray list(String userId, String key) {
        JsonObject member = member(userId);
        if (!member.has(key)) member.add(key, new JsonArray());
        return member.getAsJsonArray(key);
    }

    private static JsonObject cashBack(JsonObject offer) {
        JsonObject fixed = fixed(offer.getAsJsonObject("cash_back"));
        if (offer.has("boost")) {
            JsonObject boost = offer.getAsJsonObject("boost");
            fixed.add("modifier", obj("type", "timeRange", "cashBack", fixed(obj("type", "percentage", "rate_bps", boost.get("rate_bps"))),
                "start", str(boost, "start"), "end", str(boost, "end")));
        }
        return obj("cashBackFixedDetails", fixed, "cashBackRangeDetails", null);
    }

    private static JsonObject fixed(JsonObject cashBack) {
        if ("money".equals(str(cashBack, "type"))) {
            long cents = cashBack.get("amount").getAsLong();
            return obj("type", "money", "amount", cents, "currency", "USD", "display", money(cents).get("display").getAsString(), "label", "Cash back");
        }
        int bps = cashBack.get("rate_bps").getAsInt();
        String display = (bps % 100 == 0 ? String.valueOf(bps / 100) : String.format(Locale.US, "%.2f", bps / 100.0).replaceAll("0+$", "")) + "%";
        return obj("type", "percentage", "visibleRate", bps, "display", display, "label", "Cash back");
    }

    private static JsonObject money(long cents) {
        String display = (cents < 0 ? "-$" : "$") + Math.abs(cents) / 100 + "." + String.format(Locale.US, "%02d", Math.abs(cents) % 100);
        return obj("amount", cents, "currency", "USD", "display", display);
    }

    private static JsonObject button(String text, String url) {
        return obj("text", text, "accessibilityLabel", text, "action", obj("url", url, "analytics", null));
    }

    private static JsonArray analytics(String key, String value) {
        JsonArray a = new JsonArray();
        a.add(obj("key", key, "value", value));
        return a;
    }

    private static double meters(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static byte[] hmac(String secret, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] decode(String part) {
        try {
            return Base64.getUrlDecoder().decode(part);
        } catch (IllegalArgumentException e) {
            throw new Failure(401, "invalid_token", "The partner token is malformed");
        }
    }

    private static String sha256(String text) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** An object of the given key, value pairs. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            o.add((String) pairs[i], v instanceof JsonElement e ? e : OffersStandIn.GSON.toJsonTree(v));
        }
        return o;
    }
}
