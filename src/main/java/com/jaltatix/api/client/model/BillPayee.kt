/*
 * Describes a bill payment recipient as the API returns it and writes its Android parcel form by
 * hand. writeToParcel puts all eleven fields out as strings in declaration order, and the parcel
 * constructor reads them back in that same order, so the two must change together. The account
 * type travels as its enum constant name.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class BillPayee(
    @Json(name = "ting") val ting: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "display_name") val displayName: String? = null,
    @Json(name = "account_number") val accountNumber: String? = null,
    @Json(name = "account_type") val accountType: BillPayeeAccountType? = null,
    @Json(name = "payee_serial_number") val payeeSerialNumber: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "zip_code") val zipCode: String? = null
) : Parcelable {
    /**
     * Reads the eleven strings in the order writeToParcel wrote them; the sixth becomes a
     * BillPayeeAccountType through valueOf, so "CERTIFIED" gives CERTIFIED, and a null stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { BillPayeeAccountType.valueOf(it) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ting)
        parcel.writeString(name)
        parcel.writeString(nickname)
        parcel.writeString(displayName)
        parcel.writeString(accountNumber)
        // Writes the constant name (CUSTOM or CERTIFIED), not the JSON value, because the reader
        // restores it with valueOf.
        parcel.writeString(accountType?.name)
        parcel.writeString(payeeSerialNumber)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BillPayee> {
        override fun createFromParcel(parcel: Parcel): BillPayee = BillPayee(parcel)

        override fun newArray(size: Int): Array<BillPayee?> = arrayOfNulls(size)
    }
}
