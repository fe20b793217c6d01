/*
 * Merchant categories whose JSON names come from the @Json annotations, which Moshi uses to
 * convert these constants to and from JSON. categoryName is a separate string, not used for JSON,
 * and it does not always match the JSON name.
 */
package com.jaltatix.api.client.model.upside

import com.squareup.moshi.Json

enum class UpsideMerchantCategory(val categoryName: String) {

    @Json(name = "Gas")
    GAS("Gas"),

    @Json(name = "EV Charging")
    EV_CHARGING("EV Charging"),

    /**
     * The JSON name "Food Reward Tile" and the categoryName "Other" differ here, so code that
     * compares categoryName will not see the JSON text.
     */
    @Json(name = "Food Reward Tile")
    FOOD("Other"),

    @Json(name = "Restaurant")
    RESTAURANT("Restaurant"),

    @Json(name = "Grocery")
    GROCERY("Grocery"),

    /**
     * This JSON name and categoryName differ too, as they do for PLACEHOLDER and
     * CONVENIENCE_STORE.
     */
    @Json(name = "View Offer List")
    ANY_OTHER("AnyOther"),

    @Json(name = "Placeholder Tile")
    PLACEHOLDER("PlaceHolder"),

    @Json(name = "Gas - Upside Rewards Lobby")
    GAS_LOBBY("Gas - Upside Rewards Lobby"),

    @Json(name = "Restaurant - Upside Rewards Lobby")
    RESTAURANT_LOBBY("Restaurant - Upside Rewards Lobby"),

    @Json(name = "Grocery - Upside Rewards Lobby")
    GROCERY_LOBBY("Grocery - Upside Rewards Lobby"),

    @Json(name = "EV Charging - Upside Rewards Lobby")
    EV_CHARGING_LOBBY("EV Charging - Upside Rewards Lobby"),

    @Json(name = "EV Charging - Post Dosh Deprecation")
    EV_CHARGING_DEPRECATION("EV Charging - Post Dosh Deprecation"),

    @Json(name = "convenience_store")
    CONVENIENCE_STORE("ConvenienceStore")
}
