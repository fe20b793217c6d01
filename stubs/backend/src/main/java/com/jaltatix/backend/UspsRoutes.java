// Stand-in for the USPS Web Tools address check (the outside host behind the app's USPS setting,
// AppConfig.uspsBasePath): GET /ShippingAPI.dll?API=Verify&XML=<AddressValidateRequest ...>, answered
// in USPS's XML from the deliverable addresses of the seed ("usps_addresses").
package com.jaltatix.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.StringReader;
import java.util.Locale;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

final class UspsRoutes {
    private UspsRoutes() {}

    /**
     * Only these eight street suffixes are shortened, and directionals such as NORTH stay whole,
     * while USPS shortens many more suffixes and also directionals.
     */
    private static final Map<String, String> SUFFIXES = Map.of(
            "STREET", "ST", "AVENUE", "AVE", "ROAD", "RD", "DRIVE", "DR", "BOULEVARD", "BLVD",
            "LANE", "LN", "COURT", "CT", "PLACE", "PL");

    static void register(BackendStandIn.Routes routes, Bank bank) {
        routes.always("GET", "/ShippingAPI.dll", c -> {
            // The USERID attribute of the request is never checked here, while USPS Web Tools
            // refuses a request that has no valid USERID.
            if (!"Verify".equals(c.query.get("API"))) return error("API Authorization failure. " + c.query.get("API") + " is not a valid API name.");
            Element request;
            try {
                request = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new InputSource(new StringReader(c.query.getOrDefault("XML", "")))).getDocumentElement();
            } catch (Exception e) {
                return error("XML Syntax Error: " + e.getMessage());
            }
            Element address = (Element) request.getElementsByTagName("Address").item(0);
            if (address == null) return error("Missing value for Address.");
            String line1 = text(address, "Address1"), line2 = text(address, "Address2");
            String city = text(address, "City"), state = text(address, "State"), zip5 = text(address, "Zip5");
            // The street may come in either line; the other is the unit. USPS answers the unit in
            // Address1 and the street in Address2.
            for (JsonElement e : bank.seedList("usps_addresses")) {
                JsonObject known = e.getAsJsonObject();
                String street = normal(Bank.str(known, "street"));
                boolean inTown = zip5.equals(Bank.str(known, "zip5"))
                        || (normal(city).equals(normal(Bank.str(known, "city"))) && state.equalsIgnoreCase(Bank.str(known, "state")));
                if (!inTown) continue;
                if (street.equals(normal(line1)) || street.equals(normal(line2))) {
                    String unit = street.equals(normal(line1)) ? line2 : line1;
                    // USPS answers with the unit in Address1 and the street in Address2, wherever they came.
                    return BackendStandIn.Raw.xml("<AddressValidateResponse><Address ID=\"0\">"
                            + "<Address1>" + escape(normal(unit)) + "</Address1>"
                            + "<Address2>" + escape(street) + "</Address2>"
                            + "<City>" + Bank.str(known, "city").toUpperCase(Locale.US) + "</City>"
                            + "<State>" + Bank.str(known, "state") + "</State>"
                            + "<Zip5>" + Bank.str(known, "zip5") + "</Zip5><Zip4>" + Bank.str(known, "zip4") + "</Zip4>"
                            + "</Address></AddressValidateResponse>");
                }
            }
            return BackendStandIn.Raw.xml("<AddressValidateResponse><Address ID=\"0\"><Error><Number>-2147219401</Number>"
                    + "<Source>clsAMS</Source><Description>Address Not Found.  </Description></Error></Address></AddressValidateResponse>");
        });
    }

    private static BackendStandIn.Raw error(String description) {
        return BackendStandIn.Raw.xml("<Error><Number>80040B19</Number><Description>" + escape(description) + "</Description></Error>");
    }

    private static String text(Element parent, String tag) {
        Element e = (Element) parent.getElementsByTagName(tag).item(0);
        return e == null ? "" : e.getTextContent().trim();
    }

    /** USPS's standard form of a line: capitals, one space, abbreviated suffix, no punctuation. */
    private static String normal(String line) {
        StringBuilder out = new StringBuilder();
        for (String word : line.toUpperCase(Locale.US).replaceAll("[.,#]", " ").trim().split("\\s+")) {
            if (word.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(SUFFIXES.getOrDefault(word, word));
        }
        return out.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
