/*
 * Holds an optional list of key strings from the JSON field "keys" and makes it Parcelable by
 * writing the list as one string list and reading it back in createFromParcel.
 */
package com.jaltatix.api.client.model.keys

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GooglePlaces(
    @Json(name = "keys")
    val keys: List<String>? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(keys)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GooglePlaces> {
        override fun createFromParcel(parcel: Parcel): GooglePlaces {
            // A null keys list is written as a null list and comes back as null here, so the
            // default of null survives parcelling.
            return GooglePlaces(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<GooglePlaces?> {
            return arrayOfNulls(size)
        }
    }

}
