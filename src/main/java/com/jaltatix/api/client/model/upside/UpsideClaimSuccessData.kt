/*
 * Payload of a successful claim. Moshi maps it from JSON, and it is Parcelable so Android
 * components can pass it. All four fields are nullable strings, so they are written and read with
 * no presence flags.
 */
package com.jaltatix.api.client.model.upside

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UpsideClaimSuccessData(
    @Json(name = "msg")
    val msg: String? = null,

    @Json(name = "offer_accepted_expiry")
    val acceptedExpiry: String? = null,

    @Json(name = "address_line1")
    val address: String? = null,

    @Json(name = "merchant_name")
    val merchantName: String? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads the values by position, so it must use this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(msg)
        dest.writeString(acceptedExpiry)
        dest.writeString(address)
        dest.writeString(merchantName)
    }

    companion object CREATOR : Parcelable.Creator<UpsideClaimSuccessData> {
        /**
         * The arguments bind to msg, acceptedExpiry, address and merchantName in declaration
         * order, matching the write order above.
         */
        override fun createFromParcel(parcel: Parcel): UpsideClaimSuccessData {
            return UpsideClaimSuccessData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpsideClaimSuccessData?> {
            return arrayOfNulls(size)
        }
    }
}
