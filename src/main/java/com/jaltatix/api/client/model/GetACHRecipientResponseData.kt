/*
 * Carries one ACHRecipient and parcels it by delegating entirely to the recipient's own
 * writeToParcel and CREATOR, adding no bytes of its own.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetACHRecipientResponseData(
    @Json(name = "recipient") val recipient: ACHRecipient,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        recipient.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetACHRecipientResponseData> {
        /**
         * There is no Parcel constructor, so the outer response calls this directly; it consumes
         * exactly what ACHRecipient wrote.
         */
        override fun createFromParcel(parcel: Parcel): GetACHRecipientResponseData {
            return GetACHRecipientResponseData(
                ACHRecipient.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GetACHRecipientResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
