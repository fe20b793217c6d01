/*
 * Describes an incoming e-transfer whose fields are all optional, and writes it to and reads it
 * from a Parcel in a fixed field order. The nullable total is preceded by a presence marker, while
 * the strings are written directly because Parcel strings can carry null.
 */
package com.jaltatix.api.client.model.receivemoney

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class IncomingETransferDetails(
    @Json(name = "total")
    val total: Double? = null,
    @Json(name = "sender_name")
    val senderName: String? = null,
    @Json(name = "sender_email")
    val senderEmail: String? = null,
    @Json(name = "memo")
    val memo: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A lone 0 marker means no total; a 1 is followed by the double, so 12.5 writes 1 and then
        // 12.5.
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total)
        }
        parcel.writeString(senderName)
        parcel.writeString(senderEmail)
        parcel.writeString(memo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncomingETransferDetails> {
        override fun createFromParcel(parcel: Parcel): IncomingETransferDetails {
            // The marker is read before the double, matching the write order; otherwise every
            // later field would shift.
            return IncomingETransferDetails(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IncomingETransferDetails?> {
            return arrayOfNulls(size)
        }
    }
}
