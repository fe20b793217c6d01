package dosh.core.model

import dosh.core.Location

/** A place found by a location search: its display name and where it is. */
data class SearchLocation(val name: String, val location: Location)
