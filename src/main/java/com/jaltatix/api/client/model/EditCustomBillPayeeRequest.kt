/*
 * Holds the optional fields for editing a custom bill payee. Moshi maps each field to the JSON key
 * in its annotation. The same object can be passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must agree exactly on field order and encoding: enums
 * go as a 0/1 flag plus the constant name, and strings are written directly and may be null. Any
 * field added or moved in one method must be mirrored in the other, or every later value is read
 * into the wrong slot.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class EditCustomBillPayeeRequest(
    @Json(name = "channel") val channel: Channel? = null,
    @Json(name = "company_id") val company: Company? = null,
    @Json(name = "lang_code") val langCode: Language? = null,
    @Json(name = "country_code") val countryCode: Country? = null,
    @Json(name = "currency") val currency: Currency? = null,
    @Json(name = "app_version") val appVersion: String? = null,
    @Json(name = "app_type") val appType: AppType? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "zip_code") val zipCode: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable enum is written as a presence flag followed by its name
        parcel.writeInt(if (channel == null) 0 else 1)
        // The name is written only when the flag is 1, so the reader must test the flag before
        // reading a string; otherwise all following fields shift by one.
        channel?.let { parcel.writeString(it.name) }
        parcel.writeInt(if (company == null) 0 else 1)
        company?.let { parcel.writeString(it.name) }
        parcel.writeInt(if (langCode == null) 0 else 1)
        langCode?.let { parcel.writeString(it.name) }
        parcel.writeInt(if (countryCode == null) 0 else 1)
        countryCode?.let { parcel.writeString(it.name) }
        parcel.writeInt(if (currency == null) 0 else 1)
        currency?.let { parcel.writeString(it.name) }
        // Plain strings need no flag because writeString accepts null and readString returns it
        // unchanged.
        parcel.writeString(appVersion)
        parcel.writeInt(if (appType == null) 0 else 1)
        appType?.let { parcel.writeString(it.name) }
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(nickname)
        parcel.writeString(city)
        parcel.writeString(state)
        // Thirteen values are written in total; createFromParcel reads the same thirteen in this
        // same order.
        parcel.writeString(zipCode)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EditCustomBillPayeeRequest> {
        override fun createFromParcel(parcel: Parcel): EditCustomBillPayeeRequest {
            // Arguments are positional and follow the write order. valueOf throws
            // IllegalArgumentException if a written name matches no constant of the enum.
            return EditCustomBillPayeeRequest(
                if (parcel.readInt() == 0) null else Channel.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Company.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Language.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Country.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Currency.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AppType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Every slot of the returned array starts as null.
         */
        override fun newArray(size: Int): Array<EditCustomBillPayeeRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditCustomBillPayeeRequest> = Creator()
    }
}
