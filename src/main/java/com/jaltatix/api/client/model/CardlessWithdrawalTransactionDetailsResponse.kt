/*
 * Holds the status, message and data payload of a cardless withdrawal details reply, with Moshi
 * mapping the JSON keys and Parcelable letting the object pass between Android components.
 * writeToParcel and CREATOR.createFromParcel must stay in lockstep: each nullable field except the
 * message is preceded by an int flag, 0 for null and 1 for present, and the reader checks that
 * flag before reading the value.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CardlessWithdrawalTransactionDetailsResponse(
        @Json(name = "status")
        val status: RequestStatus? = null,

        @Json(name = "message")
        val message: String? = null,

        @Json(name = "data")
        val data: CardlessWithdrawalTransactionDetails? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The status travels as its enum constant name, so renaming a constant breaks reading
        // parcels written under the old name.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
        parcel.writeString(message)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested payload is written inline, so its CREATOR must consume exactly what its
            // writeToParcel produced.
            data.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CardlessWithdrawalTransactionDetailsResponse> = object : Parcelable.Creator<CardlessWithdrawalTransactionDetailsResponse> {
            override fun createFromParcel(parcel: Parcel): CardlessWithdrawalTransactionDetailsResponse {
                return CardlessWithdrawalTransactionDetailsResponse(
                        if (parcel.readInt() == 0) null else RequestStatus.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else CardlessWithdrawalTransactionDetails.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<CardlessWithdrawalTransactionDetailsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
