/*
 * Holds the data for adding an e-transfer recipient as ten optional strings that Moshi maps to
 * snake_case JSON keys, and makes it Parcelable. writeToParcel writes the strings in declaration
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ETransferAddRecipientRequest(
    @Json(name = "country_code") val countryCode: String? = null,
    @Json(name = "security_question") val securityQuestion: String? = null,
    @Json(name = "security_answer") val securityAnswer: String? = null,
    @Json(name = "lang_code") val langCode: String? = null,
    @Json(name = "service") val service: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "channel") val channel: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "email") val email: String? = null,
) : Parcelable {
    /**
     * Reads the ten strings by position, so this order must match writeToParcel exactly; a null
     * written there comes back as null, which suits the nullable properties.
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
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Adding or reordering a property needs the same change in the Parcel constructor, or every
     * later field would be read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(securityQuestion)
        parcel.writeString(securityAnswer)
        parcel.writeString(langCode)
        parcel.writeString(service)
        parcel.writeString(nickname)
        parcel.writeString(channel)
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        parcel.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ETransferAddRecipientRequest> {
            override fun createFromParcel(parcel: Parcel) = ETransferAddRecipientRequest(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ETransferAddRecipientRequest>(size)
        }
    }
}
