/*
 * Holds a status and message that Moshi fills from the "status" and "message" JSON keys, and
 * flattens both into a Parcel as two strings so the object can pass between Android components.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GenericResponse(
    @Json(name = "status") val status: RequestStatus,
    @Json(name = "message") val message: String,
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, status name first and then message; a null
     * string throws on !!, and valueOf rejects a name that RequestStatus lacks.
     */
    constructor(parcel: Parcel) : this(
        RequestStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericResponse> {
        override fun createFromParcel(parcel: Parcel): GenericResponse {
            return GenericResponse(parcel)
        }

        override fun newArray(size: Int): Array<GenericResponse?> {
            return arrayOfNulls(size)
        }
    }
}
