package b8

import com.google.android.gms.maps.model.LatLng
import dosh.core.Location

/** Converts map positions. */
class a_2 {
    companion object a {
        fun b(position: LatLng): Location = Location(position.latitude, position.longitude)
    }
}
