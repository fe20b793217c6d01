/*
 * Postal address model with overlapping field sets (street1 and street2, address_line1 to
 * address_line4, zip_code, zip5 and zip4, postal_code). Every field is optional except city,
 * state, zip_code and isSelected, which default to empty text or false. Moshi decodes it from
 * JSON, and it is written to a Parcel by hand: the Parcel constructor reads the 23 values in the
 * same order that writeToParcel writes them.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Address(
    @Json(name = "id") val id: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "address_line3") val addressLine3: String? = null,
    @Json(name = "address_line4") val addressLine4: String? = null,
    @Json(name = "region") val region: String? = null,
    @Json(name = "postal_code") val postalCode: String? = null,
    @Json(name = "country_code") val countryCode: String? = null,
    @Json(name = "city") val city: String = "",
    @Json(name = "state") val state: String = "",
    @Json(name = "street1") val street1: String? = null,
    @Json(name = "zip_code") val zipCode: String = "",
    @Json(name = "address_line1") val addressLine1: String? = null,
    @Json(name = "address_line2") val addressLine2: String? = null,
    @Json(name = "street2") val street2: String? = null,
    @Json(name = "zip5") val zip5: String? = null,
    @Json(name = "zip4") val zip4: String? = null,
    @Json(name = "urbanization") val urbanization: String? = null,
    @Json(name = "county") val county: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "is_selected") val isSelected: Boolean = false
) : Parcelable {
    /**
     * Only position matters, not names, so adding a field means putting its read and its write at
     * the same place in both lists.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readValue(Double::class.java.classLoader) as Double?,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(addressLine3)
        parcel.writeString(addressLine4)
        parcel.writeString(region)
        parcel.writeString(postalCode)
        parcel.writeString(countryCode)
        // city, state and zipCode are always non-null here, which lets the constructor read them
        // back with !!.
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(street1)
        parcel.writeString(zipCode)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(street2)
        parcel.writeString(zip5)
        parcel.writeString(zip4)
        parcel.writeString(urbanization)
        parcel.writeString(county)
        parcel.writeString(type)
        // Nullable Doubles go through writeValue, so a missing coordinate comes back as null and
        // not as 0.0.
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        // The Boolean is stored as an int, 1 for true and 0 for false; the constructor reads any
        // non-zero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address = Address(parcel)

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
