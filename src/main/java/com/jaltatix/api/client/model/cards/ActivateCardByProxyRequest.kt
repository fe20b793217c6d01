/*
 * Request body for activating a card from the last six proxy characters and the last four card
 * digits, along with channel, language and country codes. Moshi serializes it under the given JSON
 * names. The Parcel carries the three enums by constant name, then the two strings, in a fixed
 * order that both directions share.
 */
package com.jaltatix.api.client.model.cards

import android.os.Parcel
import android.os.Parcelable
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Language
import com.squareup.moshi.Json

data class ActivateCardByProxyRequest(
    @Json(name= "channel") val channel : Channel,
    @Json(name= "lang_code") val langCode : Language ,
    @Json(name= "country_code") val countryCode: Country,
    @Json(name= "last_six_proxy") val proxy:String,
    @Json(name= "last_four_card") val last4Digits :String,
):Parcelable{
    /**
     * valueOf rebuilds each enum from its written name. A name that matches no constant throws
     * IllegalArgumentException, and a null string fails at !!.
     */
    constructor(parcel: Parcel) : this(
        Channel.valueOf(parcel.readString()!!),
        Language.valueOf(parcel.readString()!!),
        Country.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the name rather than the ordinal ties reading to the constant names. The order
        // here must mirror the constructor.
        parcel.writeString(channel.name)
        parcel.writeString(langCode.name)
        parcel.writeString(countryCode.name)
        parcel.writeString(proxy)
        parcel.writeString(last4Digits)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivateCardByProxyRequest> {
        override fun createFromParcel(parcel: Parcel): ActivateCardByProxyRequest {
            return ActivateCardByProxyRequest(parcel)
        }

        override fun newArray(size: Int): Array<ActivateCardByProxyRequest?> {
            return arrayOfNulls(size)
        }
    }
}
