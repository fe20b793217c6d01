/*
 * Describes an error that has an optional numeric code, a field name and a message. A nullable Int
 * cannot be written directly, so it goes as a presence flag followed by its value.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Error(
    @Json(name = "code") val code: Int? = null,
    @Json(name = "field") val field: String? = null,
    @Json(name = "message") val message: String? = null
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the code itself when present
        parcel.writeInt(if (code == null) 0 else 1)
        code?.let { parcel.writeInt(it) }
        parcel.writeString(field)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel): Error {
            return Error(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Every slot of the returned array starts as null.
         */
        override fun newArray(size: Int): Array<Error?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Error> = Creator()
    }
}
