/*
 * Holds optional Google Maps and Google Places key objects from the JSON keys google-maps and
 * google-places, and parcels each one behind its own int presence flag.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.keys.GoogleMaps
import com.jaltatix.api.client.model.keys.GooglePlaces
import com.squareup.moshi.Json

data class ApiKeysResponseData (
    @Json(name = "google-maps")
    val googleMapsData: GoogleMaps? = null,
    @Json(name = "google-places")
    val googlePlacesData: GooglePlaces? = null
    ): Parcelable {

    class Creator : Parcelable.Creator<ApiKeysResponseData> {
        override fun createFromParcel(parcel: Parcel): ApiKeysResponseData {
            // Kotlin evaluates arguments left to right, so the Maps flag and data are read before
            // the Places flag, matching writeToParcel's order.
            return ApiKeysResponseData(
                if (parcel.readInt() == 0) { null } else GoogleMaps.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) { null } else GooglePlaces.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ApiKeysResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiKeysResponseData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each flag is written just before its object. For example, Maps null and Places present
        // gives 0, then 1, then the Places contents.
        if (googleMapsData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            googleMapsData.writeToParcel(out, flags)
        }
        if (googlePlacesData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            googlePlacesData.writeToParcel(out, flags)
        }
    }
}
