/*
 * Turns a map LatLng into a Location, keeping latitude, then longitude.
 */
package b8

import com.google.android.gms.maps.model.LatLng
import dosh.core.Location

/** Converts map positions. */
class LatLngConverter {
    companion object {
        fun toLocation(position: LatLng): Location = Location(position.latitude, position.longitude)
    }
}
