/*
 * Models a card's shipping record parsed by Moshi from JSON. It has a required name, first address
 * line, city, region, country code, postal code, state and date, plus optional further address
 * lines and a shipped date. Derived properties build display text: fullName joins the two names,
 * and fullAddress combines address lines, city, region, postal code and a Country found by its
 * code. The object is Parcelable, and writeToParcel and createFromParcel share a fixed order of
 * thirteen strings, with the state stored as its constant name.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CardShippingDetailsData(
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "address_line_1") val addressLine1: String ,
    @Json(name = "address_line_2") val addressLine2: String? = null,
    @Json(name = "address_line_3") val addressLine3: String? = null,
    @Json(name = "address_line_4") val addressLine4: String? = null,
    @Json(name = "city") val city: String,
    @Json(name = "region") val region: String,
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "shipped_date") val shippedDate: String? = null,
    @Json(name = "postal_code") val postalCode: String,
    @Json(name = "state") val state: State,
    @Json(name = "date") val date: String
): Parcelable
{
    val fullName: String
        get() = "$firstName $lastName"

    val fullAddress: String
        get()
        {
            val countryName= countryName
            // For addressLine1 "L1", no second line, city "C", region "R" and postal code "P", the
            // result is "L1\nC, R\nP, " followed by the country value.
            return "$addressLine1\n" +
                    addressLines2 +
                    "$city, $region\n" +
                    "$postalCode, ${countryName?.value}"
        }

    private val addressLines2: String
        get()
        {
            // Empty and null second lines both add nothing, so no blank line appears; otherwise
            // the line carries its own trailing newline.
            return if (addressLine2.isNullOrEmpty())
            {
                ""
            }
            else
            {
                "$addressLine2\n"
            }
        }
    // Scans every Country constant on each call and returns the first whose value equals
    // countryCode, or null if none matches.
    val countryName: Country?
        get() = Country.values().asSequence().firstOrNull { it.value == countryCode }

    enum class State(val value: String)
    {
        /**
         * Moshi maps these JSON strings to the constants, while the parcel uses the constant names
         * instead.
         */
        @Json(name = "pre-shipment")
        PRE_SHIPMENT("pre-shipment"),

        @Json(name = "shipped")
        SHIPPED("shipped"),

        @Json(name = "expected arrival")
        EXPECTED_ARRIVAL("expected arrival");
    }

    companion object CREATOR: Parcelable.Creator<CardShippingDetailsData>
    {
        override fun createFromParcel(parcel: Parcel): CardShippingDetailsData {
            return CardShippingDetailsData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                State.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CardShippingDetailsData?>
        {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(addressLine3)
        parcel.writeString(addressLine4)
        parcel.writeString(city)
        parcel.writeString(region)
        parcel.writeString(countryCode)
        parcel.writeString(shippedDate)
        parcel.writeString(postalCode)
        parcel.writeString(state.name)
        parcel.writeString(date)
    }
}
