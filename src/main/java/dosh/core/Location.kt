/*
 * Holds a point as latitude and longitude. It can be passed in a Parcel or through Java
 * serialization.
 */
package dosh.core

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A point given by latitude and longitude in degrees.
 */
data class Location(val lat: Double, val lon: Double) : Parcelable, Serializable {

    /**
     * Reads lat and then lon, the same order writeToParcel writes them; reversing either side
     * would swap the two coordinates.
     */
    constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location = Location(parcel)

        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
    }
}
