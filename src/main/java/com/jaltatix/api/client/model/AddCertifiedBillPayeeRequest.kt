/*
 * Holds the optional fields of a request to add a certified bill payee. Moshi maps each property
 * to a snake_case JSON key, and the Parcelable code flattens the request into an Android Parcel. A
 * Parcel stores no field names, so writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order. Each enum goes in as a 0/1 flag followed by its constant name, and
 * each string goes in as a nullable string. All sixteen properties default to null, so a caller
 * can set only the fields it has.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AddCertifiedBillPayeeRequest (

    @Json(name = "channel")
    val channel: Channel? = null,

    @Json(name = "company")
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

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "address")
    val address: String? = null,

    @Json(name = "nickname")
    val nickname: String? = null,

    @Json(name = "city")
    val city: String? = null,

    @Json(name = "state")
    val state: String? = null,

    @Json(name = "zip_code")
    val zipCode: String? = null,

    @Json(name = "account_number")
    val accountNumber: String? = null,

    @Json(name = "payee_serial_number")
    val payeeSerialNumber: String? = null,

    @Json(name = "address_serial_number")
    val addressSerialNumber: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddCertifiedBillPayeeRequest> = Creator()
    }

    /**
     * Reads values by position only, in the constructor's parameter order, which must match
     * writeToParcel. valueOf throws IllegalArgumentException if a stored name is not a constant of
     * its enum, so renaming a constant breaks parcels that hold the old name.
     */
    class Creator : Parcelable.Creator<AddCertifiedBillPayeeRequest> {
        // Each nullable enum is preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): AddCertifiedBillPayeeRequest = AddCertifiedBillPayeeRequest(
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
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns a typed array of the requested size with every entry null, for Parcel array
         * reads.
         */
        override fun newArray(size: Int): Array<AddCertifiedBillPayeeRequest?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because every field is a string or an enum, and none holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, a null channel and a set company write 0, then 1 followed by the company's
     * constant name. Strings need no flag because writeString accepts null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(
            if (channel == null) 0 else
                1
        )
        channel?.let { value -> out.writeString(value.name) }
        out.writeInt(
            if (company == null) 0 else
                1
        )
        company?.let { value -> out.writeString(value.name) }
        out.writeInt(
            if (langCode == null) 0 else
                1
        )
        langCode?.let { value -> out.writeString(value.name) }
        out.writeInt(
            if (countryCode == null) 0 else
                1
        )
        countryCode?.let { value -> out.writeString(value.name) }
        out.writeInt(
            if (currency == null) 0 else
                1
        )
        currency?.let { value -> out.writeString(value.name) }
        // appVersion sits between currency and appType with no flag, to match the plain readString
        // at the same position in createFromParcel.
        out.writeString(appVersion)
        out.writeInt(
            if (appType == null) 0 else
                1
        )
        appType?.let { value -> out.writeString(value.name) }
        // These nine trailing strings must stay in this order, because createFromParcel reads them
        // back by position only.
        out.writeString(name)
        out.writeString(address)
        out.writeString(nickname)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zipCode)
        out.writeString(accountNumber)
        out.writeString(payeeSerialNumber)
        out.writeString(addressSerialNumber)
    }
}
