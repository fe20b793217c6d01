/*
 * Holds the request for adding a custom bill payee. Moshi maps it to JSON through the snake_case
 * keys in its @Json annotations, and it can be passed between Android components as a Parcelable.
 * Every field is nullable and defaults to null. In the parcel, each enum field is written as a 0/1
 * presence flag followed by the constant's name. Plain strings go straight through writeString,
 * which records null on its own. createFromParcel must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AddCustomBillPayeeRequest(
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
) : Parcelable {

    class Creator : Parcelable.Creator<AddCustomBillPayeeRequest> {
        override fun createFromParcel(parcel: Parcel): AddCustomBillPayeeRequest {
            // Arguments follow the constructor's order. For each enum, a flag of 0 yields null and
            // no string is read. valueOf throws IllegalArgumentException when the stored name
            // matches no constant, for example after an enum constant is renamed.
            return AddCustomBillPayeeRequest(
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
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<AddCustomBillPayeeRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddCustomBillPayeeRequest> = Creator()
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For a null channel only the int 0 is written, while "1" plus the name marks a present
        // value; the reader depends on this flag to know whether a string follows.
        if (channel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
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
        // appVersion has no flag and is written between currency and appType, matching the sixth
        // constructor argument in createFromParcel.
        parcel.writeString(appVersion)
        if (appType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(appType.name)
        }
        // These six strings must stay in this order (name, address, nickname, city, state,
        // zipCode) to line up with the last six reads.
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(nickname)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
    }
}
