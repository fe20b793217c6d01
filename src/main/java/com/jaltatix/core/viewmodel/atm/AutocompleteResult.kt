package com.jaltatix.core.viewmodel.atm

/** One place that the map's address search suggests. */
data class AutocompleteResult(val placeId: String, val text: String)
