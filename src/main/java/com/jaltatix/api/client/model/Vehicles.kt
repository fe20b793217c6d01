/*
 * Groups two optional lists of RoadSideVehicle, available and registered, which are read from JSON
 * by Moshi and passed between components as a Parcelable. Each list is written as a presence flag,
 * an element count, and then each vehicle's own parcel data. The Creator reads them back in the
 * same order through RoadSideVehicle.CREATOR, so a null list and an empty list stay distinct.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Vehicles(
        @Json(name = "available")
        val available: List<RoadSideVehicle>? = ArrayList(),
        @Json(name = "registered")
        val registered: List<RoadSideVehicle>? = ArrayList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null list writes only 0, while a list of two vehicles writes 1, 2, and
        // then two vehicle records.
        if (available == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(available.size)
            for (i in available) {
                // Elements are written inline with no separator, so RoadSideVehicle's write and
                // read must consume exactly the same fields, or every later value is misread.
                i.writeToParcel(parcel, flags)
            }
        }
        if (registered == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(registered.size)
            for (i in registered) {
                i.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Vehicles> {
        override fun createFromParcel(parcel: Parcel): Vehicles {
            val available = if (parcel.readInt() == 0) {
                null
            } else {
                // This count comes from the size written in writeToParcel and sets both the list
                // capacity and the number of vehicles read.
                val len = parcel.readInt()
                ArrayList<RoadSideVehicle>(len).apply {
                    for (i in 0 until len) {
                        add(RoadSideVehicle.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val registered = if (parcel.readInt() == 0) {
                null
            } else {
                val len = parcel.readInt()
                ArrayList<RoadSideVehicle>(len).apply {
                    for (i in 0 until len) {
                        add(RoadSideVehicle.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return Vehicles(available, registered)
        }

        override fun newArray(size: Int): Array<Vehicles?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Vehicles> = Creator()
    }
}
