/*
 * Wraps a request status, a message and an optional array of ServerError entries, and makes the
 * whole response Parcelable for passing between Android components, with writing and reading
 * following one fixed field order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ServerErrorResponse(
    @Json(name = "status")
    val status: RequestStatus,
    @Json(name = "message")
    val message: String,
    @Json(name = "errors")
    val errors: Array<ServerError>? = null
): Parcelable {
    /**
     * Status travels as its name string and is turned back into a RequestStatus with valueOf.
     */
    constructor(parcel: Parcel) : this(
        status = RequestStatus.valueOf(parcel.readString()!!),
        message = parcel.readString()!!,
        errors = if (parcel.readInt() == 0) {
            null
        } else {
            val length = parcel.readInt()
            // Elements carry no null flag of their own; each one is read by ServerError.CREATOR,
            // so this depends on ServerError's own field order.
            Array(length) { ServerError.CREATOR.createFromParcel(parcel) }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(message)
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            errors.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ServerErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ServerErrorResponse {
            return ServerErrorResponse(parcel)
        }

        override fun newArray(size: Int): Array<ServerErrorResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServerErrorResponse> = Creator()
    }
}
