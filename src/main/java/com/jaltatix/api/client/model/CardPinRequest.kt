/*
 * Holds a PIN request whose properties map to JSON keys through Moshi annotations, and also moves
 * it across an Android Parcel. writeToParcel writes the fields in declaration order, with enums as
 * their name strings, and the nested Creator reads them back in that same order. Any change to
 * field order or encoding must be made in both places, or later reads misalign.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CardPinRequest(
    @Json(name = "pin") val pin: String,
    @Json(name = "identifier") val identifier: String,
    @Json(name = "password") val password: String,
    @Json(name = "channel") val channel: Channel,
    @Json(name = "company_id") val company: Company? = null,
    @Json(name = "lang_code") val langCode: Language,
    @Json(name = "country_code") val countryCode: Country,
    @Json(name = "currency") val currency: Currency,
    @Json(name = "app_version") val appVersion: String,
    @Json(name = "app_type") val appType: AppType,
) : Parcelable {
    /**
     * implementation not required
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * to write object in parcel
     * @param dest A Parcelable is written into
     * @param flags Additional flags about how the object should be written
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(pin)
        dest.writeString(identifier)
        dest.writeString(password)
        dest.writeString(channel.name)
        // Because company is nullable, a flag int comes before it. Reading 0 gives null and reads
        // no string, while 1 means a name string follows.
        if (company == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(company.name)
        }
        dest.writeString(langCode.name)
        dest.writeString(countryCode.name)
        dest.writeString(currency.name)
        dest.writeString(appVersion)
        dest.writeString(appType.name)
    }

    companion object {
        /**
         * To retrieve Parcelable object from parcel
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CardPinRequest> = Creator()
    }

    class Creator : Parcelable.Creator<CardPinRequest> {
        /**
         * creates object
         * @param source Parcelable object
         * @return model object
         */
        override fun createFromParcel(source: Parcel): CardPinRequest {
            // Each enum is rebuilt with valueOf on its stored name, so an unknown name throws
            // IllegalArgumentException. A string that reads back null makes its `as String` cast
            // throw.
            return CardPinRequest(
                source.readString() as String,
                source.readString() as String,
                source.readString() as String,
                Channel.valueOf(source.readString() as String),
                if (source.readInt() == 0) null else Company.valueOf(source.readString() as String),
                Language.valueOf(source.readString() as String),
                Country.valueOf(source.readString() as String),
                Currency.valueOf(source.readString() as String),
                source.readString() as String,
                AppType.valueOf(source.readString() as String),
            )
        }

        /**
         * create a new array of the Parcelable object
         */
        override fun newArray(size: Int): Array<CardPinRequest?> {
            return arrayOfNulls(size)
        }
    }
}
