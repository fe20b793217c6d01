/*
 * Lists the Mixpanel property names used for super properties, profiles and events; each
 * constant's key is the exact text sent to Mixpanel.
 */
package com.jaltatix.lyft.services.mixpanel

enum class MixPanelKeys(val key: String) {
    DEVICE_ID("Device ID"),
    USER_ID("User ID"),
    USER_TAG("User Tag"),
    SOURCE("Source"),
    WALLET_OS("Wallet OS"),
    ACTION("Action"),
    NAME_OF_1099_FORM("Name of 1099 INT form"),
    CATEGORY("Category"),
    PATH("Path"),
    OFFERS("Offers"),
    VERIFICATION_PATH("Verification Path"),
    APPLIED_FILTERS("Applied Filters")
}
