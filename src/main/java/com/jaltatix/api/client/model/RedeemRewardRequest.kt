/*
 * Holds seven required values that Moshi maps to JSON keys, for example company to company_id, and
 * makes them parcelable by storing each enum-typed value as its constant name.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RedeemRewardRequest (
    @Json(name = "channel")
    val channel: Channel,
    @Json(name = "company_id")
    val company: Company,
    @Json(name = "lang_code")
    val langCode: Language,
    @Json(name = "country_code")
    val countryCode: Country,
    @Json(name = "currency")
    val currency: Currency,
    @Json(name = "app_version")
    val appVersion: kotlin.String,
    @Json(name = "app_type")
    val appType: AppType) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enum names and appVersion are written in constructor order, and createFromParcel reads them
     * back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel.name)
        parcel.writeString(company.name)
        parcel.writeString(langCode.name)
        parcel.writeString(countryCode.name)
        parcel.writeString(currency.name)
        parcel.writeString(appVersion)
        parcel.writeString(appType.name)
    }

    companion object CREATOR : Parcelable.Creator<RedeemRewardRequest> {
        /**
         * The !! relies on writeToParcel never writing null. valueOf throws
         * IllegalArgumentException if a stored name matches no current constant.
         */
        override fun createFromParcel(parcel: Parcel): RedeemRewardRequest {
            return RedeemRewardRequest(
                Channel.valueOf(parcel.readString()!!),
                Company.valueOf(parcel.readString()!!),
                Language.valueOf(parcel.readString()!!),
                Country.valueOf(parcel.readString()!!),
                Currency.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                AppType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RedeemRewardRequest?> {
            return arrayOfNulls(size)
        }
    }
}
