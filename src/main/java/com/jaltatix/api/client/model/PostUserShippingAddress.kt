/*
 * Holds mostly optional address, user and card-status fields for a request body: Moshi maps them
 * to JSON keys, and the class can also travel in an Android Parcel. Only appVersion is required,
 * and appType defaults to ANDROID. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order, because a Parcel has no keys. The nullable status is written as an int flag
 * followed by its name only when present, and reportDate is written as a Serializable.
 */
package com.jaltatix.api.client.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.threeten.bp.LocalDate

data class PostUserShippingAddress(

    @Json(name = "address_line_1")
    val address_line_1: String? = null,

    @Json(name = "address_line_2")
    val address_line_2: String? = null,

    @Json(name = "channel")
    val channel: String? = null,

    @Json(name = "city")
    val city: String? = null,

    @Json(name = "country_code")
    val country_code: String? = null,

    @Json(name = "first_name")
    val first_name: String? = null,

    @Json(name = "lang_code")
    val lang_code: String? = null,

    @Json(name = "last_name")
    val last_name: String? = null,

    @Json(name = "postal_code")
    val postal_code: String? = null,

    @Json(name = "region")
    val region: String? = null,

    @Json(name = "identifier")
    val identifier: String? = null,

    @Json(name = "password")
    val password: String? = null,

    @Json(name = "company_id")
    val company: String? = null,

    @Json(name = "status")
    val status: CardStatusReason? = null,

    @Json(name = "reason")
    val reason: String? = null,

    @Json(name = "report_date")
    val reportDate: LocalDate? = null,

    @Json(name = "app_version")
    val appVersion: String,

    @Json(name = "app_type")
    val appType: AppType = AppType.ANDROID,

    @Json(name = "ting")
    val ting: String? = null

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PostUserShippingAddress> {

        override fun createFromParcel(parcel: Parcel): PostUserShippingAddress {
            // Each read fills the next constructor parameter in declaration order, so a new field
            // needs the same position here and in writeToParcel. One read out of place would shift
            // every later value into the wrong parameter.
            return PostUserShippingAddress(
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
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    // The writer put 0 and no name string when status was null. Reading a string
                    // here would consume the reason value instead.
                    0 -> null
                    else -> {
                        CardStatusReason.valueOf(parcel.readString()!!)
                    }
                },
                parcel.readString(),
                parcel.readSerializable() as LocalDate?,
                parcel.readString()!!,
                AppType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PostUserShippingAddress?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written with writeString, which accepts null, so the twelve optional strings
     * before status need no flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address_line_1)
        parcel.writeString(address_line_2)
        parcel.writeString(channel)
        parcel.writeString(city)
        parcel.writeString(country_code)
        parcel.writeString(first_name)
        parcel.writeString(lang_code)
        parcel.writeString(last_name)
        parcel.writeString(postal_code)
        parcel.writeString(region)
        parcel.writeString(identifier)
        parcel.writeString(password)
        parcel.writeString(company)
        // For example, if status is null only 0 is written; otherwise 1 is written and then
        // status.name. The when in createFromParcel reads the same layout back.
        when (status) {
            null -> {
                parcel.writeInt(0)
            }
            else -> {
                parcel.writeInt(1)
                parcel.writeString(status.name)
            }
        }
        parcel.writeString(reason)
        // writeSerializable accepts null, which pairs with the nullable cast in createFromParcel.
        parcel.writeSerializable(reportDate)
        parcel.writeString(appVersion)
        parcel.writeString(appType.name)
        // ting is written last, so it must stay the final read in createFromParcel.
        parcel.writeString(ting)
    }
}
