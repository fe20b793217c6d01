/*
 * Holds the server's answer to a two-factor code validation: a status, a message and a data
 * payload, each mapped to a JSON key through Moshi. For parcelling, the status name and the
 * message are written first, and then data writes itself inline; the private constructor reads
 * them back in that order through RequestStatus.valueOf and Validate2FaCodeResponseData.CREATOR.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Validate2FaCodeResponse(
    @Json(name = "status")
    val status: RequestStatus,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: Validate2FaCodeResponseData
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(status.name)
        dest.writeString(message)
        // No presence flag precedes data, so data must be non-null, and its own read must consume
        // exactly what this write produced.
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Validate2FaCodeResponse> {
            override fun createFromParcel(source: Parcel) = Validate2FaCodeResponse(source)
            override fun newArray(size: Int) = arrayOfNulls<Validate2FaCodeResponse>(size)
        }
    }

    private constructor(source: Parcel) : this(
        status = source.readString()!!.let {
            RequestStatus.valueOf(it)
        },
        message = source.readString()!!,
        data = Validate2FaCodeResponseData.CREATOR.createFromParcel(source),
    )
}
