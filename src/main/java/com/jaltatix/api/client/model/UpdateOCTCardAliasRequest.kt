/*
 * Request body for renaming a card alias, carrying optional client context and a required alias
 * under snake_case JSON keys. In Parcel form each nullable field is a 0/1 flag followed by its
 * value, and enums are stored as their constant name. createFromParcel reads the fields back in
 * exactly the constructor order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class UpdateOCTCardAliasRequest(
    @Json(name = "channel") val channel: Channel? = null,
    @Json(name = "company_id") val company: Company? = null,
    @Json(name = "lang_code") val langCode: Language? = null,
    @Json(name = "country_code") val countryCode: Country? = null,
    @Json(name = "app_version") val appVersion: String? = null,
    @Json(name = "app_type") val appType: AppType? = null,
    @Json(name = "user_id") val userId: Long? = null,
    @Json(name = "card_alias") val cardAlias: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the argument order in createFromParcel, or one field's
     * string would be fed into another field's valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (channel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // On read, valueOf throws IllegalArgumentException if the stored name matches no
            // constant.
            parcel.writeString(channel.name)
        }
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(company.name)
        }
        if (langCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(langCode.name)
        }
        if (countryCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(countryCode.name)
        }
        // No flag is written here because writeString accepts null and readString returns it, so a
        // null appVersion round-trips.
        parcel.writeString(appVersion)
        if (appType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(appType.name)
        }
        // A userId of 42 writes 1, then 42, and reading gives back 42; null writes only 0.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        parcel.writeString(cardAlias)
    }

    companion object CREATOR : Parcelable.Creator<UpdateOCTCardAliasRequest> {
        override fun createFromParcel(parcel: Parcel): UpdateOCTCardAliasRequest {
            // Each !! relies on writeToParcel having written a non-null name after a flag of 1; a
            // null at that position throws.
            return UpdateOCTCardAliasRequest(
                parcel.readInt().takeIf { it != 0 }?.let { Channel.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { it != 0 }?.let { Company.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { it != 0 }?.let { Language.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { it != 0 }?.let { Country.valueOf(parcel.readString()!!) },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { AppType.valueOf(parcel.readString()!!) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UpdateOCTCardAliasRequest?> {
            return arrayOfNulls(size)
        }
    }
}
