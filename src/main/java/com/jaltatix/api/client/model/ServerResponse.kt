/*
 * Holds a server reply with an optional list of Error entries, a message and a status string,
 * parsed by Moshi and made Parcelable. Every field may be null, so the parcel format marks absence
 * with int flags or null strings.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ServerResponse(
    @Json(name = "errors")
    val errors: List<Error?>? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "status")
    val status: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        errors = parcel.run {
            if (readInt() == 0) {
                null
            } else {
                // Each element has its own 0/1 flag because the list may hold nulls; for example
                // [e, null] is stored as 1, 2, 1, then e's fields, then 0.
                List(readInt()) {
                    if (readInt() == 0) null else {
                        // this@run is the same parcel, passed on so Error.CREATOR reads from the
                        // current position.
                        Error.CREATOR.createFromParcel(this@run)
                    }
                }
            }
        },
        message = parcel.readString(),
        status = parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            errors.forEach {
                if (it == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        // message and status come after the list, matching the read order in the constructor.
        parcel.writeString(message)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ServerResponse> {
        override fun createFromParcel(parcel: Parcel): ServerResponse {
            return ServerResponse(parcel)
        }

        override fun newArray(size: Int): Array<ServerResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServerResponse> = Creator()
    }
}
