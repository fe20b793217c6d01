// Stand-in for Contentful's Content Delivery API: the space of content.json (its locales, content
// types, entries and assets) in the delivery API's JSON, and the API's search over it (filters,
// order, paging, links and included resources).
package com.jaltatix.contentful;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The seed's space: resources are kept in the API's shape, without a locale, and copied per request. */
final class Space {
    /** The host of Contentful's asset files, as the API hands it out (scheme-relative). */
    static final String ASSET_HOST = "//assets.ctfassets.net";
    private static final Pattern FILTER = Pattern.compile("(.+?)(?:\\[(\\w+)])?");
    private static final Set<String> PARAMETERS = Set.of("include", "locale", "limit", "skip", "order", "access_token");

    /** An error answer of the API: {"sys":{"type":"Error","id":...},"message":...}. */
    static final class Failure extends RuntimeException {
        final int status;
        final String id;

        Failure(int status, String id, String message) {
            super(message);
            this.status = status;
            this.id = id;
        }

        static Failure badRequest(String id, String message) { return new Failure(400, id, message); }

        static Failure notFound() { return new Failure(404, "NotFound", "The resource could not be found."); }
    }

    final String id;
    final String token;
    final String environment;
    private final JsonObject seed;
    private final JsonArray locales = new JsonArray();
    private final Map<String, JsonObject> contentTypes = new LinkedHashMap<>();
    private final List<JsonObject> entries = new ArrayList<>();
    private final List<JsonObject> assets = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    private Space(JsonObject seed) throws IOException {
        this.seed = seed;
        id = seed.get("space").getAsString();
        token = seed.get("token").getAsString();
        environment = seed.get("environment").getAsString();
        for (JsonElement e : seed.getAsJsonArray("locales")) {
            JsonObject locale = e.getAsJsonObject().deepCopy();
            locale.add("sys", sys(locale.get("code").getAsString(), "Locale"));
            locales.add(locale);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("contentTypes").entrySet()) {
            contentTypes.put(e.getKey(), contentType(e.getKey(), e.getValue().getAsJsonObject()));
        }
        for (JsonElement e : seed.getAsJsonArray("assets")) assets.add(asset(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("entries")) entries.add(entry(e.getAsJsonObject()));
    }

    static Space load() throws IOException {
        try (InputStream in = Space.class.getResourceAsStream("/content.json")) {
            return new Space(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    JsonObject space() {
        JsonObject o = new JsonObject();
        o.add("sys", sys(id, "Space"));
        o.addProperty("name", seed.get("name").getAsString());
        o.add("locales", locales);
        return o;
    }

    /** The bytes of an asset's file, or null: the path is /{space}/{asset}/{revision}/{fileName}. */
    byte[] file(String assetId, String fileName) {
        for (JsonObject asset : assets) {
            JsonObject file = asset.getAsJsonObject("fields").getAsJsonObject("file");
            if (id(asset).equals(assetId) && file.get("fileName").getAsString().equals(fileName)) return files.get(fileName);
        }
        return null;
    }

    static String contentTypeOf(String fileName) {
        // Every file whose name does not end in .pdf is labelled image/png, a .jpg included, while
        // Contentful keeps each asset's own MIME type.
        return fileName.endsWith(".pdf") ? "application/pdf" : "image/png";
    }

    /**
     * A search of one collection (locales, content_types, entries, assets), answered as the API's
     * Array, with the linked entries and assets of the items in "includes". [live] sets an entry's
     * fields that follow another system before the search sees it.
     */
    JsonObject search(String collection, Map<String, String> query, UnaryOperator<JsonObject> live) {
        String locale = locale(query.get("locale"));
        List<JsonObject> all = new ArrayList<>();
        switch (collection) {
            case "locales" -> locales.forEach(e -> all.add(e.getAsJsonObject()));
            case "content_types" -> all.addAll(contentTypes.values());
            case "entries" -> entries.forEach(e -> all.add(live.apply(localized(e, locale))));
            case "assets" -> assets.forEach(e -> all.add(localized(e, locale)));
            default -> throw Failure.notFound();
        }
        boolean onFields = query.keySet().stream().anyMatch(k -> k.startsWith("fields."));
        if (onFields && collection.equals("entries") && !query.containsKey("content_type")) {
            throw Failure.badRequest("InvalidQuery", "A search on fields needs a content_type.");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject resource : all) if (matches(resource, query)) found.add(resource);
        if (query.containsKey("order")) found.sort(order(query.get("order")));
        int skip = number(query, "skip", 0, Integer.MAX_VALUE), limit = number(query, "limit", 100, 1000);
        List<JsonObject> items = found.subList(Math.min(skip, found.size()), Math.min(skip + limit, found.size()));

        JsonObject array = new JsonObject();
        array.add("sys", type("Array"));
        array.addProperty("total", found.size());
        array.addProperty("skip", skip);
        array.addProperty("limit", limit);
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        array.add("items", list);
        int include = collection.equals("entries") ? number(query, "include", 1, 10) : 0;
        if (include > 0) {
            List<JsonObject> resources = new ArrayList<>();
            entries.forEach(e -> resources.add(live.apply(localized(e, locale))));
            assets.forEach(e -> resources.add(localized(e, locale)));
            JsonObject includes = includes(items, resources, include);
            if (includes.size() > 0) array.add("includes", includes);
        }
        return array;
    }

    /** The resources that [items] link to, [depth] links deep, by type (those in items left out). */
    private static JsonObject includes(List<JsonObject> items, List<JsonObject> resources, int depth) {
        Set<String> seen = new HashSet<>();
        items.forEach(item -> seen.add(key(item)));
        JsonObject includes = new JsonObject();
        List<JsonObject> level = items;
        for (int i = 0; i < depth && !level.isEmpty(); i++) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject resource : level) {
                for (JsonObject link : links(resource.get("fields"), new ArrayList<>())) {
                    String type = link.get("linkType").getAsString(), id = link.get("id").getAsString();
                    if (!seen.add(type + ":" + id)) continue;
                    // A link whose target is not in the seed is dropped silently here, while the
                    // Content Delivery API lists it as notResolvable in an errors array of the
                    // answer.
                    for (JsonObject target : resources) {
                        if (!key(target).equals(type + ":" + id)) continue;
                        if (!includes.has(type)) includes.add(type, new JsonArray());
                        includes.getAsJsonArray(type).add(target);
                        next.add(target);
                    }
                }
            }
            level = next;
        }
        return includes;
    }

    /** The links to entries and assets anywhere in [value] (their sys objects). */
    private static List<JsonObject> links(JsonElement value, List<JsonObject> out) {
        if (value.isJsonArray()) value.getAsJsonArray().forEach(e -> links(e, out));
        if (!value.isJsonObject()) return out;
        JsonObject o = value.getAsJsonObject();
        JsonObject sys = o.has("sys") && o.get("sys").isJsonObject() ? o.getAsJsonObject("sys") : null;
        if (sys != null && "Link".equals(str(sys, "type")) && Set.of("Entry", "Asset").contains(str(sys, "linkType"))) {
            out.add(sys);
        } else {
            o.entrySet().forEach(e -> links(e.getValue(), out));
        }
        return out;
    }

    private static boolean matches(JsonObject resource, Map<String, String> query) {
        for (Map.Entry<String, String> p : query.entrySet()) {
            String name = p.getKey(), value = p.getValue();
            if (PARAMETERS.contains(name)) continue;
            if (name.equals("content_type")) name = "sys.contentType.sys.id";
            if (name.equals("links_to_entry") || name.equals("links_to_asset")) {
                String type = name.equals("links_to_entry") ? "Entry" : "Asset";
                if (links(resource.get("fields"), new ArrayList<>()).stream()
                        .noneMatch(l -> type.equals(str(l, "linkType")) && value.equals(str(l, "id")))) return false;
                continue;
            }
            Matcher m = FILTER.matcher(name);
            if (!m.matches()) throw Failure.badRequest("InvalidQuery", "Unknown parameter " + name);
            List<JsonPrimitive> values = values(resource, m.group(1).split("\\."));
            List<String> wanted = List.of(value.split(","));
            boolean any = values.stream().anyMatch(v -> wanted.stream().anyMatch(w -> same(v, w)));
            String op = m.group(2) == null ? "" : m.group(2);
            boolean ok = switch (op) {
                case "" -> values.stream().anyMatch(v -> same(v, value));
                case "ne" -> values.stream().noneMatch(v -> same(v, value));
                case "in" -> any;
                case "nin" -> !any;
                case "exists" -> values.isEmpty() != Boolean.parseBoolean(value);
                default -> throw Failure.badRequest("InvalidQuery", "The stand-in does not search with [" + op + "]");
            };
            if (!ok) return false;
        }
        return true;
    }

    /** The values at a dotted path; arrays on the way are searched through. */
    private static List<JsonPrimitive> values(JsonElement at, String[] path) {
        List<JsonElement> level = List.of(at);
        for (String step : path) {
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement e : level) {
                if (e.isJsonObject() && e.getAsJsonObject().has(step)) {
                    JsonElement v = e.getAsJsonObject().get(step);
                    if (v.isJsonArray()) v.getAsJsonArray().forEach(next::add);
                    else next.add(v);
                }
            }
            level = next;
        }
        List<JsonPrimitive> out = new ArrayList<>();
        for (JsonElement e : level) if (e.isJsonPrimitive()) out.add(e.getAsJsonPrimitive());
        return out;
    }

    private static boolean same(JsonPrimitive value, String text) {
        if (!value.isNumber()) return value.getAsString().equals(text);
        try {
            return value.getAsDouble() == Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** order=a,-b: by each path in turn, '-' descending; a resource without the value comes last. */
    private static Comparator<JsonObject> order(String spec) {
        Comparator<JsonObject> order = (a, b) -> 0;
        for (String part : spec.split(",")) {
            boolean descending = part.startsWith("-");
            String[] path = part.replaceFirst("^-", "").split("\\.");
            order = order.thenComparing((a, b) -> {
                List<JsonPrimitive> x = values(a, path), y = values(b, path);
                if (x.isEmpty() || y.isEmpty()) return Boolean.compare(x.isEmpty(), y.isEmpty());
                JsonPrimitive p = x.get(0), q = y.get(0);
                int c = p.isNumber() && q.isNumber() ? Double.compare(p.getAsDouble(), q.getAsDouble())
                        : p.getAsString().compareTo(q.getAsString());
                return descending ? -c : c;
            });
        }
        return order;
    }

    private static int number(Map<String, String> query, String name, int fallback, int max) {
        String v = query.get(name);
        if (v == null) return fallback;
        try {
            int n = Integer.parseInt(v);
            if (n >= 0 && n <= max) return n;
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw Failure.badRequest("BadRequest", name + " must be a number from 0 to " + max);
    }

    /** The asked locale's code (the default one when none is asked); an unknown one is refused. */
    private String locale(String code) {
        for (JsonElement e : locales) {
            JsonObject locale = e.getAsJsonObject();
            // A request with locale=* is refused here as an unknown locale, while the Content
            // Delivery API answers it with every locale's value for each field.
            if (code == null ? locale.get("default").getAsBoolean() : code.equals(str(locale, "code"))) return str(locale, "code");
        }
        throw Failure.badRequest("BadRequest", "Unknown locale: " + code);
    }

    /** A copy of [resource] in [locale]: the seed holds one value a field, which every locale falls back to. */
    private static JsonObject localized(JsonObject resource, String locale) {
        JsonObject copy = resource.deepCopy();
        copy.getAsJsonObject("sys").addProperty("locale", locale);
        return copy;
    }

    private JsonObject contentType(String id, JsonObject spec) {
        JsonObject type = new JsonObject();
        type.add("sys", sys(id, "ContentType"));
        type.addProperty("name", spec.get("name").getAsString());
        type.addProperty("displayField", spec.get("displayField").getAsString());
        type.addProperty("description", "");
        JsonArray fields = new JsonArray();
        for (Map.Entry<String, JsonElement> f : spec.getAsJsonObject("fields").entrySet()) {
            // "Symbol", "Link:Asset", "Array:Link:Entry", "Array:Symbol", ...
            String[] kind = f.getValue().getAsString().split(":");
            JsonObject field = new JsonObject();
            field.addProperty("id", f.getKey());
            field.addProperty("name", f.getKey());
            field.addProperty("type", kind[0]);
            if (kind[0].equals("Link")) field.addProperty("linkType", kind[1]);
            if (kind[0].equals("Array")) {
                JsonObject items = new JsonObject();
                items.addProperty("type", kind[1]);
                if (kind.length > 2) items.addProperty("linkType", kind[2]);
                field.add("items", items);
            }
            for (String flag : new String[] {"localized", "required", "disabled", "omitted"}) field.addProperty(flag, false);
            fields.add(field);
        }
        type.add("fields", fields);
        return type;
    }

    /** A seed entry in the API's shape: link fields hold ids in the seed and links here. */
    private JsonObject entry(JsonObject spec) {
        String type = spec.get("type").getAsString();
        JsonObject contentType = contentTypes.get(type);
        if (contentType == null) throw new IllegalStateException("content.json: no content type " + type);
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, JsonElement> f : spec.getAsJsonObject("fields").entrySet()) {
            JsonObject field = null;
            for (JsonElement e : contentType.getAsJsonArray("fields")) {
                if (str(e.getAsJsonObject(), "id").equals(f.getKey())) field = e.getAsJsonObject();
            }
            if (field == null) throw new IllegalStateException("content.json: " + type + " has no field " + f.getKey());
            JsonElement value = f.getValue();
            if (field.has("linkType")) value = link(str(field, "linkType"), value.getAsString());
            if (field.has("items") && field.getAsJsonObject("items").has("linkType")) {
                JsonArray list = new JsonArray();
                for (JsonElement e : value.getAsJsonArray()) list.add(link(str(field.getAsJsonObject("items"), "linkType"), e.getAsString()));
                value = list;
            }
            fields.add(f.getKey(), value);
        }
        JsonObject sys = sys(spec.get("id").getAsString(), "Entry");
        sys.add("contentType", link("ContentType", type));
        return resource(spec.has("tags") ? spec.getAsJsonArray("tags") : seed.getAsJsonArray("tags"), sys, fields);
    }

    private JsonObject asset(JsonObject spec) throws IOException {
        String id = spec.get("id").getAsString(), fileName = spec.get("file").getAsString();
        if (!files.containsKey(fileName)) {
            try (InputStream in = Space.class.getResourceAsStream("/assets/" + fileName)) {
                if (in == null) throw new IllegalStateException("content.json: no file assets/" + fileName);
                files.put(fileName, in.readAllBytes());
            }
        }
        JsonObject details = new JsonObject();
        // The details hold only the size; for an image, Contentful also gives details.image with
        // its width and height.
        details.addProperty("size", files.get(fileName).length);
        JsonObject file = new JsonObject();
        file.addProperty("url", ASSET_HOST + "/" + this.id + "/" + id + "/1/" + fileName);
        file.add("details", details);
        file.addProperty("fileName", fileName);
        file.addProperty("contentType", contentTypeOf(fileName));
        JsonObject fields = new JsonObject();
        fields.addProperty("title", spec.get("title").getAsString());
        fields.addProperty("description", "");
        fields.add("file", file);
        return resource(seed.getAsJsonArray("tags"), sys(id, "Asset"), fields);
    }

    private static JsonObject resource(JsonArray tags, JsonObject sys, JsonObject fields) {
        JsonArray tagLinks = new JsonArray();
        tags.forEach(t -> tagLinks.add(link("Tag", t.getAsString())));
        JsonObject metadata = new JsonObject();
        metadata.add("tags", tagLinks);
        JsonObject o = new JsonObject();
        o.add("metadata", metadata);
        o.add("sys", sys);
        o.add("fields", fields);
        return o;
    }

    private JsonObject sys(String id, String type) {
        JsonObject sys = type(type);
        sys.addProperty("id", id);
        if (type.equals("Space") || type.equals("Locale")) return sys;
        sys.add("space", link("Space", this.id));
        sys.add("environment", link("Environment", environment));
        sys.addProperty("revision", 1);
        sys.addProperty("createdAt", seed.get("published").getAsString());
        sys.addProperty("updatedAt", seed.get("published").getAsString());
        return sys;
    }

    private static JsonObject type(String type) {
        JsonObject sys = new JsonObject();
        sys.addProperty("type", type);
        return sys;
    }

    static JsonObject link(String linkType, String id) {
        JsonObject sys = type("Link");
        sys.addProperty("linkType", linkType);
        sys.addProperty("id", id);
        JsonObject link = new JsonObject();
        link.add("sys", sys);
        return link;
    }

    private static String key(JsonObject resource) { return str(resource.getAsJsonObject("sys"), "type") + ":" + id(resource); }

    static String id(JsonObject resource) { return str(resource.getAsJsonObject("sys"), "id"); }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
