/*
 * Supplies a fixed list of province items and looks one up by upper-cased title. Only the QC item
 * has true as its third value.
 */
package com.jaltatix.core.model

fun getProvinceList(): List<ItemModel> {
    return listOf(
        ItemModel("AB", "Edmonton", false),
        ItemModel("BC", "Victoria", false),
        ItemModel("MB", "Winnipeg", false),
        ItemModel("NB", "Fredericton", false),
        ItemModel("NL", "St. Johns", false),
        ItemModel("NS", "Halifax", false),
        ItemModel("NT", "Yellowknife", false),
        ItemModel("NU", "Iqaluit", false),
        ItemModel("ON", "Toronto", false),
        ItemModel("PE", "Charlottetown", false),
        ItemModel("QC", "Quebec City", true),
        ItemModel("SK", "Regina", false),
        ItemModel("YT", "Whitehorse", false)
    )
}

/**
 * Empty input falls back to "ON", and upper-casing lets "bc" match "BC". first throws
 * NoSuchElementException when no title matches.
 */
fun getProvinceBasedOnName(value: String): ItemModel =
    getProvinceList().first { it.title == value.ifEmpty { "ON" }.uppercase() }
