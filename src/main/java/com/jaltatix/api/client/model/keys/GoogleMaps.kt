/*
 * Holds an optional list of key strings read from the JSON field "keys" and passes it between
 * Android components as a Parcelable, written as a single string list and rebuilt by the CREATOR
 * companion.
 */
package com.jaltatix.api.client.model.keys

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GoogleMaps(
    @Json(name = "keys")
    val keys: List<String>? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(keys)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoogleMaps> {
        override fun createFromParcel(parcel: Parcel): GoogleMaps {
            // createStringArrayList gives back null when a null list was written, so a missing
            // keys value stays null after the round trip.
            return GoogleMaps(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<GoogleMaps?> {
            return arrayOfNulls(size)
        }
    }

}
