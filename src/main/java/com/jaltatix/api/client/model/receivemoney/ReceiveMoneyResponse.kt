/*
 * Wraps a list of ReceiveMoneyData, plus the message and status strings of the JSON response, and
 * makes the whole response Parcelable. Each item is written by its own writeToParcel and read back
 * through ReceiveMoneyData.CREATOR, so ReceiveMoneyData alone defines the item layout.
 */
package com.jaltatix.api.client.model.receivemoney

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ReceiveMoneyResponse(
    @Json(name = "data") val data: List<ReceiveMoneyData>? = emptyList(),
    @Json(name = "message") val message: String? = null,
    @Json(name = "status") val status: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        when (parcel.readInt()) {
            0 -> null
            else -> ArrayList<ReceiveMoneyData>().apply {
                repeat(parcel.readInt()) { add(ReceiveMoneyData.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0. Otherwise the code writes 1, the size and then each item, so
        // two items give 1, 2 and both items. An empty list writes 1, 0, which keeps empty apart
        // from null on reading.
        when (data) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(data.size)
                data.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(message)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReceiveMoneyResponse> {
        override fun createFromParcel(parcel: Parcel): ReceiveMoneyResponse = ReceiveMoneyResponse(parcel)

        override fun newArray(size: Int): Array<ReceiveMoneyResponse?> = arrayOfNulls(size)
    }
}
