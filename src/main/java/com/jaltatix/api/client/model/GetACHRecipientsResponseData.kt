/*
 * Holds the recipients array and parcels it as a length prefix followed by each recipient in
 * order, so the reader knows how many entries to rebuild.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class GetACHRecipientsResponseData(
    @Json(name = "recipients") val recipients: Array<ACHRecipient>,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val length = recipients.size
        // The count must come before the entries; an empty array writes just 0 and reads back as
        // an empty array.
        parcel.writeInt(length)
        (0 until length).forEach { index ->
            recipients[index].writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetACHRecipientsResponseData> {
        override fun createFromParcel(parcel: Parcel): GetACHRecipientsResponseData {
            val length = parcel.readInt()
            return GetACHRecipientsResponseData(
                Array<ACHRecipient>(length) { _ ->
                    ACHRecipient.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<GetACHRecipientsResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
