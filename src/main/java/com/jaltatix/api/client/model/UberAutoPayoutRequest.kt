/*
 * Request for setting automatic payout on or off, with @Json naming each field's JSON key and all
 * fields required and non-null.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class UberAutoPayoutRequest (
    @Json(name="channel")
    val channel: String,
    @Json(name="country_code")
    val countryCode: String,
    @Json(name="lang_code")
    val langCode: String,
    @Json(name="user_ting")
    val userTing: String,
    @Json(name="is_enabled")
    val isEnabled: Boolean
): android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        parcel.writeString(countryCode)
        parcel.writeString(langCode)
        parcel.writeString(userTing)
        // The Boolean is stored as an int, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UberAutoPayoutRequest> {
        override fun createFromParcel(parcel: Parcel): UberAutoPayoutRequest {
            // Each string is read with !!, so a null string in the parcel throws a
            // NullPointerException, and the reads must follow the write order of channel, country,
            // language, userTing, flag.
            return UberAutoPayoutRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UberAutoPayoutRequest?> {
            return arrayOfNulls(size)
        }
    }


}
