package dosh.core.model

import dosh.core.Location

/** A place found by a location search: its display name, where it is, a line about it and what kind of place it is. */
data class SearchLocation(val name: String, val location: Location, val description: String? = null, val poiType: PoiType = PoiType.CITY)

/** The kind of a place found; shown when the place has no description. */
enum class PoiType(private val textResId: Int) {
    CITY(dosh.core.R.string.poi_type_city),
    ADDRESS(dosh.core.R.string.poi_type_address);

    fun getTextResId(): Int = textResId
}
