/*
 * Models the request body for adding a card, with Moshi mapping each property to the snake_case
 * JSON key in its @Json annotation, and lets the same object travel between Android components as
 * a Parcelable. writeToParcel writes the fields in constructor order, and Creator.createFromParcel
 * reads them back positionally in that same order, so any added, removed or reordered field must
 * change both methods together. Enum and Long fields are preceded by an int flag, 0 for null and 1
 * for present. Plain strings are written directly because Parcel string calls carry null
 * themselves.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Every property defaults to null, so callers can build a request with any subset of fields; note
 * that some keys differ from the property name, such as company serialized as company_id.
 */
data class AddOCTCardRequest(
    @Json(name = "channel")
    val channel: Channel? = null,
    @Json(name = "company_id")
    val company: Company? = null,
    @Json(name = "lang_code")
    val langCode: Language? = null,
    @Json(name = "country_code")
    val countryCode: Country? = null,
    @Json(name = "currency")
    val currency: Currency? = null,
    @Json(name = "app_version")
    val appVersion: String? = null,
    @Json(name = "app_type")
    val appType: AppType? = null,
    @Json(name = "user_ting")
    val userTing: String? = null,
    @Json(name = "user_id")
    val userId: Long? = null,
    @Json(name = "card_alias")
    val cardAlias: String? = null,
    @Json(name = "card_tokenized_id")
    val cardTokenizedId: String? = null,
    @Json(name = "method_type")
    val methodType: String? = null,
    @Json(name = "first_name")
    val firstName: String? = null,
    @Json(name = "last_name")
    val lastName: String? = null,
    @Json(name = "address_line_1")
    val addressLine1: String? = null,
    @Json(name = "address_line_2")
    val addressLine2: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "region")
    val region: String? = null,
    @Json(name = "postal_code")
    val postalCode: String? = null,
    @Json(name = "expiration_year")
    val expirationYear: String? = null,
    @Json(name = "expiration_month")
    val expirationMonth: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddOCTCardRequest> = Creator()
    }

    class Creator : Parcelable.Creator<AddOCTCardRequest> {
        override fun createFromParcel(parcel: Parcel): AddOCTCardRequest {
            // Arguments are positional, so each read here must line up with the matching write in
            // writeToParcel.
            return AddOCTCardRequest(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf looks up the stored constant name and throws
                    // IllegalArgumentException if no constant of Channel has that name.
                    Channel.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Company.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Language.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Country.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Currency.valueOf(parcel.readString()!!)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AppType.valueOf(parcel.readString()!!)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // For example, userId 42 is written as flag 1 followed by the long 42, while a
                    // null userId is written as flag 0 alone, so no long is read.
                    parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddOCTCardRequest?> {
            // The array's slots all start as null, as the declared element type allows.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (channel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The constant's name is stored rather than its ordinal, so reading depends on the
            // names staying the same, not on declaration order.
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
        if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(currency.name)
        }
        // appVersion has no flag and sits between currency and appType, matching the bare
        // readString at the same position when reading.
        parcel.writeString(appVersion)
        if (appType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(appType.name)
        }
        parcel.writeString(userTing)
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        // The twelve strings from cardAlias to expirationMonth are written in the same order as
        // the twelve readString calls that end createFromParcel.
        parcel.writeString(cardAlias)
        parcel.writeString(cardTokenizedId)
        parcel.writeString(methodType)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(region)
        parcel.writeString(postalCode)
        parcel.writeString(expirationYear)
        parcel.writeString(expirationMonth)
    }
}
